/*
 * A Function0 callback that holds a context and three Compose states and, on invoke, hands them to
 * PanelDefaults.exportSong, returning Unit so Kotlin code can use it as a () -> Unit.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds call exportSong with the same context and states, so kind does not change what
 * happens.
 */
public final class ExportSongAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState songs;
    public final MutableState currentId;
    public final MutableState message;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public ExportSongAction(Context context, MutableState songs, MutableState currentId, MutableState message, int kind) {
        this.kind = kind;
        this.context = context;
        this.songs = songs;
        this.currentId = currentId;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 falls to default, so no kind value makes invoke skip the export.
        switch (this.kind) {
            case 0:
                PanelDefaults.exportSong(this.context, this.songs, this.currentId, this.message);
                return Unit.INSTANCE;
            default:
                PanelDefaults.exportSong(this.context, this.songs, this.currentId, this.message);
                return Unit.INSTANCE;
        }
    }
}
