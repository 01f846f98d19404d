/*
 * Zero-argument action whose fields take different types depending on mode. Mode 0 submits a form:
 * target is a Function2, audioEngine a Function4, noteCache a String, and the three read states
 * hold Strings; the trimmed values go to one of the two callbacks depending on whether actionKey
 * holds "login". Any other mode toggles a numeric id in a set. When the id is newly added, it
 * stops the remote notes tied to that id and prunes three note maps.
 */
package app.ui2;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.api.SettingsState;
import com.rennera.piano.audio.AudioEngine;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SelectionToggleAction implements Function0 {
    public final int mode;

    public final Object target;

    public final Object audioEngine;

    public final Serializable noteCache;

    public final MutableState actionKey;

    public final MutableState pressedNotes;

    public final MutableState sustainedNotes;

    public final MutableState velocityMap;

    /**
     * mode is the last constructor argument.
     */
    public SelectionToggleAction(Object target, Object audioEngine, Serializable noteCache, MutableState actionKey, MutableState pressedNotes, MutableState sustainedNotes, MutableState velocityMap, int mode) {
        this.mode = mode;
        this.target = target;
        this.audioEngine = audioEngine;
        this.noteCache = noteCache;
        this.actionKey = actionKey;
        this.pressedNotes = pressedNotes;
        this.sustainedNotes = sustainedNotes;
        this.velocityMap = velocityMap;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState velocityMap = this.velocityMap;
        MutableState sustainedNotes = this.sustainedNotes;
        Serializable noteCache = this.noteCache;
        Object audioEngine = this.audioEngine;
        MutableState pressedNotes = this.pressedNotes;
        MutableState actionKey = this.actionKey;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                String optionalValue = null;
                // The branch depends on an exact, case-sensitive match of actionKey with "login".
                if (Intrinsics.areEqual((String) actionKey.getValue(), "login")) {
                    // The name is trimmed but the password is passed exactly as typed; in the
                    // login branch only these two values reach target.
                    String userName = StringsKt.trim((String) pressedNotes.getValue()).toString();
                    String password = (String) sustainedNotes.getValue();
                    ((Function2) target).invoke(userName, password);
                } else {
                    String userName = StringsKt.trim((String) pressedNotes.getValue()).toString();
                    String password = (String) sustainedNotes.getValue();
                    // The third value is trimmed and sent as null when empty, so "   " becomes
                    // null. noteCache is passed unchanged as the fourth argument.
                    String trimmed = StringsKt.trim((String) velocityMap.getValue()).toString();
                    if (trimmed.length() != 0) {
                        optionalValue = trimmed;
                    }
                    ((Function4) audioEngine).invoke(userName, password, optionalValue, (String) noteCache);
                }
                return unit;
            default:
                // In every mode except 0, target must be a SettingsState, and its id is the key
                // toggled in the set held by actionKey.
                int i = ((SettingsState) target).id;
                List list = PanelDefaults.accentColors;
                // contains(i) boxes i to an Integer, matching the Integer elements added below.
                boolean contains = ((Set) actionKey.getValue()).contains(i);
                // The toggle removes an id that is present and adds one that is absent.
                actionKey.setValue(!contains ? SetsKt.plus((Set) actionKey.getValue(), Integer.valueOf(i)) : SetsKt.minus((Set) actionKey.getValue(), Integer.valueOf(i)));
                // Pruning only happens when the id was just added; removing the id from the set
                // leaves every map untouched.
                if (!contains) {
                    // The first pass collects each pressed note whose mapped value equals the id
                    // into a separate map, so the source map is not changed while it is being
                    // iterated.
                    Map map = (Map) pressedNotes.getValue();
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((Number) entry.getValue()).intValue() == i) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Each collected key is a note number. It is released through noteOffRemote on
                    // the audio engine and removed from the ConcurrentHashMap cache; the mapped id
                    // itself is not used.
                    Iterator it2 = linkedHashMap.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it2.next();
                        int intValue = ((Number) entry2.getKey()).intValue();
                        ((Number) entry2.getValue()).intValue();
                        ((AudioEngine) audioEngine).noteOffRemote(intValue);
                        ((ConcurrentHashMap) noteCache).remove(Integer.valueOf(intValue));
                    }
                    // pressedNotes is rebuilt without the entries mapped to the id, so {60=3,
                    // 62=5} with id 3 becomes {62=5}.
                    Map map2 = (Map) pressedNotes.getValue();
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    Iterator it3 = map2.entrySet().iterator();
                    while (it3.hasNext()) {
                        Map.Entry entry3 = (Map.Entry) it3.next();
                        if (((Number) entry3.getValue()).intValue() != i) {
                            linkedHashMap2.put(entry3.getKey(), entry3.getValue());
                        }
                    }
                    pressedNotes.setValue(linkedHashMap2);
                    // The same filter is applied to sustainedNotes.
                    Map map3 = (Map) sustainedNotes.getValue();
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    Iterator it4 = map3.entrySet().iterator();
                    while (it4.hasNext()) {
                        Map.Entry entry4 = (Map.Entry) it4.next();
                        if (((Number) entry4.getValue()).intValue() != i) {
                            linkedHashMap3.put(entry4.getKey(), entry4.getValue());
                        }
                    }
                    sustainedNotes.setValue(linkedHashMap3);
                    // This step reads the sustained map already written above, so it must come
                    // after the sustainedNotes update.
                    Map map4 = (Map) velocityMap.getValue();
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                    Iterator it5 = map4.entrySet().iterator();
                    while (it5.hasNext()) {
                        Map.Entry entry5 = (Map.Entry) it5.next();
                        int intValue2 = ((Number) entry5.getKey()).intValue();
                        // keep only entries whose note is still sustained
                        if (((Map) sustainedNotes.getValue()).containsKey(intValue2)) {
                            linkedHashMap4.put(entry5.getKey(), entry5.getValue());
                        }
                    }
                    velocityMap.setValue(linkedHashMap4);
                }
                return unit;
        }
    }
}
