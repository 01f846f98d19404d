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
 * When a bitmap arrives, clears resultHolder and launches AvatarUploader in scope. It returns at
 * once, without waiting for the upload.
 */
public final class BitmapHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState resultHolder;
    public final MutableState audioState;
    public final MutableState sessionKey;
    public final MutableState uiHolder;
    public final MutableState scoreState;
    public final MutableState busyFlag;

    public BitmapHandler(
        final CoroutineScope scope, final MutableState resultHolder, final MutableState audioState, final MutableState sessionKey, final MutableState uiHolder, final MutableState scoreState, final MutableState busyFlag
    ) {
        this.scope = scope;
        this.resultHolder = resultHolder;
        this.audioState = audioState;
        this.sessionKey = sessionKey;
        this.uiHolder = uiHolder;
        this.scoreState = scoreState;
        this.busyFlag = busyFlag;
    }

    @Override
    public final Object invoke(final Object b) {
        final Bitmap bmp = (Bitmap) b;
        Intrinsics.checkNotNullParameter(bmp, "bmp");
        List colors = PanelDefaults.accentColors;
        // resultHolder is emptied before the launch, so it is already clear while the upload runs.
        this.resultHolder.setValue(null);
        final MutableState uiHolder = this.uiHolder;
        final MutableState scoreState = this.scoreState;
        final MutableState busyFlag = this.busyFlag;
        final MutableState audioState = this.audioState;
        final MutableState sessionKey = this.sessionKey;
        CoroutineScope launchScope = this.scope;
        // The uploader gets the same state holders this handler captured. Whatever it writes there
        // is seen by the screen.
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarUploader(bmp, audioState, sessionKey, uiHolder, scoreState, busyFlag, null));
        return Unit.INSTANCE;
    }
}
