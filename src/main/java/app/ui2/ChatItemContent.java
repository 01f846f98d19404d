/*
 * Holds every argument for CardComponents.SettingsScreen together with seven changed masks, and
 * repeats that call when invoked with a Composer. The constructor only copies its arguments into
 * final fields. invoke casts its first argument to Composer, passes each mask through
 * RecomposeScopeImplKt.updateChangedFlags, and hands the fields, the composer and the masks to
 * SettingsScreen by position. Nothing is reassigned after construction, so each invoke makes the
 * same call with the same values and callbacks.
 */
package app.ui2;

import java.util.List;

import app.midi.player.WaterfallConfig;
import app.ui.CardComponents;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatItemContent implements Function2 {
    /**
     * These leading values, ints, a flag, a list and a string, have no paired change callback
     * here, unlike the fields from secondFlag onward.
     */
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final boolean firstFlag;
    public final int fourthNumber;
    public final List items;
    public final String firstText;
    /**
     * Six plain callbacks with no matching value field. Because the raw Function1 type is used,
     * the compiler does not check that each one accepts the argument type SettingsScreen gives it.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function1 sixthCallback;
    /**
     * From here to seventhFlag the fields come in value and callback pairs, such as secondFlag
     * with onSecondFlagChange, and each pair sits side by side in the SettingsScreen call. Both
     * halves are fixed at construction, so a different value reaches SettingsScreen only through a
     * new ChatItemContent.
     */
    public final boolean secondFlag;
    public final Function1 onSecondFlagChange;
    public final int fifthNumber;
    public final WaterfallConfig config;
    public final Function1 onConfigChange;
    public final boolean thirdFlag;
    public final Function1 onThirdFlagChange;
    public final boolean fourthFlag;
    public final Function1 onFourthFlagChange;
    public final String secondText;
    public final Function1 onSecondTextChange;
    public final String thirdText;
    public final Function1 onThirdTextChange;
    public final float firstLevel;
    public final Function1 onFirstLevelChange;
    public final boolean fifthFlag;
    public final Function1 onFifthFlagChange;
    public final String fourthText;
    public final Function1 onFourthTextChange;
    public final float secondLevel;
    public final Function1 onSecondLevelChange;
    public final boolean sixthFlag;
    public final Function1 onSixthFlagChange;
    public final int sixthNumber;
    public final Function1 onSixthNumberChange;
    public final float thirdLevel;
    public final Function1 onThirdLevelChange;
    public final float fourthLevel;
    public final Function1 onFourthLevelChange;
    public final float fifthLevel;
    public final Function1 onFifthLevelChange;
    public final int seventhNumber;
    public final Function1 onSeventhNumberChange;
    public final int eighthNumber;
    public final Function1 onEighthNumberChange;
    public final int ninthNumber;
    public final Function1 onNinthNumberChange;
    public final int tenthNumber;
    public final Function1 onTenthNumberChange;
    public final int eleventhNumber;
    public final Function1 onEleventhNumberChange;
    public final boolean seventhFlag;
    public final Function1 onSeventhFlagChange;
    /**
     * Five no-argument actions that are passed last before the composer. This class never runs
     * them itself.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    /**
     * Seven masks cover the 61 values above. Compose packs three bits per parameter into each int
     * and keeps bit 0 for forcing, so one int holds ten parameters. 61 parameters therefore need
     * seven ints: six full and one with a single entry.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;

    /**
     * Only stores each argument, with no checks. The list reference is kept as given, so later
     * changes the caller makes to that list are seen when invoke runs.
     */
    public ChatItemContent(int firstNumber, int secondNumber, int thirdNumber, boolean firstFlag, int fourthNumber, List items, String firstText, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, boolean secondFlag, Function1 onSecondFlagChange, int fifthNumber, WaterfallConfig config, Function1 onConfigChange, boolean thirdFlag, Function1 onThirdFlagChange, boolean fourthFlag, Function1 onFourthFlagChange, String secondText, Function1 onSecondTextChange, String thirdText, Function1 onThirdTextChange, float firstLevel, Function1 onFirstLevelChange, boolean fifthFlag, Function1 onFifthFlagChange, String fourthText, Function1 onFourthTextChange, float secondLevel, Function1 onSecondLevelChange, boolean sixthFlag, Function1 onSixthFlagChange, int sixthNumber, Function1 onSixthNumberChange, float thirdLevel, Function1 onThirdLevelChange, float fourthLevel, Function1 onFourthLevelChange, float fifthLevel, Function1 onFifthLevelChange, int seventhNumber, Function1 onSeventhNumberChange, int eighthNumber, Function1 onEighthNumberChange, int ninthNumber, Function1 onNinthNumberChange, int tenthNumber, Function1 onTenthNumberChange, int eleventhNumber, Function1 onEleventhNumberChange, boolean seventhFlag, Function1 onSeventhFlagChange, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed, int changed1, int changed2, int changed3, int changed4, int changed5, int changed6) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.firstFlag = firstFlag;
        this.fourthNumber = fourthNumber;
        this.items = items;
        this.firstText = firstText;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.secondFlag = secondFlag;
        this.onSecondFlagChange = onSecondFlagChange;
        this.fifthNumber = fifthNumber;
        this.config = config;
        this.onConfigChange = onConfigChange;
        this.thirdFlag = thirdFlag;
        this.onThirdFlagChange = onThirdFlagChange;
        this.fourthFlag = fourthFlag;
        this.onFourthFlagChange = onFourthFlagChange;
        this.secondText = secondText;
        this.onSecondTextChange = onSecondTextChange;
        this.thirdText = thirdText;
        this.onThirdTextChange = onThirdTextChange;
        this.firstLevel = firstLevel;
        this.onFirstLevelChange = onFirstLevelChange;
        this.fifthFlag = fifthFlag;
        this.onFifthFlagChange = onFifthFlagChange;
        this.fourthText = fourthText;
        this.onFourthTextChange = onFourthTextChange;
        this.secondLevel = secondLevel;
        this.onSecondLevelChange = onSecondLevelChange;
        this.sixthFlag = sixthFlag;
        this.onSixthFlagChange = onSixthFlagChange;
        this.sixthNumber = sixthNumber;
        this.onSixthNumberChange = onSixthNumberChange;
        this.thirdLevel = thirdLevel;
        this.onThirdLevelChange = onThirdLevelChange;
        this.fourthLevel = fourthLevel;
        this.onFourthLevelChange = onFourthLevelChange;
        this.fifthLevel = fifthLevel;
        this.onFifthLevelChange = onFifthLevelChange;
        this.seventhNumber = seventhNumber;
        this.onSeventhNumberChange = onSeventhNumberChange;
        this.eighthNumber = eighthNumber;
        this.onEighthNumberChange = onEighthNumberChange;
        this.ninthNumber = ninthNumber;
        this.onNinthNumberChange = onNinthNumberChange;
        this.tenthNumber = tenthNumber;
        this.onTenthNumberChange = onTenthNumberChange;
        this.eleventhNumber = eleventhNumber;
        this.onEleventhNumberChange = onEleventhNumberChange;
        this.seventhFlag = seventhFlag;
        this.onSeventhFlagChange = onSeventhFlagChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.changed6 = changed6;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument is used. The incoming changed value is ignored in favour of the
        // masks captured at construction, so every call starts from the same mask state.
        Composer composer = (Composer) composerArg;
        // Setting bit 0 of the first mask marks the call as forced, which in Compose makes
        // SettingsScreen run its body instead of skipping. Only the first mask carries that bit,
        // so the other six get no extra bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed4);
        int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed5);
        int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed6);
        // Arguments match by position only: the 61 fields in declaration order, then the composer,
        // then the seven masks. Many neighbouring fields share a type (Function1, int, float), so
        // swapping two of them would still compile but feed the wrong parameter. Any change to
        // SettingsScreen's parameters must be mirrored in the fields, in the constructor and here.
        CardComponents.SettingsScreen(this.firstNumber, this.secondNumber, this.thirdNumber, this.firstFlag, this.fourthNumber, this.items, this.firstText, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.secondFlag, this.onSecondFlagChange, this.fifthNumber, this.config, this.onConfigChange, this.thirdFlag, this.onThirdFlagChange, this.fourthFlag, this.onFourthFlagChange, this.secondText, this.onSecondTextChange, this.thirdText, this.onThirdTextChange, this.firstLevel, this.onFirstLevelChange, this.fifthFlag, this.onFifthFlagChange, this.fourthText, this.onFourthTextChange, this.secondLevel, this.onSecondLevelChange, this.sixthFlag, this.onSixthFlagChange, this.sixthNumber, this.onSixthNumberChange, this.thirdLevel, this.onThirdLevelChange, this.fourthLevel, this.onFourthLevelChange, this.fifthLevel, this.onFifthLevelChange, this.seventhNumber, this.onSeventhNumberChange, this.eighthNumber, this.onEighthNumberChange, this.ninthNumber, this.onNinthNumberChange, this.tenthNumber, this.onTenthNumberChange, this.eleventhNumber, this.onEleventhNumberChange, this.seventhFlag, this.onSeventhFlagChange, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, updateChangedFlags, updateChangedFlags1, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4, updateChangedFlags5, updateChangedFlags6);
        return Unit.INSTANCE;
    }
}
