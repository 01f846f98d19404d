package app.ui

import android.text.format.DateFormat
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.midi.player.StoredSong
import app.ui2.ThemeColors

object CardComponents {

  var cacheDir: java.io.File? = null

  /**
   * The playback card: status chips, cover and song info, a seek bar with
   * elapsed/total time labels, a row of speed presets, and round
   * "播放"/"暂停" and "停止" buttons.
   */
  @Composable
  fun PlayerPanel(
    modifier: Modifier,
    song: StoredSong?,
    isPlaying: Boolean,
    positionMs: Long,
    durationMs: Long,
    speed: Double,
    inRoom: Boolean,
    status: String?,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    onSpeedChange: (Double) -> Unit,
    onSeek: (Float) -> Unit,
  ) {
    // Card scale, restarted whenever the selected song changes.
    val cardScale = remember { Animatable(1f) }
    // Keyed on both the file and song presence, so the shrink-and-settle pulse replays when
    // another song is picked and when the panel switches between empty and loaded.
    LaunchedEffect(song?.file, song != null) {
      cardScale.snapTo(0.97f)
      cardScale.animateTo(1f)
    }
    Column(modifier = modifier
      .graphicsLayer {
        scaleX = cardScale.value
        scaleY = cardScale.value
      }
      .clip(RoundedCornerShape(18.dp))
      .background(
        Brush.verticalGradient(
          listOf(
            Color(if (ThemeColors.isDark) 0xE60E1218 else 0xE6F4F6FB),
            Color(if (ThemeColors.isDark) 0xE010141C else 0xE0E7EDF6),
          ),
        ),
      )
      .border(1.dp, Color.White.copy(alpha = if (ThemeColors.isDark) 0.1f else 0.5f), RoundedCornerShape(18.dp))
      .shadow(16.dp, RoundedCornerShape(18.dp), ambientColor = Color(0x55000000), spotColor = Color(0x55000000))
      .padding(16.dp)
      .verticalScroll(rememberScrollState())) {
      // Top highlight strip
      Box(modifier = Modifier
        .fillMaxWidth()
        .height(26.dp)
        .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
        .background(
          Brush.horizontalGradient(
            listOf(
              Color.Transparent,
              Color.White.copy(alpha = if (ThemeColors.isDark) 0.1f else 0.45f),
              Color.Transparent,
            ),
          ),
        ))
      // Status chips
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The room chip and its trailing gap appear only while inRoom is true, so the status chip
        // otherwise starts at the left edge.
        if (inRoom) {
          Box(modifier = Modifier
            .background(ThemeColors.neuSurface, RoundedCornerShape(999.dp))
            .border(1.dp, ThemeColors.neuAccentBorder, RoundedCornerShape(999.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)) {
            Text(
              "● 同步到房间",
              color = ThemeColors.neuAccent,
              fontSize = 10.sp,
              fontWeight = FontWeight.Bold,
            )
          }
          Spacer(Modifier.width(6.dp))
        }
        if (status != null) {
          Box(modifier = Modifier
            .background(ThemeColors.neuInset, RoundedCornerShape(999.dp))
            .border(1.dp, ThemeColors.neuBorder, RoundedCornerShape(999.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)) {
            // The listener text is limited to one line and ends in an ellipsis when too long.
            Text(
              "收听中：$status",
              color = ThemeColors.neuBody,
              fontSize = 10.sp,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
        }
        // This weighted spacer pushes the playback state label to the far end of the row.
        Spacer(Modifier.weight(1f))
        Text(
          when {
            // The null-song case is tested first, so it wins even when isPlaying is true; the
            // colour below still follows isPlaying alone.
            song == null -> "未选择歌曲"
            isPlaying -> "播放中"
            else -> "已暂停"
          },
          color = if (isPlaying) ThemeColors.neuPlaying else ThemeColors.neuMuted,
          fontSize = 10.sp,
        )
      }
      Spacer(Modifier.height(14.dp))

      if (song == null) {
        Box(
          modifier = Modifier.fillMaxWidth().weight(1f),
          contentAlignment = Alignment.Center,
        ) {
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
              modifier = Modifier
                .size(72.dp)
                .background(Brush.linearGradient(paletteForKey("empty")), RoundedCornerShape(22.dp)),
              contentAlignment = Alignment.Center,
            ) {
              Icon(Icons.Outlined.MusicNote,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(34.dp))
            }
            Spacer(Modifier.height(12.dp))
            Text("暂无播放",
              color = ThemeColors.neu2,
              fontSize = 13.sp)
            Spacer(Modifier.height(4.dp))
            Text("从右侧曲库选一首开始",
              color = ThemeColors.neu2,
              fontSize = 11.sp)
          }
        }
        // Column is an inline composable, so this return leaves PlayerPanel itself; nothing below
        // is emitted for a null song, and song is smart-cast to non-null from here on.
        return
      }

      // palette[0] is used for the cover shadow and the thumb border, so the palette must hold at
      // least one colour.
      val palette = paletteForKey(song.file)

      // Cover and song info.
      Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier
          .size(92.dp)
          .shadow(14.dp, RoundedCornerShape(24.dp), ambientColor = Color(0x44000000), spotColor = palette[0].copy(alpha = 0.55f))
          .background(Brush.linearGradient(palette), RoundedCornerShape(24.dp)),
          contentAlignment = Alignment.Center) {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .height(34.dp)
              .align(Alignment.TopCenter)
              .background(
                Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.28f), Color.Transparent)),
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
              ),
          )
          Icon(Icons.Outlined.MusicNote,
            contentDescription = "封面",
            tint = Color.White,
            modifier = Modifier.size(38.dp))
        }
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
          Text(song.id,
            color = ThemeColors.neu,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis)
          Spacer(Modifier.height(4.dp))
          Text(
            "时长 ${formatDuration(song.durationMs)} · ${
              DateFormat.format("MM-dd HH:mm", song.savedAt)
            } 导入",
            color = ThemeColors.neuMuted,
            fontSize = 11.sp,
          )
        }
      }
      Spacer(Modifier.height(14.dp))

      // A duration of zero or less yields 0 rather than dividing by zero; the ratio is clamped so
      // an overshooting position fills the bar at most. Example: 30000 ms of 120000 ms gives 0.25.
      val progress =
        if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
      // Seek bar with elapsed/total time labels; a tap seeks to the tapped
      // fraction of the track.
      val barHeight = 5.dp
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(formatDuration(positionMs), color = ThemeColors.neuMuted, fontSize = 10.sp)
        Box(modifier = Modifier
          .weight(1f)
          .height(14.dp)
          .padding(horizontal = 6.dp)
          .pointerInput(durationMs) {
            detectTapGestures { offset ->
              onSeek((offset.x / size.width).coerceIn(0f, 1f))
            }
          }) {
          // Track, filled part and thumb.
          Box(modifier = Modifier
            .fillMaxWidth()
            .height(barHeight)
            .align(Alignment.CenterStart)
            .background(Color.White.copy(alpha = if (ThemeColors.isDark) 0.14f else 0.35f), RoundedCornerShape(3.dp)),
          )
          // The fill width is the progress fraction of the track, so at 0 it has no width.
          Box(modifier = Modifier.fillMaxWidth(progress)
            .height(barHeight)
            .align(Alignment.CenterStart)
            .background(Brush.linearGradient(palette), RoundedCornerShape(3.dp)))
          Box(
            modifier = Modifier
              .align(Alignment.CenterStart)
              .graphicsLayer { alpha = if (progress > 0f) 1f else 0f }
              .size(14.dp)
              .shadow(4.dp, CircleShape)
              .background(Color.White, CircleShape)
              .border(2.dp, palette[0], CircleShape),
          )
        }
        Text(formatDuration(durationMs), color = ThemeColors.neuMuted, fontSize = 10.sp)
      }

      // Speed presets.
      Spacer(Modifier.height(10.dp))
      Row(horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        for (preset in listOf(0.5, 1.0, 1.5, 2.0)) {
          // Exact Double equality, so a speed that is not exactly one of these presets, such as
          // 1.25, highlights none of them.
          val active = speed == preset
          Box(modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(9.dp))
            .background(
              if (active) Brush.linearGradient(listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6)))
              else Brush.linearGradient(listOf(Color.White.copy(alpha = 0.06f), Color.White.copy(alpha = 0.02f))),
              RoundedCornerShape(9.dp),
            )
            .border(1.dp, if (active) Color.White.copy(alpha = 0.25f) else ThemeColors.neuBorder, RoundedCornerShape(9.dp))
            .clickable { onSpeedChange(preset) }
            .padding(vertical = 5.dp),
            contentAlignment = Alignment.Center,
          ) {
            Text(
              "${preset}x",
              color = if (active) Color.White else ThemeColors.neuBody,
              fontSize = 11.sp,
              fontWeight = if (active) FontWeight.Bold else FontWeight.Medium,
            )
          }
        }
      }

      Spacer(Modifier.height(12.dp))
      // Round play/pause and stop buttons.
      Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        Box(
          modifier = Modifier.size(58.dp)
            .shadow(12.dp, CircleShape, ambientColor = Color(0x330A84FF), spotColor = Color(0xFF0A84FF).copy(alpha = 0.5f))
            .background(Brush.linearGradient(listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6))), CircleShape)
            .border(1.dp, Color.White.copy(alpha = 0.3f), CircleShape)
            .clickable(onClick = onPlayPause)
            .padding(start = if (isPlaying) 0.dp else 2.dp),
          contentAlignment = Alignment.Center,
        ) {
          Icon(if (isPlaying) Icons.Outlined.Pause else Icons.Outlined.PlayArrow,
            contentDescription = if (isPlaying) "暂停" else "播放",
            tint = Color.White,
            modifier = Modifier.size(24.dp))
        }
        Spacer(Modifier.width(18.dp))
        Box(modifier = Modifier.size(58.dp)
          .background(ThemeColors.neuInset, CircleShape)
          .border(1.dp, ThemeColors.neuBorder, CircleShape)
          .clickable(onClick = onStop),
          contentAlignment = Alignment.Center) {
          Icon(Icons.Outlined.Stop,
            contentDescription = "停止",
            tint = ThemeColors.neuStopTint,
            modifier = Modifier.size(18.dp))
        }
      }
    }
  }
}
