package app.ui2;

import app.audio.DortaVoInfo;
import app.compose.ComposeUtils;
import app.dortavo.ui.AppIcons;
import java.util.List;

public final class SoundLoadContinuation extends E1.j_2 implements K1.e_2 {
    public final DortaVoInfo $config;
    public final K.c0_2 $loadingState;
    public final K.c0_2 $listState;
    public final K.c0_2 $statusState;

    public SoundLoadContinuation(DortaVoInfo config, K.c0_2 loadingState, K.c0_2 listState, K.c0_2 statusState, C1.d_2 completion) {
        super(2, completion);
        $config = config;
        $loadingState = loadingState;
        $listState = listState;
        $statusState = statusState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 completion, Object value) { return new SoundLoadContinuation($config, $loadingState, $listState, $statusState, completion); }

    @Override
    public final Object i(Object p1, Object continuation) { y1.m_2 unit = y1.m_2.a; ((SoundLoadContinuation) b((C1.d_2) continuation, (U1.w_2) p1)).k(unit); return unit; }

    /**
     * throwIfFailed runs before any state change. If it throws, the loading marker stays set and
     * no status is written.
     */
    @Override
    public final Object k(Object secondResult) {
        AppIcons.throwIfFailed(secondResult);
        List list = PanelDefaults.accentColors;
        // The loading marker is cleared on both paths, success or not.
        $loadingState.setValue(null);
        // A null $config takes the failure path. The list is refreshed only on success, which
        // writes status 1; failure writes status 2 with its own message.
        if ($config != null) {
            $listState.setValue(AppIcons.listSoundFonts());
            ComposeUtils.setStatus("已加载音色：".concat($config.name), new Integer(1), $statusState);
        } else {
            ComposeUtils.setStatus("音源加载失败", new Integer(2), $statusState);
        }
        return y1.m_2.a;
    }
}
