package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.midi.player.WaterfallConfig
import app.ui2.AppColors
import app.ui2.BoxWithConstraintsBar

fun readStringValue(state: State<String>): String = state.value

fun readFlag(state: MutableState<Boolean>): Boolean = state.value

fun readEnabled(state: MutableState<Boolean>): Boolean = state.value

fun readBitmap(state: MutableState<Bitmap?>): Bitmap? = state.value

fun readVisible(state: MutableState<Boolean>): Boolean = state.value

fun readTitle(state: MutableState<String>): String = state.value

fun readSelected(state: MutableState<Boolean>): Boolean = state.value

// Whether the named waterfall effect layer is enabled in the config.
fun isLayerOn(config: WaterfallConfig, name: String): Boolean =
    when (name) {
        "pillar" -> config.pillar
        "ripple" -> config.ripple
        "wave" -> config.wave
        "burst" -> config.burst
        "glowSpread" -> config.glowSpread
        "dissolve" -> config.dissolve
        "particle" -> config.particleAmount > 0.0f
        else -> false
    }

fun readExpanded(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun TitledContent(title: String, content: @Composable RowScope.() -> Unit) {
    // The title has a fixed 80 dp width so that content in stacked rows starts at the same x
    // position, whatever the title length.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            modifier = Modifier.width(80.dp),
            color = AppColors.label(),
            fontSize = 13.sp,
        )
        content()
    }
}

@Composable
fun SongItemCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    anchorKey: String,
    anchors: SnapshotStateMap<String, Rect>,
) {
    // Each layout pass overwrites the entry for anchorKey, so the map always holds the latest
    // root-relative bounds. Cards sharing a key replace each other's entry.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Stores this card's bounds in root under [anchorKey].
            .onGloballyPositioned { coordinates -> anchors[anchorKey] = coordinates.boundsInRoot() },
    ) {
        // The larger top spacing separates consecutive cards, because the card draws no background
        // of its own.
        Spacer(modifier = Modifier.height(22.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text column takes all the width the icon box doesn't use, which pushes the icon
            // to the trailing edge.
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = title,
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = AppColors.textSecondary(),
                    fontSize = 12.sp,
                )
            }
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .background(AppColors.accent().copy(alpha = 0.16f), RoundedCornerShape(12.dp))
                    .border(1.dp, AppColors.accent().copy(alpha = 0.28f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.accent(),
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun ValueSlider(
    progress: Int,
    onChange: (Int) -> Unit,
    modifier: Modifier,
    maxProgress: Int = 100,
) {
    // The slider sets only the 30 dp height. Width comes from the caller's modifier, and the tap
    // mapping depends on that width.
    BoxWithConstraints(
        modifier = modifier
            .height(30.dp)
            .pointerInput(Unit) {
                // Maps the tap's horizontal fraction onto 0..maxProgress, truncating toward zero.
                // For example, a tap at x = 150 px on a 300 px wide bar with maxProgress 100 gives
                // 50, and a tap at the right edge gives maxProgress.
                detectTapGestures { offset ->
                    onChange((offset.x / size.width * maxProgress).toInt())
                }
            },
    ) {
        BoxWithConstraintsBar(
            progress = progress,
            maxValue = maxProgress,
        )
    }
}

@Composable
fun SongListPanel(
    modifier: Modifier,
    songs: List<SongItem>,
    title: String,
    onPlay: (SongItem) -> Unit,
    onDelete: (SongItem) -> Unit,
) {
    val panelShape = RoundedCornerShape(18.dp)
    // Clipping comes first so the gradient and border follow the 18 dp rounded shape. Padding
    // comes last, so it insets only the children and not the background.
    Column(
        modifier = modifier
            .clip(panelShape)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(if (AppColors.isDark) 0xE60E1218 else 0xE6F4F6FB),
                        Color(if (AppColors.isDark) 0xE010141C else 0xE0E7EDF6),
                    ),
                ),
            )
            .border(1.dp, Color.White.copy(alpha = if (AppColors.isDark) 0.1f else 0.5f), panelShape)
            .shadow(
                16.dp,
                panelShape,
                ambientColor = Color(0x55000000),
                spotColor = Color(0x55000000),
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
    ) {
        // Top corners use the same 18 dp radius as panelShape, so the highlight stripe stays
        // inside the panel's rounded outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = if (!AppColors.isDark) 0.45f else 0.1f),
                            Color.Transparent,
                        ),
                    ),
                ),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("歌曲库", color = AppColors.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = songs.size.toString() + " \u9996",
                color = AppColors.textSecondary(),
                fontSize = 11.sp,
            )
            Spacer(modifier = Modifier.weight(1.0f))
        }
        Spacer(modifier = Modifier.height(4.dp))
        // With no songs, the hint box takes the remaining height through weight, which keeps the
        // message vertically centred in the panel.
        if (songs.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1.0f),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("暂无歌曲", color = AppColors.textMuted(), fontSize = 13.sp)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "\u53bb\u952e\u76d8\u9875\u5f55\u4e00\u6bb5\uff0c\u6216\u9876\u90e8\u300c\u6253\u5f00 .mid\u300d\u5bfc\u5165",
                        color = AppColors.accent(),
                        fontSize = 11.sp,
                    )
                }
            }
        } else {
            // The list fills whatever height is left below the header. The same title is passed to
            // every row.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(songs) { song ->
                    SongListItem(song, title, onPlay, onDelete)
                }
            }
        }
    }
}
