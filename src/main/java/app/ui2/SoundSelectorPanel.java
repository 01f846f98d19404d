/*
 * Animated-visibility content that fills the screen with a clickable box and places the
 * sound-source settings screen inside it. The current source name and source list are read from
 * shared states. DortaVoSettingsScreen receives callbacks kept in the composer's slots. Callbacks
 * that capture the context, coroutine scope, audio engine or activity launcher are rebuilt when
 * the composer reports a change in them; the others are built only once. Slots are read by
 * position, so the order of rememberedValue calls and of start/end pairs must stay the same on
 * every composition.
 */
package app.ui2;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.activity.compose.ManagedActivityResultLauncher;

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

import android.content.Context;


import app.audio.FontTuning;
import app.api.ActionFunction;
import app.api.ToggleAction;
import app.dortavo.ui.SettingsHelper;
import app.util.AppHelpers;

import com.rennera.piano.audio.AudioEngine;

import java.util.List;

public final class SoundSelectorPanel implements Function3 {
    public final Context context;
    public final CoroutineScope settings;
    public final AudioEngine audioEngine;
    /**
     * The activity result launcher, captured only by the file picker callback.
     */
    public final ManagedActivityResultLauncher dortaVoStore;
    /**
     * Read here for display and font tuning, and captured by the reset, select, list and apply
     * callbacks.
     */
    public final MutableState sourceName;
    public final MutableState sourceList;
    public final MutableState volumeState;
    public final MutableState reverbState;
    public final MutableState chorusState;
    public final MutableState visibleState;
    public final MutableState selectedSource;
    /**
     * Captured only by the IndexedAction callback.
     */
    public final MutableState loadingState;

    public SoundSelectorPanel(Context context, CoroutineScope settings, AudioEngine audioEngine, ManagedActivityResultLauncher dortaVoStore,
            MutableState sourceName, MutableState sourceList, MutableState volumeState, MutableState reverbState, MutableState chorusState,
            MutableState visibleState, MutableState selectedSource, MutableState loadingState) {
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
    public final Object invoke(Object o, Object o1, Object o2) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) o;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Throws when the receiver scope is null; the literal is the name it reports.
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // This group holds two unkeyed slots, the interaction source first and the click handler
        // second.
        composer.startReplaceGroup(-1277411560);
        Object rememberedSource = composer.rememberedValue();
        if (rememberedSource == Composer.Companion.getEmpty()) {
            rememberedSource = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedSource);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            // ToggleAction(0) is made once and reused as the box's click handler. The interaction
            // source is likewise made once and reused.
            remembered = new ToggleAction(0);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceGroup();
        // The box fills the screen and routes its clicks through the remembered interaction source
        // and the ToggleAction handler.
        Modifier clickableModifier = adapters.BackgroundClickableAdapter.clickable(fillMax, interactionSource, null, false, onClick, 28);
        // Children are stacked from the top-start corner, and the false turns off propagation of
        // minimum constraints.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
        /* ComposeUiNode.Companion null-check dropped */
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Opens the box node, which is closed by the endNode just before the return. A node is
        // created on first insert and reused after that.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written into the node only on insert, or when the slot holds a different
        // value.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), setKeyHash);
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
        List defaults = PanelDefaults.accentColors;
        MutableState sourceName = this.sourceName;
        // value and sources are snapshots taken now. Reading the states during composition also
        // makes this content recompose when they change.
        String value = (String) sourceName.getValue();
        MutableState sourceList = this.sourceList;
        List sources = (List) sourceList.getValue();
        composer.startReplaceGroup(718304364);
        Context context = this.context;
        // These checks are joined with the non-short-circuit |, so composer.changedInstance and composer.changed run
        // for context, settings and audioEngine every time, even after one reports a change.
        boolean contextChanged = composer.changedInstance(context);
        CoroutineScope settings = this.settings;
        boolean scopeChanged = contextChanged | composer.changedInstance(settings);
        AudioEngine audioEngine = this.audioEngine;
        boolean resetChanged = scopeChanged | composer.changed(audioEngine);
        Object onReset = composer.rememberedValue();
        MutableState selectedSource = this.selectedSource;
        MutableState volumeState = this.volumeState;
        MutableState reverbState = this.reverbState;
        MutableState chorusState = this.chorusState;
        MutableState visibleState = this.visibleState;
        // ResetFontAction captures context, settings, audioEngine and six states. It is rebuilt
        // when any of the first three changed, or when the slot is empty.
        if (resetChanged || onReset == empty) {
            onReset = new ResetFontAction(context, settings, sourceName, volumeState, reverbState, audioEngine,
                    chorusState, visibleState, selectedSource);
            composer.updateRememberedValue(onReset);
        }
        Function0 resetAction = (Function0) onReset;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718306151);
        // FontSelectHandler is checked only against settings and audioEngine; context is not part
        // of its check.
        boolean selectChanged = composer.changedInstance(settings) | composer.changed(audioEngine);
        Object onSelect = composer.rememberedValue();
        if (selectChanged || onSelect == empty) {
            FontSelectHandler handler = new FontSelectHandler(settings, sourceName, volumeState, reverbState,
                    audioEngine, chorusState, visibleState, selectedSource);
            composer.updateRememberedValue(handler);
            onSelect = handler;
        }
        Function1 selectAction = (Function1) onSelect;
        // This slot has no change check. The variant 3 PianoStateHandler is built only when the
        // slot is empty, so it keeps the first sourceName, volumeState and sourceList it saw.
        Object onListChange = adapters.ComposerOutlinesAdapter.r(composer, false, 718307783);
        if (onListChange == empty) {
            onListChange = new PianoStateHandler(sourceName, volumeState, sourceList, 3);
            composer.updateRememberedValue(onListChange);
        }
        Function1 listAction = (Function1) onListChange;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718309462);
        // FilePickerAction is rebuilt when the context or the launcher instance changes, so it
        // captures the current launcher.
        boolean pickerContextChanged = composer.changedInstance(context);
        ManagedActivityResultLauncher dortaVoStore = this.dortaVoStore;
        boolean pickerChanged = pickerContextChanged | composer.changedInstance(dortaVoStore);
        Object onPick = composer.rememberedValue();
        if (pickerChanged || onPick == empty) {
            onPick = new FilePickerAction(dortaVoStore, context, 0);
            composer.updateRememberedValue(onPick);
        }
        Function0 pickAction = (Function0) onPick;
        Object onLoading = adapters.ComposerOutlinesAdapter.r(composer, false, 718312526);
        if (onLoading == empty) {
            // Like the other unchecked slots, this is built once, with loadingState and variant 7.
            onLoading = new IndexedAction(this.loadingState, 7);
            composer.updateRememberedValue(onLoading);
        }
        Function0 loadingAction = (Function0) onLoading;
        composer.endReplaceGroup();
        String currentSource = (String) sourceName.getValue();
        // A null source name falls back to a fixed built-in font name, so fontTuning always gets a
        // non-null string.
        FontTuning tuning = AppHelpers.fontTuning(currentSource == null ? "内置 TimGM6mb" : currentSource);
        composer.startReplaceGroup(718320304);
        Object onPreview = composer.rememberedValue();
        if (onPreview == empty) {
            // ActionFunction(18) captures nothing from this panel and stays for as long as the
            // slot holds it.
            onPreview = new ActionFunction(18);
            composer.updateRememberedValue(onPreview);
        }
        Function1 previewAction = (Function1) onPreview;
        Object onApply = adapters.ComposerOutlinesAdapter.r(composer, false, 718332504);
        if (onApply == empty) {
            // This variant 4 handler captures sourceName, chorusState and visibleState, a
            // different set from the variant 3 handler.
            onApply = new PianoStateHandler(sourceName, chorusState, visibleState, 4);
            composer.updateRememberedValue(onApply);
        }
        Function1 applyAction = (Function1) onApply;
        composer.endReplaceGroup();
        // Receives the snapshot name and list, seven callbacks and the tuning looked up for the
        // current source.
        app.dortavo.ui.DortaVoPanels.DortaVoSettingsScreen(value, sources, resetAction, selectAction, listAction, pickAction,
                loadingAction, tuning, previewAction, applyAction, composer, 907567104, 0);
        // Closes the box node opened by startReusableNode. Every node start must be matched here
        // or the composer's node tree goes out of step.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
