package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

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
public final class MenuPanel implements K1.f_2 {
    public final K.c0_2 expandedState;
    public final Context context;
    public final K.c0_2 enabledState;
    public final U.u_2 selectedItems;
    public final K.c0_2 itemFilter;
    public final K.c0_2 modeFilter;
    public final K.c0_2 broadcastMode;
    public final K.c0_2 midiEnabled;
    public final K.c0_2 deviceName;
    public final MidiConnector viewModel;
    public final RemoteRoomClient settingsModel;
    public final K.c0_2 midiState;
    public final U1.w_2 midiManager;
    public final AudioEngine audioEngine;
    public final Map channelMap;
    public final boolean showAll;
    public final K.c0_2 modeOne;
    public final K.c0_2 itemTwo;
    public final K.c0_2 itemThree;
    public final K.c0_2 itemFour;
    public final K.c0_2 itemFive;
    public final K.c0_2 itemSix;
    public final K.c0_2 itemSeven;
    public final K.c0_2 itemEight;
    public final K.c0_2 itemNine;
    public final K.c0_2 itemTen;
    public final K.c0_2 itemEleven;
    public final K.c0_2 itemTwelve;
    public final K.c0_2 itemThirteen;
    public final K.c0_2 itemFourteen;
    public final K.c0_2 itemFifteen;
    public final K.c0_2 itemSixteen;
    public final K.c0_2 itemSeventeen;
    public final K.c0_2 itemEighteen;
    public final K.c0_2 itemNineteen;
    public final K.c0_2 itemTwenty;
    public final K.c0_2 itemTwentyOne;
    public final K.c0_2 itemTwentyTwo;
    public final K.c0_2 itemTwentyThree;
    public final K.c0_2 itemTwentyFour;
    public final K.c0_2 itemTwentySix;
    public final K.c0_2 itemTwentyFive;

    /**
     * Arguments are positional and easy to misalign: itemTwentySix comes before itemTwentyFive,
     * and callers must pass them in this order.
     */
    public MenuPanel(K.c0_2 expandedState, Context context, K.c0_2 enabledState, U.u_2 selectedItems, K.c0_2 itemFilter, K.c0_2 modeFilter, K.c0_2 broadcastMode, K.c0_2 midiEnabled, K.c0_2 deviceName, MidiConnector viewModel, RemoteRoomClient settingsModel, K.c0_2 midiState, U1.w_2 midiManager, AudioEngine audioEngine, Map channelMap, boolean showAll, K.c0_2 modeOne, K.c0_2 itemTwo, K.c0_2 itemThree, K.c0_2 itemFour, K.c0_2 itemFive, K.c0_2 itemSix, K.c0_2 itemSeven, K.c0_2 itemEight, K.c0_2 itemNine, K.c0_2 itemTen, K.c0_2 itemEleven, K.c0_2 itemTwelve, K.c0_2 itemThirteen, K.c0_2 itemFourteen, K.c0_2 itemFifteen, K.c0_2 itemSixteen, K.c0_2 itemSeventeen, K.c0_2 itemEighteen, K.c0_2 itemNineteen, K.c0_2 itemTwenty, K.c0_2 itemTwentyOne, K.c0_2 itemTwentyTwo, K.c0_2 itemTwentyThree, K.c0_2 itemTwentyFour, K.c0_2 itemTwentySix, K.c0_2 itemTwentyFive) {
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

    /**
     * Draws the scrim first and then, inside it, the panel column: the header, the filtered
     * entries and finally the edit and reset controls, in that order.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        m.u_2 visibilityScope = (m.u_2) obj;
        K.p_2 composer = (K.p_2) obj2;
        ((Number) obj3).intValue();
        L1.i_2.e(visibilityScope, "$this$AnimatedVisibility");
        W.n_2 companion = W.n_2.a;
        FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
        // This is a long literal. As an int, 0x8c000000 would be negative (-1946157056); the long
        // keeps it at 2348810240.
        long scrimColor = d0.q_2.d(0x8c000000L);
        I0.a_2 rectangleShape = d0.q_2.a_3;
        W.q_2 scrim = androidx.compose.foundation.a_2.b(fillElement, scrimColor, rectangleShape);
        s.i_2 scrimInteraction = new s.i_2();
        composer.V(-158642517);
        Object dismissValue = composer.L();
        K.W_2 empty = K.l_2.a;
        K.c0_2 expanded = this.expandedState;
        // The dismiss action is built once and then reused. Like the close action (15), it acts on
        // expandedState, so tapping the scrim and tapping the close text act on the same flag.
        if (dismissValue == empty) {
            dismissValue = new IndexedAction(expanded, 14);
            composer.f0(dismissValue);
        }
        K1.a_2 dismiss = (K1.a_2) dismissValue;
        composer.q(false);
        W.q_2 scrimModifier = androidx.compose.foundation.a_2.d(scrim, scrimInteraction, null, false, dismiss, 28);
        W.i_2 topStart = W.b_2.d;
        s0.D_2 scrimPolicy = t.m_2.e(topStart, false);
        int scrimHash = composer.P;
        K.n0_2 scrimLocals = composer.n();
        W.q_2 scrimMaterialized = W.a_2.d(composer, scrimModifier);
        u0.h_2.c.getClass();
        u0.f_2 factory = u0.g_2.b;
        composer.Z();
        if (composer.O) {
            composer.m(factory);
        } else {
            composer.i0();
        }
        u0.e_2 setMeasurePolicy = u0.g_2.f;
        K.d_2.T(composer, setMeasurePolicy, scrimPolicy);
        u0.e_2 setCompositionContext = u0.g_2.e;
        K.d_2.T(composer, setCompositionContext, scrimLocals);
        u0.e_2 setKey = u0.g_2.g;
        if (composer.O || !L1.i_2.a(composer.L(), scrimHash)) {
            C.j_2.D(scrimHash, composer, scrimHash, setKey);
        }
        u0.e_2 setModifier = u0.g_2.d;
        K.d_2.T(composer, setModifier, scrimMaterialized);
        W.q_2 panelBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.a.a(companion,
                W.b_2.g), 1.0F), 280), AppColors.surface(), rectangleShape);
        // borderWidth (1) is shared by the panel, the MIDI card and the add chips, so changing it
        // changes all three outlines.
        float borderWidth = 1;
        W.q_2 panelScrollable = g0.a_2.U(androidx.compose.foundation.layout.a_2.o(g0.f_2.C(panelBackground, borderWidth, AppColors.outline(), rectangleShape), 14), g0.a_2.M(composer));
        s.i_2 panelInteraction = new s.i_2();
        composer.V(-1277029224);
        Object consumeValue = composer.L();
        if (consumeValue == empty) {
            // The panel gets its own click handler, built once and distinct from the dismiss
            // action on the enclosing scrim box.
            consumeValue = new ToggleAction(0);
            composer.f0(consumeValue);
        }
        K1.a_2 consumeClick = (K1.a_2) consumeValue;
        composer.q(false);
        W.q_2 panelModifier = androidx.compose.foundation.a_2.d(panelScrollable, panelInteraction, null, false, consumeClick, 28);
        t.v_2 columnPolicy = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
        int columnHash = composer.P;
        K.n0_2 columnLocals = composer.n();
        W.q_2 columnMaterialized = W.a_2.d(composer, panelModifier);
        composer.Z();
        if (composer.O) {
            composer.m(factory);
        } else {
            composer.i0();
        }
        K.d_2.T(composer, setMeasurePolicy, columnPolicy);
        K.d_2.T(composer, setCompositionContext, columnLocals);
        if (composer.O || !L1.i_2.a(composer.L(), columnHash)) {
            C.j_2.D(columnHash, composer, columnHash, setKey);
        }
        K.d_2.T(composer, setModifier, columnMaterialized);
        W.q_2 headerModifier = androidx.compose.foundation.layout.a_2.g(companion, 1.0F);
        W.h_2 centerVertically = W.b_2.n;
        t.Z_2 headerPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
        int headerHash = composer.P;
        K.n0_2 headerLocals = composer.n();
        W.q_2 headerMaterialized = W.a_2.d(composer, headerModifier);
        composer.Z();
        if (composer.O) {
            composer.m(factory);
        } else {
            composer.i0();
        }
        K.d_2.T(composer, setMeasurePolicy, headerPolicy);
        K.d_2.T(composer, setCompositionContext, headerLocals);
        if (composer.O || !L1.i_2.a(composer.L(), headerHash)) {
            C.j_2.D(headerHash, composer, headerHash, setKey);
        }
        K.d_2.T(composer, setModifier, headerMaterialized);
        t.b0_2 rowScope = t.b0_2.a;
        H.e0_2.b("菜单", null, AppColors.titleText(), l2.d_2.E(16), null, I0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        t.b_2.b(composer, rowScope.a(companion, 1.0F, true));
        long colorTextPrimary = AppColors.textPrimary();
        long sizeSmall = l2.d_2.E(13);
        // radiusSmall (6) is also the add chip's vertical padding.
        float radiusSmall = 6;
        W.q_2 closeClip = m0.d_2.q(companion, y.e_2.a(radiusSmall));
        composer.V(-920771640);
        Object closeValue = composer.L();
        if (closeValue == empty) {
            closeValue = new IndexedAction(expanded, 15);
            composer.f0(closeValue);
        }
        K1.a_2 close = (K1.a_2) closeValue;
        composer.q(false);
        W.q_2 closeModifier = androidx.compose.foundation.a_2.e(7, close, closeClip, null, false);
        // spacingSmall (8) also serves as the gap before each row, the gap before the add chip and
        // the chip's corner radius.
        float spacingSmall = 8;
        H.e0_2.b("关闭", androidx.compose.foundation.layout.a_2.p(closeModifier, spacingSmall, 4), colorTextPrimary, sizeSmall, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
        composer.q(true);
        // spacingLarge (12) is the gap around the entry list and the MIDI card's padding on both
        // axes.
        float spacingLarge = 12;
        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, spacingLarge));
        K.c0_2 enabledState = this.enabledState;
        // This read decides only which entries are listed. The chip check and the footer read
        // enabledState again directly, from the same state holder.
        boolean editing = PanelDefaults.readBoolean2(enabledState);
        U.u_2 selectedItems = this.selectedItems;
        Iterable entries;
        // In edit mode every entry is listed, pinned ones included, so each can show its add chip.
        // Both branches keep the order of PanelDefaults.noteList.
        if (editing) {
            entries = PanelDefaults.noteList;
        } else {
            // Outside of edit mode, entries already pinned to the top bar are hidden from the menu.
            Iterable allEntries = PanelDefaults.noteList;
            // With an empty selection this copy holds every entry. The casts assume noteList holds
            // only Strings; any other element throws ClassCastException.
            ArrayList list = new ArrayList<>();
            for (Object entry : allEntries) {
                if (!selectedItems.contains((String) entry)) {
                    list.add(entry);
                }
            }
            entries = list;
        }
        composer.V(718721784);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            K.c0_2 modeFilter = this.modeFilter;
            K.c0_2 itemFilter = this.itemFilter;
            // An entry rejected by isActionEnabled produces nothing, not even its leading spacer,
            // so hidden entries leave no gaps.
            if (PanelDefaults.isActionEnabled(itemFilter, modeFilter, key)) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, spacingSmall));
                // The mode entry's label follows broadcastMode rather than the note map. For other
                // keys, a key missing from the map yields null and falls back to the key itself
                // below.
                String label = L1.i_2.a(key, "mode") ? PanelDefaults.isMuted(this.broadcastMode) ? "广播" : "独奏" : (String) PanelDefaults.getNoteMap().get(key);
                if (label == null) {
                    label = key;
                }
                // The midi entry is drawn as a card showing the current device, with its own
                // dropdown, instead of an icon row. It never gets an add chip or a StartupTask.
                if (L1.i_2.a(key, "midi")) {
                    composer.V(1521656513);
                    s0.D_2 midiBoxPolicy = t.m_2.e(topStart, false);
                    int midiBoxHash = composer.P;
                    K.n0_2 midiBoxLocals = composer.n();
                    W.q_2 midiBoxMaterialized = W.a_2.d(composer, companion);
                    u0.h_2.c.getClass();
                    u0.f_2 itemFactory = u0.g_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.m(itemFactory);
                    } else {
                        composer.i0();
                    }
                    u0.e_2 itemSetMeasurePolicy = u0.g_2.f;
                    K.d_2.T(composer, itemSetMeasurePolicy, midiBoxPolicy);
                    u0.e_2 itemSetCompositionContext = u0.g_2.e;
                    K.d_2.T(composer, itemSetCompositionContext, midiBoxLocals);
                    u0.e_2 itemSetKey = u0.g_2.g;
                    if (composer.O || !L1.i_2.a(composer.L(), midiBoxHash)) {
                        C.j_2.D(midiBoxHash, composer, midiBoxHash, itemSetKey);
                    }
                    u0.e_2 itemSetModifier = u0.g_2.d;
                    K.d_2.T(composer, itemSetModifier, midiBoxMaterialized);
                    W.q_2 fullWidth = androidx.compose.foundation.layout.a_2.g(companion, 1.0F);
                    float radiusMedium = 10;
                    W.q_2 midiCard = g0.f_2.C(androidx.compose.foundation.a_2.b(m0.d_2.q(fullWidth, y.e_2.a(radiusMedium)), AppColors.surface(),
                            y.e_2.a(radiusMedium)), borderWidth, AppColors.outline(), y.e_2.a(radiusMedium));
                    composer.V(1506775370);
                    Object openMenuValue = composer.L();
                    K.c0_2 midiEnabled = this.midiEnabled;
                    if (openMenuValue == empty) {
                        openMenuValue = new IndexedAction(midiEnabled, 16);
                        composer.f0(openMenuValue);
                    }
                    K1.a_2 openMidiMenu = (K1.a_2) openMenuValue;
                    composer.q(false);
                    W.q_2 midiRowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, openMidiMenu,
                            midiCard, null, false), spacingLarge, spacingLarge);
                    t.Z_2 midiRowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
                    int midiRowHash = composer.P;
                    K.n0_2 midiRowLocals = composer.n();
                    W.q_2 midiRowMaterialized = W.a_2.d(composer, midiRowModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.m(itemFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.T(composer, itemSetMeasurePolicy, midiRowPolicy);
                    K.d_2.T(composer, itemSetCompositionContext, midiRowLocals);
                    if (composer.O || !L1.i_2.a(composer.L(), midiRowHash)) {
                        C.j_2.D(midiRowHash, composer, midiRowHash, itemSetKey);
                    }
                    K.d_2.T(composer, itemSetModifier, midiRowMaterialized);
                    H.e0_2.b("MIDI 设备", null, AppColors.titleText(), l2.d_2.E(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    t.b_2.b(composer, rowScope.a(companion, 1.0F, true));
                    K.c0_2 deviceName = this.deviceName;
                    String str = (String) deviceName.getValue();
                    // With no device name yet, the fallback label is shown instead of empty text.
                    if (str == null) {
                        str = "全部设备";
                    }
                    H.e0_2.b(str, null, AppColors.textPrimary(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    composer.q(true);
                    // Unboxing requires midiEnabled to hold a non-null Boolean. The dropdown is
                    // opened and closed by two separate IndexedAction instances, 16 and 17, that
                    // act on this same midiEnabled state.
                    boolean menuExpanded = (Boolean) midiEnabled.getValue();
                    composer.V(1506808875);
                    Object closeMenuValue = composer.L();
                    if (closeMenuValue == empty) {
                        closeMenuValue = new IndexedAction(midiEnabled, 17);
                        composer.f0(closeMenuValue);
                    }
                    K1.a_2 closeMidiMenu = (K1.a_2) closeMenuValue;
                    composer.q(false);
                    H.r_2.a(menuExpanded, closeMidiMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                            S.f_2.b(-1168247462, new DropdownMenuContent(this.viewModel, this.settingsModel, midiEnabled, deviceName, this.midiState, itemFilter, 1), composer), composer, 48, 48);
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.V(1524694978);
                    t.Z_2 itemRowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
                    int itemRowHash = composer.P;
                    K.n0_2 itemRowLocals = composer.n();
                    W.q_2 itemRowMaterialized = W.a_2.d(composer, companion);
                    u0.h_2.c.getClass();
                    u0.f_2 itemFactory = u0.g_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.m(itemFactory);
                    } else {
                        composer.i0();
                    }
                    u0.e_2 itemSetMeasurePolicy = u0.g_2.f;
                    K.d_2.T(composer, itemSetMeasurePolicy, itemRowPolicy);
                    u0.e_2 itemSetCompositionContext = u0.g_2.e;
                    K.d_2.T(composer, itemSetCompositionContext, itemRowLocals);
                    u0.e_2 itemSetKey = u0.g_2.g;
                    if (composer.O || !L1.i_2.a(composer.L(), itemRowHash)) {
                        C.j_2.D(itemRowHash, composer, itemRowHash, itemSetKey);
                    }
                    u0.e_2 itemSetModifier = u0.g_2.d;
                    K.d_2.T(composer, itemSetModifier, itemRowMaterialized);
                    W.q_2 weighted = rowScope.a(companion, 1.0F, true);
                    s0.D_2 itemBoxPolicy = t.m_2.e(topStart, false);
                    int itemBoxHash = composer.P;
                    K.n0_2 itemBoxLocals = composer.n();
                    W.q_2 itemBoxMaterialized = W.a_2.d(composer, weighted);
                    composer.Z();
                    if (composer.O) {
                        composer.m(itemFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.T(composer, itemSetMeasurePolicy, itemBoxPolicy);
                    K.d_2.T(composer, itemSetCompositionContext, itemBoxLocals);
                    if (composer.O || !L1.i_2.a(composer.L(), itemBoxHash)) {
                        C.j_2.D(itemBoxHash, composer, itemBoxHash, itemSetKey);
                    }
                    K.d_2.T(composer, itemSetModifier, itemBoxMaterialized);
                    // A key with no entry in the settings map yields a null icon, which is passed
                    // on unchanged.
                    j0.e_2 imageVector = (j0.e_2) PanelDefaults.getSettingMap().get(key);
                    boolean showAll = this.showAll;
                    // The highlight comes from showAll and the first group of item states. It is
                    // recomputed on every call rather than held like the click action.
                    boolean active = PanelDefaults.isSectionEnabled(showAll, this.modeOne, this.itemTwo, this.itemThree, this.itemFour, this.itemFive, this.itemSix, key);
                    composer.V(-178208798);
                    boolean contextChanged = composer.i(this.context);
                    boolean scopeChanged = contextChanged | composer.i(this.midiManager);
                    boolean engineChanged = scopeChanged | composer.g(this.audioEngine);
                    // Only context, midiManager, audioEngine, channelMap, settingsModel and key
                    // are compared. When none of them changed and a task is already held, the
                    // earlier StartupTask is reused, even if another captured state holder was
                    // replaced.
                    boolean changed = engineChanged | composer.i(this.channelMap) | composer.i(this.settingsModel) | composer.g(key);
                    Object actionValue = composer.L();
                    if (changed || actionValue == empty) {
                        // The task gets key, the state holders and the item states as positional
                        // arguments, so their order must match StartupTask's parameters exactly;
                        // itemSix, itemTwentySix and itemTwentyFive are passed in that order.
                        StartupTask task = new StartupTask(key, enabledState, this.context, this.itemSeven, this.midiManager, this.modeOne, this.itemEight, this.itemNine, this.midiState, this.audioEngine, this.channelMap, this.settingsModel, this.itemTwo, this.itemTen, this.itemEleven, this.itemTwelve, modeFilter, this.broadcastMode, this.itemThree, this.itemFour, this.itemFive, this.itemThirteen, this.itemFourteen, this.itemFifteen, expanded, this.itemSixteen, this.itemSeventeen, this.itemEighteen, this.itemNineteen, this.itemTwenty, this.itemTwentyOne, this.itemTwentyTwo, this.itemTwentyThree, this.itemTwentyFour, this.itemSix, this.itemTwentySix, this.itemTwentyFive);
                        composer.f0(task);
                        actionValue = task;
                    }
                    K1.a_2 onItemClick = (K1.a_2) actionValue;
                    composer.q(false);
                    PanelDefaults.IconLabel(label, imageVector, active, onItemClick, composer, 0, 0);
                    composer.q(true);
                    composer.V(1506874051);
                    // enabledState is unboxed here and again in the footer, so it must always hold
                    // a non-null Boolean. Add chips appear only in edit mode.
                    if ((Boolean) enabledState.getValue()) {
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(companion, spacingSmall));
                        boolean contains = selectedItems.contains(key);
                        // The chip's corner radius reuses spacingSmall (8). Pinned entries get the
                        // surface fill with an outline border; unpinned ones get the muted fill
                        // with an accent border.
                        W.q_2 chipModifier = g0.f_2.C(androidx.compose.foundation.a_2.b(m0.d_2.q(companion, y.e_2.a(spacingSmall)),
                                contains ? AppColors.surface() : AppColors.surfaceMuted(), y.e_2.a(spacingSmall)), borderWidth, contains ? AppColors.outline() : AppColors.accent(), y.e_2.a(spacingSmall));
                        // canAdd is true only for entries not yet in selectedItems. It is passed
                        // where the other click targets pass a constant false.
                        boolean canAdd = !contains;
                        composer.V(1506900548);
                        // The add action is rebuilt only when context or key changes.
                        // selectedItems is not compared, so the held ChatActionTask keeps the
                        // holder it was built with.
                        boolean addChanged = composer.i(this.context) | composer.g(key);
                        Object addValue = composer.L();
                        if (addChanged || addValue == empty) {
                            addValue = new ChatActionTask(key, selectedItems, this.context, 3);
                            composer.f0(addValue);
                        }
                        K1.a_2 onAdd = (K1.a_2) addValue;
                        composer.q(false);
                        // The padding reuses values: 10 horizontally and radiusSmall (6)
                        // vertically. Changing radiusSmall therefore also changes the chip's
                        // height.
                        W.q_2 addModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(6, onAdd,
                                chipModifier, null, canAdd), 10, radiusSmall);
                        s0.D_2 chipPolicy = t.m_2.e(W.b_2.h, false);
                        int chipHash = composer.P;
                        K.n0_2 chipLocals = composer.n();
                        W.q_2 chipMaterialized = W.a_2.d(composer, addModifier);
                        composer.Z();
                        if (composer.O) {
                            composer.m(itemFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, itemSetMeasurePolicy, chipPolicy);
                        K.d_2.T(composer, itemSetCompositionContext, chipLocals);
                        if (composer.O || !L1.i_2.a(composer.L(), chipHash)) {
                            C.j_2.D(chipHash, composer, chipHash, itemSetKey);
                        }
                        K.d_2.T(composer, itemSetModifier, chipMaterialized);
                        j0.e_2 chipIcon = contains ? l2.d_2.x() : a.a_2.w();
                        String str2 = contains ? "已添加" : "添加";
                        long tint = contains ? AppColors.textPrimary() : AppColors.accent();
                        H.A_2.a(chipIcon, str2, androidx.compose.foundation.layout.a_2.t(companion, 15), tint, composer, 384);
                        composer.q(true);
                    }
                    composer.q(false);
                    composer.q(true);
                    composer.q(false);
                }
            }
        }
        composer.q(false);
        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, spacingLarge));
        // The toggle's label and highlight both follow enabledState. The IndexedAction (18) that
        // acts on it is built once and reused.
        String str3 = ((Boolean) enabledState.getValue()).booleanValue() ? "完成" : "自定义顶栏";
        j0.e_2 editIcon = m0.d_2.K();
        boolean booleanValue = (Boolean) enabledState.getValue();
        composer.V(718901795);
        Object toggleValue = composer.L();
        if (toggleValue == empty) {
            toggleValue = new IndexedAction(enabledState, 18);
            composer.f0(toggleValue);
        }
        K1.a_2 toggleEditing = (K1.a_2) toggleValue;
        composer.q(false);
        PanelDefaults.IconLabel(str3, editIcon, booleanValue, toggleEditing, composer, 3072, 0);
        composer.V(718905253);
        // The reset entry exists only in edit mode. Its action is rebuilt when context changes and
        // otherwise reused, and it is passed false as its active flag, so it is never highlighted.
        if ((Boolean) enabledState.getValue()) {
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, spacingSmall));
            j0.e_2 resetIcon = l2.l_2.x();
            composer.V(718909633);
            boolean resetChanged = composer.i(this.context);
            Object resetValue = composer.L();
            if (resetChanged || resetValue == empty) {
                resetValue = new PanelActionTask(selectedItems, 5, this.context);
                composer.f0(resetValue);
            }
            K1.a_2 resetDefaults = (K1.a_2) resetValue;
            composer.q(false);
            PanelDefaults.IconLabel("恢复默认", resetIcon, false, resetDefaults, composer, 6, 4);
        }
        composer.q(false);
        composer.q(true);
        composer.q(true);
        return y1.m_2.a;
    }
}
