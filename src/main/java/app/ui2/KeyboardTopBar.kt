/*
 * Builds the keyboard screen's top row and its slide-in menu from one list of shared states, bar,
 * indexed by position. KeyboardTopBar draws the menu button, one button per slot that passes
 * isActionEnabled, PracticeControls, and a 140 by 24 dp key map with a count label. KeyboardMenu
 * shows MenuPanel, animated on bar[17]. Both pass bar entries by index into SelectOrResetAction
 * and MenuPanel, so bar must hold at least 30 states in the order those constructors expect.
 */
package app.ui2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.RemoteRoomClient
import com.rennera.piano.audio.AudioEngine
import core.GlassPanels
import core.glassPanel
import kotlinx.coroutines.CoroutineScope
import midi.MidiConnector

/**
 * The keyboard screen's top bar: the menu button, the pinned entries and the key-range map. While
 * the top bar is being customised, an entry is dragged sideways to move it and tapped to offer
 * 移除. Dragging across the map sets the key count. [bar] holds the states launchSession takes, in
 * its order: screen, sustain, firstNote, keyCount, message, -, previousScreen, friendsOpen, -,
 * room, broadcast, -, -, -, -, -, -, menuOpen, then spare states. The bar and its buttons report their bounds to
 * [glass], the glass panels of the scene behind them.
 */
@Composable
fun KeyboardTopBar(
    context: Context,
    slots: SnapshotStateList<String>,
    editing: MutableState<Any?>,
    devices: State<Any?>,
    bar: List<MutableState<Any?>>,
    scope: CoroutineScope,
    engine: AudioEngine,
    notes: Map<*, *>,
    client: RemoteRoomClient,
    allKeys: List<KeyDef>,
    songs: MutableState<Any?>,
    glass: GlassPanels,
) {
    // Handed to SelectOrResetAction and ToggleItemAction; while editing, the slot whose index
    // equals it shows a 移除 button next to it. It starts null, which matches no index.
    val picked = remember { mutableStateOf<Any?>(null) }
    // Handed to loadPresetTask while editing; the slot whose index equals it is drawn as primary.
    // -1 matches no index, so nothing is highlighted at first.
    val dragged = remember { mutableStateOf<Any?>(-1) }
    // Seeded once from bar[3]; remember is not keyed, so a later change of bar[3] does not reseed
    // the text.
    val keysText = remember { mutableStateOf<Any?>(bar[3].value.toString()) }
    Row(
        Modifier.fillMaxWidth().glassPanel(glass, GlassPanels.TOP_BAR).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Setting bar[17] opens the menu, since KeyboardMenu shows MenuPanel while that state is
        // true.
        PanelDefaults.ActionTextButton("菜单", { bar[17].value = true }, Modifier.glassPanel(glass, "菜单"), fontSize = 12, icon = Icons.Filled.Menu)
        // i is the slot's position, used for the tap, the highlight and the remove button, while
        // key(slot) ties each button's composition to the slot id, so reordering moves remembered
        // state with the slot.
        slots.forEachIndexed { i, slot ->
            if (PanelDefaults.isActionEnabled(devices, bar[9], slot)) key(slot) {
                // The mode slot shows 广播 when bar[10] is true and 独奏 otherwise, including null;
                // other slots take their label from getNoteMap, falling back to the slot id.
                val label = if (slot == "mode") (if (bar[10].value == true) "广播" else "独奏") else PanelDefaults.getNoteMap()[slot] ?: slot
                val active = PanelDefaults.isSectionEnabled(true, bar[1], bar[5], bar[11], bar[12], bar[13], bar[27], slot)
                @Suppress("UNCHECKED_CAST")
                val drag = if (editing.value == true) Modifier.pointerInput(slot) { loadPresetTask(this, slots as SnapshotStateList<Any?>, slot, dragged, context) } else Modifier
                // A new action is built on every recomposition, with the slot's position, bar[0]
                // to bar[29] and the shared services.
                val onTap = SelectOrResetAction(
                    i, slot, editing, picked, context, bar[0], scope, bar[1], bar[2], bar[3], bar[4], engine, notes, client, bar[5],
                    bar[6], bar[7], bar[8], bar[9], bar[10], bar[11], bar[12], bar[13], bar[14], bar[15], bar[16], bar[17], bar[18],
                    bar[19], bar[20], bar[21], bar[22], bar[23], bar[24], bar[25], bar[26], bar[27], bar[28], bar[29]
                )
                PanelDefaults.ActionTextButton(label, { onTap.invoke() }, drag.glassPanel(glass, slot), primary = active || dragged.value == i, fontSize = 12, icon = PanelDefaults.getSettingMap()[slot])
                if (editing.value == true && picked.value == i) {
                    PanelDefaults.ActionTextButton("移除", { ToggleItemAction(false, slot, i, slots, context, picked).invoke() }, fontSize = 12)
                }
            }
        }
        PracticeControls(context, scope, bar[4], songs)
        Spacer(Modifier.weight(1f))
        // Uses the typed text when it parses as an integer, else bar[3]: text 61 gives 61, while
        // an empty text or 6a falls back to bar[3].
        val count = (keysText.value as String).toIntOrNull() ?: bar[3].value as Int
        @Suppress("UNCHECKED_CAST")
        BoxWithConstraints(
            Modifier.width(140.dp).height(24.dp).pointerInput(Unit) {
                // Keyed on Unit, this handler starts once and is not restarted on recomposition,
                // so it works through the state objects it was given rather than values captured
                // then.
                FontSizeLauncher(this, keysText as MutableState<String>, bar[3] as MutableState<Int>, keysText)
            },
            content = LevelBoxContent(allKeys.filter { !it.black }, bar[2].value as Int, count, allKeys.filter { it.black })
                as @Composable BoxWithConstraintsScope.() -> Unit
        )
        // Shows the same count the map was drawn with, for example 88键.
        Text("${count}键", color = Color(ThemeColors.getTextColor().toULong()), fontSize = 12.sp)
    }
}

/** The slide-in menu over the keyboard screen (MenuPanel), open while menuOpen (bar[17]) is. */
@Composable
fun KeyboardMenu(
    context: Context,
    slots: SnapshotStateList<String>,
    editing: MutableState<Any?>,
    devices: MutableState<Any?>,
    deviceName: MutableState<Any?>,
    bar: List<MutableState<Any?>>,
    connector: MidiConnector,
    scope: CoroutineScope,
    engine: AudioEngine,
    notes: Map<*, *>,
    client: RemoteRoomClient,
) {
    // The flag handed to MenuPanel as midiMenuOpen; it is remembered outside AnimatedVisibility,
    // so it keeps its value while the menu is closed and reopened.
    val midiMenuOpen = remember { mutableStateOf<Any?>(false) }
    @Suppress("UNCHECKED_CAST")
    AnimatedVisibility(
        bar[17].value == true,
        content = MenuPanel(
            bar[17], context, editing, slots, devices, bar[9], bar[10], midiMenuOpen, deviceName, connector, client, bar[4], scope,
            engine, notes, true, bar[1], bar[5], bar[11], bar[12], bar[13], bar[27], bar[0], bar[2], bar[3], bar[6], bar[7], bar[8],
            bar[14], bar[15], bar[16], bar[18], bar[19], bar[20], bar[21], bar[22], bar[23], bar[24], bar[25], bar[26], bar[28], bar[29]
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
}
