/*
 * Runs on the calling thread up to the launch. It first clears the store's current font and its
 * saved preference, then sets fontState, pianoState and presetState. Only after that does it hand
 * loading to a coroutine on the IO dispatcher, so the UI shows the reset values while the font
 * loads.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennera.piano.audio.AudioEngine;

import app.dortavo.ui.AppIcons;

import java.util.List;

/**
 * Click handler that resets to the built-in TimGM6mb sound font. It clears the saved choice and
 * the font state, then launches loadDefaultDortaVo in scope.
 */
public final class ResetFontAction implements Function0 {
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Cleared here and then passed to the loader along with the engine and the other states.
     */
    public final MutableState fontState;
    public final MutableState pianoState;
    public final MutableState presetState;
    public final AudioEngine audioEngine;
    public final MutableState mixState;
    public final MutableState spaceState;
    public final MutableState toneState;

    public ResetFontAction(Context context, CoroutineScope scope, MutableState fontState, MutableState pianoState, MutableState presetState, AudioEngine audioEngine, MutableState mixState, MutableState spaceState, MutableState toneState) {
        this.context = context;
        this.scope = scope;
        this.fontState = fontState;
        this.pianoState = pianoState;
        this.presetState = presetState;
        this.audioEngine = audioEngine;
        this.mixState = mixState;
        this.spaceState = spaceState;
        this.toneState = toneState;
    }

    @Override
    public final Object invoke() {
        List list = PanelDefaults.accentColors;
        Context context = this.context;
        // With a null context the click does nothing: no store, state or coroutine is touched.
        if (context != null) {
            sound.SoundFontStore.currentFont = null;
            SharedPreferences preferences = sound.SoundFontStore.prefs;
            SharedPreferences.Editor editorEdit;
            // A missing preferences object or a null editor skips the write; apply() saves
            // asynchronously, so the in-memory clear above takes effect first.
            if (preferences != null && (editorEdit = preferences.edit()) != null) {
                // Putting null for a key in SharedPreferences removes that entry.
                SharedPreferences.Editor editorPutString = editorEdit.putString("currentFont", null);
                if (editorPutString != null) {
                    editorPutString.apply();
                }
            }
            this.fontState.setValue(null);
            this.pianoState.setValue(null);
            // Shown in presetState while the loader runs; the number paired with the label is
            // passed as given.
            Pair defaultFont = new Pair("内置 TimGM6mb", 100);
            MutableState presetState = this.presetState;
            presetState.setValue(defaultFont);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            MutableState toneState = this.toneState;
            AudioEngine audioEngine = this.audioEngine;
            MutableState mixState = this.mixState;
            MutableState spaceState = this.spaceState;
            // The fields are copied into locals for the lambda to capture. launch returns at once
            // and loading runs on the IO dispatcher within scope, so cancelling that scope cancels
            // the load.
            BuildersKt.launch(this.scope, ioDispatcher, CoroutineStart.DEFAULT, (s, c) -> DortaVoLoaderKt.loadDefaultDortaVo(context, audioEngine, presetState, this.fontState, mixState, spaceState, toneState, c));
        }
        return Unit.INSTANCE;
    }
}
