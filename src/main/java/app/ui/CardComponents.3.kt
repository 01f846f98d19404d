package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.midi.player.StoredSong
import app.dortavo.ui.AppIcons
import app.ui2.ThemeColors

/**
 * Part of the card components file: the mini player bar and the open-dock overlay.
 */

@Composable
fun MiniPlayerBar(
    song: StoredSong,
    isPlaying: Boolean,
    positionMs: Long,
    durationMs: Long,
    isSyncing: Boolean,
    onToggle: () -> Unit,
    onStop: () -> Unit,
    onCollapse: () -> Unit,
    onOpenPage: () -> Unit,
    onSeek: (Long) -> Unit
) {
    // One palette drives the play button, the song badge and the progress fill, so all three match
    // for a given song id.
    val palette = paletteForKey(song.id)
    // A zero or negative duration gives 0 instead of dividing by zero. The clamp keeps the fill
    // inside the track when the position runs past the duration. For example, 30000 ms of 120000
    // ms gives 0.25.
    val progress = if (durationMs > 0L) {
        (positionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    val barShape = RoundedCornerShape(26.dp)
    // The width grows with the parent but stops at 620 dp. Clip comes before background so the
    // gradient follows the rounded corners.
    Box(
        modifier = Modifier.widthIn(max = 620.dp)
            .fillMaxWidth()
            .height(64.dp)
            .clip(barShape)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(if (ThemeColors.darkTheme) 0xE60E1218 else 0xE6F4F6FB),
                        Color(if (ThemeColors.darkTheme) 0xD8121620 else 0xDEE7EDF6)
                    )
                )
            )
            .border(1.dp, Color.White.copy(alpha = if (ThemeColors.darkTheme) 0.14f else 0.55f), barShape)
            .shadow(18.dp, barShape, ambientColor = Color(0x66000000), spotColor = Color(0x66000000))
    ) {
        // Soft highlight along the top edge of the bar.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(22.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.White.copy(alpha = if (ThemeColors.darkTheme) 0.09f else 0.45f),
                            Color.Transparent
                        )
                    )
                )
        )
        Row(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(44.dp)
                    .background(Brush.linearGradient(palette), CircleShape)
                    .border(1.dp, Color.White.copy(alpha = 0.3f), CircleShape)
                    .clickable(onClick = onToggle),
                contentAlignment = Alignment.Center
            ) {
                // The icon and its spoken description both follow isPlaying, so the button reads
                // as the action a tap will take.
                Icon(
                    if (isPlaying) AppIcons.pauseIcon else AppIcons.playIcon,
                    contentDescription = if (isPlaying) "暂停" else "播放",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1f gives this column all the width left between the play button and the three
            // 34 dp buttons.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(22.dp)
                            .background(Brush.linearGradient(palette), RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(AppIcons.songIcon, contentDescription = null, modifier = Modifier.size(12.dp), tint = Color.White)
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                    // With fill = false the title takes only the width it needs, up to the space
                    // left. The time or sync label after it stays visible while a long title ends
                    // in an ellipsis.
                    Text(
                        song.title,
                        modifier = Modifier.weight(1f, fill = false),
                        color = ThemeColors.getPrimaryText(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // While syncing, the sync label replaces the position and duration text.
                    Text(
                        if (isSyncing) "● 同步到房间" else "${formatDuration(positionMs)} / ${formatDuration(durationMs)}",
                        color = if (isSyncing) ThemeColors.getAccentColor() else ThemeColors.getSecondaryText(),
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                // Progress track; tapping it seeks to the tapped position.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(3.dp)
                        .pointerInput(durationMs) {
                            // Keying pointerInput on durationMs restarts the tap detector when the
                            // duration changes, so the seek math uses the current duration. For
                            // example, a tap at 150 px on a 300 px track of a 200000 ms song seeks
                            // to 100000 ms. With a zero duration every tap seeks to 0.
                            detectTapGestures { offset ->
                                val fraction = (offset.x / size.width).coerceIn(0f, 1f)
                                onSeek((fraction * durationMs).toLong())
                            }
                        }
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .height(3.dp)
                            .background(
                                Color.White.copy(alpha = if (ThemeColors.darkTheme) 0.16f else 0.35f),
                                RoundedCornerShape(2.dp)
                            )
                    )
                    // Drawn over the full-width track as a fraction of its width. A progress of 0
                    // gives a zero-width fill, so only the track shows.
                    Box(
                        modifier = Modifier.fillMaxWidth(progress)
                            .height(3.dp)
                            .align(Alignment.CenterStart)
                            .background(Brush.linearGradient(palette), RoundedCornerShape(2.dp))
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier.size(34.dp)
                    .background(ThemeColors.getButtonBackground(), CircleShape)
                    .border(1.dp, ThemeColors.getButtonBorder(), CircleShape)
                    .clickable(onClick = onOpenPage),
                contentAlignment = Alignment.Center
            ) {
                // Built once and cached on AppIcons.
                var expandIcon = AppIcons.expandIconCache
                // The vector is built on the first composition that finds the cache empty and
                // stored on AppIcons. Later compositions reuse it instead of rebuilding the path.
                if (expandIcon == null) {
                    // This is a 24x24 viewport: two corner brackets, top right and bottom left,
                    // joined by a diagonal.
                    expandIcon = ImageVector.Builder("Expand", 24.dp, 24.dp, 24f, 24f)
                        .path(
                            stroke = AppIcons.iconStroke,
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(15f, 3f)
                            lineTo(21f, 3f)
                            lineTo(21f, 9f)
                            moveTo(9f, 21f)
                            lineTo(3f, 21f)
                            lineTo(3f, 15f)
                            moveTo(21f, 3f)
                            lineTo(3f, 21f)
                        }
                        .build()
                    AppIcons.expandIconCache = expandIcon
                }
                Icon(expandIcon, contentDescription = "打开播放器页", modifier = Modifier.size(16.dp), tint = ThemeColors.getPrimaryText())
            }
            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier.size(34.dp)
                    .background(ThemeColors.getStopBackground(), CircleShape)
                    .border(1.dp, ThemeColors.getButtonBorder(), CircleShape)
                    .clickable(onClick = onStop),
                contentAlignment = Alignment.Center
            ) {
                Icon(AppIcons.stopIcon, contentDescription = "终止播放", modifier = Modifier.size(15.dp), tint = ThemeColors.getStopColor())
            }
            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier.size(34.dp)
                    .background(ThemeColors.getButtonBackground(), CircleShape)
                    .border(1.dp, ThemeColors.getButtonBorder(), CircleShape)
                    .clickable(onClick = onCollapse),
                contentAlignment = Alignment.Center
            ) {
                // Built once and cached on AppIcons.
                var collapseIcon = AppIcons.collapseIconCache
                // Same build-once pattern as the expand icon, using its own cache slot.
                if (collapseIcon == null) {
                    // This is a 24x24 viewport: a single chevron pointing down.
                    collapseIcon = ImageVector.Builder("Collapse", 24.dp, 24.dp, 24f, 24f)
                        .path(
                            stroke = AppIcons.iconStroke,
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(6f, 9f)
                            lineTo(12f, 15f)
                            lineTo(18f, 9f)
                        }
                        .build()
                    AppIcons.collapseIconCache = collapseIcon
                }
                Icon(collapseIcon, contentDescription = "收起播放条", modifier = Modifier.size(16.dp), tint = ThemeColors.getPrimaryText())
            }
        }
    }
}

/**
 * Shows a full-width text button that calls onOpenDock. When visible is false it composes an empty
 * full-size box.
 */
@Composable
fun OpenDockButton(
    visible: Boolean,
    onOpenDock: () -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        if (visible) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onOpenDock)
            ) {
                Text("打开播放器页", color = ThemeColors.getPrimaryText())
            }
        }
    }
}
