/*
 * Lays out the sound settings screen inside a size-aware box: a padded full-size column with a
 * header row, then content shaped by the available width. The header holds a back button wired to
 * onBack, a title, and a status line built from source and playing. At a width of 700 or more, the
 * content is a row with the effects list beside the console; when narrower, it is a row of five
 * chips above the console. In both layouts the voice and effect settings, the tone list,
 * selectedIndex and eight change callbacks go straight to AppIcons.showConsoleTab. sourceName is
 * read for the tabs and the console and is handed to remembered PreferenceUpdater callbacks.
 */
package app.ui2;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;

import java.util.List;

public final class SoundSettingsLayout implements Function3 {
    public final VoiceSettings voice;
    public final FxSettings settings;
    /**
     * Passed unchanged to showConsoleTab in both layouts.
     */
    public final int selectedIndex;
    public final List tones;
    public final Function1 onToneSelected;
    public final Function1 onEffectsChanged;
    public final Function1 onPresetChanged;
    public final Function1 onVolumeChanged;
    public final Function1 onToneChanged;
    public final Function0 onReset;
    public final Function1 onSpaceChanged;
    public final Function1 onMixChanged;
    public final Function0 onBack;
    /**
     * Shown in the header after the label 音源： (sound source).
     */
    public final String source;
    /**
     * Chooses the status suffix: · 播放中 · 实时生效 (playing, applies live) when true, and only · 实时生效
     * otherwise.
     */
    public final boolean playing;
    /**
     * Read again before each tab and the console rather than once. The updaters capture the state
     * object itself, not a value.
     */
    public final MutableState sourceName;

    public SoundSettingsLayout(VoiceSettings voice, FxSettings settings, int selectedIndex, List tones,
            Function1 onToneSelected, Function1 onEffectsChanged, Function1 onPresetChanged, Function1 onVolumeChanged,
            Function1 onToneChanged, Function0 onReset, Function1 onSpaceChanged, Function1 onMixChanged, Function0 onBack,
            String source, boolean playing, MutableState sourceName) {
        this.voice = voice;
        this.settings = settings;
        this.selectedIndex = selectedIndex;
        this.tones = tones;
        this.onToneSelected = onToneSelected;
        this.onEffectsChanged = onEffectsChanged;
        this.onPresetChanged = onPresetChanged;
        this.onVolumeChanged = onVolumeChanged;
        this.onToneChanged = onToneChanged;
        this.onReset = onReset;
        this.onSpaceChanged = onSpaceChanged;
        this.onMixChanged = onMixChanged;
        this.onBack = onBack;
        this.source = source;
        this.playing = playing;
        this.sourceName = sourceName;
    }

    /**
     * Takes the scope, the composer and the changed flags, and always returns Unit.INSTANCE. Every node
     * below is opened the same way: factory or i0, then policy, local map, key hash and modifier,
     * in that order.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Bits 1 and 2 of changed are filled in from composer.changed(scope) only when the caller left
        // them at 0. The body is skipped only when the masked value equals 18 (0x12) and
        // composer.getSkipping() is true.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Wide screens show the tab list and the console side by side
            boolean tablet = Float.compare(adapters.BoxWithConstraintsScopeAdapter.maxWidth(scope), 700) >= 0;
            Modifier modifier = Modifier.Companion;
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // 12 serves as the column padding, the back button's horizontal padding and the
            // spacing of the wide layout's row.
            float padding = 12;
            Modifier paddedModifier = adapters.LayoutModifierAdapter.padding(fillMax, padding);
            // Column children stack from the top and align to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            /* ComposeUiNode.Companion null-check dropped */
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column, which stays open through both branches and is closed by the
            // last endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when composer.getInserting() is set, or when the value read back differs
            // from keyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The header row centers its children vertically.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, headerPolicy);
            adapters.UpdaterAdapter.set(composer, setLocalMap, headerLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(headerKeyHash)); composer.apply(Integer.valueOf(headerKeyHash), setKeyHash);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, headerModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long backColor = ThemeColors.accent();
            long backSize = TextUnitKt.getSp(14);
            FontWeight bold = FontWeight.Companion.getBold();
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // The circle clip comes first, so the button background is drawn as a circle.
            Modifier backBackground = adapters.BackgroundClickableAdapter.background(ClipKt.clip(modifier, shape), ThemeColors.buttonBackground(), shape);
            Modifier backClickable = adapters.BackgroundClickableAdapter.clickable(7, onBack, backBackground, null, false);
            float smallPadding = 6;
            // 返回 (Back), padded by 12 and 6 inside the clickable circle, so the padding is part of
            // the tap target.
            adapters.TextAdapter.text("返回", adapters.LayoutModifierAdapter.padding(backClickable, padding, smallPadding), backColor,
                    backSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                    131024);
            // 10 serves both as the gap after the back button and as the space under the header.
            float gap = 10;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, gap), composer, 0);
            // 调音台 (mixing console) is the screen title.
            adapters.TextAdapter.text("调音台", null, ThemeColors.textPrimary(), TextUnitKt.getSp(16), null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The weighted spacer takes the leftover width and pushes the status text to the row's
            // end.
            SpacerKt.Spacer(rowScope.weight(modifier, 1.0F, true), composer, 0);
            String status = playing ? " · 播放中 · 实时生效" : " · 实时生效";
            // For example, a source of Piano with playing true reads 音源：Piano · 播放中 · 实时生效.
            adapters.TextAdapter.text("音源：" + source + status, null, ThemeColors.textSecondary(), TextUnitKt.getSp(11), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // Closes the header row so that the following content goes back into the column.
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, gap), composer, 0);
            Object empty = Composer.Companion.getEmpty();
            // Both content rows align their children to the top.
            Alignment.Vertical alignCenter = Alignment.Companion.getTop();
            VoiceSettings voice = this.voice;
            FxSettings settings = this.settings;
            int selectedIndex = this.selectedIndex;
            List tones = this.tones;
            Function1 onToneSelected = this.onToneSelected;
            Function1 onEffectsChanged = this.onEffectsChanged;
            Function1 onPresetChanged = this.onPresetChanged;
            Function1 onVolumeChanged = this.onVolumeChanged;
            Function1 onToneChanged = this.onToneChanged;
            Function0 onReset = this.onReset;
            Function1 onSpaceChanged = this.onSpaceChanged;
            Function1 onMixChanged = this.onMixChanged;
            MutableState sourceName = this.sourceName;
            // Each branch sits in its own replace group with its own key, so crossing the 700
            // threshold replaces the slot contents instead of reusing the other branch's slots.
            if (tablet) {
                composer.startReplaceGroup(1033760864);
                // The wide row spaces its children 12 apart and uses the unpadded full-size
                // modifier.
                MeasurePolicy tabletRow = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(padding), alignCenter, composer, 6);
                int tabletKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap tabletLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier tabletModifier = ComposedModifierKt.materializeModifier(composer, fillMax);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, setMeasurePolicy, tabletRow);
                adapters.UpdaterAdapter.set(composer, setLocalMap, tabletLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tabletKeyHash)) {
                    composer.updateRememberedValue(Integer.valueOf(tabletKeyHash)); composer.apply(Integer.valueOf(tabletKeyHash), setKeyHash);
                }
                adapters.UpdaterAdapter.set(composer, setModifier, tabletModifier);
                String value = (String) sourceName.getValue();
                composer.startReplaceGroup(-1588613042);
                Object remembered = composer.rememberedValue();
                // The PreferenceUpdater is built only when the value read is the empty marker;
                // otherwise the earlier instance is reused. Variant 8 appears only in this branch.
                if (remembered == empty) {
                    remembered = new PreferenceUpdater(sourceName, 8);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onTabSelected = (Function1) remembered;
                composer.endReplaceGroup();
                // The effects list is 132 wide and the full row height, with the current
                // sourceName value and the variant 8 updater.
                AppIcons.showEffectsRow(value, onTabSelected,
                        SizeKt.fillMaxHeight(adapters.LayoutModifierAdapter.width(modifier, 132),
                        1.0F), composer, 432);
                String consoleValue = (String) sourceName.getValue();
                // Weight 1 gives the console the rest of the row's width, plus the full height.
                Modifier consoleModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0F, true), 1.0F);
                VoiceSettings defaults = VoiceSettings.DEFAULT;
                AppIcons.showConsoleTab(consoleValue, voice, settings, selectedIndex, tones, onToneSelected,
                        onEffectsChanged, onPresetChanged, onVolumeChanged, onToneChanged, onReset, onSpaceChanged,
                        onMixChanged, consoleModifier, composer, 64, 0);
                // Closes the wide row and then its replace group; the closing order must mirror
                // the opening order.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1034610326);
                // Narrow layout: a full-width row of five chips with equal weight, spaced 6 apart.
                Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                MeasurePolicy tabRow = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(smallPadding), alignCenter, composer, 6);
                int tabKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap tabLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier tabModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, setMeasurePolicy, tabRow);
                adapters.UpdaterAdapter.set(composer, setLocalMap, tabLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tabKeyHash)) {
                    composer.updateRememberedValue(Integer.valueOf(tabKeyHash)); composer.apply(Integer.valueOf(tabKeyHash), setKeyHash);
                }
                adapters.UpdaterAdapter.set(composer, setModifier, tabModifier);
                // Each tab follows the same sequence: icon, current sourceName value, weight 1, a
                // reused PreferenceUpdater with its own variant (9 to 13), then tabButton with its key.
                ImageVector playIcon = androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                String value = (String) sourceName.getValue();
                Modifier playWeight = rowScope.weight(modifier, 1.0F, true);
                composer.startReplaceGroup(-1588580434);
                Object onPlay = composer.rememberedValue();
                if (onPlay == empty) {
                    onPlay = new PreferenceUpdater(sourceName, 9);
                    composer.updateRememberedValue(onPlay);
                }
                Function1 selectPlay = (Function1) onPlay;
                composer.endReplaceGroup();
                // The chip labels are 演奏 play, 音色 tone, 空间 space, 混合 mix and 预设 preset, each
                // matching its key string; each chip has its own updater variant.
                AppIcons.showLabeledChip("play", "演奏", playIcon, value, playWeight, selectPlay, composer, 196662);
                ImageVector toneIcon = AppIcons.toneIcon;
                String toneValue = (String) sourceName.getValue();
                Modifier toneWeight = rowScope.weight(modifier, 1.0F, true);
                composer.startReplaceGroup(-1588576722);
                Object onTone = composer.rememberedValue();
                if (onTone == empty) {
                    onTone = new PreferenceUpdater(sourceName, 10);
                    composer.updateRememberedValue(onTone);
                }
                Function1 selectTone = (Function1) onTone;
                composer.endReplaceGroup();
                AppIcons.showLabeledChip("tone", "音色", toneIcon, toneValue, toneWeight, selectTone, composer, 196662);
                ImageVector spaceIcon = AppIcons.spaceIcon;
                String spaceValue = (String) sourceName.getValue();
                Modifier spaceWeight = rowScope.weight(modifier, 1.0F, true);
                composer.startReplaceGroup(-1588572850);
                Object onSpace = composer.rememberedValue();
                if (onSpace == empty) {
                    onSpace = new PreferenceUpdater(sourceName, 11);
                    composer.updateRememberedValue(onSpace);
                }
                Function1 selectSpace = (Function1) onSpace;
                composer.endReplaceGroup();
                AppIcons.showLabeledChip("space", "空间", spaceIcon, spaceValue, spaceWeight, selectSpace, composer, 196662);
                ImageVector mixIcon = AppIcons.mixIcon;
                String mixValue = (String) sourceName.getValue();
                Modifier mixWeight = rowScope.weight(modifier, 1.0F, true);
                composer.startReplaceGroup(-1588569330);
                Object onMix = composer.rememberedValue();
                if (onMix == empty) {
                    onMix = new PreferenceUpdater(sourceName, 12);
                    composer.updateRememberedValue(onMix);
                }
                Function1 selectMix = (Function1) onMix;
                composer.endReplaceGroup();
                AppIcons.showLabeledChip("mix", "混合", mixIcon, mixValue, mixWeight, selectMix, composer, 196662);
                ImageVector presetIcon = AppIcons.presetIcon;
                String presetValue = (String) sourceName.getValue();
                Modifier presetWeight = rowScope.weight(modifier, 1.0F, true);
                composer.startReplaceGroup(-1588565714);
                Object onPreset = composer.rememberedValue();
                if (onPreset == empty) {
                    onPreset = new PreferenceUpdater(sourceName, 13);
                    composer.updateRememberedValue(onPreset);
                }
                Function1 selectPreset = (Function1) onPreset;
                composer.endReplaceGroup();
                AppIcons.showLabeledChip("preset", "预设", presetIcon, presetValue, presetWeight, selectPreset, composer,
                        196662);
                // Closes the chip row before the console, so the console is placed in the column.
                composer.endNode();
                // 8 of space between the chip row and the console.
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, 8), composer, 0);
                String consoleValue = (String) sourceName.getValue();
                // Weight 1 inside the column gives the console all the height left below the
                // header and the chips.
                Modifier consoleModifier = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F, true);
                VoiceSettings defaults = VoiceSettings.DEFAULT;
                AppIcons.showConsoleTab(consoleValue, voice, settings, selectedIndex, tones, onToneSelected,
                        onEffectsChanged, onPresetChanged, onVolumeChanged, onToneChanged, onReset, onSpaceChanged,
                        onMixChanged, consoleModifier, composer, 64, 0);
                // Ends the narrow branch's group. No endNode is needed here because its row was
                // already closed.
                composer.endReplaceGroup();
            }
            // Closes the outer column for whichever branch ran.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
