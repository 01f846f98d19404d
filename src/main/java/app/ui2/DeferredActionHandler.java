/*
 * Holds up to three captured objects and an int. On invoke it either re-runs one composable with
 * them or, for kind 2, handles an incoming note. Kinds 0, 1, 3, 4 and the default take the first
 * argument as the Composer and call a fixed composable, casting $subject, $extra and $callback to
 * that composable's parameter types. The casts differ per kind, so a handler must be built with
 * the constructor and argument order that match its kind. Kind 2 plays a note unless it is
 * blocked, and records the note against $key.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.rennera.piano.audio.AudioEngine;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import midi.MidiConnector;
import app.audio.FxSettings;
import app.avatar.AvatarDialogs;
import app.ui.CardComponents;
import app.dortavo.ui.AppIcons;

public final class DeferredActionHandler implements Function2 {
    public final int $kind;
    public final int $key;
    /**
     * The type of each of the three Object fields depends on $kind. A branch given objects of the
     * wrong types throws ClassCastException only when invoke runs.
     */
    public final Object $subject;
    public final Object $extra;
    public final Object $callback;

    /**
     * Builds the kind 2 handler. $extra is the Set state checked before playing, and $callback is
     * the note-to-key Map state that gets updated.
     */
    public DeferredActionHandler(int key, AudioEngine audioEngine, MutableState activeKeys, MutableState remoteNotes) {
        this.$kind = 2;
        this.$key = key;
        this.$subject = audioEngine;
        this.$extra = activeKeys;
        this.$callback = remoteNotes;
    }

    /**
     * The two general constructors differ only in the declared type of the callback argument; both
     * store it in $callback.
     */
    public DeferredActionHandler(Object subject, Function1 callback, Object extra, int key, int kind) {
        this.$kind = kind;
        this.$subject = subject;
        this.$callback = callback;
        this.$extra = extra;
        this.$key = key;
    }

    public DeferredActionHandler(Object subject, Object extra, Object callback, int key, int kind) {
        this.$kind = kind;
        this.$subject = subject;
        this.$extra = extra;
        this.$callback = callback;
        this.$key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int argument from Compose is unboxed and not used. The flags come from $key
                // with bit 1 set, passed through updateChangedFlags, and every composable branch
                // does the same.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$key | 1);
                AvatarDialogs.AvatarPreviewDialog((Bitmap) this.$subject, (Function0) this.$extra, (Function1) this.$callback, composer, flags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$key | 1);
                PanelDefaults.audioSettingsSheet((AudioEngine) this.$subject, (MidiConnector) this.$extra, (Context) this.$callback, composer, flags);
                return unit;
            }
            case 2: {
                Integer note = (Integer) obj;
                int noteValue = note;
                int velocity = (Integer) obj2;
                List entries = PanelDefaults.accentColors;
                // Example: with $key 3, the set {1}, note 60 and velocity 100, 3 is not in the
                // set, so note 60 is played and the map gains 60 mapped to 3. If the set holds 3,
                // the call does nothing.
                if (!((Set) ((MutableState) this.$extra).getValue()).contains(this.$key)) {
                    ((AudioEngine) this.$subject).noteOnRemote(noteValue, velocity);
                    MutableState remoteNotes = (MutableState) this.$callback;
                    Map value = (Map) remoteNotes.getValue();
                    Integer key = this.$key;
                    // MapsKt.plus builds a new map rather than changing the old one. An existing
                    // entry for the same note is replaced by the new key.
                    remoteNotes.setValue(MapsKt.plus(value, new Pair(note, key)));
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$key | 1);
                CardComponents.drawLabelRow((String) this.$subject, (Function1) this.$callback, (String) this.$extra, composer, flags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$key | 1);
                AppIcons.FxPanelRow((FxSettings) this.$subject, (Function1) this.$callback, (Function1) this.$extra, composer, flags);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$key | 1);
                AppIcons.showEffectsRow((String) this.$subject, (Function1) this.$callback, (Modifier) this.$extra, composer, flags);
                return unit;
            }
        }
    }
}
