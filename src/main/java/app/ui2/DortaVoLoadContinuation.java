package app.ui2;

import app.dortavo.ui.AppIcons;
import java.util.List;

public final class DortaVoLoadContinuation extends E1.j_2 implements K1.e_2 {
    public final K.c0_2 $stateA;
    public final K.c0_2 $stateB;

    public DortaVoLoadContinuation(K.c0_2 stateA, K.c0_2 stateB, C1.d_2 completion) {
        super(2, completion);
        $stateA = stateA;
        $stateB = stateB;
    }

    @Override
    public final C1.d_2 b(C1.d_2 completion, Object value) { return new DortaVoLoadContinuation($stateA, $stateB, completion); }

    @Override
    public final Object i(Object p1, Object continuation) { y1.m_2 unit = y1.m_2.a; ((DortaVoLoadContinuation) b((C1.d_2) continuation, (U1.w_2) p1)).k(unit); return unit; }

    @Override
    public final Object k(Object secondResult) {
        // If throwIfFailed throws, neither state changes.
        AppIcons.throwIfFailed(secondResult);
        List list = PanelDefaults.accentColors;
        // This is a failure-only path. stateA is cleared, and stateB gets the .sf2 load-failure
        // message with code 2, the same code SoundLoadContinuation writes on failure.
        $stateA.setValue(null);
        $stateB.setValue(new y1.f_2("无法加载 .sf2 文件", new Integer(2)));
        return y1.m_2.a;
    }
}
