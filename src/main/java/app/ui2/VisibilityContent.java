/*
 * Supplies the content of an animated-visibility block in one of two forms, chosen by which
 * constructor was used: mode 0 shows a bitmap dialog and mode 1 shows a full-screen voice editor.
 * The bitmap and scope fields are untyped so both forms can share them: mode 0 stores a Bitmap and
 * a CoroutineScope there, and mode 1 stores two more MutableStates and casts them back in invoke.
 * Callbacks are kept in the composer's remembered slots and built only when a slot is still empty,
 * or, for the bitmap handler, when the scope instance changes. Mode 1 reads several states during
 * composition and passes their current values, with the callbacks, to the editor screen.
 */
package app.ui2;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;


import app.api.ActionFunction;
import app.api.ToggleAction;
import app.dortavo.ui.AppIcons;
import imaging.BitmapDialogs;
import app.audio.FxSettings;
import app.audio.VoiceSettings;

import java.util.List;

public final class VisibilityContent implements Function3 {
    public final MutableState modelState;
    public final MutableState instrumentState;
    public final MutableState nameState;
    public final MutableState loadingState;
    public final MutableState pageIndexState;
    public final MutableState listState;
    /**
     * Holds a Bitmap in mode 0 and the extra MutableState in mode 1; invoke casts it to match the
     * mode, so the wrong type for the mode fails the cast.
     */
    public final Object bitmap;
    /**
     * Holds a CoroutineScope in mode 0 and the dismiss MutableState in mode 1.
     */
    public final Object scope;
    /**
     * Set only by the constructors, to 0 for the bitmap form and 1 for the editor form; invoke
     * treats any value other than 0 as the editor.
     */
    public final int mode;

    /**
     * Bitmap form; a null bitmap is accepted and makes invoke draw nothing.
     */
    public VisibilityContent(Bitmap bitmap, CoroutineScope coroutineScope, MutableState modelState, MutableState instrumentState, MutableState nameState, MutableState loadingState, MutableState pageIndexState, MutableState listState) {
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

    /**
     * Editor form; the last two states go into the bitmap and scope fields.
     */
    public VisibilityContent(MutableState modelState, MutableState instrumentState, MutableState nameState, MutableState loadingState, MutableState pageIndexState, MutableState listState, MutableState extraState, MutableState dismissState) {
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object scopeValue = this.scope;
        Object bitmapValue = this.bitmap;
        // Marker that Compose returns for a slot not yet written; each cached callback below is
        // compared against it.
        Object empty = Composer.Companion.getEmpty();
        switch (this.mode) {
            case 0: {
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                Bitmap bitmap = (Bitmap) bitmapValue;
                // With no bitmap the block opens no groups and draws nothing.
                if (bitmap != null) {
                    composer.startReplaceGroup(-1276507861);
                    Object cachedTap = composer.rememberedValue();
                    MutableState modelState = this.modelState;
                    // Built once and reused afterwards, so it keeps the modelState seen when the
                    // slot was first filled.
                    if (cachedTap == empty) {
                        cachedTap = new NavigationAction(modelState, 14);
                        composer.updateRememberedValue(cachedTap);
                    }
                    Function0 onTap = (Function0) cachedTap;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1276505083);
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    // changedInstance compares by identity, so a new scope object rebuilds the
                    // handler with it, while the other states stay as first captured.
                    boolean scopeChanged = composer.changedInstance(coroutineScope);
                    Object cachedResult = composer.rememberedValue();
                    if (scopeChanged || cachedResult == empty) {
                        cachedResult = new BitmapHandler(coroutineScope, modelState, this.instrumentState, this.nameState, this.loadingState, this.pageIndexState, this.listState);
                        composer.updateRememberedValue(cachedResult);
                    }
                    Function1 onPanDown = (Function1) cachedResult;
                    composer.endReplaceGroup();
                    // Drawn after both replace groups are closed, using the two cached callbacks.
                    BitmapDialogs.BitmapDialog(bitmap, onTap, onPanDown, false, composer, 48, 8);
                }
                return unit;
            }
            default: {
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility2, "$this$AnimatedVisibility");
                // The editor form covers the whole area of the visibility block.
                Modifier modifierD = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                MutableInteractionSource interactionSource = InteractionSourceKt.MutableInteractionSource();
                composer2.startReplaceGroup(-1277346760);
                Object cachedTap = composer2.rememberedValue();
                if (cachedTap == empty) {
                    // Click handler for the full-screen box, cached once in its own group.
                    cachedTap = new ToggleAction(0);
                    composer2.updateRememberedValue(cachedTap);
                }
                Function0 onTap2 = (Function0) cachedTap;
                composer2.endReplaceGroup();
                Modifier modifierA = adapters.BackgroundClickableAdapter.clickable(modifierD, interactionSource, null, false, onTap2, 28);
                // Box measure policy with top-start alignment; false means the box does not pass
                // its minimum constraints on to its children.
                MeasurePolicy measurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int i4 = composer2.getCompoundKeyHash();
                CompositionLocalMap compositionContextN = composer2.getCurrentCompositionLocalMap();
                Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer2, modifierA);
                /* ComposeUiNode.Companion null-check dropped */
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Same node sequence as a plain Box: a node is created on insert and reused
                // otherwise, then the measure policy, locals, key hash and modifier are set, and
                // endNode closes it at the end.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                adapters.UpdaterAdapter.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyE);
                adapters.UpdaterAdapter.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextN);
                Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insert or when it differs from the remembered
                // one.
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), i4)) {
                    composer2.updateRememberedValue(Integer.valueOf(i4)); composer2.apply(Integer.valueOf(i4), nodeSetter);
                }
                adapters.UpdaterAdapter.set(composer2, ComposeUiNode.Companion.getSetModifier(), modifierD2);
                List list = PanelDefaults.accentColors;
                MutableState modelState = this.modelState;
                // Reading these state values during composition subscribes this block to them, so
                // a change to any of them recomposes the editor with the new values.
                VoiceSettings voiceSettings = (VoiceSettings) modelState.getValue();
                MutableState instrumentState = this.instrumentState;
                FxSettings fxSettings = (FxSettings) instrumentState.getValue();
                String fontName = (String) this.nameState.getValue();
                // Example: a null font name shows the fixed built-in label, while a chosen font's
                // name is shown as it is.
                String displayName = fontName == null ? "内置 TimGM6mb" : fontName;
                // Derived from loadingState by PanelDefaults.getFlag and passed to the editor as
                // is.
                boolean flag = PanelDefaults.getFlag(this.loadingState);
                MutableState pageIndexState = this.pageIndexState;
                int pageIndex = ((Number) pageIndexState.getValue()).intValue();
                MutableState listState = this.listState;
                List items = (List) listState.getValue();
                // Opens the group for the cached editor callbacks; each later lookup gives
                // ComposerOutlinesAdapter.r its own key, and the endReplaceGroup after the last
                // lookup closes the sequence.
                composer2.startReplaceGroup(718375013);
                Object cachedVoiceChange = composer2.rememberedValue();
                // Each editor callback is created only when its slot is empty and never rebuilt,
                // so it keeps the state objects captured on the first composition.
                if (cachedVoiceChange == empty) {
                    cachedVoiceChange = new SettingsUpdater(modelState, 25);
                    composer2.updateRememberedValue(cachedVoiceChange);
                }
                Function1 onVoiceChange = (Function1) cachedVoiceChange;
                Object cachedVoiceAction = adapters.ComposerOutlinesAdapter.r(composer2, false, 718376744);
                if (cachedVoiceAction == empty) {
                    cachedVoiceAction = new ActionFunction(19);
                    composer2.updateRememberedValue(cachedVoiceAction);
                }
                Function1 onVoiceAction = (Function1) cachedVoiceAction;
                Object cachedFxChange = adapters.ComposerOutlinesAdapter.r(composer2, false, 718378466);
                if (cachedFxChange == empty) {
                    cachedFxChange = new SettingsUpdater(instrumentState, 26);
                    composer2.updateRememberedValue(cachedFxChange);
                }
                Function1 onFxChange = (Function1) cachedFxChange;
                Object cachedFxAction = adapters.ComposerOutlinesAdapter.r(composer2, false, 718380005);
                if (cachedFxAction == empty) {
                    cachedFxAction = new ActionFunction(20);
                    composer2.updateRememberedValue(cachedFxAction);
                }
                Function1 onFxAction = (Function1) cachedFxAction;
                Object cachedPageChange = adapters.ComposerOutlinesAdapter.r(composer2, false, 718381706);
                if (cachedPageChange == empty) {
                    cachedPageChange = new SettingsUpdater(pageIndexState, 27);
                    composer2.updateRememberedValue(cachedPageChange);
                }
                Function1 onPageChange = (Function1) cachedPageChange;
                Object cachedApply = adapters.ComposerOutlinesAdapter.r(composer2, false, 718384156);
                // Cast back to the MutableState stored by the mode 1 constructor, and shared by
                // the apply task and the state handler.
                MutableState extraState = (MutableState) bitmapValue;
                if (cachedApply == empty) {
                    // The apply task takes the list, voice, effect and extra states together.
                    PanelCommandTask task = new PanelCommandTask(listState, modelState, instrumentState, extraState, 5);
                    composer2.updateRememberedValue(task);
                    cachedApply = task;
                }
                Function0 onApply = (Function0) cachedApply;
                Object cachedStateHandler = adapters.ComposerOutlinesAdapter.r(composer2, false, 718404760);
                if (cachedStateHandler == empty) {
                    cachedStateHandler = new PianoStateHandler(modelState, instrumentState, extraState, 5);
                    composer2.updateRememberedValue(cachedStateHandler);
                }
                Function1 onStateChange = (Function1) cachedStateHandler;
                Object cachedListChange = adapters.ComposerOutlinesAdapter.r(composer2, false, 718417274);
                if (cachedListChange == empty) {
                    cachedListChange = new SettingsUpdater(listState, 28);
                    composer2.updateRememberedValue(cachedListChange);
                }
                Function1 onListChange = (Function1) cachedListChange;
                Object cachedClose = adapters.ComposerOutlinesAdapter.r(composer2, false, 718426412);
                if (cachedClose == empty) {
                    // Cast only when the slot is empty, because otherwise the cached close action
                    // already holds it.
                    MutableState dismissState = (MutableState) scopeValue;
                    cachedClose = new IndexedAction(dismissState, 8);
                    composer2.updateRememberedValue(cachedClose);
                }
                Function0 onClose = (Function0) cachedClose;
                composer2.endReplaceGroup();
                VoiceSettings defaultSettings = VoiceSettings.DEFAULT;
                // Hands the editor the current values and every cached callback; the two trailing
                // integers are passed as given.
                AppIcons.VoiceEditorScreen(voiceSettings, fxSettings, displayName, flag, pageIndex, items, onVoiceChange, onVoiceAction, onFxChange, onFxAction, onPageChange, onApply, onStateChange, onListChange, onClose, composer2, 920125448, 28086);
                // Closes the box node after the editor has been composed inside it.
                composer2.endNode();
                return unit;
            }
        }
    }
}
