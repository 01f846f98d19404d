package app.dortavo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.DortaVoInfo
import app.audio.FontTuning
import app.ui.CardComponents
import app.ui2.ColorUpdateHandler
import app.ui2.ComposeColors
import app.ui2.KeyboardLayout
import app.ui2.TextUpdateAction
import kotlin.math.roundToInt

/**
 * The sound-font (DortaVo) screen and its parts: the source section with the per-font tuning, the
 * font list and its rows. KeyboardLayout (mode 1) lays the parts out side by side at 700 dp and
 * more, stacked below that.
 */
object DortaVoPanels {

    /** Opens the sound console (调音台) over the font screen; the root provides it. */
    @JvmField
    val LocalOpenConsole = staticCompositionLocalOf<(() -> Unit)?> { null }

    /**
     * The whole screen. onReset goes back to the built-in font, onSelect and onDelete act on a
     * listed font, onPick imports a .sf2, onClose leaves; onPreview applies a tuning live and
     * onApply saves it for the current font.
     */
    @JvmStatic
    @Composable
    fun DortaVoSettingsScreen(
        current: String?,
        fonts: List<DortaVoInfo>,
        onReset: () -> Unit,
        onSelect: (DortaVoInfo) -> Unit,
        onDelete: (DortaVoInfo) -> Unit,
        onPick: () -> Unit,
        onClose: () -> Unit,
        tuning: FontTuning,
        onPreview: (FontTuning) -> Unit,
        onApply: (FontTuning) -> Unit,
    ) {
        val content = KeyboardLayout(current, fonts, onReset, onSelect, onDelete, onClose, onPick, tuning, onPreview, onApply)
        BoxWithConstraints(Modifier.fillMaxSize().background(ComposeColors.contentBackground)) {
            content.invoke(this, currentComposer, 0)
        }
    }

    /**
     * The current font, the import button and the font's tuning. A slider previews while it is
     * dragged and saves when let go; the reverb switch and the reset save at once.
     */
    @JvmStatic
    @Composable
    fun EngineSettingsPanel(
        current: String?,
        onPick: () -> Unit,
        tuning: FontTuning,
        onPreview: (FontTuning) -> Unit,
        onApply: (FontTuning) -> Unit,
    ) {
        val state = remember(current, tuning) { mutableStateOf<Any?>(tuning) }
        val t = state.value as FontTuning
        Column(
            Modifier.fillMaxWidth()
                .background(ComposeColors.cardBackground, RoundedCornerShape(12.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("当前：" + (current ?: "内置 TimGM6mb"), color = ComposeColors.textPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            CardComponents.ActionButton("导入 .sf2", true, onPick)
            LocalOpenConsole.current?.let { CardComponents.ActionButton("调音台", true, it) }
            CardComponents.SliderWithLabel(
                "松键释放", (t.releaseSec * 1000).roundToInt(), 0, 3000, "ms",
                ColorUpdateHandler(onPreview, state, 1) as (Int) -> Unit,
                ColorUpdateHandler(onApply, state, 2) as (Int) -> Unit,
            )
            CardComponents.SliderWithLabel(
                "音量修正", t.gainTrimDb.roundToInt(), -12, 12, "dB",
                ColorUpdateHandler(onPreview, state, 3) as (Int) -> Unit,
                ColorUpdateHandler(onApply, state, 4) as (Int) -> Unit,
            )
            CardComponents.ToggleRow("引擎混响/合唱", ComposeColors.accent, t.engineReverb, ColorUpdateHandler(onApply, state, 5) as (Boolean) -> Unit)
            CardComponents.ActionButton("恢复默认", !t.isNeutral, TextUpdateAction(onApply, state, 1) as () -> Unit)
        }
    }

    /** The hint under the source section in the wide layout. */
    @JvmStatic
    @Composable
    fun sidePanelFooter() {
        Text("滑动时实时试听，松手后保存到当前音源", color = ComposeColors.textSecondary, fontSize = 11.sp)
    }

    /** The built-in font first, then the imported ones; the current one is marked. */
    @JvmStatic
    @Composable
    fun DortaVoListPanel(
        current: String?,
        fonts: List<DortaVoInfo>,
        onReset: () -> Unit,
        onSelect: (DortaVoInfo) -> Unit,
        onDelete: (DortaVoInfo) -> Unit,
        modifier: Modifier,
    ) {
        LazyColumn(
            modifier.background(ComposeColors.cardBackground, RoundedCornerShape(12.dp)).padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            item {
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onReset).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("内置 TimGM6mb", Modifier.weight(1f), color = ComposeColors.textPrimary, fontSize = 14.sp)
                    if (current == null) Text("使用中", color = ComposeColors.accent, fontSize = 12.sp)
                }
            }
            items(fonts) { font ->
                DortaVoItemRow(
                    font.name,
                    "%.1f MB".format(font.file.length() / 1048576f),
                    font.name == current,
                    app.ui2.ObjectAction(onSelect, font, 0) as () -> Unit,
                    app.ui2.ObjectAction(onDelete, font, 1) as () -> Unit,
                )
            }
        }
    }

    /** One imported font: name and file size; a tap selects it, 删除 deletes it. */
    @JvmStatic
    @Composable
    fun DortaVoItemRow(name: String, detail: String, selected: Boolean, onClick: () -> Unit, onDelete: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(name, color = ComposeColors.textPrimary, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(2.dp))
                Text(detail, color = ComposeColors.textSecondary, fontSize = 11.sp)
            }
            if (selected) Text("使用中", Modifier.padding(horizontal = 8.dp), color = ComposeColors.accent, fontSize = 12.sp)
            Text("删除", Modifier.clickable(onClick = onDelete).padding(8.dp), color = ComposeColors.textSecondary, fontSize = 12.sp)
        }
    }
}
