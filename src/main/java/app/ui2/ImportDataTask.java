package app.ui2;

import java.util.List;

import app.midi.player.StoredSong;
import app.dortavo.ui.AppIcons;
import app.dortavo.ui.ComposeUtils;
import app.ui.CardComponents;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspendable task that reflects an import outcome in listState and messageState. A null
 * importData counts as a failed import.
 */
public final class ImportDataTask extends E1.j_2 implements Function2 {
    public final StoredSong importData;
    public final K.c0_2 listState;
    public final K.c0_2 messageState;

    public ImportDataTask(StoredSong songData, K.c0_2 lstState, K.c0_2 msgState, C1.d_2 continuation) {
        super(2, continuation);
        this.importData = songData;
        this.listState = lstState;
        this.messageState = msgState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 continuation, Object value) {
        K.c0_2 lstState = this.listState;
        K.c0_2 msgState = this.messageState;
        return new ImportDataTask(this.importData, lstState, msgState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        U1.w_2 scope = (U1.w_2) p1;
        // Runs the body straight away with Unit as the incoming result.
        ImportDataTask task = (ImportDataTask) b((C1.d_2) p2, scope);
        Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        // Checked before any state is touched, so a failed earlier step changes neither the list
        // nor the message.
        AppIcons.throwIfFailed(result);
        K.c0_2 msgState = this.messageState;
        StoredSong songData = this.importData;
        if (songData != null) {
            List songs = CardComponents.loadSongs();
            List accentColors = PanelDefaults.accentColors;
            // The list is replaced with a fresh loadSongs() result, not appended to. It is set
            // before the message appears.
            this.listState.setValue(songs);
            ComposeUtils.showMessage("已导入：" + songData.title, Integer.valueOf(1), msgState);
        } else {
            Integer code = Integer.valueOf(2);
            Pair failure = new Pair("导入失败", code);
            List accentColors = PanelDefaults.accentColors;
            // Failure sets the pair directly, with code 2, where success uses code 1.
            msgState.setValue(failure);
        }
        return Unit.INSTANCE;
    }
}
