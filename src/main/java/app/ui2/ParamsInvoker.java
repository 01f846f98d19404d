/*
 * Captures every argument of AppContextHolder.Content together with three changed masks, so the
 * composable can be run again later from just a Composer. invoke forwards the stored fields in
 * constructor order, followed by the Composer and then the three masks. The Integer it receives is
 * unboxed and dropped.
 */
package app.ui2;

import app.screens.AppContextHolder;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds all arguments for Content, so it can be invoked later with only the composer
 * and changed argument.
 */
public final class ParamsInvoker implements Function2 {

    public final List firstList;

    public final List secondList;

    public final List thirdList;

    public final List fourthList;

    public final String firstText;

    public final String secondText;

    public final Map firstMap;

    public final Map secondMap;

    public final String thirdText;

    public final List fifthList;

    public final boolean enabled;

    /**
     * The callbacks and the two actions are stored as received; none of them is called here, they
     * are only handed on to Content.
     */
    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function0 firstAction;

    public final Function1 thirdCallback;

    public final Function1 fourthCallback;

    public final Function0 secondAction;

    public final Function1 fifthCallback;

    public final Function1 sixthCallback;

    public final Function1 seventhCallback;

    public final Function1 eighthCallback;

    /**
     * This is the mask passed first after the Composer, and the only one that gets bit 0 set
     * before being forwarded.
     */
    public final int changed;

    /**
     * Second mask; it is passed through updateChangedFlags without any bit added.
     */
    public final int changed1;

    /**
     * Third mask, handled the same way as changed1.
     */
    public final int changed2;

    /**
     * Arguments are matched to Content by position. Seven Function1 and two Function0 are
     * interleaved, so swapping two of the same type still compiles but wires the wrong callback.
     */
    public ParamsInvoker(List firstList, List secondList, List thirdList, List fourthList, String firstText, String secondText, Map firstMap, Map secondMap, String thirdText, List fifthList, boolean enabled, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function1 thirdCallback, Function1 fourthCallback, Function0 secondAction, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, int changed, int changed1, int changed2) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdText = thirdText;
        this.fifthList = fifthList;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.secondAction = secondAction;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The 21 stored values must stay aligned with Content's parameter list. Only changed has 1
        // ORed in, so the three masks cannot be swapped without changing what Content receives.
        AppContextHolder.Content(this.firstList, this.secondList, this.thirdList, this.fourthList, this.firstText, this.secondText, this.firstMap, this.secondMap, this.thirdText, this.fifthList, this.enabled, this.firstCallback, this.secondCallback, this.firstAction, this.thirdCallback, this.fourthCallback, this.secondAction, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.eighthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2));
        return Unit.INSTANCE;
    }
}
