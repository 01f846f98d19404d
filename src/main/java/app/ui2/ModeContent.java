/*
 * Renders the body of one settings tab inside a column, choosing the panel by the tab name passed
 * to invoke. The play and tone tabs share the voice settings and two callbacks; the space and mix
 * tabs share the effect settings and two callbacks, with mix adding the page index and another
 * callback; preset shows the preset list with its own three callbacks. Any other name produces an
 * empty group inside the column. The column node is created or reused, configured, filled by the
 * chosen panel and closed with endNode, in that order.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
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

import app.dortavo.ui.AppIcons;
import app.audio.FxSettings;
import app.audio.VoiceSettings;

import java.util.List;

/**
 * Carries every tab's inputs at once, because which tab is shown is known only when invoke
 * receives the name.
 */
public final class ModeContent implements Function3 {
    /**
     * Passed to both the play and the tone panel along with onPresetChange and onToneChange.
     */
    public final VoiceSettings modeFactory;
    public final Function1 onPresetChange;
    public final Function1 onToneChange;
    public final FxSettings spaceParams;
    public final Function1 onMixChange;
    public final Function1 onSpaceChange;
    public final int pageIndex;
    public final Function1 onPlayChange;
    /**
     * Used only by the preset tab, together with onPresetClick, onToneSelect and onPlaySelect.
     */
    public final List presets;
    public final Function0 onPresetClick;
    public final Function1 onToneSelect;
    public final Function1 onPlaySelect;

    public ModeContent(VoiceSettings modeFactory, Function1 onPresetChange, Function1 onToneChange, FxSettings spaceParams, Function1 onMixChange, Function1 onSpaceChange, int pageIndex, Function1 onPlayChange, List presets, Function0 onPresetClick, Function1 onToneSelect, Function1 onPlaySelect) {
        this.modeFactory = modeFactory;
        this.onPresetChange = onPresetChange;
        this.onToneChange = onToneChange;
        this.spaceParams = spaceParams;
        this.onMixChange = onMixChange;
        this.onSpaceChange = onSpaceChange;
        this.pageIndex = pageIndex;
        this.onPlayChange = onPlayChange;
        this.presets = presets;
        this.onPresetClick = onPresetClick;
        this.onToneSelect = onToneSelect;
        this.onPlaySelect = onPlaySelect;
    }

    /**
     * Receives the tab name, the composer and the change mask, and rejects a null name before
     * composing anything.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String current = (String) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(current, "current");
        // Skips recomposition when the tab name is unchanged
        if (((($changed & 6) == 0 ? $changed | ($composer.changed(current) ? 4 : 2) : $changed) & 19) != 18 || !$composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            // Top arrangement and start alignment, so the panel stacks from the top-left of the
            // column.
            MeasurePolicy columnMeasureResult = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // Captured before the node starts so the key hash written below identifies this
            // position in the composition.
            int i = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Starts the column node: a new node is created on first composition and the existing
            // one is reused afterwards, and the endNode call further down must close it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            adapters.UpdaterAdapter.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasureResult);
            adapters.UpdaterAdapter.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the value
            // remembered in this slot, which avoids a redundant node update on recomposition.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), i)) {
                $composer.updateRememberedValue(Integer.valueOf(i));
                $composer.apply(Integer.valueOf(i), nodeSetter);
            }
            adapters.UpdaterAdapter.set($composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // Switches on the hash code first and then confirms with equals, so a different name
            // that happens to share a hash lands in the same empty group as the default case.
            switch (current.hashCode()) {
                case -980098337:
                    if (!current.equals("preset")) {
                        $composer.startReplaceGroup(-302479267);
                        $composer.endReplaceGroup();
                        break;
                    } else {
                        $composer.startReplaceGroup(821524068);
                        // Example: "preset" has hash -980098337, equals matches, and the preset
                        // list panel is drawn in this group.
                        AppIcons.PresetListPanel(this.presets, this.onPresetClick, this.onToneSelect, this.onPlaySelect, $composer, 0);
                        $composer.endReplaceGroup();
                        break;
                    }
                case 108124:
                    if (!current.equals("mix")) {
                        $composer.startReplaceGroup(-302479267);
                        $composer.endReplaceGroup();
                        break;
                    } else {
                        $composer.startReplaceGroup(821521058);
                        // The mix tab reuses the space tab's effect settings and callbacks, and
                        // adds pageIndex and onPlayChange.
                        AppIcons.BusSettingsPanel(this.pageIndex, this.onPlayChange, this.spaceParams, this.onMixChange, this.onSpaceChange, $composer, 0);
                        $composer.endReplaceGroup();
                        break;
                    }
                case 3443508:
                    if (!current.equals("play")) {
                        $composer.startReplaceGroup(-302479267);
                        $composer.endReplaceGroup();
                        break;
                    } else {
                        $composer.startReplaceGroup(821513499);
                        VoiceSettings defaultSettings = VoiceSettings.DEFAULT;
                        // The play and tone tabs receive the same arguments; only the panel called
                        // differs.
                        AppIcons.VelocityCurveSection(this.modeFactory, this.onPresetChange, this.onToneChange, $composer, 8);
                        $composer.endReplaceGroup();
                        break;
                    }
                case 3565938:
                    if (!current.equals("tone")) {
                        $composer.startReplaceGroup(-302479267);
                        $composer.endReplaceGroup();
                        break;
                    } else {
                        $composer.startReplaceGroup(821516217);
                        VoiceSettings defaultSettings = VoiceSettings.DEFAULT;
                        AppIcons.VoiceShapingSection(this.modeFactory, this.onPresetChange, this.onToneChange, $composer, 8);
                        $composer.endReplaceGroup();
                        break;
                    }
                case 109637894:
                    if (!current.equals("space")) {
                        $composer.startReplaceGroup(-302479267);
                        $composer.endReplaceGroup();
                        break;
                    } else {
                        $composer.startReplaceGroup(821518890);
                        AppIcons.FxPanelRow(this.spaceParams, this.onMixChange, this.onSpaceChange, $composer, 0);
                        $composer.endReplaceGroup();
                        break;
                    }
                default:
                    $composer.startReplaceGroup(-302479267);
                    $composer.endReplaceGroup();
                    break;
            }
            // Closes the column node and must run on every non-skipped path, including the
            // empty-group ones.
            $composer.endNode();
        } else {
            // Skips the whole column, so the previously composed content stays in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
