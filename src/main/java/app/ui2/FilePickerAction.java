/*
 * Launches a document picker, first locking the screen to portrait when the context is an
 * activity. The kind chosen at construction decides the accepted MIME types. Kind 0 accepts any
 * type, and every other kind asks for MIDI files or generic binary data.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickerAction implements Function0<Unit> {
    public final int kind;
    public final ManagedActivityResultLauncher<String[], Uri> $vmdkLauncher;
    public final Context $context;

    public FilePickerAction(ManagedActivityResultLauncher<String[], Uri> managedActivityResultLauncher, Context context, int kind) {
        this.kind = kind;
        this.$vmdkLauncher = managedActivityResultLauncher;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                ManagedActivityResultLauncher<String[], Uri> launcher = this.$vmdkLauncher;
                Context context = this.$context;
                // A context that is not an activity leaves the orientation as it is but still
                // launches the picker.
                Activity act = context instanceof Activity ? (Activity) context : null;
                if (act != null) {
                    // The value 1 is the Android portrait orientation constant.
                    act.setRequestedOrientation(1);
                }
                launcher.launch(new String[]{"*/*"});
                return Unit.INSTANCE;
            }
            default: {
                ManagedActivityResultLauncher<String[], Uri> launcher = this.$vmdkLauncher;
                Context context = this.$context;
                Activity act = context instanceof Activity ? (Activity) context : null;
                if (act != null) {
                    act.setRequestedOrientation(1);
                }
                // The generic binary type is listed with the MIDI types, so files labeled that way
                // can still be picked.
                launcher.launch(new String[]{"audio/midi", "audio/x-midi", "application/octet-stream"});
                return Unit.INSTANCE;
            }
        }
    }
}
