/*
 * Packs three unrelated Function2 callbacks into one class, chosen by the constructor that runs:
 * kind 0 renders ReportDialogs.show, kind 1 handles a controller number and value pair for an
 * AudioEngine, and kind 2 renders AppIcons.PresetListPanel. The engine, stateA, stateB and stateC
 * fields are typed Object because each kind stores different types in them, and invoke casts them
 * back according to kind.
 */
package app.ui2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dortavo.ui.AppIcons;

import com.rennera.piano.audio.AudioEngine;

import app.report.ReportDialogs;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputEventHandler implements Function2 {
    /**
     * Fixed by the constructor as 0, 1 or 2; invoke sends every kind other than 0 and 1 to the
     * panel branch.
     */
    public final int kind;
    /**
     * For kind 1 this is the number looked up in stateA's set; for kind 2, as for kind 0, it feeds
     * updateChangedFlags.
     */
    public final int keyCode;
    public final Object engine;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    /**
     * Kind 1 constructor: stateA holds a Set checked for keyCode, stateB the Boolean pedal state
     * and stateC the set of held notes.
     */
    public InputEventHandler(int keyCode, AudioEngine engine, MutableState stateA, MutableState stateB, MutableState stateC) {
        kind = 1;
        this.keyCode = keyCode;
        this.engine = engine;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    public InputEventHandler(List engine, Function0 stateB, Function1 stateA, Function1 stateC, int keyCode) {
        kind = 2;
        this.engine = engine;
        this.stateB = stateB;
        this.stateA = stateA;
        this.stateC = stateC;
        this.keyCode = keyCode;
    }

    /**
     * Kind 0: keyCode carries the changed flags for ReportDialogs.show.
     */
    public InputEventHandler(BoxScope engine, String stateA, Function0 stateB, Function2 stateC, int keyCode) {
        kind = 0;
        this.engine = engine;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.keyCode = keyCode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int updateChangedFlags;
        Unit unit = Unit.INSTANCE;
        Object obj = stateC;
        Object obj2 = stateA;
        Object obj3 = stateB;
        Object obj4 = engine;
        int i = keyCode;
        switch (kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Number) o1).intValue();
                // Bit 0 of keyCode is set before updateChangedFlags, e.g. 4 becomes 5.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ReportDialogs.show((BoxScope) obj4, (String) obj2, (Function0) obj3, (Function2) obj, composer, updateChangedFlags);
                return unit;
            case 1:
                int intValue = ((Integer) o).intValue();
                int intValue2 = ((Integer) o1).intValue();
                List list = PanelDefaults.accentColors;
                // When stateA's set contains keyCode the whole event is ignored, whatever the
                // controller.
                Set set = (Set) ((MutableState) obj2).getValue();
                Integer valueOf = Integer.valueOf(i);
                // Controllers 64 and 66: store the pedal state and, once it is released, stop the remote notes still held
                if (!set.contains(valueOf) && (intValue == 64 || intValue == 66)) {
                    // A value of 64 or more counts as pressed: 127 and 64 give true, 63 and 0 give
                    // false.
                    Boolean valueOf2 = Boolean.valueOf(intValue2 >= 64);
                    MutableState mutableState = (MutableState) obj3;
                    mutableState.setValue(valueOf2);
                    // The check reads back the value just written, so it tests the new pedal
                    // state; a release with an empty stateC leaves every state as it is.
                    if (!((Boolean) mutableState.getValue()).booleanValue() && !((Set) ((MutableState) obj).getValue()).isEmpty()) {
                        // Every held note gets noteOffRemote before stateC is replaced with
                        // an empty set, so no note leaves the set without a note-off.
                        Iterator it4 = ((Set) ((MutableState) obj).getValue()).iterator();
                        while (it4.hasNext()) {
                            ((AudioEngine) obj4).noteOffRemote(((Number) it4.next()).intValue());
                        }
                        ((MutableState) obj).setValue(SetsKt.emptySet());
                    }
                }
                return unit;
            default:
                Composer composer2 = (Composer) o;
                ((Number) o1).intValue();
                // Same flag handling as kind 0, with keyCode as the base flags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppIcons.PresetListPanel((List) obj4, (Function0) obj3, (Function1) obj2, (Function1) obj, composer2, updateChangedFlags);
                return unit;
        }
    }
}
