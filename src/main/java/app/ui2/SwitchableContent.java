package app.ui2;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

/**
 * Mode 0 draws CardComponents.OpenDockButton and casts content to K1.a_2. Any other mode draws
 * AppIcons.ToggleChip and casts it to K1.c_2. content must implement the type its mode needs, or
 * ClassCastException is thrown.
 */
public final class SwitchableContent implements K1.e_2 {
    public final int mode;
    public final boolean enabled;
    public final y1.c_2 content;
    public final int changed;

    public SwitchableContent(boolean enabled, y1.c_2 content, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                K.p_2 composer = (K.p_2)obj;
                ((Integer)obj2).intValue();
                final int dockFlags = K.d_2.X(this.changed | 0x1);
                CardComponents.OpenDockButton(this.enabled, (K1.a_2)this.content, composer, dockFlags);
                break;
            default:
                K.p_2 chipComposer = (K.p_2)obj;
                ((Integer)obj2).intValue();
                final int chipFlags = K.d_2.X(this.changed | 0x1);
                AppIcons.ToggleChip(this.enabled, (K1.c_2)this.content, chipComposer, chipFlags);
                break;
        }
        return y1.m_2.a;
    }
}
