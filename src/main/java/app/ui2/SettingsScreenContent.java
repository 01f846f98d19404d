package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.audio.FontTuning;
import app.dortavo.ui.SettingsHelper;
import java.util.List;

/**
 * Holds every argument of one DortaVoSettingsScreen call, so the same call can be repeated later
 * with identical inputs.
 */
public final class SettingsScreenContent implements Function2 {
    public final String $title;
    public final List $items;
    public final Function0 $onBack;
    public final Function1 $onTopClick;
    public final Function1 $onBottomClick;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final FontTuning $theme;
    public final int $$changed;
    public final Function1 $onLeftClick;
    public final Function1 $onRightClick;

    public SettingsScreenContent(String title, List items, Function0 onBack, Function1 onTopClick, Function1 onBottomClick, Function0 onCancel, Function0 onConfirm, FontTuning theme, Function1 onLeftClick, Function1 onRightClick, int changed) {
        $title = title;
        $items = items;
        $onBack = onBack;
        $onTopClick = onTopClick;
        $onBottomClick = onBottomClick;
        $onCancel = onCancel;
        $onConfirm = onConfirm;
        $theme = theme;
        $onLeftClick = onLeftClick;
        $onRightClick = onRightClick;
        $$changed = changed;
    }

    /**
     * Arguments go out in the screen's parameter order, not field order. Bit 0 of $$changed is
     * always set before it reaches updateChangedFlags.
     */
    @Override
    public final Object invoke(Object $composer, Object $num$unsafe$cast) { int realChanged1 = $$changed | 1; app.dortavo.ui.DortaVoPanels.DortaVoSettingsScreen($title, $items, $onBack, $onTopClick, $onBottomClick, $onCancel, $onConfirm, $theme, $onLeftClick, $onRightClick, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(realChanged1), 0); return Unit.INSTANCE; }
}
