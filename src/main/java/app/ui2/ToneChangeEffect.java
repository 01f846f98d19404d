package app.ui2;

import app.audio.DortaVoInfo;
import app.dortavo.ui.SoundPanels;

import java.util.List;

/**
 * Coroutine body for a tone switch. It clears pending, reapplies the sound settings and posts a
 * confirmation message.
 */
public final class ToneChangeEffect extends E1.j_2 implements K1.e_2 {
    public final DortaVoInfo tone;
    public final K.c0_2 pending;
    public final K.c0_2 tonesState;
    public final K.c0_2 sourceState;
    public final K.c0_2 presetState;
    public final K.c0_2 messageState;

    public ToneChangeEffect(DortaVoInfo tone, K.c0_2 pending, K.c0_2 tonesState, K.c0_2 sourceState,
            K.c0_2 presetState, K.c0_2 messageState, C1.d_2 completion) {
        super(2, completion);
        this.tone = tone;
        this.pending = pending;
        this.tonesState = tonesState;
        this.sourceState = sourceState;
        this.presetState = presetState;
        this.messageState = messageState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 completion, Object o) {
        K.c0_2 presetState = this.presetState;
        K.c0_2 messageState = this.messageState;
        return new ToneChangeEffect(tone, pending, tonesState, sourceState, presetState, messageState, completion);
    }

    @Override
    public final Object i(Object o, Object o1) {
        U1.w_2 scope = (U1.w_2) o;
        ToneChangeEffect effect = (ToneChangeEffect) b((C1.d_2) o1, scope);
        y1.m_2 unit = y1.m_2.a;
        effect.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object o) {
        // This call comes first, so a failed result stops here before any state changes.
        SoundPanels.throwIfFailed(o);
        List defaults = PanelDefaults.defaults;
        pending.setValue(null);
        K.c0_2 sourceState = this.sourceState;
        K.c0_2 presetState = this.presetState;
        PanelDefaults.applySoundSettings(tonesState, sourceState, presetState);
        // For a tone named "Grand", the message is "音色已切换：Grand", paired with 1.
        String message = "音色已切换：" + tone.name;
        Integer integer = new Integer(1);
        y1.f_2 pair = new y1.f_2(message, integer);
        messageState.setValue(pair);
        return y1.m_2.a;
    }
}
