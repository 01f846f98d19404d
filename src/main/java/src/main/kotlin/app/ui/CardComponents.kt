package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.midi.player.StoredSong
import app.dortavo.ui.AppIcons
import app.dortavo.ui.MoreIcons
import app.ui2.PillButton
import app.ui2.ThemeColors

object CardComponents {

    @Composable
    fun MusicLibraryScreen(
        songs: List<StoredSong>,
        recentSongs: List<StoredSong>,
        selectedSongId: String?,
        isPlaying: Boolean,
        positionMs: Long,
        durationMs: Long,
        onHome: () -> Unit,
        onPlay: (StoredSong) -> Unit,
        onTogglePlayPause: () -> Unit,
        onStop: () -> Unit,
        onSpeed: (Double) -> Unit,
        speed: Double,
        onExport: () -> Unit,
        onDelete: (StoredSong) -> Unit
    ) {
        // Only "all" and "recent" are ever set, and any other value falls back to the full list.
        // The choice is remembered only while this screen stays in composition.
        var filter by remember { mutableStateOf("all") }
        val displayedSongs = when (filter) {
            "recent" -> recentSongs
            else -> songs
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "我的音乐",
                    color = ThemeColors.textPrimary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(Modifier.width(14.dp))

                // Filter chips
                val filters = listOf(
                    "all" to "全部歌曲",
                    "recent" to "最近播放"
                )
                filters.forEach { (key, label) ->
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .background(
                                if (filter == key) ThemeColors.accent() else ThemeColors.surface(),
                                RoundedCornerShape(8.dp)
                            )
                            .border(
                                1.dp,
                                if (filter == key) ThemeColors.accent() else ThemeColors.border(),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable { filter = key }
                            .padding(horizontal = 14.dp, vertical = 6.dp)
                    ) {
                        Text(
                            label,
                            color = if (filter == key) Color.White else ThemeColors.textSecondary(),
                            fontSize = 13.sp
                        )
                    }
                }

                // The weight takes up the spare width, which pushes the home button to the right
                // end of the header.
                Spacer(Modifier.weight(1f))
                PillButton("主页", onHome, fontSize = 12)
            }

            Spacer(Modifier.height(10.dp))

            // Song list
            if (displayedSongs.isEmpty()) {
                // The weight fills the height between the header and the controls, so the message
                // sits centred in that space.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // An empty "recent" list gets its own message even when songs exist.
                    Text(
                        if (filter == "all") "暂无歌曲，去弹琴录一段吧" else "还没有播放过的歌曲",
                        color = ThemeColors.textHint(),
                        fontSize = 13.sp
                    )
                }
            } else {
                // The weight comes before verticalScroll, so the list takes only the height left
                // over and scrolls inside it. Without the weight, a long list would push the
                // playback controls off the screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Every row is composed at once, because this is a plain Column and not a lazy
                    // list.
                    displayedSongs.forEach { song ->
                        val isSelected = song.id == selectedSongId
                        // The clickable is applied before the inner padding, so the whole padded
                        // row responds to a tap. The highlight follows selectedSongId, not the
                        // filter.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 3.dp)
                                .border(
                                    1.dp,
                                    if (isSelected) ThemeColors.accent() else ThemeColors.border(),
                                    RoundedCornerShape(8.dp)
                                )
                                .background(
                                    if (isSelected) ThemeColors.accentSurface() else ThemeColors.surface(),
                                    RoundedCornerShape(8.dp)
                                )
                                .clickable { onPlay(song) }
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                AppIcons.iconSong,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = ThemeColors.textSecondary()
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                song.title,
                                modifier = Modifier.weight(1f),
                                color = if (isSelected) ThemeColors.textPrimary() else ThemeColors.textSecondary(),
                                fontSize = 13.sp
                            )
                            // Integer division drops the remainder, so 1999 ms shows as "1s" and
                            // anything under 1000 ms shows as "0s".
                            Text(
                                "${song.durationMs / 1000}s",
                                color = ThemeColors.textMuted(),
                                fontSize = 11.sp
                            )
                            Spacer(Modifier.width(10.dp))
                            // The export icon is built once and cached
                            var saveIcon: ImageVector? = AppIcons.saveIconCache
                            // The first row to reach this builds the vector, and every later row
                            // and recomposition reuses the stored one. The cache lives in
                            // AppIcons, so it outlives this screen.
                            if (saveIcon == null) {
                                // The fill is null, so only the 2-unit stroke is drawn. The black
                                // stroke is replaced by the tint given to Icon below.
                                saveIcon = ImageVector.Builder(
                                    name = "Save",
                                    defaultWidth = 24.dp,
                                    defaultHeight = 24.dp,
                                    viewportWidth = 24f,
                                    viewportHeight = 24f
                                ).path(
                                    fill = null,
                                    stroke = SolidColor(Color.Black),
                                    strokeLineWidth = 2f,
                                    strokeLineCap = StrokeCap.Round,
                                    strokeLineJoin = StrokeJoin.Round,
                                    strokeLineMiter = 4f
                                ) {
                                    // Outer square of the 24×24 viewport, inset 4 units on each
                                    // side, from (4,4) to (20,20).
                                    moveTo(4f, 4f)
                                    lineTo(20f, 4f)
                                    lineTo(20f, 20f)
                                    lineTo(4f, 20f)
                                    close()
                                    // Top strip, 4 units tall, running from x=4 to x=16. It is
                                    // left open on the right edge.
                                    moveTo(4f, 4f)
                                    lineTo(4f, 8f)
                                    lineTo(16f, 8f)
                                    lineTo(16f, 4f)
                                    // Lower box from x=8 to x=16, rising from the bottom edge to
                                    // y=14. It is not closed, so the outer square's bottom line
                                    // finishes it.
                                    moveTo(8f, 20f)
                                    lineTo(8f, 14f)
                                    lineTo(16f, 14f)
                                    lineTo(16f, 20f)
                                }.build()
                                AppIcons.saveIconCache = saveIcon
                            }
                            Icon(
                                saveIcon,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(14.dp)
                                    .clickable(onClick = onExport)
                                    .padding(4.dp),
                                tint = ThemeColors.textSecondary()
                            )
                            Spacer(Modifier.width(6.dp))
                            // Tapping the icon runs onDelete through its own clickable, not the
                            // row's onPlay.
                            Icon(
                                MoreIcons.iconDelete,
                                contentDescription = "删除歌曲",
                                modifier = Modifier
                                    .size(18.dp)
                                    .clickable { onDelete(song) },
                                tint = ThemeColors.danger()
                            )
                        }
                    }
                }
            }

            // Playback controls
            if (selectedSongId != null) {
                // This sits outside the weighted list, so it stays pinned at the bottom whenever a
                // song is selected, even if that song is not in the list shown.
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.panelBackground(), RoundedCornerShape(8.dp))
                        .border(1.dp, ThemeColors.border(), RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PillButton(
                            if (isPlaying) "暂停" else "播放",
                            onTogglePlayPause,
                            fontSize = 12,
                            icon = if (isPlaying) AppIcons.iconPause else AppIcons.iconPlay
                        )
                        Spacer(Modifier.width(6.dp))
                        PillButton(
                            "停止",
                            onStop,
                            fontSize = 12,
                            icon = AppIcons.iconStop
                        )
                        Spacer(Modifier.width(6.dp))
                        // A chip is selected only when speed exactly equals its value. A speed
                        // such as 1.25 highlights no chip.
                        listOf(0.5, 1.0, 1.5, 2.0).forEach { s ->
                            PillButton(
                                "${s}x",
                                onClick = { onSpeed(s) },
                                selected = speed == s,
                                fontSize = 12
                            )
                            Spacer(Modifier.width(4.dp))
                        }
                        // The weight pushes the time readout to the right edge of the control row.
                        Spacer(Modifier.weight(1f))
                        // Both values are truncated to whole seconds, so 65432 ms / 180900 ms
                        // reads "65s / 180s".
                        Text(
                            "${positionMs / 1000}s / ${durationMs / 1000}s",
                            color = ThemeColors.textMuted(),
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}
