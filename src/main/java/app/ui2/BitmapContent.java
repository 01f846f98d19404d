package app.ui2;

import android.graphics.Bitmap;

import app.ui.CardComponents;

/**
 * Redraws CardComponents.drawBitmap with the captured arguments. The Integer argument is ignored,
 * and changedFlags is passed with its lowest bit set.
 */
public final class BitmapContent implements K1.e_2 {
    public final Bitmap bitmap;
    public final float alpha;
    public final K1.c_2 content;
    public final K1.a_2 placeholder;
    public final int changedFlags;

    public BitmapContent(Bitmap bitmap, float alpha, K1.c_2 content, K1.a_2 placeholder, int changedFlags) {
        this.bitmap = bitmap;
        this.alpha = alpha;
        this.content = content;
        this.placeholder = placeholder;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).intValue();
        CardComponents.drawBitmap(this.bitmap, this.alpha, this.content, this.placeholder, composer, K.d_2.X(this.changedFlags | 1));
        return y1.m_2.a;
    }
}
