/*
 * Renders the slide-in menu overlay shown inside an AnimatedVisibility. It draws a dimmed
 * full-screen scrim whose tap runs a callback built from expandedState, and a 280 dp scrolling
 * panel on the left holding a header, one row per menu entry, and the top-bar customization
 * controls. The class is a Function3 whose fields are state holders and services captured from the
 * caller. invoke reads some of them to choose what to show and forwards most of them unchanged
 * into per-row click tasks. Every UI node is opened with startReusableNode and closed with endNode
 * in strict nesting, and every remembered callback sits in its own replace group, so groups and
 * nodes must stay balanced on every branch.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.animation.AnimatedVisibilityScope;

import app.api.RemoteRoomClient;
import app.api.ToggleAction;

import com.rennera.piano.audio.AudioEngine;

import midi.MidiConnector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Content of the slide-in menu panel: a header with a close action, one row per
 * visible top bar entry (with the MIDI device picker as a special row) and the
 * controls for customizing which entries appear in the top bar.
 */
public final class MenuPanel implements Function3 {
    /**
     * Passed to the IndexedAction callbacks for the scrim tap and the header close text, and into
     * each row's StartupTask.
     */
    public final MutableState expandedState;
    public final Context context;
    /**
     * Edit-mode flag for customizing the top bar. When true, every entry is listed with an add
     * chip and the reset action is shown; it is read several times per composition, so each read
     * subscribes this content to its changes.
     */
    public final MutableState enabledState;
    /**
     * Keys of the entries pinned to the top bar, compared by String key. Outside edit mode they
     * are removed from the menu list, and in edit mode they select the chip's checked look.
     */
    public final SnapshotStateList selectedItems;
    /**
     * itemFilter and modeFilter together decide through PanelDefaults.isActionEnabled whether a
     * key gets a row at all; itemFilter also goes to the MIDI dropdown content.
     */
    public final MutableState itemFilter;
    public final MutableState modeFilter;
    /**
     * Its flag picks the label of the "mode" entry: "广播" when true, "独奏" when false.
     */
    public final MutableState broadcastMode;
    /**
     * Read as a Boolean for the MIDI dropdown's expanded argument; the card's click callback and
     * the dropdown's dismiss callback are both built from it.
     */
    public final MutableState midiEnabled;
    /**
     * Name shown on the MIDI card; a null value is shown as "全部设备".
     */
    public final MutableState deviceName;
    public final MidiConnector viewModel;
    public final RemoteRoomClient settingsModel;
    public final MutableState midiState;
    public final CoroutineScope midiManager;
    public final AudioEngine audioEngine;
    public final Map channelMap;
    /**
     * Passed with modeOne and itemTwo through itemSix to PanelDefaults.isSectionEnabled to decide
     * whether a row is drawn as active.
     */
    public final boolean showAll;
    public final MutableState modeOne;
    /**
     * Most of the numbered state fields from here on are only forwarded into StartupTask for each
     * non-MIDI row; itemTwentySix is declared and forwarded before itemTwentyFive.
     */
    public final MutableState itemTwo;
    public final MutableState itemThree;
    public final MutableState itemFour;
    public final MutableState itemFive;
    public final MutableState itemSix;
    public final MutableState itemSeven;
    public final MutableState itemEight;
    public final MutableState itemNine;
    public final MutableState itemTen;
    public final MutableState itemEleven;
    public final MutableState itemTwelve;
    public final MutableState itemThirteen;
    public final MutableState itemFourteen;
    public final MutableState itemFifteen;
    public final MutableState itemSixteen;
    public final MutableState itemSeventeen;
    public final MutableState itemEighteen;
    public final MutableState itemNineteen;
    public final MutableState itemTwenty;
    public final MutableState itemTwentyOne;
    public final MutableState itemTwentyTwo;
    public final MutableState itemTwentyThree;
    public final MutableState itemTwentyFour;
    public final MutableState itemTwentySix;
    public final MutableState itemTwentyFive;

    /**
     * Stores every argument as-is with no checks or copies, so the panel shares these state
     * objects and services with whoever created it.
     */
    public MenuPanel(MutableState expandedState, Context context, MutableState enabledState, SnapshotStateList selectedItems, MutableState itemFilter, MutableState modeFilter, MutableState broadcastMode, MutableState midiEnabled, MutableState deviceName, MidiConnector viewModel, RemoteRoomClient settingsModel, MutableState midiState, CoroutineScope midiManager, AudioEngine audioEngine, Map channelMap, boolean showAll, MutableState modeOne, MutableState itemTwo, MutableState itemThree, MutableState itemFour, MutableState itemFive, MutableState itemSix, MutableState itemSeven, MutableState itemEight, MutableState itemNine, MutableState itemTen, MutableState itemEleven, MutableState itemTwelve, MutableState itemThirteen, MutableState itemFourteen, MutableState itemFifteen, MutableState itemSixteen, MutableState itemSeventeen, MutableState itemEighteen, MutableState itemNineteen, MutableState itemTwenty, MutableState itemTwentyOne, MutableState itemTwentyTwo, MutableState itemTwentyThree, MutableState itemTwentyFour, MutableState itemTwentySix, MutableState itemTwentyFive) {
        this.expandedState = expandedState;
        this.context = context;
        this.enabledState = enabledState;
        this.selectedItems = selectedItems;
        this.itemFilter = itemFilter;
        this.modeFilter = modeFilter;
        this.broadcastMode = broadcastMode;
        this.midiEnabled = midiEnabled;
        this.deviceName = deviceName;
        this.viewModel = viewModel;
        this.settingsModel = settingsModel;
        this.midiState = midiState;
        this.midiManager = midiManager;
        this.audioEngine = audioEngine;
        this.channelMap = channelMap;
        this.showAll = showAll;
        this.modeOne = modeOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.itemEleven = itemEleven;
        this.itemTwelve = itemTwelve;
        this.itemThirteen = itemThirteen;
        this.itemFourteen = itemFourteen;
        this.itemFifteen = itemFifteen;
        this.itemSixteen = itemSixteen;
        this.itemSeventeen = itemSeventeen;
        this.itemEighteen = itemEighteen;
        this.itemNineteen = itemNineteen;
        this.itemTwenty = itemTwenty;
        this.itemTwentyOne = itemTwentyOne;
        this.itemTwentyTwo = itemTwentyTwo;
        this.itemTwentyThree = itemTwentyThree;
        this.itemTwentyFour = itemTwentyFour;
        this.itemTwentySix = itemTwentySix;
        this.itemTwentyFive = itemTwentyFive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws if the AnimatedVisibility receiver is null before anything is emitted.
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        Modifier.Companion companion = Modifier.Companion;
        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // ARGB color with alpha 0x8C, which is 140/255, about 55% opaque black, laid over the
        // whole screen behind the panel.
        long scrimColor = ColorKt.Color(0x8c000000L);
        Shape rectangleShape = RectangleShapeKt.getRectangleShape();
        Modifier scrim = adapters.BackgroundClickableAdapter.background(fillElement, scrimColor, rectangleShape);
        MutableInteractionSource scrimInteraction = InteractionSourceKt.MutableInteractionSource();
        // Remember pattern: the stored slot is compared with Composer.Companion.getEmpty(), so the
        // IndexedAction is created on first composition only and the same instance is reused
        // afterwards.
        composer.startReplaceGroup(-158642517);
        Object dismissValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        MutableState expanded = this.expandedState;
        if (dismissValue == empty) {
            dismissValue = new IndexedAction(expanded, 14);
            composer.updateRememberedValue(dismissValue);
        }
        Function0 dismiss = (Function0) dismissValue;
        composer.endReplaceGroup();
        // The scrim is both the dimmed background and the tap target, so a tap anywhere outside
        // the panel runs the remembered dismiss callback.
        Modifier scrimModifier = adapters.BackgroundClickableAdapter.clickable(scrim, scrimInteraction, null, false, dismiss, 28);
        Alignment topStart = Alignment.Companion.getTopStart();
        // This measure policy, the materialized modifier and the factory below belong to the outer
        // scrim Box; the factory and the three setter functions are reused for every node the
        // method emits.
        MeasurePolicy scrimPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
        int scrimHash = composer.getCompoundKeyHash();
        CompositionLocalMap scrimLocals = composer.getCurrentCompositionLocalMap();
        Modifier scrimMaterialized = ComposedModifierKt.materializeModifier(composer, scrimModifier);
        ComposeUiNode.Companion.getClass();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Start of the outer scrim Box node. createNode runs only while the composer is inserting,
        // and useNode reuses the existing node on recomposition; the matching endNode is the last
        // one before the return.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, scrimPolicy);
        Function2 setCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        adapters.UpdaterAdapter.set(composer, setCompositionContext, scrimLocals);
        Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is pushed to the node only when inserting or when it differs from
        // the stored value, so unchanged recompositions skip the setter.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scrimHash)) {
            composer.updateRememberedValue(Integer.valueOf(scrimHash));
                composer.apply(Integer.valueOf(scrimHash), setKey);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        adapters.UpdaterAdapter.set(composer, setModifier, scrimMaterialized);
        // The panel is aligned to the start edge of the scrim box, fills its height, is 280 dp
        // wide and uses the theme surface color with a rectangle shape.
        Modifier panelBackground = adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.width(SizeKt.fillMaxHeight(BoxScopeInstance.INSTANCE.align(companion,
                Alignment.Companion.getCenterStart()), 1.0F), 280), ThemeColors.surface(), rectangleShape);
        float borderWidth = 1;
        // Order matters: a 1 dp outline is drawn outside 14 dp of inner padding, and
        // verticalScroll with a remembered state starting at 0 lets a long entry list scroll
        // inside the fixed-height panel.
        Modifier panelScrollable = ScrollKt.verticalScroll(adapters.LayoutModifierAdapter.padding(adapters.BorderAdapter.border(panelBackground, borderWidth, ThemeColors.outline(), rectangleShape), 14), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        MutableInteractionSource panelInteraction = InteractionSourceKt.MutableInteractionSource();
        // The panel gets its own remembered click handler, so a tap inside the panel is taken by
        // the panel's clickable and does not fall through to the scrim's dismiss handler behind
        // it.
        composer.startReplaceGroup(-1277029224);
        Object consumeValue = composer.rememberedValue();
        if (consumeValue == empty) {
            consumeValue = new ToggleAction(0);
            composer.updateRememberedValue(consumeValue);
        }
        Function0 consumeClick = (Function0) consumeValue;
        composer.endReplaceGroup();
        Modifier panelModifier = adapters.BackgroundClickableAdapter.clickable(panelScrollable, panelInteraction, null, false, consumeClick, 28);
        // Column with top arrangement and start alignment holding the header, the entry rows and
        // the edit controls. Its node stays open until the second-to-last endNode.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
        adapters.UpdaterAdapter.set(composer, setCompositionContext, columnLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            composer.updateRememberedValue(Integer.valueOf(columnHash));
                composer.apply(Integer.valueOf(columnHash), setKey);
        }
        adapters.UpdaterAdapter.set(composer, setModifier, columnMaterialized);
        // The header Row spans the full width and centers its children vertically.
        Modifier headerModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int headerHash = composer.getCompoundKeyHash();
        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, headerPolicy);
        adapters.UpdaterAdapter.set(composer, setCompositionContext, headerLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
            composer.updateRememberedValue(Integer.valueOf(headerHash));
                composer.apply(Integer.valueOf(headerHash), setKey);
        }
        adapters.UpdaterAdapter.set(composer, setModifier, headerMaterialized);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Bold 16 sp "菜单" title in the theme title color.
        adapters.TextAdapter.text("菜单", null, ThemeColors.titleText(), TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        // A weight-1 spacer pushes the close text to the far end of the header row.
        SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composer, 0);
        long colorTextPrimary = ThemeColors.textPrimary();
        long sizeSmall = TextUnitKt.getSp(13);
        float radiusSmall = 6;
        // The close text is clipped to 6 dp rounded corners so its click ripple follows that
        // shape.
        Modifier closeClip = ClipKt.clip(companion, adapters.RoundedCornerShapeAdapter.roundedCornerShape(radiusSmall));
        composer.startReplaceGroup(-920771640);
        Object closeValue = composer.rememberedValue();
        if (closeValue == empty) {
            closeValue = new IndexedAction(expanded, 15);
            composer.updateRememberedValue(closeValue);
        }
        Function0 close = (Function0) closeValue;
        composer.endReplaceGroup();
        // Clickable close text whose callback is another IndexedAction over expandedState,
        // remembered once like the scrim's.
        Modifier closeModifier = adapters.BackgroundClickableAdapter.clickable(7, close, closeClip, null, false);
        float spacingSmall = 8;
        adapters.TextAdapter.text("关闭", adapters.LayoutModifierAdapter.padding(closeModifier, spacingSmall, 4), colorTextPrimary, sizeSmall, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
        // Closes the header Row; the Column remains open for the entries.
        composer.endNode();
        float spacingLarge = 12;
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, spacingLarge), composer, 0);
        MutableState enabledState = this.enabledState;
        // Reading the edit flag here selects the entry source and subscribes this composition to
        // changes of it.
        boolean editing = PanelDefaults.getFlag(enabledState);
        SnapshotStateList selectedItems = this.selectedItems;
        Iterable entries;
        // In edit mode every entry in PanelDefaults.noteList is listed, pinned or not, so each one
        // can show its add chip.
        if (editing) {
            entries = PanelDefaults.noteList;
        } else {
            // Outside of edit mode, entries already pinned to the top bar are hidden from the menu.
            Iterable allEntries = PanelDefaults.noteList;
            // Keeps noteList order and drops each key found in selectedItems. For example, with
            // noteList [a, b, c] and selectedItems [b], the menu gets [a, c].
            ArrayList list = new ArrayList<>();
            for (Object entry : allEntries) {
                if (!selectedItems.contains((String) entry)) {
                    list.add(entry);
                }
            }
            entries = list;
        }
        // One replace group wraps the whole entry loop, so the number of rows can change between
        // compositions without disturbing the groups after it.
        composer.startReplaceGroup(718721784);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            MutableState modeFilter = this.modeFilter;
            MutableState itemFilter = this.itemFilter;
            // Every entry still has to pass isActionEnabled with the current itemFilter and
            // modeFilter; a rejected key emits nothing, not even its spacer.
            if (PanelDefaults.isActionEnabled(itemFilter, modeFilter, key)) {
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, spacingSmall), composer, 0);
                // "mode" takes its label from broadcastMode. Any other key is looked up in
                // PanelDefaults.getNoteMap(), and a missing mapping falls back to the key string
                // itself.
                String label = Intrinsics.areEqual(key, "mode") ? PanelDefaults.getFlag(this.broadcastMode) ? "广播" : "独奏" : (String) PanelDefaults.getNoteMap().get(key);
                if (label == null) {
                    label = key;
                }
                // The "midi" key gets a card with an attached dropdown instead of the common icon
                // row; each branch opens its own replace group with a distinct key.
                if (Intrinsics.areEqual(key, "midi")) {
                    composer.startReplaceGroup(1521656513);
                    // The MIDI entry is wrapped in a Box so the dropdown menu below can be
                    // anchored to the card.
                    MeasurePolicy midiBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int midiBoxHash = composer.getCompoundKeyHash();
                    CompositionLocalMap midiBoxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier midiBoxMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 itemSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, midiBoxPolicy);
                    Function2 itemSetCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    adapters.UpdaterAdapter.set(composer, itemSetCompositionContext, midiBoxLocals);
                    Function2 itemSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), midiBoxHash)) {
                        composer.updateRememberedValue(Integer.valueOf(midiBoxHash));
                composer.apply(Integer.valueOf(midiBoxHash), itemSetKey);
                    }
                    Function2 itemSetModifier = ComposeUiNode.Companion.getSetModifier();
                    adapters.UpdaterAdapter.set(composer, itemSetModifier, midiBoxMaterialized);
                    Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                    float radiusMedium = 10;
                    // The same 10 dp rounded shape is used for clip, background and border, so the
                    // surface, outline and click area line up.
                    Modifier midiCard = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(ClipKt.clip(fullWidth, adapters.RoundedCornerShapeAdapter.roundedCornerShape(radiusMedium)), ThemeColors.surface(),
                            adapters.RoundedCornerShapeAdapter.roundedCornerShape(radiusMedium)), borderWidth, ThemeColors.outline(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(radiusMedium));
                    // Remembered once: tapping the card runs an IndexedAction over midiEnabled,
                    // the same state that drives the dropdown's expanded flag.
                    composer.startReplaceGroup(1506775370);
                    Object openMenuValue = composer.rememberedValue();
                    MutableState midiEnabled = this.midiEnabled;
                    if (openMenuValue == empty) {
                        openMenuValue = new IndexedAction(midiEnabled, 16);
                        composer.updateRememberedValue(openMenuValue);
                    }
                    Function0 openMidiMenu = (Function0) openMenuValue;
                    composer.endReplaceGroup();
                    // Padding is applied after clickable, so the 12 dp inset lies inside the tap
                    // area and the whole card is clickable.
                    Modifier midiRowModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, openMidiMenu,
                            midiCard, null, false), spacingLarge, spacingLarge);
                    MeasurePolicy midiRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int midiRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap midiRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier midiRowMaterialized = ComposedModifierKt.materializeModifier(composer, midiRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, midiRowPolicy);
                    adapters.UpdaterAdapter.set(composer, itemSetCompositionContext, midiRowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), midiRowHash)) {
                        composer.updateRememberedValue(Integer.valueOf(midiRowHash));
                composer.apply(Integer.valueOf(midiRowHash), itemSetKey);
                    }
                    adapters.UpdaterAdapter.set(composer, itemSetModifier, midiRowMaterialized);
                    // Fixed "MIDI 设备" title; the label computed above is not shown on this card.
                    adapters.TextAdapter.text("MIDI 设备", null, ThemeColors.titleText(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composer, 0);
                    MutableState deviceName = this.deviceName;
                    // A null device name is replaced with "全部设备" before display.
                    String str = (String) deviceName.getValue();
                    if (str == null) {
                        str = "全部设备";
                    }
                    adapters.TextAdapter.text(str, null, ThemeColors.textPrimary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    // Closes the card's Row. The Box stays open, so the dropdown composes as a
                    // sibling of the card inside it.
                    composer.endNode();
                    // Unboxed directly, so midiEnabled must hold a non-null Boolean or this line
                    // throws.
                    boolean menuExpanded = (Boolean) midiEnabled.getValue();
                    composer.startReplaceGroup(1506808875);
                    Object closeMenuValue = composer.rememberedValue();
                    if (closeMenuValue == empty) {
                        closeMenuValue = new IndexedAction(midiEnabled, 17);
                        composer.updateRememberedValue(closeMenuValue);
                    }
                    Function0 closeMidiMenu = (Function0) closeMenuValue;
                    composer.endReplaceGroup();
                    // The dropdown is shown while midiEnabled is true; its dismiss callback is a
                    // second IndexedAction over midiEnabled. Its content is a remembered
                    // composable lambda over DropdownMenuContent, built from the MIDI connector,
                    // the room client, midiEnabled, deviceName, midiState and itemFilter.
                    adapters.DropdownMenuAdapter.dropdownMenu(menuExpanded, closeMidiMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1168247462, true, new DropdownMenuContent(this.viewModel, this.settingsModel, midiEnabled, deviceName, this.midiState, itemFilter, 1), composer, 54), composer, 48, 48);
                    // The first endNode closes the MIDI Box and the endReplaceGroup ends the MIDI
                    // branch; both must stay paired with the opens above.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1524694978);
                    // Common entry row: a weighted Box holding the icon label, then an optional
                    // add chip at the end.
                    MeasurePolicy itemRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int itemRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap itemRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier itemRowMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 itemSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, itemRowPolicy);
                    Function2 itemSetCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    adapters.UpdaterAdapter.set(composer, itemSetCompositionContext, itemRowLocals);
                    Function2 itemSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemRowHash)) {
                        composer.updateRememberedValue(Integer.valueOf(itemRowHash));
                composer.apply(Integer.valueOf(itemRowHash), itemSetKey);
                    }
                    Function2 itemSetModifier = ComposeUiNode.Companion.getSetModifier();
                    adapters.UpdaterAdapter.set(composer, itemSetModifier, itemRowMaterialized);
                    // The weight makes the label box take all width left over after the chip, so
                    // the chip sits flush at the row's end.
                    Modifier weighted = rowScope.weight(companion, 1.0F, true);
                    MeasurePolicy itemBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int itemBoxHash = composer.getCompoundKeyHash();
                    CompositionLocalMap itemBoxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier itemBoxMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, itemBoxPolicy);
                    adapters.UpdaterAdapter.set(composer, itemSetCompositionContext, itemBoxLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemBoxHash)) {
                        composer.updateRememberedValue(Integer.valueOf(itemBoxHash));
                composer.apply(Integer.valueOf(itemBoxHash), itemSetKey);
                    }
                    adapters.UpdaterAdapter.set(composer, itemSetModifier, itemBoxMaterialized);
                    // The icon comes from PanelDefaults.getSettingMap() by key and may be null
                    // when the key has no mapping; it is passed through as-is.
                    ImageVector imageVector = (ImageVector) PanelDefaults.getSettingMap().get(key);
                    boolean showAll = this.showAll;
                    // Computed on each composition from showAll and six of the state fields, so
                    // the active look follows those states directly.
                    boolean active = PanelDefaults.isSectionEnabled(showAll, this.modeOne, this.itemTwo, this.itemThree, this.itemFour, this.itemFive, this.itemSix, key);
                    composer.startReplaceGroup(-178208798);
                    // All change checks are combined with non-short-circuit `|`, so every
                    // changed/changedInstance call runs each time. This keeps the composer's slots
                    // aligned from one composition to the next.
                    boolean contextChanged = composer.changedInstance(this.context);
                    boolean scopeChanged = contextChanged | composer.changedInstance(this.midiManager);
                    boolean engineChanged = scopeChanged | composer.changed(this.audioEngine);
                    boolean changed = engineChanged | composer.changedInstance(this.channelMap) | composer.changedInstance(this.settingsModel) | composer.changed(key);
                    Object actionValue = composer.rememberedValue();
                    // The StartupTask is rebuilt only when context, the coroutine scope, the audio
                    // engine, channelMap, the room client or the key changes. Otherwise the stored
                    // task is reused together with the state objects it captured when it was made.
                    if (changed || actionValue == empty) {
                        StartupTask task = new StartupTask(key, enabledState, this.context, this.itemSeven, this.midiManager, this.modeOne, this.itemEight, this.itemNine, this.midiState, this.audioEngine, this.channelMap, this.settingsModel, this.itemTwo, this.itemTen, this.itemEleven, this.itemTwelve, modeFilter, this.broadcastMode, this.itemThree, this.itemFour, this.itemFive, this.itemThirteen, this.itemFourteen, this.itemFifteen, expanded, this.itemSixteen, this.itemSeventeen, this.itemEighteen, this.itemNineteen, this.itemTwenty, this.itemTwentyOne, this.itemTwentyTwo, this.itemTwentyThree, this.itemTwentyFour, this.itemSix, this.itemTwentySix, this.itemTwentyFive);
                        composer.updateRememberedValue(task);
                        actionValue = task;
                    }
                    Function0 onItemClick = (Function0) actionValue;
                    composer.endReplaceGroup();
                    // Draws the entry with its label, icon and active flag; tapping it runs the
                    // row's StartupTask.
                    PanelDefaults.IconLabel(label, imageVector, active, onItemClick, composer, 0, 0);
                    // Closes the weighted label Box; the Row stays open for the optional chip.
                    composer.endNode();
                    composer.startReplaceGroup(1506874051);
                    // The add chip exists only in edit mode; the replace group around it lets it
                    // appear and disappear without shifting later slots.
                    if ((Boolean) enabledState.getValue()) {
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(companion, spacingSmall), composer, 0);
                        // Pinned entries get the surface background with the outline border;
                        // unpinned ones get the muted background with an accent border.
                        boolean contains = selectedItems.contains(key);
                        Modifier chipModifier = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(ClipKt.clip(companion, adapters.RoundedCornerShapeAdapter.roundedCornerShape(spacingSmall)),
                                contains ? ThemeColors.surface() : ThemeColors.surfaceMuted(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(spacingSmall)), borderWidth, contains ? ThemeColors.outline() : ThemeColors.accent(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(spacingSmall));
                        // canAdd is handed to the clickable adapter, so the chip's click depends
                        // on the entry not being pinned yet.
                        boolean canAdd = !contains;
                        composer.startReplaceGroup(1506900548);
                        // The ChatActionTask is recreated when the context or the key changes; it
                        // receives the key, the shared selectedItems list and the context.
                        boolean addChanged = composer.changedInstance(this.context) | composer.changed(key);
                        Object addValue = composer.rememberedValue();
                        if (addChanged || addValue == empty) {
                            addValue = new ChatActionTask(key, selectedItems, this.context, 3);
                            composer.updateRememberedValue(addValue);
                        }
                        Function0 onAdd = (Function0) addValue;
                        composer.endReplaceGroup();
                        // Padding of 10 horizontally and 6 vertically is placed inside the
                        // clickable chip, so the whole padded area responds to taps.
                        Modifier addModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(6, onAdd,
                                chipModifier, null, canAdd), 10, radiusSmall);
                        MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int chipHash = composer.getCompoundKeyHash();
                        CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
                        Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, addModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemFactory);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, chipPolicy);
                        adapters.UpdaterAdapter.set(composer, itemSetCompositionContext, chipLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipHash)) {
                            composer.updateRememberedValue(Integer.valueOf(chipHash));
                composer.apply(Integer.valueOf(chipHash), itemSetKey);
                        }
                        adapters.UpdaterAdapter.set(composer, itemSetModifier, chipMaterialized);
                        // A check icon with "已添加" and primary tint marks a pinned key; an add icon
                        // with "添加" and accent tint marks one that can be added. The string also
                        // serves as the icon's content description.
                        ImageVector chipIcon = contains ? CheckKt.getCheck(Icons.Filled.INSTANCE) : AddKt.getAdd(Icons.Filled.INSTANCE);
                        String str2 = contains ? "已添加" : "添加";
                        long tint = contains ? ThemeColors.textPrimary() : ThemeColors.accent();
                        adapters.IconAdapter.icon(chipIcon, str2, adapters.LayoutModifierAdapter.size(companion, 15), tint, composer, 384, 0);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // Closes the entry Row; the following endReplaceGroup ends this entry's
                    // non-MIDI group.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
        }
        // Ends the group around the entry loop opened before iteration.
        composer.endReplaceGroup();
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, spacingLarge), composer, 0);
        // The toggle reads "完成" while editing and "自定义顶栏" otherwise, and its active flag mirrors
        // the same edit state.
        String str3 = ((Boolean) enabledState.getValue()).booleanValue() ? "完成" : "自定义顶栏";
        ImageVector editIcon = app.dortavo.ui.AppIcons.mixIcon;
        boolean booleanValue = (Boolean) enabledState.getValue();
        composer.startReplaceGroup(718901795);
        Object toggleValue = composer.rememberedValue();
        // Remembered once; the IndexedAction over enabledState is the only callback here that
        // switches edit mode from this panel.
        if (toggleValue == empty) {
            toggleValue = new IndexedAction(enabledState, 18);
            composer.updateRememberedValue(toggleValue);
        }
        Function0 toggleEditing = (Function0) toggleValue;
        composer.endReplaceGroup();
        PanelDefaults.IconLabel(str3, editIcon, booleanValue, toggleEditing, composer, 3072, 0);
        composer.startReplaceGroup(718905253);
        // The reset action is shown only in edit mode, inside its own replace group.
        if ((Boolean) enabledState.getValue()) {
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, spacingSmall), composer, 0);
            ImageVector resetIcon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
            composer.startReplaceGroup(718909633);
            // The PanelActionTask is rebuilt only when the context instance changes; it gets the
            // shared selectedItems list and the context.
            boolean resetChanged = composer.changedInstance(this.context);
            Object resetValue = composer.rememberedValue();
            if (resetChanged || resetValue == empty) {
                resetValue = new PanelActionTask(selectedItems, 5, this.context);
                composer.updateRememberedValue(resetValue);
            }
            Function0 resetDefaults = (Function0) resetValue;
            composer.endReplaceGroup();
            // "恢复默认" is always drawn inactive; tapping it runs the reset task.
            PanelDefaults.IconLabel("恢复默认", resetIcon, false, resetDefaults, composer, 6, 4);
        }
        composer.endReplaceGroup();
        // The first endNode closes the panel Column and the second closes the outer scrim Box,
        // balancing the first two startReusableNode calls.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
