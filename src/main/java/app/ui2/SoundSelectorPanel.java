package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.audio.FontTuning;
import app.api.ActionFunction;
import app.common.SimpleAction;
import app.dortavo.ui.SettingsHelper;
import app.util.AppHelpers;

import com.rennera.piano.audio.AudioEngine;

import java.util.List;

/**
 * Content of an animated visibility block. It draws a full-size box and shows the sound font
 * settings screen, wiring reset, select, list, pick, loading, preview and apply callbacks into it.
 */
public final class SoundSelectorPanel implements K1.f_2 {
    public final Context context;
    public final U1.w_2 settings;
    public final AudioEngine audioEngine;
    public final d.i_2 dortaVoStore;
    public final K.c0_2 sourceName;
    public final K.c0_2 sourceList;
    public final K.c0_2 volumeState;
    public final K.c0_2 reverbState;
    public final K.c0_2 chorusState;
    public final K.c0_2 visibleState;
    public final K.c0_2 selectedSource;
    public final K.c0_2 loadingState;

    public SoundSelectorPanel(Context context, U1.w_2 settings, AudioEngine audioEngine, d.i_2 dortaVoStore,
            K.c0_2 sourceName, K.c0_2 sourceList, K.c0_2 volumeState, K.c0_2 reverbState, K.c0_2 chorusState,
            K.c0_2 visibleState, K.c0_2 selectedSource, K.c0_2 loadingState) {
        this.context = context;
        this.settings = settings;
        this.audioEngine = audioEngine;
        this.dortaVoStore = dortaVoStore;
        this.sourceName = sourceName;
        this.sourceList = sourceList;
        this.volumeState = volumeState;
        this.reverbState = reverbState;
        this.chorusState = chorusState;
        this.visibleState = visibleState;
        this.selectedSource = selectedSource;
        this.loadingState = loadingState;
    }

    @Override
    public final Object h(Object o, Object o1, Object o2) {
        m.u_2 visibilityScope = (m.u_2) o;
        K.p_2 composer = (K.p_2) o1;
        ((Number) o2).intValue();
        L1.i_2.e(visibilityScope, "$this$AnimatedVisibility");
        FillElement fillMax = androidx.compose.foundation.layout.a_2.c;
        s.i_2 interactionSource = new s.i_2();
        composer.V(-1277411560);
        Object remembered = composer.L();
        K.W_2 empty = K.l_2.a;
        if (remembered == empty) {
            // SimpleAction(0) is made once and reused as the box's click handler. The interaction
            // source, by contrast, is created fresh on every call.
            remembered = new SimpleAction(0);
            composer.f0(remembered);
        }
        K1.a_2 onClick = (K1.a_2) remembered;
        composer.q(false);
        W.q_2 clickableModifier = androidx.compose.foundation.a_2.d(fillMax, interactionSource, null, false, onClick, 28);
        s0.D_2 boxPolicy = t.m_2.e(W.b_2.d, false);
        int keyHash = composer.P;
        K.n0_2 localMap = composer.n();
        W.q_2 boxModifier = W.a_2.d(composer, clickableModifier);
        u0.h_2.c.getClass();
        u0.f_2 factory = u0.g_2.b;
        composer.Z();
        if (composer.O) {
            composer.m(factory);
        } else {
            composer.i0();
        }
        K.d_2.T(composer, u0.g_2.f, boxPolicy);
        K.d_2.T(composer, u0.g_2.e, localMap);
        u0.e_2 setKeyHash = u0.g_2.g;
        if (composer.O || !L1.i_2.a(composer.L(), keyHash)) {
            C.j_2.D(keyHash, composer, keyHash, setKeyHash);
        }
        K.d_2.T(composer, u0.g_2.d, boxModifier);
        List defaults = PanelDefaults.defaults;
        K.c0_2 sourceName = this.sourceName;
        String value = (String) sourceName.getValue();
        K.c0_2 sourceList = this.sourceList;
        List sources = (List) sourceList.getValue();
        composer.V(718304364);
        Context context = this.context;
        // These checks are joined with the non-short-circuit |, so composer.i and composer.g run
        // for context, settings and audioEngine every time, even after one reports a change.
        boolean contextChanged = composer.i(context);
        U1.w_2 settings = this.settings;
        boolean scopeChanged = contextChanged | composer.i(settings);
        AudioEngine audioEngine = this.audioEngine;
        boolean resetChanged = scopeChanged | composer.g(audioEngine);
        Object onReset = composer.L();
        K.c0_2 selectedSource = this.selectedSource;
        K.c0_2 volumeState = this.volumeState;
        K.c0_2 reverbState = this.reverbState;
        K.c0_2 chorusState = this.chorusState;
        K.c0_2 visibleState = this.visibleState;
        // The reset action is rebuilt when any of those three changed or the slot is empty. The
        // state holders are not part of the check.
        if (resetChanged || onReset == empty) {
            onReset = new ResetFontAction(context, settings, sourceName, volumeState, reverbState, audioEngine,
                    chorusState, visibleState, selectedSource);
            composer.f0(onReset);
        }
        K1.a_2 resetAction = (K1.a_2) onReset;
        composer.q(false);
        composer.V(718306151);
        // The select handler depends only on settings and audioEngine, not on the context.
        boolean selectChanged = composer.i(settings) | composer.g(audioEngine);
        Object onSelect = composer.L();
        if (selectChanged || onSelect == empty) {
            FontSelectHandler handler = new FontSelectHandler(settings, sourceName, volumeState, reverbState,
                    audioEngine, chorusState, visibleState, selectedSource);
            composer.f0(handler);
            onSelect = handler;
        }
        K1.c_2 selectAction = (K1.c_2) onSelect;
        Object onListChange = m0.a_2.r(composer, false, 718307783);
        if (onListChange == empty) {
            // The list handler has no change check; it is built once with variant 3. The apply
            // handler below uses variant 4.
            onListChange = new PianoStateHandler(sourceName, volumeState, sourceList, 3);
            composer.f0(onListChange);
        }
        K1.c_2 listAction = (K1.c_2) onListChange;
        composer.q(false);
        composer.V(718309462);
        boolean pickerContextChanged = composer.i(context);
        d.i_2 dortaVoStore = this.dortaVoStore;
        boolean pickerChanged = pickerContextChanged | composer.i(dortaVoStore);
        Object onPick = composer.L();
        // The picker action is rebuilt when the context or the sound font store changes.
        if (pickerChanged || onPick == empty) {
            onPick = new FilePickerAction(dortaVoStore, context, 0);
            composer.f0(onPick);
        }
        K1.a_2 pickAction = (K1.a_2) onPick;
        Object onLoading = m0.a_2.r(composer, false, 718312526);
        if (onLoading == empty) {
            onLoading = new IndexedAction(this.loadingState, 7);
            composer.f0(onLoading);
        }
        K1.a_2 loadingAction = (K1.a_2) onLoading;
        composer.q(false);
        // When sourceName holds null, tuning is looked up for the built-in font name instead.
        String currentSource = (String) sourceName.getValue();
        FontTuning tuning = AppHelpers.tuningFor(currentSource == null ? "内置 TimGM6mb" : currentSource);
        composer.V(718320304);
        Object onPreview = composer.L();
        if (onPreview == empty) {
            onPreview = new ActionFunction(18);
            composer.f0(onPreview);
        }
        K1.c_2 previewAction = (K1.c_2) onPreview;
        Object onApply = m0.a_2.r(composer, false, 718332504);
        if (onApply == empty) {
            onApply = new PianoStateHandler(sourceName, chorusState, visibleState, 4);
            composer.f0(onApply);
        }
        K1.c_2 applyAction = (K1.c_2) onApply;
        composer.q(false);
        SettingsHelper.DortaVoSettingsScreen(value, sources, resetAction, selectAction, listAction, pickAction,
                loadingAction, tuning, previewAction, applyAction, composer, 907567104);
        composer.q(true);
        return y1.m_2.a;
    }
}
