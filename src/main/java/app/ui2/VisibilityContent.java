package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import app.api.ActionFunction;
import app.api.ToggleAction;
import app.dortavo.ui.AppIcons;
import imaging.BitmapDialogs;
import app.audio.FxSettings;
import app.audio.VoiceSettings;

import java.util.List;

/**
 * AnimatedVisibility content with two shapes. The first constructor (mode 0) stores a Bitmap and a
 * coroutine scope in bitmap and scope. The second (mode 1) reuses those fields for extraState and
 * dismissState, and every cast in h depends on this pairing.
 */
public final class VisibilityContent implements K1.f_2 {
    public final K.c0_2 modelState;
    public final K.c0_2 instrumentState;
    public final K.c0_2 nameState;
    public final K.c0_2 loadingState;
    public final K.c0_2 pageIndexState;
    public final K.c0_2 listState;
    public final Object bitmap;
    public final Object scope;
    public final int mode;

    public VisibilityContent(Bitmap bitmap, U1.w_2 coroutineScope, K.c0_2 modelState, K.c0_2 instrumentState, K.c0_2 nameState, K.c0_2 loadingState, K.c0_2 pageIndexState, K.c0_2 listState) {
        this.mode = 0;
        this.bitmap = bitmap;
        this.scope = coroutineScope;
        this.modelState = modelState;
        this.instrumentState = instrumentState;
        this.nameState = nameState;
        this.loadingState = loadingState;
        this.pageIndexState = pageIndexState;
        this.listState = listState;
    }

    public VisibilityContent(K.c0_2 modelState, K.c0_2 instrumentState, K.c0_2 nameState, K.c0_2 loadingState, K.c0_2 pageIndexState, K.c0_2 listState, K.c0_2 extraState, K.c0_2 dismissState) {
        this.mode = 1;
        this.modelState = modelState;
        this.instrumentState = instrumentState;
        this.nameState = nameState;
        this.loadingState = loadingState;
        this.pageIndexState = pageIndexState;
        this.listState = listState;
        this.bitmap = extraState;
        this.scope = dismissState;
    }

    // Mode 0 shows the bitmap dialog; any other mode shows the font settings screen
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        y1.m_2 unit = y1.m_2.a;
        Object scopeValue = this.scope;
        Object bitmapValue = this.bitmap;
        // A slot equal to empty has nothing cached yet. Each callback below is built only then and
        // stored with f0, so later passes reuse it.
        K.W_2 empty = K.l_2.a;
        switch (this.mode) {
            case 0: {
                m.u_2 AnimatedVisibility = (m.u_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                ((Number) obj3).intValue();
                L1.i_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
                Bitmap bitmap = (Bitmap) bitmapValue;
                // A null bitmap emits nothing, not even the groups.
                if (bitmap != null) {
                    composer.V(-1276507861);
                    Object cachedTap = composer.L();
                    K.c0_2 modelState = this.modelState;
                    if (cachedTap == empty) {
                        cachedTap = new StateAction(modelState, 14);
                        composer.f0(cachedTap);
                    }
                    K1.a_2 onTap = (K1.a_2) cachedTap;
                    composer.q(false);
                    composer.V(-1276505083);
                    U1.w_2 coroutineScope = (U1.w_2) scopeValue;
                    // The result action captures the scope, so it is rebuilt when i reports that
                    // the scope changed. The tap action depends only on modelState and is built
                    // once.
                    boolean scopeChanged = composer.i(coroutineScope);
                    Object cachedResult = composer.L();
                    if (scopeChanged || cachedResult == empty) {
                        cachedResult = new BitmapResultAction(coroutineScope, modelState, this.instrumentState, this.nameState, this.loadingState, this.pageIndexState, this.listState);
                        composer.f0(cachedResult);
                    }
                    K1.c_2 onPanDown = (K1.c_2) cachedResult;
                    composer.q(false);
                    BitmapDialogs.BitmapDialog(bitmap, onTap, onPanDown, false, composer, 48, 8);
                }
                return unit;
            }
            default: {
                m.u_2 AnimatedVisibility2 = (m.u_2) obj;
                K.p_2 composer2 = (K.p_2) obj2;
                ((Number) obj3).intValue();
                L1.i_2.e(AnimatedVisibility2, "$this$AnimatedVisibility");
                FillElement modifierD = androidx.compose.foundation.layout.a_2.c;
                s.i_2 interactionSource = new s.i_2();
                composer2.V(-1277346760);
                Object cachedTap = composer2.L();
                // The full-size box takes clicks through onTap2, which is cached once like the
                // others.
                if (cachedTap == empty) {
                    cachedTap = new ToggleAction(0);
                    composer2.f0(cachedTap);
                }
                K1.a_2 onTap2 = (K1.a_2) cachedTap;
                composer2.q(false);
                W.q_2 modifierA = androidx.compose.foundation.a_2.d(modifierD, interactionSource, null, false, onTap2, 28);
                s0.D_2 measurePolicyE = t.m_2.e(W.b_2.d, false);
                int i4 = composer2.P;
                K.n0_2 compositionContextN = composer2.n();
                W.q_2 modifierD2 = W.a_2.d(composer2, modifierA);
                u0.h_2.c.getClass();
                u0.f_2 nodeFactory = u0.g_2.b;
                composer2.Z();
                if (composer2.O) {
                    composer2.m(nodeFactory);
                } else {
                    composer2.i0();
                }
                K.d_2.T(composer2, u0.g_2.f, measurePolicyE);
                K.d_2.T(composer2, u0.g_2.e, compositionContextN);
                u0.e_2 nodeSetter = u0.g_2.g;
                if (composer2.O || !L1.i_2.a(composer2.L(), i4)) {
                    C.j_2.D(i4, composer2, i4, nodeSetter);
                }
                K.d_2.T(composer2, u0.g_2.d, modifierD2);
                List list = UiHelpers.EmptyList;
                K.c0_2 modelState = this.modelState;
                VoiceSettings voiceSettings = (VoiceSettings) modelState.getValue();
                K.c0_2 instrumentState = this.instrumentState;
                FxSettings fxSettings = (FxSettings) instrumentState.getValue();
                String fontName = (String) this.nameState.getValue();
                // With no custom font name, the label falls back to "built-in TimGM6mb", the same
                // name the reset action writes.
                String displayName = fontName == null ? "内置 TimGM6mb" : fontName;
                boolean flag = UiHelpers.getFlag(this.loadingState);
                K.c0_2 pageIndexState = this.pageIndexState;
                // These values are read on every pass, so the screen shows current settings while
                // the callbacks below stay cached.
                int pageIndex = ((Number) pageIndexState.getValue()).intValue();
                K.c0_2 listState = this.listState;
                List items = (List) listState.getValue();
                composer2.V(718375013);
                Object cachedVoiceChange = composer2.L();
                if (cachedVoiceChange == empty) {
                    cachedVoiceChange = new SettingsUpdater(modelState, 25);
                    composer2.f0(cachedVoiceChange);
                }
                K1.c_2 onVoiceChange = (K1.c_2) cachedVoiceChange;
                Object cachedVoiceAction = m0.a_2.r(composer2, false, 718376744);
                if (cachedVoiceAction == empty) {
                    cachedVoiceAction = new ActionFunction(19);
                    composer2.f0(cachedVoiceAction);
                }
                K1.c_2 onVoiceAction = (K1.c_2) cachedVoiceAction;
                Object cachedFxChange = m0.a_2.r(composer2, false, 718378466);
                if (cachedFxChange == empty) {
                    cachedFxChange = new SettingsUpdater(instrumentState, 26);
                    composer2.f0(cachedFxChange);
                }
                K1.c_2 onFxChange = (K1.c_2) cachedFxChange;
                Object cachedFxAction = m0.a_2.r(composer2, false, 718380005);
                if (cachedFxAction == empty) {
                    cachedFxAction = new ActionFunction(20);
                    composer2.f0(cachedFxAction);
                }
                K1.c_2 onFxAction = (K1.c_2) cachedFxAction;
                Object cachedPageChange = m0.a_2.r(composer2, false, 718381706);
                if (cachedPageChange == empty) {
                    cachedPageChange = new SettingsUpdater(pageIndexState, 27);
                    composer2.f0(cachedPageChange);
                }
                K1.c_2 onPageChange = (K1.c_2) cachedPageChange;
                Object cachedApply = m0.a_2.r(composer2, false, 718384156);
                // In mode 1 the bitmap field holds extraState. This cast is valid only for the
                // second constructor.
                K.c0_2 extraState = (K.c0_2) bitmapValue;
                if (cachedApply == empty) {
                    // The handlers below are cached with no key check and keep the holders from
                    // the first composition. New holders given to a later instance would not reach
                    // them.
                    PanelCommandTask task = new PanelCommandTask(listState, modelState, instrumentState, extraState, 5);
                    composer2.f0(task);
                    cachedApply = task;
                }
                K1.a_2 onApply = (K1.a_2) cachedApply;
                Object cachedStateHandler = m0.a_2.r(composer2, false, 718404760);
                if (cachedStateHandler == empty) {
                    cachedStateHandler = new PianoStateHandler(modelState, instrumentState, extraState, 5);
                    composer2.f0(cachedStateHandler);
                }
                K1.c_2 onStateChange = (K1.c_2) cachedStateHandler;
                Object cachedListChange = m0.a_2.r(composer2, false, 718417274);
                if (cachedListChange == empty) {
                    cachedListChange = new SettingsUpdater(listState, 28);
                    composer2.f0(cachedListChange);
                }
                K1.c_2 onListChange = (K1.c_2) cachedListChange;
                Object cachedClose = m0.a_2.r(composer2, false, 718426412);
                if (cachedClose == empty) {
                    // In mode 1 the scope field holds dismissState.
                    K.c0_2 dismissState = (K.c0_2) scopeValue;
                    cachedClose = new IndexedAction(dismissState, 8);
                    composer2.f0(cachedClose);
                }
                K1.a_2 onClose = (K1.a_2) cachedClose;
                composer2.q(false);
                VoiceSettings defaultSettings = VoiceSettings.DEFAULT;
                AppIcons.FontSettingsScreen(voiceSettings, fxSettings, displayName, flag, pageIndex, items, onVoiceChange, onVoiceAction, onFxChange, onFxAction, onPageChange, onApply, onStateChange, onListChange, onClose, composer2, 920125448, 28086);
                // Closes the full-size box opened before the settings screen.
                composer2.q(true);
                return unit;
            }
        }
    }
}
