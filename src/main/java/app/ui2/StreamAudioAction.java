/*
 * Composable restart callback that re-runs CardComponents.PlayerPanel with the values captured at
 * construction and the Composer it is given. Both branches of invoke make the identical call, so
 * caseIndex does not change what is drawn. The int fields onClose and buffer are not passed as
 * arguments themselves; they become the two flag words that PlayerPanel takes last.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.midi.player.StoredSong;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreamAudioAction implements Function2 {
    public final Modifier source;
    public final StoredSong engine;
    public final boolean speaker;
    public final long uri;
    public final long partition;
    public final double offset;
    public final boolean keep;
    public final String panelName;
    public final Function0 onToggle;
    public final Function0 onPlay;
    public final Function1 onSweep;
    public final Function1 onSplit;
    public final int onClose;
    public final int buffer;
    public final int caseIndex;

    /**
     * caseIndex is the last argument but is assigned first; the other arguments are stored
     * unchanged.
     */
    public StreamAudioAction(Modifier source, StoredSong engine, boolean speaker, long uri, long partition, double offset, boolean keep, String panelName, Function0 onToggle, Function0 onPlay, Function1 onSweep, Function1 onSplit, int onClose, int buffer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.engine = engine;
        this.speaker = speaker;
        this.uri = uri;
        this.partition = partition;
        this.offset = offset;
        this.keep = keep;
        this.panelName = panelName;
        this.onToggle = onToggle;
        this.onPlay = onPlay;
        this.onSweep = onSweep;
        this.onSplit = onSplit;
        this.onClose = onClose;
        this.buffer = buffer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                // onClose is used with its lowest bit set and buffer as is; each passes through
                // updateChangedFlags before PlayerPanel receives it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onClose | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.buffer);
                double d = this.offset;
                // offset is copied to a local first; every other value goes straight from the
                // fields.
                CardComponents.PlayerPanel(this.source, this.engine, this.speaker, this.uri, this.partition, d, this.keep, this.panelName, this.onToggle, this.onPlay, this.onSweep, this.onSplit, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.onClose | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.buffer);
                double d2 = this.offset;
                CardComponents.PlayerPanel(this.source, this.engine, this.speaker, this.uri, this.partition, d2, this.keep, this.panelName, this.onToggle, this.onPlay, this.onSweep, this.onSplit, composer, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
