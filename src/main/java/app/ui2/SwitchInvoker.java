package app.ui2;

import app.api.NoteEvent;
import app.audio.FontTuning;
import app.screens.AppContextHolder;
import app.dortavo.ui.SettingsHelper;
import app.ui.CardComponents;

import java.util.List;

/**
 * Calls one of four screen functions with the stored arguments. mode picks which one, and the
 * incoming changedArg is read and discarded.
 */
public final class SwitchInvoker implements K1.e_2 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final int changed;

    public SwitchInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes mode 3 and stores fontTuning in second and onClose in third. That is the order the
     * default branch casts them back in, so the two must stay in step.
     */
    public SwitchInvoker(String label, K1.a_2 onClose, FontTuning fontTuning, K1.c_2 onTuningChange, K1.c_2 onLabelChange, int changed) {
        this.mode = 3;
        this.first = label;
        this.third = onClose;
        this.second = fontTuning;
        this.fourth = onTuningChange;
        this.fifth = onLabelChange;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                K.p_2 composer = (K.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // The stored changed bits are passed with bit 0 forced on, whatever value the
                // caller supplied.
                AppContextHolder.showFriendRequest((t.q_2) this.first, (NoteEvent) this.second, (K1.a_2) this.third, (K1.a_2) this.fourth, (K1.a_2) this.fifth, composer, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
            case 1:
                K.p_2 composer2 = (K.p_2) composerArg;
                ((Integer) changedArg).intValue();
                CardComponents.SongItemCard((String) this.first, (String) this.second, (j0.e_2) this.third, (String) this.fourth, (U.x_2) this.fifth, composer2, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
            case 2:
                K.p_2 composer3 = (K.p_2) composerArg;
                ((Integer) changedArg).intValue();
                CardComponents.SongListPanel((W.q_2) this.first, (List) this.second, (String) this.third, (K1.c_2) this.fourth, (K1.c_2) this.fifth, composer3, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
            // Any mode other than 0–2 lands here, not only the 3 set by the second constructor.
            default:
                K.p_2 composer4 = (K.p_2) composerArg;
                ((Integer) changedArg).intValue();
                SettingsHelper.EngineSettingsPanel((String) this.first, (K1.a_2) this.third, (FontTuning) this.second, (K1.c_2) this.fourth, (K1.c_2) this.fifth, composer4, K.d_2.X(this.changed | 1));
                return y1.m_2.a;
        }
    }
}
