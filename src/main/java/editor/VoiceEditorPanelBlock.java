/*
 * Holds every argument of one AppIcons.VoiceEditorScreen call in final fields, so the call can be
 * run again later with a new Composer. The constructor takes the values in the screen's own
 * parameter order, and invoke passes all fifteen straight through in that order, followed by the
 * composer and the two flag words. The fields never change after construction, so each run repeats
 * the same arguments.
 */
package editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls VoiceEditorScreen again with the arguments it captured. Bit 0 of changed is set first;
 * changed1 goes through updateChangedFlags unchanged.
 */
public final class VoiceEditorPanelBlock implements Function2 {
    /**
     * voice through onClose are handed to VoiceEditorScreen as they are, so their order here must
     * match its parameters.
     */
    public final VoiceSettings voice;
    public final FxSettings fx;
    public final String statusText;
    public final boolean isBusy;
    public final int selectedIndex;
    public final List presets;
    public final Function1 onVoiceChange;
    public final Function1 onVoiceCommit;
    public final Function1 onFxChange;
    public final Function1 onFxCommit;
    public final Function1 onMasterGain;
    public final Function0 onSavePreset;
    public final Function1 onLoadPreset;
    public final Function1 onDeletePreset;
    public final Function0 onClose;
    /**
     * The two flag words that go with the call. Only changed is altered on the way: for example, 6
     * becomes 7 through changed | 1 before updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public VoiceEditorPanelBlock(VoiceSettings voice, FxSettings fx, String statusText, boolean isBusy, int selectedIndex, List presets,
            Function1 onVoiceChange, Function1 onVoiceCommit, Function1 onFxChange, Function1 onFxCommit, Function1 onMasterGain,
            Function0 onSavePreset, Function1 onLoadPreset, Function1 onDeletePreset, Function0 onClose, int changed, int changed1) {
        this.voice = voice;
        this.fx = fx;
        this.statusText = statusText;
        this.isBusy = isBusy;
        this.selectedIndex = selectedIndex;
        this.presets = presets;
        this.onVoiceChange = onVoiceChange;
        this.onVoiceCommit = onVoiceCommit;
        this.onFxChange = onFxChange;
        this.onFxCommit = onFxCommit;
        this.onMasterGain = onMasterGain;
        this.onSavePreset = onSavePreset;
        this.onLoadPreset = onLoadPreset;
        this.onDeletePreset = onDeletePreset;
        this.onClose = onClose;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the Composer the screen composes into. The second is not read,
        // because the stored flag words are used in its place.
        Composer composer = (Composer) obj;
        AppIcons.VoiceEditorScreen(voice, fx, statusText, isBusy, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange, onFxCommit,
                onMasterGain, onSavePreset, onLoadPreset, onDeletePreset, onClose, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        // Function2 must return an Object, so the Kotlin Unit instance stands for "no result".
        return Unit.INSTANCE;
    }
}
