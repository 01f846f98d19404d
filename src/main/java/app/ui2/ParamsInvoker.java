package app.ui2;

import app.screens.AppContextHolder;

import java.util.List;
import java.util.Map;

/**
 * Holds all arguments for showSettingsScreen, so it can be invoked later with only the composer
 * and changed argument.
 */
public final class ParamsInvoker implements K1.e_2 {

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

    public final K1.c_2 firstCallback;

    public final K1.c_2 secondCallback;

    public final K1.a_2 firstAction;

    public final K1.c_2 thirdCallback;

    public final K1.c_2 fourthCallback;

    public final K1.a_2 secondAction;

    public final K1.c_2 fifthCallback;

    public final K1.c_2 sixthCallback;

    public final K1.c_2 seventhCallback;

    public final K1.c_2 eighthCallback;

    public final int changed;

    public final int changed1;

    public final int changed2;

    /**
     * Arguments are matched to showSettingsScreen by position. Seven K1.c_2 and two K1.a_2 are
     * interleaved, so swapping two of the same type still compiles but wires the wrong callback.
     */
    public ParamsInvoker(List firstList, List secondList, List thirdList, List fourthList, String firstText, String secondText, Map firstMap, Map secondMap, String thirdText, List fifthList, boolean enabled, K1.c_2 firstCallback, K1.c_2 secondCallback, K1.a_2 firstAction, K1.c_2 thirdCallback, K1.c_2 fourthCallback, K1.a_2 secondAction, K1.c_2 fifthCallback, K1.c_2 sixthCallback, K1.c_2 seventhCallback, K1.c_2 eighthCallback, int changed, int changed1, int changed2) {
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
    public final Object i(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets bit 0 forced on. changed1 and changed2 pass through
        // unchanged, and changedArg is ignored.
        AppContextHolder.showSettingsScreen(this.firstList, this.secondList, this.thirdList, this.fourthList, this.firstText, this.secondText, this.firstMap, this.secondMap, this.thirdText, this.fifthList, this.enabled, this.firstCallback, this.secondCallback, this.firstAction, this.thirdCallback, this.fourthCallback, this.secondAction, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.eighthCallback, composer, K.d_2.X(this.changed | 1), K.d_2.X(this.changed1), K.d_2.X(this.changed2));
        return y1.m_2.a;
    }
}
