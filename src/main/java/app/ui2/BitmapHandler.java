package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

/**
 * When a bitmap arrives, clears resultHolder and launches AvatarUploader in scope. It returns at
 * once, without waiting for the upload.
 */
public final class BitmapHandler implements K1.c_2 {
    public final U1.w_2 scope;
    public final K.c0_2 resultHolder;
    public final K.c0_2 audioState;
    public final K.c0_2 sessionKey;
    public final K.c0_2 uiHolder;
    public final K.c0_2 scoreState;
    public final K.c0_2 busyFlag;

    public BitmapHandler(
        final U1.w_2 scope, final K.c0_2 resultHolder, final K.c0_2 audioState, final K.c0_2 sessionKey, final K.c0_2 uiHolder, final K.c0_2 scoreState, final K.c0_2 busyFlag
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
    public final Object j(final Object b) {
        final Bitmap bmp = (Bitmap) b;
        L1.i_2.e(bmp, "bmp");
        List colors = PanelDefaults.accentColors;
        // resultHolder is emptied before the launch, so it is already clear while the upload runs.
        this.resultHolder.setValue(null);
        final K.c0_2 uiHolder = this.uiHolder;
        final K.c0_2 scoreState = this.scoreState;
        final K.c0_2 busyFlag = this.busyFlag;
        final K.c0_2 audioState = this.audioState;
        final K.c0_2 sessionKey = this.sessionKey;
        U1.w_2 launchScope = this.scope;
        // The uploader gets the same state holders this handler captured. Whatever it writes there
        // is seen by the screen.
        U1.x_2.q(launchScope, null, 0, new AvatarUploader(bmp, audioState, sessionKey, uiHolder, scoreState, busyFlag, null), 3);
        return y1.m_2.a;
    }
}
