/*
 * Adapts a call to CardComponents.drawBitmap into a Function2 of Composer and int. The bitmap,
 * alpha, content slot, placeholder and flags are captured at construction, so each invoke draws
 * with those same values.
 */
package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.CardComponents;

public final class BitmapContent implements Function2 {
    public final Bitmap bitmap;
    public final float alpha;
    public final Function1 content;
    public final Function0 placeholder;
    public final int changedFlags;

    public BitmapContent(Bitmap bitmap, float alpha, Function1 content, Function0 placeholder, int changedFlags) {
        this.bitmap = bitmap;
        this.alpha = alpha;
        this.content = content;
        this.placeholder = placeholder;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed but unused; the stored changedFlags get bit 0 set and pass
        // through updateChangedFlags before reaching drawBitmap.
        CardComponents.drawBitmap(this.bitmap, this.alpha, this.content, this.placeholder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
