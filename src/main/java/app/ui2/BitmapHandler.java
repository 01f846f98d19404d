/*
 * A one-argument function object that hands a picked Bitmap to a background coroutine. The scope
 * is used only for the launch, pickedAvatar is the only state written here, and the other five
 * states pass unchanged to AvatarUploader, whose last constructor argument is null. Nothing is
 * kept between calls, so each bitmap starts its own launched job.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * When a bitmap arrives, clears pickedAvatar and launches AvatarUploader in scope. It returns at
 * once, without waiting for the upload.
 */
public final class BitmapHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState pickedAvatar;
    public final MutableState avatarMode;
    public final MutableState registerAvatar;
    public final MutableState message;
    public final MutableState profileMessage;
    public final MutableState profileError;

    public BitmapHandler(
        final CoroutineScope scope, final MutableState pickedAvatar, final MutableState avatarMode, final MutableState registerAvatar, final MutableState message, final MutableState profileMessage, final MutableState profileError
    ) {
        this.scope = scope;
        this.pickedAvatar = pickedAvatar;
        this.avatarMode = avatarMode;
        this.registerAvatar = registerAvatar;
        this.message = message;
        this.profileMessage = profileMessage;
        this.profileError = profileError;
    }

    @Override
    public final Object invoke(final Object b) {
        final Bitmap bmp = (Bitmap) b;
        // The cast on the line above already fails for a non-Bitmap argument; this check then
        // throws for a null argument before any state is touched.
        Intrinsics.checkNotNullParameter(bmp, "bmp");
        List colors = PanelDefaults.accentColors;
        // pickedAvatar is emptied before the launch, so it is already clear while the upload runs.
        this.pickedAvatar.setValue(null);
        // An empty context with default start means the coroutine runs in the scope's own context
        // and is scheduled at once. The returned Job is not kept.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarUploader(bmp, this.avatarMode, this.registerAvatar, this.message, this.profileMessage, this.profileError, null));
        return Unit.INSTANCE;
    }
}
