/*
 * Decides, when run as a coroutine body, whether the font named by
 * sound.SoundFontStore.currentFont should be loaded for the current screen, and if so hands the
 * work to an EngineStarter launched on the IO dispatcher. create copies the captured scope, states
 * and engine into a fresh instance bound to a completion, invoke runs that instance's body
 * straight away, and invokeSuspend does the checks. The EngineStarter receives the same engine and
 * Compose states held in the fields, and fontNameState is also written here before the launch.
 */
package app.ui2;

import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.audio.DortaVoInfo;
import app.dortavo.ui.AppIcons;
import app.util.AppHelpers;

import com.rennera.piano.audio.AudioEngine;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Never suspends and returns Unit. When the mode, the autoLoadFont preference and sound.SoundFontStore.currentFont
 * all allow it, it builds an EngineStarter for the matching font. Otherwise no state changes.
 */
public final class FontAutoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState modeState;
    public final MutableState fontNameState;
    public final AudioEngine audioEngine;
    public final MutableState fontListState;
    public final MutableState loadingState;
    public final MutableState fontsState;
    public final MutableState selectedFontState;

    public FontAutoLoader(CoroutineScope scope, MutableState modeState, MutableState fontNameState,
            AudioEngine audioEngine, MutableState fontListState, MutableState loadingState,
            MutableState fontsState, MutableState selectedFontState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.modeState = modeState;
        this.fontNameState = fontNameState;
        this.audioEngine = audioEngine;
        this.fontListState = fontListState;
        this.loadingState = loadingState;
        this.fontsState = fontsState;
        this.selectedFontState = selectedFontState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        CoroutineScope coroutineScope = scope;
        MutableState mutableState = fontNameState;
        MutableState mutableState2 = modeState;
        // Arguments go in constructor order, modeState before fontNameState, so the swapped local
        // names do not swap the states.
        return new FontAutoLoader(coroutineScope, mutableState2, mutableState, audioEngine, fontListState, loadingState, fontsState, selectedFontState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        FontAutoLoader fontAutoLoader = (FontAutoLoader) create(coroutineScope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; it returns Unit on every path, so invoke always
        // returns Unit.
        fontAutoLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        List list = PanelDefaults.accentColors;
        // Only the keyboard and waterfall modes auto-load; any other mode value, including null,
        // falls through to return Unit.
        if (Intrinsics.areEqual((String) modeState.getValue(), "keyboard") || Intrinsics.areEqual((String) modeState.getValue(), "waterfall")) {
            SharedPreferences sharedPreferences = AppHelpers.prefs;
            Object obj2 = null;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // A missing autoLoadFont key counts as true, so auto-loading stays on until the
            // preference is written as false.
            if (sharedPreferences.getBoolean("autoLoadFont", true)) {
                String str = sound.SoundFontStore.currentFont;
                if (str != null) {
                    MutableState mutableState = fontNameState;
                    // Skips when the shown font already matches; e.g. fontNameState "Grand" with
                    // currentFont "Grand" does nothing, so rerunning this body does not start a
                    // second load.
                    if (!Intrinsics.areEqual((String) mutableState.getValue(), str)) {
                        Iterator it4 = AppIcons.listSoundFonts().iterator();
                        while (it4.hasNext()) {
                            Object next = it4.next();
                            // The first entry whose name equals the current font wins; with no
                            // match obj2 stays null and no state changes.
                            if (((DortaVoInfo) next).name.equals(str)) {
                                obj2 = next;
                                break;
                            }
                        }
                        DortaVoInfo dortaVoInfo = (DortaVoInfo) obj2;
                        if (dortaVoInfo != null) {
                            // fontNameState is set before the launch, so a later run sees the
                            // names equal at the check above and skips.
                            mutableState.setValue(str);
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            EngineStarter engineStarter = new EngineStarter(audioEngine, dortaVoInfo, str, fontListState, loadingState, fontsState, selectedFontState, fontNameState);
                            BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> engineStarter.run((Continuation) c));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
