package app.ui2;

import app.ui.CardComponents;

public final class FieldRenderer implements K1.e_2 {
    public final int variant;
    public final String title;
    public final int flags;
    public final int width;
    public final int height;
    public final K1.c_2 onResult;
    public final Object label;
    public final K1.c_2 onError;
    public final int changedBits;

    /**
     * Variant 0: label must be a String, because case 0 casts it for SliderWithLabel.
     */
    public FieldRenderer(String title, int flags, int width, int height, String label, K1.c_2 onResult, K1.c_2 onError, int changedBits) {
        this.variant = 0;
        this.title = title;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.label = label;
        this.onResult = onResult;
        this.onError = onError;
        this.changedBits = changedBits;
    }

    /**
     * Variant 1: label holds a W.q_2 and goes to colorSwatch. The parameter types differ from the
     * String overload, so calls pick one unambiguously.
     */
    public FieldRenderer(String title, int flags, int width, int height, K1.c_2 onResult, W.q_2 label, K1.c_2 onError, int changedBits) {
        this.variant = 1;
        this.title = title;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.onResult = onResult;
        this.label = label;
        this.onError = onError;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                K.p_2 composer = (K.p_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The lowest bit of changedBits is always forced on before K.d_2.X; for example 6
                // becomes 7, and 7 stays 7.
                Integer integer = Integer.valueOf(changedBits | 1);
                int internalTag = K.d_2.X(((Number) integer).intValue());
                String title = this.title;
                K1.c_2 onChange = this.onResult;
                K1.c_2 formatter = this.onError;
                K.p_2 composer2 = composer;
                String str = (String) this.label;
                CardComponents.SliderWithLabel(title, flags, width, height, str, onChange, formatter, composer2, internalTag);
                return y1.m_2.a;
            }
            default: {
                K.p_2 composer = (K.p_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                Integer integer = Integer.valueOf(changedBits | 1);
                int internalTag = K.d_2.X(((Number) integer).intValue());
                String title = this.title;
                W.q_2 modifier = (W.q_2) this.label;
                // This pairing is the reverse of case 0. Here onError is passed as the change
                // callback and onResult as the fifth argument; swapping them would route the
                // callbacks to the wrong slots.
                K1.c_2 onChange = this.onError;
                K1.c_2 default1 = this.onResult;
                CardComponents.colorSwatch(title, flags, width, height, default1, modifier, onChange, composer, internalTag);
                return y1.m_2.a;
            }
        }
    }
}
