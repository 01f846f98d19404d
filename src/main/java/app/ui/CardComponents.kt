/*
 * Compose building blocks and helpers for a piano app's screens: lobby room cards and the lobby
 * itself, the song player panel and mini bar, the music library, the settings and debug pages with
 * a frame and audio overlay, effect editors, and the home pager. Screens keep only local UI state
 * and get everything else as values plus callbacks, so a change reaches the app only through
 * lambdas such as onChange, onCommit or onSeek. Effect editors call onChange while a control is
 * dragged and onCommit when it is released or toggled. A few shared stores are used directly:
 * AppIcons caches icon vectors, AppHelpers.prefs keeps keys such as homePage and dmNotifyAlert,
 * and DebugSettings backs the debug controls. Plain helpers parse HTTP or ICY status lines,
 * convert HSL to ARGB, decode sampled bitmaps, and import or list .mid files. The import and
 * listing helpers need songDir to be set before they are called.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import com.rennera.piano.BuildConfig
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import java.net.ProtocolException
import kotlin.jvm.internal.Ref
import app.log.Logger as LogStore
import app.api.ItemState
import app.api.FriendInfo
import app.ui2.LogScreen
import app.ui2.CropImageScreen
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
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.positionInParent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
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
import app.ui2.ComposeColors as ThemeColors
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import app.dortavo.ui.AppIcons
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.text.style.TextAlign
import app.audio.FxSettings
import app.ui2.KnobSpec
import app.ui2.MidiScreen
import app.ui2.PlaybackStatusBox
import app.ui2.ProgressLauncher
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import app.midi.player.WaterfallConfig
import app.ui2.ComposeColors as AppColors
import app.ui2.BoxWithConstraintsBar
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.window.Dialog
import app.util.presetColors
import java.util.Locale
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.widget.Toast
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import app.dortavo.ui.SettingsHelper
import sound.SoundFontStore
import androidx.compose.ui.draw.drawBehind
import com.rennera.piano.audio.AudioEngine
import app.ui2.DebugSettings
import common.DebugTools
import app.ui2.accentColor
import app.ui2.hintTextColor
import app.ui2.secondaryTextColor
import app.audio.FxEcho
import app.audio.FxReverb
import androidx.compose.foundation.gestures.Orientation
import app.audio.FxDistortion
import app.ui2.StyleKind
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.alpha
import app.ui2.HomeMenuPager
import androidx.compose.foundation.pager.PagerScope
import app.ui2.PanelDefaults
import app.util.AppHelpers
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import app.ui2.ComposeColors as Palette
import app.effects.pressFeedback
import kotlin.math.min
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.DialogProperties
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import app.ui2.PillButton
import app.scroll.ScrollToNextItem
import app.scroll.ScrollToPreviousItem

/**
 * 调试页使用的 Compose 组件与工具方法。
 */
object CardComponents {
    // Directory imported songs are copied into; must be set before importing
        // 存放 .mid 曲目的目录，使用 listSongs() 前必须先设置
@JvmStatic
var songDir: File?
    get() = songs.SongStore.songsDir
    set(value) { songs.SongStore.songsDir = value }

/**
 * Casts the holder's current value to String. A holder that carries anything else, including null,
 * makes the cast throw, so callers must only pass holders that contain text.
 */
@JvmStatic
fun unwrapString(state: MutableState<*>): String = state.value as String

/** 解析 HTTP/1.x 状态行，也接受 ICY 状态行 */
@JvmStatic
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    // The protocol starts as HTTP/1.0. Only an "HTTP/1.1" prefix raises it, and an ICY line keeps
    // it. For example, "ICY 200 OK" yields HTTP_1_0, code 200 and message "OK".
    var protocol = Protocol.HTTP_1_0
    // 判断前缀和偏移量
    val codeStart: Int
    // For an HTTP line the code starts at index 9: the seven prefix characters come first, then
    // the minor digit at index 7 and a space at index 8. In "HTTP/1.1 200 OK" the code text "200"
    // covers indices 9 to 11.
    if (statusLine.startsWith("HTTP/1.")) {
        codeStart = 9
        // The length test runs before index 8 is read, so a short line such as "HTTP/1." throws
        // ProtocolException instead of an index error. Once the test passes, index 7 is known to
        // exist too.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // '0' 表示 1.0，'1' 表示 1.1
        val minorVersion = statusLine[7] - '0'
        // Only the minor digits 0 and 1 are accepted. "HTTP/1.2 200 OK" gives minorVersion 2 and
        // is rejected. A non-digit character there also gives a value outside 0..1 and takes the
        // same path.
        if (minorVersion != 0) {
            if (minorVersion != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Reached only for the digit 1. A 0 skips this block and keeps the HTTP/1.0 set at the
            // start.
            protocol = Protocol.HTTP_1_1
        }
    } else {
        // A line with neither the "HTTP/1." nor the "ICY " prefix is rejected here. That includes
        // an empty string and a line such as "HTTP/2 200".
        if (!statusLine.startsWith("ICY ")) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // ICY lines carry no version, so the three-digit code starts right after the
        // four-character prefix "ICY ".
        codeStart = 4
    }

    // 三位数状态码
    val codeEnd = codeStart + 3
    // Every later step assumes all three code characters are present. A line cut short inside the
    // code, such as "HTTP/1.1 20", is rejected here, before substring could fail.
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val code: Int
    try {
        // The three characters must parse as an Int. "HTTP/1.1 2x0 OK" raises
        // NumberFormatException, which is rethrown below as ProtocolException, so callers only
        // ever see one exception type for bad input.
        code = statusLine.substring(codeStart, codeEnd).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val message: String
    // Text after the code is allowed only when a space separates it. "HTTP/1.1 200OK" is rejected,
    // while "HTTP/1.1 200 OK" gives the message "OK".
    if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // codeStart + 4 is the index just after the separating space, that is codeEnd + 1. The
        // message is everything after it and may be empty, as in "HTTP/1.1 200 ".
        message = statusLine.substring(codeStart + 4)
    } else {
        // A line that ends right after the code, such as "HTTP/1.0 404", is valid and gets an
        // empty message instead of an exception.
        message = ""
    }

    return StatusLine(protocol, code, message)
}

/**
 * Draws a 96 dp lobby room card. It has a gradient tinted from the room id, the title with a lock
 * icon for locked rooms, a host and count line, and four member slots that show a decoded avatar
 * or the member's first character. Taps reach onClick only while the room has fewer than four
 * players.
 */
@JvmStatic
@Composable
fun showPasswordCard(item: ItemState, onClick: () -> Unit) {
    // 按房间 id 从四种强调色中取一种
    val palette = listOf(
        Color(0xFF60A5FA),
        Color(0xFF4ADE80),
        Color(0xFFFB923C),
        Color(0xFFC084FC),
    )
    // The double modulo keeps the index in 0..3 even for a negative hashCode: -7 % 4 is -3, adding
    // 4 gives 1, and 1 % 4 picks the second colour. The same id always gets the same accent.
    val accent = palette[(item.id.hashCode() % 4 + 4) % 4]
    val playerCount = item.playerCount
    // A room with four or more players is full. Its gradient is dimmer, and the enabled flag of
    // the clickable below turns clicks off.
    val isFloat = playerCount >= 4
    // 满员的房间用暗淡的渐变，且不可点击
    val bgColors = if (isFloat)
        // Full rooms use 35% and 15% of the accent's alpha, and open rooms use 85% and 45%. The
        // linear gradient runs from the stronger tint to the weaker one.
        listOf(accent.copy(alpha = 0.35f), accent.copy(alpha = 0.15f))
    else
        listOf(accent.copy(alpha = 0.85f), accent.copy(alpha = 0.45f))
    val white = Color.White
    val cornerRadius = 18.dp
    val verticalPadding = 14.dp
    val spacing = 4.dp

    // 卡片外层 Box
    // The corner radius value is reused here as 18 of horizontal padding, alongside 14 of
    // vertical padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(Brush.linearGradient(bgColors))
            .clickable(enabled = !isFloat, onClick = onClick)
            .padding(horizontal = cornerRadius, vertical = verticalPadding)
    ) {
        // 标题与描述所在的 Column
        Column {
            // 标题行：标题 + 可选的锁图标
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With maxLines 1 and the default overflow, a long title is cut off at the edge
                // instead of ending in an ellipsis, unlike the host line below it.
                Text(item.title, color = white, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                if (item.locked) {
                    Spacer(modifier = Modifier.width(6.dp))
                    // The icon size reuses verticalPadding, so it is 14 dp. lockIcon() builds its
                    // vector once and returns the cached one after that.
                    Icon(lockIcon(), "密码房", modifier = Modifier.size(verticalPadding), tint = white.copy(alpha = 0.85f))
                }
            }
            Spacer(modifier = Modifier.height(spacing))
            // The host line shows the player count out of a fixed 4, which matches the four slots
            // drawn at the bottom right.
            Text("${item.host} · ${item.playerCount}/4", color = white.copy(alpha = 0.7f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }

        // 右下角：4 个成员格子 + 人数
        Row(modifier = Modifier.align(Alignment.BottomEnd), verticalAlignment = Alignment.CenterVertically) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // There are always exactly four slots. getOrNull gives null for an index past the
                // member list, so missing members leave translucent empty circles, and members
                // after the fourth are not drawn.
                for (index in 0 until 4) {
                    val member = item.members.getOrNull(index)
                    // 有成员的格子用强调色，空位半透明
                    val slotColor = if (member != null) accent.copy(alpha = 0.9f) else Color.White.copy(alpha = 0.15f)
                    Box(
                        modifier = Modifier
                            .size(26.dp)
                            .background(slotColor, RoundedCornerShape(13.dp))
                            .border(1.5.dp, white.copy(alpha = 0.6f), RoundedCornerShape(13.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        if (member != null) {
                            val name = member.name
                            val avatar = member.avatar
                            // The bitmap is decoded only when the avatar string changes. A null
                            // result is remembered too, so a bad avatar is not decoded again on
                            // every recomposition. An empty avatar string is handled like a
                            // missing one, and the slot shows the name's first character instead.
                            val bitmap = remember(avatar) {
                                if (avatar.isNullOrEmpty()) null else try {
                                    // 头像为 Base64（可带 data URI 前缀）
                                    // substringAfter returns the whole string when there is no
                                    // comma, so both plain Base64 and a "data:image/png;base64,..."
                                    // value decode. A malformed string throws from Base64.decode,
                                    // and unreadable bytes make decodeByteArray return null.
                                    val bytes = Base64.decode(avatar.substringAfter(","), 0)
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                } catch (e: Exception) {
                                    // 头像无法解码时显示名字首字
                                    null
                                }
                            }
                            // A decoded bitmap fills the 26 dp slot and is cropped to a circle.
                            // ContentScale.Crop keeps its aspect ratio and trims the overflow.
                            if (bitmap != null) {
                                Image(
                                    bitmap.asImageBitmap(), null,
                                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                // take(1) of an empty name gives an empty string, so such a slot
                                // shows no letter at all.
                                Text(name.take(1), color = white, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .background(white.copy(alpha = 0.22f), RoundedCornerShape(999.dp))
                    .padding(horizontal = 10.dp, vertical = spacing)
            ) {
                // The pill repeats the raw player count and does not clamp it, so the text matches
                // the host line above.
                Text("$playerCount/4", color = white, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

// 锁图标只构建一次并缓存
private var cachedLockIcon: ImageVector? = null

/**
 * Builds the 24-unit lock outline the first time it is needed and keeps it in cachedLockIcon;
 * later calls return the cached vector. The outline is a rectangle body from (5,11) to (19,21), a
 * shackle from x 8 to x 16 topped by an arc of radius 4, and a short vertical keyhole stroke.
 */
private fun lockIcon(): ImageVector = cachedLockIcon ?: ImageVector.Builder("Lock", 24.dp, 24.dp, 24f, 24f).path(
    stroke = SolidColor(Color(0x94FFFFFF)), strokeLineWidth = 2f,
    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f
) {
    // The first five points trace the body rectangle and end back at the start point, closing the
    // outline without close().
    moveTo(5.0f, 11.0f)
    lineTo(19.0f, 11.0f)
    lineTo(19.0f, 21.0f)
    lineTo(5.0f, 21.0f)
    lineTo(5.0f, 11.0f)
    moveTo(8.0f, 11.0f)
    lineTo(8.0f, 7.0f)
    // The arc goes from (8,7) to (16,7) with radius 4. That is exactly half a circle over the
    // 8-unit gap, so it forms the rounded top of the shackle.
    arcTo(4.0f, 4.0f, 0f, false, true, 16.0f, 7.0f)
    lineTo(16.0f, 11.0f)
    // The keyhole is a separate sub-path from (12,15) to (12,17), a 2-unit stroke at the body's
    // centre line.
    moveTo(12.0f, 15.0f)
    lineTo(12.0f, 17.0f)
}.build().also { cachedLockIcon = it }

/**
 * Scrolls the given state by value pixels at default priority and returns how much was actually
 * consumed. At a list edge the result can be less than value, or 0. The call suspends until the
 * scroll block finishes, and the consumed amount is carried out of the block through the FloatRef.
 */
@JvmStatic
suspend fun awaitFloatValue(state: ScrollableState, value: Float): Float {
    // FloatRef starts at 0f. The function returns whatever the scroll block stored there by the
    // time the call returns.
    val consumed = Ref.FloatRef()
    state.scroll(MutatePriority.Default) { consumed.element = scrollBy(value) }
    return consumed.element
}

/**
 * Opens the run-log dialog over recent LogStore entries. toggleTheme serves as the dismiss
 * callback for the Dialog and is also passed to the LogScreen inside it.
 */
@JvmStatic
@Composable
fun showHistoryScreen(toggleTheme: () -> Unit) {
    val context = LocalContext.current
    // LogScreen receives this holder. When it changes the value, the remember key below changes,
    // and the log entries are read again.
    val incrementalExportCount = remember { mutableStateOf(0) }
    val count = incrementalExportCount.value
    // The entries are copied with toList before they are sliced, and the copy is taken once per
    // counter value, not on every recomposition. For example, 1000 entries give the last 400, with
    // the newest first.
    val allLines = remember(count) {
        // 最近 400 条，最新的在前
        LogStore.entries.toList().takeLast(400).reversed()
    }
    Dialog(onDismissRequest = toggleTheme) {
        // LogScreen is a composable lambda object. It is invoked directly with the current
        // composer and a change mask of 0, which asks it to compare all of its inputs.
        LogScreen(context, toggleTheme, incrementalExportCount, allLines).invoke(currentComposer, 0)
    }
}


  /**
   * The playback card: status chips, cover and song info, a seek bar with
   * elapsed/total time labels, a row of speed presets, and round
   * "播放"/"暂停" and "停止" buttons.
   */
  @JvmStatic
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
    // The keys are the song's file and whether a song is set. Switching songs, or going from no
    // song to a song, snaps the card to 97% and animates it back to full size. Recompositions with
    // the same song do not restart the animation.
    LaunchedEffect(song?.file, song != null) {
      cardScale.snapTo(0.97f)
      cardScale.animateTo(1f)
    }
    // graphicsLayer reads cardScale.value inside its block, so each animation frame changes only
    // the layer's scale and does not recompose the Column.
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
        // The room chip is drawn only while inRoom is true. Its trailing spacer sits in the same
        // branch, so hiding the chip leaves no gap.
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
        // status is printed as given after the label. A null status hides the chip, while an empty
        // string still shows the chip with nothing after the colon.
        if (status != null) {
          Box(modifier = Modifier
            .background(ThemeColors.neuInset, RoundedCornerShape(999.dp))
            .border(1.dp, ThemeColors.neuBorder, RoundedCornerShape(999.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)) {
            Text(
              "收听中：$status",
              color = ThemeColors.neuBody,
              fontSize = 10.sp,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
        }
        // The weighted spacer takes all free width, which pushes the playback-state text to the
        // right edge of the row.
        Spacer(Modifier.weight(1f))
        Text(
          when {
            // The cases are checked in order, so a missing song wins over isPlaying: a null song
            // reads 未选择歌曲 even if isPlaying is true.
            song == null -> "未选择歌曲"
            isPlaying -> "播放中"
            else -> "已暂停"
          },
          color = if (isPlaying) ThemeColors.neuPlaying else ThemeColors.neuMuted,
          fontSize = 10.sp,
        )
      }
      Spacer(Modifier.height(14.dp))

      // With no song the panel shows only the placeholder and returns early. The cover, seek bar,
      // speed presets and buttons below are then not composed at all.
      if (song == null) {
        Box(
          modifier = Modifier.fillMaxWidth().weight(1f),
          contentAlignment = Alignment.Center,
        ) {
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The placeholder tile uses paletteForKey("empty"), so its colours are fixed and come
            // from the same table as song covers.
            Box(
              modifier = Modifier
                .size(72.dp)
                .background(Brush.linearGradient(paletteForKey("empty")), RoundedCornerShape(22.dp)),
              contentAlignment = Alignment.Center,
            ) {
              Icon(AppIcons.musicIcon,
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
        // Returning from inside the Column lambda ends the whole composable. song is smart-cast to
        // non-null for everything after this point.
        return
      }

      // Cover and seek-bar colours come from the file path, so a given file keeps its colours
      // across launches. MiniPlayerBar picks its colours from song.id, so the two can show
      // different pairs for the same song.
      val palette = paletteForKey(song.file.path)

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
          Icon(AppIcons.musicIcon,
            contentDescription = "封面",
            tint = Color.White,
            modifier = Modifier.size(38.dp))
        }
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
          // The stored id is shown as the song's heading here, on up to two lines with an
          // ellipsis.
          Text(song.id,
            color = ThemeColors.neu,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis)
          Spacer(Modifier.height(4.dp))
          // The duration comes from the stored song, not from durationMs, and savedAt is formatted
          // with the fixed pattern MM-dd HH:mm.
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

      // Progress is the position divided by the duration and clamped to 0..1. A duration of 0 or
      // less gives 0, so nothing is divided by zero. For example, 30 000 ms of 120 000 ms gives
      // 0.25.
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
            // pointerInput comes after the padding, so the tap x and size.width are both measured
            // inside the 6 dp insets. A tap at 120 px on a 240 px track seeks to 0.5. The detector
            // restarts only when durationMs changes.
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
          // fillMaxWidth(progress) sets the length of the filled part. At progress 0 it has zero
          // width, and at 1 it spans the whole track.
          Box(modifier = Modifier.fillMaxWidth(progress)
            .height(barHeight)
            .align(Alignment.CenterStart)
            .background(Brush.linearGradient(palette), RoundedCornerShape(3.dp)))
          // The thumb stands at the progress fraction of the track, from its start to its end.
          Box(
            modifier = Modifier
              .align(BiasAlignment(progress * 2 - 1, 0f))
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
        // A preset is highlighted only when speed equals it exactly. A speed such as 1.25
        // highlights none of them, but tapping still sends the tapped preset to onSpeedChange.
        for (preset in listOf(0.5, 1.0, 1.5, 2.0)) {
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
            // The presets are Doubles, so they print with one decimal: the labels read 0.5x, 1.0x,
            // 1.5x and 2.0x.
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
        // While paused, 2 dp of start padding moves the play triangle slightly right inside the 58
        // dp circle. The pause icon gets no padding.
        Box(
          modifier = Modifier.size(58.dp)
            .shadow(12.dp, CircleShape, ambientColor = Color(0x330A84FF), spotColor = Color(0xFF0A84FF).copy(alpha = 0.5f))
            .background(Brush.linearGradient(listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6))), CircleShape)
            .border(1.dp, Color.White.copy(alpha = 0.3f), CircleShape)
            .clickable(onClick = onPlayPause)
            .padding(start = if (isPlaying) 0.dp else 2.dp),
          contentAlignment = Alignment.Center,
        ) {
          // Paused shows the library's outlined play arrow, and playing shows the app's pause
          // icon. Either way the tap only calls onPlayPause, and the caller decides the new state.
          Icon(if (isPlaying) AppIcons.pauseIcon else Icons.Outlined.PlayArrow,
            contentDescription = if (isPlaying) "暂停" else "播放",
            tint = Color.White,
            modifier = Modifier.size(24.dp))
        }
        Spacer(Modifier.width(18.dp))
        // Stop has no enabled state of its own. Whenever a song is shown, a tap calls onStop.
        Box(modifier = Modifier.size(58.dp)
          .background(ThemeColors.neuInset, CircleShape)
          .border(1.dp, ThemeColors.neuBorder, CircleShape)
          .clickable(onClick = onStop),
          contentAlignment = Alignment.Center) {
          Icon(AppIcons.stopIcon,
            contentDescription = "停止",
            tint = ThemeColors.neuStopTint,
            modifier = Modifier.size(18.dp))
        }
      }
    }
  }

/**
 * Part of the card components file: the mini player bar and the open-dock overlay.
 */

@JvmStatic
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
    onSeek: (Float) -> Unit
) {
    // Uses the same hash-to-palette rule as the room cards, keyed on song.id. Both the play circle
    // and the progress fill take their colours from this pair.
    val palette = paletteForKey(song.id)
    // The clamped fraction works like the player panel's. A durationMs of 0 leaves the fill empty
    // instead of dividing by zero.
    val progress = if (durationMs > 0L) {
        (positionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    // One shape value is shared by the clip, border and shadow, so all three outlines line up.
    val barShape = RoundedCornerShape(26.dp)
    // The bar fills the parent's width but stops at 620 dp. Its background is a horizontal
    // gradient of two translucent colours chosen by the dark-theme flag.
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
        // From left to right the row holds the play/pause circle, the title block with its
        // progress track, and then the open, stop and collapse buttons.
        Row(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(44.dp)
                    .background(Brush.linearGradient(palette), CircleShape)
                    .border(1.dp, Color.White.copy(alpha = 0.3f), CircleShape)
                    .clickable(onClick = onToggle),
                contentAlignment = Alignment.Center
            ) {
                // The icon and its description follow isPlaying. The circle calls onToggle in both
                // states and leaves the actual switch to the caller.
                Icon(
                    if (isPlaying) AppIcons.pauseIcon else AppIcons.playIcon,
                    contentDescription = if (isPlaying) "暂停" else "播放",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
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
                    // weight(1f, fill = false) lets the title shrink and end in an ellipsis when
                    // space runs out, without making it take up free space when it is short.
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
                    // While syncing to a room, the sync label in the accent colour replaces the
                    // position/duration text.
                    Text(
                        if (isSyncing) "● 同步到房间" else "${formatDuration(positionMs)} / ${formatDuration(durationMs)}",
                        color = if (isSyncing) ThemeColors.getAccentColor() else ThemeColors.getSecondaryText(),
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                // Progress track; a press seeks to the pressed position and a drag follows the finger.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(3.dp)
                        .pointerInput(durationMs) {
                            // The seek gets the pressed fraction of the track, as the player
                            // page's seek bar does. For example, a press at 150 px on a 300 px
                            // track seeks to 0.5 of the song.
                            ProgressLauncher(onSeek).launch(this)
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
                    // The fill width follows the clamped progress. Unlike the player panel's
                    // track, there is no thumb here.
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
                // The first bar that finds the cache empty builds the vector and stores it on
                // AppIcons, and later bars reuse it. Two corner brackets and the diagonal joining
                // them form the expand arrow.
                if (expandIcon == null) {
                    expandIcon = ImageVector.Builder("Expand", 24.dp, 24.dp, 24f, 24f)
                        .path(
                            stroke = AppIcons.iconStroke,
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            // The first three points draw the top-right bracket, from (15,3) to
                            // (21,3) and down to (21,9). The next three mirror it in the
                            // bottom-left corner.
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
            // Stop uses the stop colours from ThemeColors and calls onStop directly, so the bar
            // can end playback without opening the player page.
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
                // The collapse icon is cached the same way, in its own AppIcons field. Its path is
                // a single downward chevron from (6,9) through (12,15) to (18,9).
                if (collapseIcon == null) {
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
 * Shows the floating playback bubble (正在播放 / 已暂停 by visible) over a full-size box; a tap on it
 * calls onOpenDock.
 */
@JvmStatic
@Composable
fun OpenDockButton(
    visible: Boolean,
    onOpenDock: () -> Unit
) {
    // The collapsed bar is the draggable bubble (PlaybackStatusBox); visible is the playing flag it shows.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // PlaybackStatusBox is invoked as the content lambda of a BoxWithConstraints, so it can
        // read this full-size box's constraints. It receives the dock callback and the visible
        // flag.
        PlaybackStatusBox(onOpenDock, visible).invoke(this, currentComposer, 0)
    }
}

/**
 * Full-screen player page. It finds the selected song in songs and passes it, together with every
 * value and callback, to MidiScreen, which lays the page out.
 */
@JvmStatic
@Composable
fun SongListScreen(
    songs: List<StoredSong>,
    selectedId: String?,
    enabled: Boolean,
    startTime: Long,
    endTime: Long,
    volume: Double,
    loop: Boolean,
    leadingSlot: String?,
    onClose: () -> Unit,
    onPlay: (Double) -> Unit,
    onToggle: () -> Unit,
    onStop: () -> Unit,
    onSpeed: (Double) -> Unit,
    onSeek: (Double) -> Unit,
    onDelete: (Double) -> Unit,
    onOpenMidi: () -> Unit,
    onExport: () -> Unit
) {
    // selected is null when selectedId is null or matches no song in the list, for example after
    // that song was deleted.
    val selected = songs.firstOrNull { it.id == selectedId }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (ThemeColors.darkTheme) Color(0xF50D1118) else Color(0xF5EFF2F7))
    ) {
        // MidiScreen is the BoxWithConstraints content of the player page; it lays the panels out
        // by the available width.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // MidiScreen takes its arguments by position, so this order must follow its parameter
            // list. Several arguments share a type, so swapping two of them would still compile.
            MidiScreen(
                selected, enabled, startTime, endTime, volume, loop, leadingSlot, onToggle, onStop, onSpeed,
                onSeek, songs, selectedId, onPlay, onDelete, onClose, onOpenMidi, onExport
            ).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Reverb editor. It maps FxSettings.reverb onto the shared effect card: an on/off switch, a time
 * knob over 0..6000 ms, a high-frequency damping knob over 0..100 and a mix slider over 0..100.
 */
@JvmStatic
@Composable
fun EffectEditor(
    fx: FxSettings,
    onChange: (FxSettings) -> Unit,
    onCommit: (FxSettings) -> Unit,
    modifier: Modifier
) {
    // Every callback builds a new FxSettings from the fx and r captured in this composition. The
    // remember keys include them, so the lambdas are rebuilt whenever the settings change and
    // never write stale values.
    val r = fx.reverb
    EffectParamsCard(
        title = "混响 Reverb",
        accent = Color(0xFF5E5CE6),
        on = r.on,
        onToggle = remember(fx, r, onChange, onCommit) {
            { v: Boolean ->
                val next = fx.copy(reverb = r.copy(on = v))
                // The switch sends the same value through onChange and then onCommit, so the new
                // on state is shown and committed in one tap.
                onChange(next)
                onCommit(next)
            }
        },
        knobA = KnobSpec(
            "Time ms",
            r.timeMs,
            0,
            6000,
            remember(fx, r, onChange) { { v: Int -> onChange(fx.copy(reverb = r.copy(timeMs = v))) } },
            remember(fx, r, onCommit) { { v: Int -> onCommit(fx.copy(reverb = r.copy(timeMs = v))) } }
        ),
        knobB = KnobSpec(
            "高频衰减",
            r.highFreq,
            0,
            100,
            remember(fx, r, onChange) {
                { v: Int -> onChange(fx.copy(reverb = r.copy(highFreq = v)))
            } },
            remember(fx, r, onCommit) {
                { v: Int -> onCommit(fx.copy(reverb = r.copy(highFreq = v)))
            } }
        ),
        singleLabel = "干湿 Mix",
        singleValue = r.mix,
        singleSuffix = "%",
        singleChange = remember(fx, r, onChange) {
            { v: Int -> onChange(fx.copy(reverb = r.copy(mix = v))) }
        },
        singleCommit = remember(fx, r, onCommit) {
            { v: Int -> onCommit(fx.copy(reverb = r.copy(mix = v))) }
        },
        onClick = remember(r, onChange, fx, onCommit) {
            {
                // A tap on the card itself flips on, the same way the switch does. For example, on
                // true becomes false and is committed at once.
                val next = fx.copy(reverb = r.copy(on = !r.on))
                onChange(next)
                onCommit(next)
            }
        },
        modifier = modifier
    )
}

/**
 * Compact effect card: a title with a MiniSwitch, two MiniKnobs and a 0..100 thumb slider. The two
 * knob labels are repeated underneath when they differ.
 */
@Composable
private fun EffectParamsCard(
    title: String,
    accent: Color,
    on: Boolean,
    onToggle: (Boolean) -> Unit,
    knobA: KnobSpec,
    knobB: KnobSpec,
    singleLabel: String,
    singleValue: Int,
    singleSuffix: String,
    singleChange: (Int) -> Unit,
    singleCommit: (Int) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val accentColor = accent
    // The whole card is clickable through onClick. Its shape comes from uiShape(), whose zero
    // radius gives square corners for the shadow, background and border alike.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .shadow(1.dp, uiShape())
            .background(AppColors.cardBackground(), uiShape())
            .border(1.dp, AppColors.cardBorder(), uiShape())
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.5.sp,
                    color = ThemeColors.text2
                )
            }
            // MiniSwitch reports the opposite of on. What happens with that value is up to
            // onToggle.
            MiniSwitch(on, accentColor, onToggle)
        }
        Spacer(Modifier.height(5.dp))
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            MiniKnob(knobA)
            Spacer(Modifier.width(12.dp))
            MiniKnob(knobB)
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    singleLabel,
                    fontSize = 7.5.sp,
                    fontWeight = FontWeight.Normal,
                    color = ThemeColors.text3,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(3.dp))
                // The slider is disabled while the effect is off, but the knobs stay active.
                // format adds the suffix to the value, so 35 with "%" reads 35%.
                PanelThumbSlider(
                    value = singleValue,
                    min = 0,
                    max = 100,
                    enabled = on,
                    accent = accentColor,
                    compact = true,
                    format = {
                        (it.toString() + singleSuffix)
                    },
                    onChange = singleChange,
                    onCommit = singleCommit
                )
            }
        }
        // The label row is composed only when the two knob labels differ. Two equal labels skip
        // it, and the card is then shorter.
        if (knobA.label != knobB.label) {
            Spacer(Modifier.height(2.dp))
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = knobA.label,
                    fontSize = 8.sp,
                    color = ThemeColors.text3,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = knobB.label,
                    fontSize = 8.sp,
                    color = ThemeColors.text3,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * A RoundedCornerShape with a 0 dp radius, which is a plain rectangle. EffectParamsCard uses it
 * for its shadow, background and border.
 */
private fun uiShape(): RoundedCornerShape = RoundedCornerShape(0.dp)

/**
 * Settings screen: a sidebar with section shortcuts on the left and a scrolling
 * column with the sound, glass, force, waterfall, network and debug sections.
 */
@JvmStatic
@Composable
fun SettingsScreen(
    volume: Int,
    keyCount: Int,
    defaultNote: Int,
    autoLoadFont: Boolean,
    panelOpacity: Int,
    midiDevices: List<String>,
    selectedMidi: String?,
    onVolume: (Int) -> Unit,
    onKeyCount: (Int) -> Unit,
    onDefaultNote: (Int) -> Unit,
    onAutoLoadFont: (Boolean) -> Unit,
    onPanelOpacity: (Int) -> Unit,
    onKeepScreenOn: (Boolean) -> Unit,
    keepScreenOn: Boolean,
    onWaterfallFx: (Int) -> Unit,
    waterfallFx: Int,
    waterfallConfig: WaterfallConfig,
    onWaterfallConfig: (WaterfallConfig) -> Unit,
    keyboardSplit: Boolean,
    onKeyboardSplit: (Boolean) -> Unit,
    touchForceEnabled: Boolean,
    onTouchForceEnabled: (Boolean) -> Unit,
    touchForceDirection: String,
    onTouchForceDirection: (String) -> Unit,
    showNoteNames: String,
    onShowNoteNames: (String) -> Unit,
    touchSustainDuration: Float,
    onTouchSustainDuration: (Float) -> Unit,
    sustainAffectsMidi: Boolean,
    onSustainAffectsMidi: (Boolean) -> Unit,
    waterfallBgImage: String,
    onWaterfallBgImage: (String) -> Unit,
    cropAspectRatio: Float,
    onSelectMidi: (String) -> Unit,
    darkMode: Boolean,
    onDarkMode: (Boolean) -> Unit,
    glassOpacity: Int,
    onGlassOpacity: (Int) -> Unit,
    glassAberration: Float,
    onGlassAberration: (Float) -> Unit,
    glassBlur: Float,
    onGlassBlur: (Float) -> Unit,
    glassRefraction: Float,
    onGlassRefraction: (Float) -> Unit,
    glassSpecular: Int,
    onGlassSpecular: (Int) -> Unit,
    glassDir: Int,
    onGlassDir: (Int) -> Unit,
    glassEdge: Int,
    onGlassEdge: (Int) -> Unit,
    glassBand: Int,
    onGlassBand: (Int) -> Unit,
    glassCorner: Int,
    onGlassCorner: (Int) -> Unit,
    glassRimDbg: Boolean,
    onGlassRimDbg: (Boolean) -> Unit,
    onGlassReset: () -> Unit,
    onBack: () -> Unit,
    onCheckUpdate: () -> Unit,
    onOpenDebugTools: () -> Unit,
    onDownloadBeta: () -> Unit,
) {
    // selectedSection and pendingSection record the last sidebar tap. The sidebar highlight itself
    // follows activeSection, which is derived from the scroll position.
    var selectedSection by remember { mutableStateOf("sound") }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Vertical offset of each section header inside the scrolling column, keyed by section id.
    val sectionOffsets = remember { mutableStateMapOf<String, Int>() }
    var pendingSection by remember { mutableStateOf("sound") }
    // The active section is the one whose header offset is the largest one not past the scroll
    // position. With offsets sound 0, glass 900 and force 1800, a scroll of 1000 px makes glass
    // active. Before any offsets are recorded, it falls back to sound.
    val activeSection by remember {
        derivedStateOf {
            sectionOffsets.entries
                .filter { it.value <= scrollState.value }
                .maxByOrNull { it.value }?.key ?: "sound"
        }
    }
    val context = LocalContext.current
    // Non-null while a colour picker is open. The key names which WaterfallConfig colour the
    // picker edits, and setting it back to null closes the picker.
    var colorPickerKey by remember { mutableStateOf<String?>(null) }
    var uniformNoteWidth by remember { mutableStateOf(false) }
    // The effect whose settings are shown below. The LaunchedEffect further down resets it to
    // particle whenever the current level no longer lists it.
    var selectedEffect by remember { mutableStateOf("particle") }
    var showRunLog by remember { mutableStateOf(false) }
    var showThemeReset by remember { mutableStateOf(false) }
    // The holder is kept as well as the delegated var, because the image picker handler and
    // BackgroundSaver receive the holder itself, not its value.
    val cropBitmapState = remember { mutableStateOf<Bitmap?>(null) }
    var cropBitmap by cropBitmapState
    var showBetaDialog by remember { mutableStateOf(false) }
    // The code typed into the beta dialog, and whether the last confirm found it blank. Both are
    // reset each time the dialog is opened.
    var betaCode by remember { mutableStateOf("") }
    var betaCodeError by remember { mutableStateOf(false) }

    // The uri is null when the user backs out of the picker; then nothing changes.
    // The picked image is kept as waterfall_bg_original.jpg (for 重新裁剪) and decoded into
    // cropBitmap; a failed read leaves cropBitmap null, so no crop dialog opens.
    @Suppress("UNCHECKED_CAST")
    val imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        app.ui2.WaterfallActionHandler(context, 4, cropBitmapState) as (android.net.Uri?) -> Unit
    )

    // Two columns: a fixed 188 dp sidebar with its own scroll state, and a content column that
    // takes the remaining width and scrolls with scrollState.
    Row(modifier = Modifier.fillMaxSize()) {
        // Sidebar
        Column(
            modifier = Modifier
                .width(188.dp)
                .fillMaxHeight()
                .background(if (Palette.isDark) Color(0xFF15171C) else Palette.sidebarBackground)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(Palette.accent.copy(alpha = 0.16f), RoundedCornerShape(12.dp))
                        .border(1.dp, Palette.accent.copy(alpha = 0.28f), RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(AppIcons.Settings, null, Modifier.size(21.dp), tint = Palette.accent)
                }
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    Text("设置", color = Palette.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text("合鸣 Piano", color = Palette.textSecondary, fontSize = 11.sp)
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "偏好设置",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = Palette.textHint,
                fontSize = 11.sp
            )
            // These section ids must match the keys passed to SectionHeader below. An entry whose
            // header has not recorded an offset yet scrolls to 0.
            val sections = listOf(
                "sound" to ("声音与键盘" to AppIcons.Sound),
                "glass" to ("Glass 设置" to AppIcons.Glass),
                "force" to ("力度" to AppIcons.Force),
                "waterfall" to ("瀑布流" to AppIcons.Waterfall),
                "network" to ("联机与通用" to AppIcons.Network),
                "debug" to ("调试设置" to AppIcons.Debug),
            )
            for ((key, entry) in sections) {
                val (title, icon) = entry
                // The highlight follows the section derived from the scroll position, not the last
                // tap, so it also updates when the user scrolls by hand.
                val selected = activeSection == key
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) Palette.accent.copy(alpha = 0.16f) else Color.Transparent)
                        .clickable {
                            pendingSection = key
                            selectedSection = key
                            // The target is the header's recorded y offset. The animation runs in
                            // the screen's coroutine scope and is cancelled if the screen leaves
                            // composition.
                            scope.launch { scrollState.animateScrollTo(sectionOffsets[key] ?: 0) }
                        }
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(
                                if (Palette.isDark) Color(0xFF20242E) else Palette.chipBackground,
                                RoundedCornerShape(9.dp)
                            )
                            .border(1.dp, Palette.accent.copy(alpha = 0.22f), RoundedCornerShape(9.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(icon, title, Modifier.size(17.dp), tint = Palette.accent)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        title,
                        color = if (selected) Palette.textPrimary else Palette.textBody,
                        fontSize = 13.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, Palette.border, RoundedCornerShape(12.dp))
                    .clickable(onClick = onBack)
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(AppIcons.Back, null, Modifier.size(17.dp), tint = Palette.accent)
                Spacer(modifier = Modifier.width(8.dp))
                Text("返回", color = Palette.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(modifier = Modifier.height(6.dp))
        }

        // Content
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(if (Palette.isDark) Color(0xFF101216) else Palette.contentBackground)
                .verticalScroll(scrollState)
                .padding(16.dp)
        ) {
            // Each SectionHeader writes its y position into sectionOffsets under its key. That map
            // drives both the sidebar jump and the active-section highlight.
            SectionHeader("声音与键盘", "音量、音源和默认键盘范围", AppIcons.Sound, "sound", sectionOffsets)
            Text("音频", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            // TitledContent adds the 80 dp label, and ValueSlider maps taps across its weighted
            // width to 0..100.
            TitledContent("音量") {
                ValueSlider(volume, onVolume, Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(6.dp))
            // Together with the spacer above, this leaves a 20 dp gap before the keyboard group.
            Spacer(modifier = Modifier.height(14.dp))
            Text("键盘", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("默认键数", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // This row does not clamp: the buttons pass keyCount − 1 and keyCount + 1 as they
                // are, and only the value that comes back is shown.
                PillButton("−", { onKeyCount(keyCount - 1) }, fontSize = 12)
                Spacer(modifier = Modifier.width(8.dp))
                Text(keyCount.toString(), color = Palette.textPrimary, fontSize = 14.sp)
                Spacer(modifier = Modifier.width(8.dp))
                PillButton("＋", { onKeyCount(keyCount + 1) }, fontSize = 12)
                Spacer(modifier = Modifier.width(14.dp))
                Text("键", color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("音域起始", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                PillButton("◀", { onDefaultNote(defaultNote - 1) }, fontSize = 12)
                Spacer(modifier = Modifier.width(8.dp))
                // noteName turns the MIDI number into a note name with its octave, so 48 shows C3.
                // The buttons on either side step one semitone at a time.
                Text(noteName(defaultNote), color = Palette.textPrimary, fontSize = 14.sp)
                Spacer(modifier = Modifier.width(8.dp))
                PillButton("▶", { onDefaultNote(defaultNote + 1) }, fontSize = 12)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("键上音名", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // Each chip stores its value string through onShowNoteNames. The chip whose value
                // equals showNoteNames is highlighted, so an unknown stored value highlights none.
                for ((label, value) in listOf(
                    "关" to "off",
                    "C" to "letter",
                    "C4" to "pitch",
                    "Do" to "solfege",
                    "1" to "number"
                )) {
                    ChoiceChip(label, showNoteNames == value, { onShowNoteNames(value) }, Modifier.padding(end = 6.dp))
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            Text("关于", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            TitledContent("版本") {
                // Shows VERSION_NAME from the build's BuildConfig.
                Text(BuildConfig.VERSION_NAME, color = Palette.textBody, fontSize = 13.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            TitledContent("默认音源") {
                Text(DEFAULT_SOUND_FONT_LABEL, color = Palette.textBody, fontSize = 13.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("崩溃日志", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // crashLogCopied is remembered inside this row. Once set, the button reads 已复制
                // until the screen leaves composition, and nothing resets it earlier.
                var crashLogCopied by remember { mutableStateOf(false) }
                PillButton(
                    if (crashLogCopied) "已复制" else "复制",
                    {
                        // The copy runs first, then the label flips. The button stays clickable,
                        // so it can copy again later.
                        copyCrashLogToClipboard(context)
                        crashLogCopied = true
                    },
                    fontSize = 12
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("闪退后重开 App 再点「复制」", color = Palette.textHint, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("运行日志", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                PillButton("查看", { showRunLog = true }, fontSize = 12)
                Spacer(modifier = Modifier.width(8.dp))
                Text("记录页面切换 / 点击 / 播放 / 报错", color = Palette.textHint, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("版本更新", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                PillButton("检查更新", onCheckUpdate, fontSize = 12, icon = AppIcons.Download)
                Spacer(modifier = Modifier.width(8.dp))
                PillButton(
                    "下载测试版",
                    {
                        // Every open starts with an empty code and no error, whatever was typed
                        // the last time.
                        betaCode = ""
                        betaCodeError = false
                        showBetaDialog = true
                    },
                    fontSize = 12
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                "测试版本代码：1.13.8",
                color = Palette.textHint,
                fontSize = 10.sp,
                style = TextStyle(
                    fontFamily = FontFamily.Monospace,
                    shadow = Shadow(Color(0x33000000), Offset(0f, 1f), 1f)
                )
            )

            SectionHeader("Glass 设置", "液态玻璃质感：透度、虹彩、折射与圆角", AppIcons.Glass, "glass", sectionOffsets)
            Text("Glass 外观", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            Text("调整所有玻璃面板 / 按钮 / 气泡的液态玻璃质感", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("玻璃透度", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                ValueSlider(glassOpacity, onGlassOpacity, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text("$glassOpacity%", color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("越低越透，玻璃后画面越清楚", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("虹彩光散", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // The stored float is multiplied by 5 for the 0..100 slider and divided by 5 on
                // change. 4.0 shows as 20, and a tap at 20 sends 4.0, so the setting spans 0..20
                // in steps of 0.2. toInt truncates, so 4.19 also shows 20.
                val aberrationValue = (glassAberration * 5).toInt()
                ValueSlider(aberrationValue, { onGlassAberration(it / 5f) }, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text(aberrationValue.toString(), color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("玻璃边缘红蓝色散强度（chromatic aberration）", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("背景柔化", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // Blur uses the same ×5 mapping, so a slider value of 35 sends 7.0 and 0 sends no
                // blur.
                val blurValue = (glassBlur * 5).toInt()
                ValueSlider(blurValue, { onGlassBlur(it / 5f) }, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text(blurValue.toString(), color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("玻璃后画面模糊半径，0=不模糊", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("折射弯曲", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // The slider is refraction × 400, while the label shows refraction × 100. Slider
                // 100 means 0.25 and reads 25, the upper bound the hint names. Slider 40 sends 0.1
                // and reads 10.
                ValueSlider((400 * glassRefraction).toInt(), { onGlassRefraction(it / 400f) }, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text((100 * glassRefraction).toInt().toString(), color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "玻璃整体折射强度（上限 25）：0=完全平直 25=最大折射",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("高光", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                ValueSlider(glassSpecular, onGlassSpecular, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text("$glassSpecular%", color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("玻璃表面受光强度", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("折射方向", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                ValueSlider(glassDir, onGlassDir, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                // The 0..100 value is shown at 0.9 degree per step, so 50 reads 45°. Values up to
                // 15 read 左右, 85 and above read 上下, and anything in between reads 均衡.
                Text(
                    "${(glassDir * 0.9f).roundToInt()}° · " +
                        (if (glassDir <= 15) "左右" else if (glassDir >= 85) "上下" else "均衡"),
                    color = Palette.textSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "0°=只水平折射 45°=四向均衡 90°=只垂直折射（当前为上下折射）",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("边缘放大", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // This slider runs to 500 instead of 100, so the same tap position gives five
                // times the value.
                ValueSlider(glassEdge, onGlassEdge, Modifier.weight(1f), 500)
                Spacer(modifier = Modifier.width(10.dp))
                Text("$glassEdge%", color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "玻璃边缘内侧一圈凸起放大镜强度：音符/背景穿过玻璃边缘时被放大，过圈复原（替代旧版卷曲）",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("放大带宽度", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                ValueSlider(glassBand, onGlassBand, Modifier.weight(1f), 200)
                Spacer(modifier = Modifier.width(10.dp))
                // A value of 0 or less is shown as 自动. Any other value is printed with a px unit,
                // up to the slider's 200.
                Text(
                    if (glassBand <= 0) "自动" else "${glassBand}px",
                    color = Palette.textSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "放大带半宽：0=自动（随面板大小 8-16px），可手动设 px 直接控制环的粗细",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("圆角半径", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                ValueSlider(glassCorner, onGlassCorner, Modifier.weight(1f), 200)
                Spacer(modifier = Modifier.width(10.dp))
                // Same rule as the band width: 0 or less reads 自动8dp, otherwise the value is shown
                // in px.
                Text(
                    if (glassCorner <= 0) "自动8dp" else "${glassCorner}px",
                    color = Palette.textSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "放大带跟随的圆角：0=自动 8dp；面板实际圆角不符时手动设 px 对齐",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text("面板透明度", color = Palette.textHint, fontSize = 11.sp)
            // The same panelOpacity slider appears again in the network section. Both copies call
            // onPanelOpacity, so they always show the same value.
            TitledContent("气泡/弹窗/小面板") {
                ValueSlider(panelOpacity, onPanelOpacity, Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                PillButton("重置为默认", onGlassReset, fontSize = 13, icon = AppIcons.Reset)
                Spacer(modifier = Modifier.width(10.dp))
                Text("恢复调校好的默认玻璃观感", color = Palette.textHint, fontSize = 11.sp)
            }

            SectionHeader("力度", "触键速度、位置、面积和延音响应", AppIcons.Force, "force", sectionOffsets)
            Text("触屏力度", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // OnOffToggle shows two chips. Only the matching one is highlighted, and tapping
                // either chip reports that chip's value, even if it is already selected.
                OnOffToggle(touchForceEnabled, "开", "关", { onTouchForceEnabled(it) })
                Spacer(modifier = Modifier.width(8.dp))
                Text("开启后按点键位置决定力度", color = Palette.textHint, fontSize = 11.sp)
            }
            // The direction chips are shown only while touch force is on. When it is off, an
            // explanatory line takes their place.
            if (touchForceEnabled) {
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("方向", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                    for ((label, value) in listOf("智能" to "auto", "下重上轻" to "normal", "上重下轻" to "invert")) {
                        ChoiceChip(
                            label,
                            touchForceDirection == value,
                            { onTouchForceDirection(value) },
                            Modifier.padding(end = 6.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text("越靠键底越重；智能 = 白键下重、黑键上重", color = Palette.textHint, fontSize = 11.sp)
            } else {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    "关闭时触屏用固定力度，音色均匀；开启后力度与高光随点键位置变化",
                    color = Palette.textHint,
                    fontSize = 11.sp
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0x22FFFFFF))
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text("延音", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            TitledContent("延音时长") {
                // DurationRowContent is invoked as a RowScope lambda with the current duration and
                // its callback, so it can use weight inside the titled row.
                app.ui2.DurationRowContent(touchSustainDuration, onTouchSustainDuration).invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "顶栏「延音」开启后，松开的音符保持该时长再停止（0.1–2.0 秒）",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("作用于 MIDI", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(sustainAffectsMidi, "开", "关", { onSustainAffectsMidi(it) })
                Spacer(modifier = Modifier.width(8.dp))
                Text("开启后顶栏延音对电钢琴弹奏也生效", color = Palette.textHint, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "适用于没有延音踏板信号的廉价电钢琴；触屏延音始终生效",
                color = Palette.textHint,
                fontSize = 11.sp
            )

            SectionHeader("瀑布流", "音符块、辉光、特效与背景", AppIcons.Waterfall, "waterfall", sectionOffsets)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("主题", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.weight(1f))
                PillButton("恢复默认", { showThemeReset = true }, fontSize = 11)
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The theme chips are laid out four per row, so the eight presets make two rows.
            waterfallThemePresets().chunked(4).forEach { themes ->
                Row {
                    // A theme counts as selected only when all four block colours match the config
                    // exactly. After a manual colour edit, no theme may be selected.
                    themes.forEach { theme ->
                        val selected = theme.whiteTop == waterfallConfig.whiteTop &&
                            theme.whiteBottom == waterfallConfig.whiteBottom &&
                            theme.blackTop == waterfallConfig.blackTop &&
                            theme.blackBottom == waterfallConfig.blackBottom
                        Box(
                            modifier = Modifier
                                .padding(end = 6.dp, bottom = 6.dp)
                                .background(
                                    if (selected) Palette.accent else Palette.cardBackground,
                                    RoundedCornerShape(8.dp)
                                )
                                .border(
                                    1.dp,
                                    if (selected) Palette.accent else Palette.border,
                                    RoundedCornerShape(8.dp)
                                )
                                .clickable {
                                    // Only the four block colours are replaced. The gradient
                                    // flags, glow, effects and background keep their current
                                    // values.
                                    onWaterfallConfig(
                                        waterfallConfig.copy(
                                            whiteTop = theme.whiteTop,
                                            whiteBottom = theme.whiteBottom,
                                            blackTop = theme.blackTop,
                                            blackBottom = theme.blackBottom
                                        )
                                    )
                                }
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(
                                    modifier = Modifier
                                        .size(9.dp)
                                        .clip(CircleShape)
                                        .background(Color(theme.whiteBottom))
                                        .border(1.dp, Color(0x44FFFFFF), CircleShape)
                                )
                                Spacer(modifier = Modifier.width(3.dp))
                                Box(
                                    modifier = Modifier
                                        .size(9.dp)
                                        .clip(CircleShape)
                                        .background(Color(theme.blackBottom))
                                        .border(1.dp, Color(0x44FFFFFF), CircleShape)
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    theme.name,
                                    color = if (selected) Color.White else Palette.textBody,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
            sectionDivider()
            caption("背景")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("模式", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // bgMode selects which controls follow. image, gradient and star each have their
                // own branch, and any other value gets the single-colour row.
                for ((label, mode) in listOf(
                    "纯色" to "solid",
                    "渐变" to "gradient",
                    "星空" to "star",
                    "图片" to "image"
                )) {
                    ChoiceChip(
                        label,
                        waterfallConfig.bgMode == mode,
                        { onWaterfallConfig(waterfallConfig.copy(bgMode = mode)) },
                        Modifier.padding(end = 6.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            when (waterfallConfig.bgMode) {
                "image" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("图片", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        // Opens the system content picker for any image type. The result goes to
                        // the WaterfallActionHandler set up when the screen was composed.
                        PillButton("选择图片", { imagePicker.launch("image/*") }, fontSize = 12, icon = AppIcons.Download)
                        Spacer(modifier = Modifier.width(8.dp))
                        // 重新裁剪 and 移除 are shown only after a background image path has been
                        // stored.
                        if (waterfallBgImage.isNotEmpty()) {
                            // Re-cropping loads the saved full image. If it cannot be loaded,
                            // cropBitmap stays null and no crop dialog opens.
                            PillButton("重新裁剪", { cropBitmap = loadOriginalBackground(context) }, fontSize = 12)
                            Spacer(modifier = Modifier.width(8.dp))
                            PillButton(
                                "移除",
                                {
                                    // Removal clears the image path and then switches the mode to
                                    // solid, as two separate callbacks in that order.
                                    onWaterfallBgImage("")
                                    onWaterfallConfig(waterfallConfig.copy(bgMode = "solid"))
                                },
                                fontSize = 12
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("透明度") {
                        // Each SettingsRowContent call draws one config slider row, chosen by its
                        // first argument, and reports edits through onWaterfallConfig together
                        // with the current config. This screen uses each index from 0 to 21
                        // exactly once.
                        app.ui2.SettingsRowContent(0, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        "选择新图片会直接覆盖旧背景；可随时重新裁剪（保留原图）",
                        color = Palette.textHint,
                        fontSize = 11.sp
                    )
                }
                "gradient" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("颜色", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        // Gradient mode edits a top and a bottom colour. Each swatch opens the
                        // picker with its own key.
                        colorChipRow("顶", waterfallConfig.bgTop, { colorPickerKey = "bgTop" })
                        colorChipRow("底", waterfallConfig.bgBottom, { colorPickerKey = "bgBottom" })
                    }
                }
                "star" -> {
                    Text(
                        "星空背景为固定深空色，可在「特效」调整星尘华丽度",
                        color = Palette.textHint,
                        fontSize = 11.sp
                    )
                }
                else -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("颜色", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        // Solid mode, and any unrecognised mode, edits only bgTop.
                        colorChipRow("色", waterfallConfig.bgTop, { colorPickerKey = "bgTop" })
                    }
                }
            }
            sectionDivider()
            caption("键盘区域")
            TitledContent("高度") {
                app.ui2.SettingsRowContent(1, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text("瀑布流模式下键盘占屏幕高度的比例（20%–60%）", color = Palette.textHint, fontSize = 11.sp)
            sectionDivider()
            caption("音符块")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("黑白联动", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // uniformNoteWidth is screen-local and not saved, so it starts off each time. It
                // only chooses which width sliders appear; the linked slider sets the white and
                // black widths together.
                OnOffToggle(uniformNoteWidth, "开", "关", { uniformNoteWidth = it })
                Spacer(modifier = Modifier.width(8.dp))
                Text("开 = 黑白同宽", color = Palette.textHint, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // When linked, one 块宽 row (index 2) is shown. Otherwise separate white and black width
            // rows (indices 3 and 4) are shown.
            if (uniformNoteWidth) {
                TitledContent("块宽") {
                    app.ui2.SettingsRowContent(2, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                }
            } else {
                TitledContent("白键宽") {
                    app.ui2.SettingsRowContent(3, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                }
                Spacer(modifier = Modifier.height(8.dp))
                TitledContent("黑键宽") {
                    app.ui2.SettingsRowContent(4, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            TitledContent("圆角") {
                app.ui2.SettingsRowContent(5, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(8.dp))
            TitledContent("透明度") {
                app.ui2.SettingsRowContent(6, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("描边", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(waterfallConfig.strokeOn, "开", "关", { onWaterfallConfig(waterfallConfig.copy(strokeOn = it)) })
                Spacer(modifier = Modifier.width(16.dp))
                Text("尾迹", color = Palette.textBody, fontSize = 13.sp)
                Spacer(modifier = Modifier.width(8.dp))
                OnOffToggle(waterfallConfig.trailOn, "开", "关", { onWaterfallConfig(waterfallConfig.copy(trailOn = it)) })
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("白键块", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.whiteGradient,
                    "渐变",
                    "单色",
                    { onWaterfallConfig(waterfallConfig.copy(whiteGradient = it)) }
                )
                Spacer(modifier = Modifier.weight(1f))
                colorChipRow("顶", waterfallConfig.whiteTop, { colorPickerKey = "whiteTop" })
                // The bottom swatch is shown only in gradient mode. Switching to a single colour
                // hides it but keeps the stored whiteBottom.
                if (waterfallConfig.whiteGradient) {
                    colorChipRow("底", waterfallConfig.whiteBottom, { colorPickerKey = "whiteBottom" })
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("黑键块", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.blackGradient,
                    "渐变",
                    "单色",
                    { onWaterfallConfig(waterfallConfig.copy(blackGradient = it)) }
                )
                Spacer(modifier = Modifier.weight(1f))
                colorChipRow("顶", waterfallConfig.blackTop, { colorPickerKey = "blackTop" })
                // Same rule for black blocks: blackBottom is only editable, and only shown, while
                // the black gradient is on.
                if (waterfallConfig.blackGradient) {
                    colorChipRow("底", waterfallConfig.blackBottom, { colorPickerKey = "blackBottom" })
                }
            }
            sectionDivider()
            caption("键盘辉光")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("辉光", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.glowEnabled,
                    "开",
                    "关",
                    { onWaterfallConfig(waterfallConfig.copy(glowEnabled = it)) }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            TitledContent("强度") {
                app.ui2.SettingsRowContent(7, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(8.dp))
            TitledContent("时长") {
                app.ui2.SettingsRowContent(8, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text("音符按住期间辉光持续，松键后按此时长淡出", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("白键辉光", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.glowWhiteGradient,
                    "渐变",
                    "纯色",
                    { onWaterfallConfig(waterfallConfig.copy(glowWhiteGradient = it)) }
                )
                Spacer(modifier = Modifier.weight(1f))
                colorChipRow("色", waterfallConfig.glowWhite, { colorPickerKey = "glowWhite" })
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("黑键辉光", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.glowBlackGradient,
                    "渐变",
                    "纯色",
                    { onWaterfallConfig(waterfallConfig.copy(glowBlackGradient = it)) }
                )
                Spacer(modifier = Modifier.weight(1f))
                colorChipRow("色", waterfallConfig.glowBlack, { colorPickerKey = "glowBlack" })
            }
            sectionDivider()
            caption("特效")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("华丽度", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // The levels are 0, 1 and 2. The chosen level also decides which effects can be
                // edited below.
                for ((label, level) in listOf("轻" to 0, "标准" to 1, "华丽" to 2)) {
                    ChoiceChip(label, waterfallFx == level, { onWaterfallFx(level) }, Modifier.padding(end = 6.dp))
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "分级生效：轻=粒子；标准=粒子+涟漪；华丽=全部特效",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            sectionDivider()
            sectionDivider()
            caption("特效选择")
            Text(
                "按「华丽度」分级，当前档位生效的特效才可编辑",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Effects available at the current level, as (key, label).
            val effectOptions = buildList {
                // particle is always listed. ripple joins at level 1, and the other five effects
                // join at level 2.
                add("particle" to "粒子")
                if (waterfallFx >= 1) {
                    add("ripple" to "涟漪")
                }
                if (waterfallFx >= 2) {
                    add("wave" to "横波")
                    add("pillar" to "光柱")
                    add("burst" to "碎星")
                    add("glowSpread" to "辉光传导")
                    add("dissolve" to "上浮消散")
                }
            }
            // Runs when the level changes, including the first composition. If the selected effect
            // is no longer listed, it falls back to particle. For example, choosing pillar at
            // level 2 and then level 1 resets the selection.
            LaunchedEffect(waterfallFx) {
                val available = when {
                    waterfallFx >= 2 -> true
                    waterfallFx >= 1 -> selectedEffect == "particle" || selectedEffect == "ripple"
                    else -> selectedEffect == "particle"
                }
                if (!available) {
                    selectedEffect = "particle"
                }
            }
            effectOptions.chunked(4).forEach { options ->
                Row {
                    options.forEach { (key, label) ->
                        val selected = selectedEffect == key
                        // The dot shows whether the layer is on in the config, whichever chip is
                        // selected. particle counts as on while its intensity is above 0.
                        val enabled = isLayerOn(waterfallConfig, key)
                        Box(
                            modifier = Modifier
                                .padding(end = 6.dp, bottom = 6.dp)
                                .background(
                                    if (selected) Palette.accent else Palette.cardBackground,
                                    RoundedCornerShape(8.dp)
                                )
                                .border(
                                    1.dp,
                                    if (selected) Palette.accent else Palette.border,
                                    RoundedCornerShape(8.dp)
                                )
                                .clickable { selectedEffect = key }
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(
                                    modifier = Modifier
                                        .size(6.dp)
                                        .clip(CircleShape)
                                        .background(Color(if (enabled) 0xFF34D399 else 0xFF5A6572))
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    label,
                                    color = if (selected) Color.White else Palette.textBody,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Each branch edits one effect. Most have an on switch plus size and strength rows,
            // while particle only has a density row where 0 turns it off.
            when (selectedEffect) {
                "pillar" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.pillarOn,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(pillarOn = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("大小") {
                        app.ui2.SettingsRowContent(14, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("强度") {
                        app.ui2.SettingsRowContent(15, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("落键瞬间从键盘线向上冲出的光柱", color = Palette.textHint, fontSize = 11.sp)
                }
                "ripple" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.rippleEnabled,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(rippleEnabled = it)) }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        colorChipRow("色", waterfallConfig.rippleColor, { colorPickerKey = "rippleColor" })
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("大小") {
                        app.ui2.SettingsRowContent(10, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("强度") {
                        app.ui2.SettingsRowContent(11, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("触键水波扩散，按下瞬间从键顶荡开", color = Palette.textHint, fontSize = 11.sp)
                }
                "wave" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.waveOn,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(waveOn = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("大小") {
                        app.ui2.SettingsRowContent(12, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("强度") {
                        app.ui2.SettingsRowContent(13, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("落键沿键盘线向两侧扩散的横向光波", color = Palette.textHint, fontSize = 11.sp)
                }
                "burst" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.burstOn,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(burstOn = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("大小") {
                        app.ui2.SettingsRowContent(16, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("强度") {
                        app.ui2.SettingsRowContent(17, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        "星形碎星迸发，颜色跟随音符归属（本地主题色 / 远端玩家色）",
                        color = Palette.textHint,
                        fontSize = 11.sp
                    )
                }
                "glowSpread" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.glowSpreadOn,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(glowSpreadOn = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("大小") {
                        app.ui2.SettingsRowContent(18, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("强度") {
                        app.ui2.SettingsRowContent(19, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        "落键辉光向左右相邻键逐级传导（大小=传导距离）",
                        color = Palette.textHint,
                        fontSize = 11.sp
                    )
                }
                "dissolve" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.dissolveOn,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(dissolveOn = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("大小") {
                        app.ui2.SettingsRowContent(20, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    TitledContent("强度") {
                        app.ui2.SettingsRowContent(21, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("松键时上浮块向上飞散成一簇星尘", color = Palette.textHint, fontSize = 11.sp)
                }
                "particle" -> {
                    TitledContent("密度") {
                        app.ui2.SettingsRowContent(9, onWaterfallConfig, waterfallConfig).invoke(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        "落键碎裂粒子的数量，0 为关闭；轻/标准/华丽均生效",
                        color = Palette.textHint,
                        fontSize = 11.sp
                    )
                }
                else -> {}
            }
            // While a key is set, the dialog opens with that colour. An unknown key starts at -1,
            // and confirming for it leaves the config unchanged.
            colorPickerKey?.let { key ->
                val initialColor = when (key) {
                    "whiteTop" -> waterfallConfig.whiteTop
                    "bgBottom" -> waterfallConfig.bgBottom
                    "whiteBottom" -> waterfallConfig.whiteBottom
                    "blackTop" -> waterfallConfig.blackTop
                    "rippleColor" -> waterfallConfig.rippleColor
                    "blackBottom" -> waterfallConfig.blackBottom
                    "bgTop" -> waterfallConfig.bgTop
                    "glowBlack" -> waterfallConfig.glowBlack
                    "glowWhite" -> waterfallConfig.glowWhite
                    else -> -1
                }
                // The title uses the same keys as the colour lookup above. An unknown key gets the
                // generic 选择颜色 title.
                val title = when (key) {
                    "whiteTop" -> "白键块 · 顶部色"
                    "bgBottom" -> "背景 · 底部色"
                    "whiteBottom" -> "白键块 · 底部色"
                    "blackTop" -> "黑键块 · 顶部色"
                    "rippleColor" -> "触键涟漪颜色"
                    "blackBottom" -> "黑键块 · 底部色"
                    "bgTop" -> "背景 · 顶部色"
                    "glowBlack" -> "黑键辉光颜色"
                    "glowWhite" -> "白键辉光颜色"
                    else -> "选择颜色"
                }
                // colorPickerDialog passes a colour to its dismiss callback, and this lambda
                // ignores it. Closing the picker only clears the key.
                colorPickerDialog(
                    title,
                    initialColor,
                    { color ->
                        onWaterfallConfig(
                            when (key) {
                                "whiteTop" -> waterfallConfig.copy(whiteTop = color)
                                "bgBottom" -> waterfallConfig.copy(bgBottom = color)
                                "whiteBottom" -> waterfallConfig.copy(whiteBottom = color)
                                "blackTop" -> waterfallConfig.copy(blackTop = color)
                                "rippleColor" -> waterfallConfig.copy(rippleColor = color)
                                "blackBottom" -> waterfallConfig.copy(blackBottom = color)
                                "bgTop" -> waterfallConfig.copy(bgTop = color)
                                "glowBlack" -> waterfallConfig.copy(glowBlack = color)
                                "glowWhite" -> waterfallConfig.copy(glowWhite = color)
                                else -> waterfallConfig
                            }
                        )
                    },
                    { colorPickerKey = null }
                )
            }

            SectionHeader("联机与通用", "外观、昵称、MIDI 设备与日志", AppIcons.Network, "network", sectionOffsets)
            Text("外观", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("配色模式", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                ChoiceChip("浅色", !darkMode, { onDarkMode(false) }, Modifier.padding(end = 6.dp))
                ChoiceChip("深色", darkMode, { onDarkMode(true) })
            }
            Spacer(modifier = Modifier.height(14.dp))
            Text("联机", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            TitledContent("昵称") {
                NicknameField()
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("默认模式", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                ChoiceChip("广播", true, {}, Modifier.padding(end = 6.dp))
                ChoiceChip("练琴", false, {})
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("自动加载音源", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // A single chip that toggles. It shows 开 or 关 and sends the opposite of the
                // current value.
                ChoiceChip(if (autoLoadFont) "开" else "关", autoLoadFont, { onAutoLoadFont(!autoLoadFont) })
                Spacer(modifier = Modifier.width(8.dp))
                Text("进入时自动加载上次音源", color = Palette.textSecondary, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            // Read from AppHelpers.prefs once, when this screen is first composed, with true as
            // the default. Each chip writes the local state and the preference together, so the
            // highlight updates without reading the preference again.
            var dmNotifyAlert by remember { mutableStateOf(AppHelpers.prefs.getBoolean("dmNotifyAlert", true)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("私信提醒", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                ChoiceChip(
                    "声音+震动",
                    dmNotifyAlert,
                    {
                        dmNotifyAlert = true
                        AppHelpers.prefs.edit().putBoolean("dmNotifyAlert", true).apply()
                    },
                    Modifier.padding(end = 6.dp)
                )
                ChoiceChip(
                    "静默",
                    !dmNotifyAlert,
                    {
                        dmNotifyAlert = false
                        AppHelpers.prefs.edit().putBoolean("dmNotifyAlert", false).apply()
                    }
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("通知权限", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                val notifyContext = LocalContext.current
                // The permission is checked during composition, not observed. After returning from
                // the system settings, the label changes only when this screen recomposes.
                val notificationsEnabled = app.ui2.NotificationHelper2.canPostNotifications(notifyContext)
                ChoiceChip(
                    if (notificationsEnabled) "已开启" else "去开启",
                    notificationsEnabled,
                    {
                        // The chip opens the app's notification settings only while notifications
                        // are off. FLAG_ACTIVITY_NEW_TASK lets the activity start from whatever
                        // Context is provided.
                        if (!notificationsEnabled) {
                            notifyContext.startActivity(
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, notifyContext.packageName)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    if (notificationsEnabled) {
                        "好友私信弹悬浮通知，点它直达会话"
                    } else {
                        "系统里通知被关；小米/部分机型还要单独开「悬浮通知」"
                    },
                    color = Palette.textSecondary,
                    fontSize = 11.sp
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            TitledContent("面板透明度") {
                ValueSlider(panelOpacity, onPanelOpacity, Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "影响气泡、弹窗与面板的不透明度，百分比越大越不透",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("屏幕常亮", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                ChoiceChip(if (keepScreenOn) "开" else "关", keepScreenOn, { onKeepScreenOn(!keepScreenOn) })
                Spacer(modifier = Modifier.width(8.dp))
                Text("演奏时屏幕不熄屏", color = Palette.textSecondary, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("键盘分区", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                ChoiceChip(if (keyboardSplit) "开" else "关", keyboardSplit, { onKeyboardSplit(!keyboardSplit) })
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    "上区只弹黑键、下区只弹白键（防误触）",
                    color = Palette.textSecondary,
                    fontSize = 11.sp
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            Text("MIDI", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("设备", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // With no devices only a hint is shown. Otherwise the box shows selectedMidi, or
                // the first device while none is chosen.
                if (midiDevices.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .border(1.dp, Palette.border, RoundedCornerShape(6.dp))
                            .background(Color(0xFF171A21), RoundedCornerShape(6.dp))
                            .clickable {
                                // A tap cycles to the next device. indexOf gives -1 for a null or
                                // missing selection, so the first device is picked. With three
                                // devices and the third selected, (2 + 1) % 3 wraps back to the
                                // first.
                                val next = midiDevices[(midiDevices.indexOf(selectedMidi) + 1) % midiDevices.size]
                                onSelectMidi(next)
                            }
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            selectedMidi ?: midiDevices.firstOrNull() ?: "选择设备",
                            color = Palette.textPrimary,
                            fontSize = 12.sp
                        )
                    }
                } else {
                    Text("未连接（进应用后自动检测）", color = Palette.textSecondary, fontSize = 12.sp)
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "支持 USB OTG 与蓝牙 MIDI；力度、延音踏板实时生效",
                color = Palette.textSecondary,
                fontSize = 11.sp
            )
            SectionHeader(
                "调试设置",
                "性能排查：帧率 / 音频链路 / 覆盖开关（普通使用无需改动）",
                AppIcons.Debug,
                "debug",
                sectionOffsets
            )
            // The debug section's controls come from PerfHudContent, which receives
            // onOpenDebugTools as its page callback.
            PerfHudContent(onOpenDebugTools)
            Spacer(modifier = Modifier.height(24.dp))
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // The dialogs are composed after the Row, so they appear above the whole settings screen.
    if (showRunLog) {
        RunLogDialog(onDismiss = { showRunLog = false })
    }
    if (showBetaDialog) {
        BetaCodeDialog(
            betaCode,
            betaCodeError,
            { code ->
                betaCode = code
                // Typing clears the error flag, so the warning disappears as soon as the code is
                // edited.
                betaCodeError = false
            },
            { showBetaDialog = false },
            {
                // Confirm closes the dialog and calls onDownloadBeta only for a non-blank code. A
                // blank code sets the error flag and keeps the dialog open.
                if (betaCode.isNotBlank()) {
                    showBetaDialog = false
                    onDownloadBeta()
                } else {
                    betaCodeError = true
                }
            }
        )
    }
    // Confirming restores WaterfallConfig.DEFAULT and clears the background image path. Dismissing
    // or tapping 取消 only closes the dialog.
    if (showThemeReset) {
        AlertDialog(
            onDismissRequest = { showThemeReset = false },
            confirmButton = {
                TextButton(onClick = {
                    onWaterfallConfig(WaterfallConfig.DEFAULT)
                    onWaterfallBgImage("")
                    showThemeReset = false
                }) {
                    Text("恢复")
                }
            },
            dismissButton = {
                TextButton(onClick = { showThemeReset = false }) {
                    Text("取消")
                }
            },
            title = { Text("恢复默认") },
            text = { Text("将瀑布流主题恢复为默认设置？") },
            shape = RoundedCornerShape(14.dp),
            containerColor = Color(0xFF1B1E25)
        )
    }
    // A non-null cropBitmap opens the crop dialog. BackgroundSaver receives the holder, the
    // current config and both callbacks, and dismissing sets the bitmap back to null.
    cropBitmap?.let { bitmap ->
        drawBitmap(
            bitmap,
            cropAspectRatio,
            app.ui2.BackgroundSaver(context, waterfallBgImage, onWaterfallBgImage, onWaterfallConfig, waterfallConfig, cropBitmapState)
                as (Bitmap) -> Unit,
            { cropBitmap = null }
        )
    }
}

/**
 * Like the other readers below, this returns the holder's value as it is, with no copy and no
 * conversion.
 */
@JvmStatic
fun readStringValue(state: State<String>): String = state.value

@JvmStatic
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

@JvmStatic
fun readEnabled(state: MutableState<Boolean>): Boolean = state.value

@JvmStatic
fun readBitmap(state: MutableState<Bitmap?>): Bitmap? = state.value

@JvmStatic
fun readVisible(state: MutableState<Boolean>): Boolean = state.value

@JvmStatic
fun readTitle(state: MutableState<String>): String = state.value

@JvmStatic
fun readSelected(state: MutableState<Boolean>): Boolean = state.value

/** A waterfall colour theme: the top and bottom colours of the white-key and black-key blocks. */
private class WaterfallTheme(val name: String, val whiteTop: Int, val whiteBottom: Int, val blackTop: Int, val blackBottom: Int)

// The theme chips of the settings page; the first one is the default config's colours.
private fun waterfallThemePresets(): List<WaterfallTheme> = listOf(
    WaterfallConfig.DEFAULT.let { WaterfallTheme("默认", it.whiteTop, it.whiteBottom, it.blackTop, it.blackBottom) },
    WaterfallTheme("日落", 0xFFFFE0B2.toInt(), 0xFFFF7043.toInt(), 0xFFFFAB91.toInt(), 0xFFD84315.toInt()),
    WaterfallTheme("森林", 0xFFDCEDC8.toInt(), 0xFF43A047.toInt(), 0xFFA5D6A7.toInt(), 0xFF1B5E20.toInt()),
    WaterfallTheme("樱花", 0xFFFFFFFF.toInt(), 0xFFF06292.toInt(), 0xFFF8BBD0.toInt(), 0xFFAD1457.toInt()),
    WaterfallTheme("极光", 0xFFB2FFF0.toInt(), 0xFF00C7BE.toInt(), 0xFFB39DDB.toInt(), 0xFF5E35B1.toInt()),
    WaterfallTheme("霓虹", 0xFFFF80FF.toInt(), 0xFFBF5AF2.toInt(), 0xFF64D2FF.toInt(), 0xFF0A84FF.toInt()),
    WaterfallTheme("金色", 0xFFFFF59D.toInt(), 0xFFFFB300.toInt(), 0xFFFFE082.toInt(), 0xFFFF6F00.toInt()),
    WaterfallTheme("单色", 0xFFFFFFFF.toInt(), 0xFFBDBDBD.toInt(), 0xFF9E9E9E.toInt(), 0xFF424242.toInt()),
)

// Whether the named waterfall effect layer is enabled in the config.
@JvmStatic
fun isLayerOn(config: WaterfallConfig, name: String): Boolean =
    when (name) {
        "pillar" -> config.pillarOn
        "ripple" -> config.rippleEnabled
        "wave" -> config.waveOn
        "burst" -> config.burstOn
        "glowSpread" -> config.glowSpreadOn
        "dissolve" -> config.dissolveOn
        "particle" -> config.particleIntensity > 0.0f
        else -> false
    }

@JvmStatic
fun readExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * A row with a fixed 80 dp label on the left followed by the caller's content. Because the content
 * runs in RowScope, it can use weight to fill the rest.
 */
@JvmStatic
@Composable
fun TitledContent(title: String, content: @Composable RowScope.() -> Unit) {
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

/**
 * Section header card with a title, a subtitle and an icon tile. Each time it is positioned, it
 * also writes its bounds in root coordinates into anchors under anchorKey.
 */
@JvmStatic
@Composable
fun SongItemCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    anchorKey: String,
    anchors: SnapshotStateMap<String, Rect>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Stores this card's bounds in root under [anchorKey].
            .onGloballyPositioned { coordinates -> anchors[anchorKey] = coordinates.boundsInRoot() },
    ) {
        Spacer(modifier = Modifier.height(22.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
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

@JvmStatic
@Composable
fun ValueSlider(
    progress: Int,
    onChange: (Int) -> Unit,
    modifier: Modifier,
    maxProgress: Int = 100,
) {
    // The slider sets only the 30 dp height. Width comes from the caller's modifier, and the tap
    // mapping depends on that width. pointerInput(Unit) never restarts, so the tap handler reads
    // the latest onChange through this holder.
    val currentOnChange by rememberUpdatedState(onChange)
    BoxWithConstraints(
        modifier = modifier
            .height(30.dp)
            .pointerInput(Unit) {
                // The value is the tap's share of the width times maxProgress, truncated. On a 400
                // px slider, a tap at 150 px gives 37 of 100. Only taps are handled; dragging does
                // not change the value.
                detectTapGestures { offset ->
                    currentOnChange((offset.x / size.width * maxProgress).toInt())
                }
            },
    ) {
        // BoxWithConstraintsBar draws progress out of maxProgress using this box's constraints.
        BoxWithConstraintsBar(progress, maxProgress).invoke(this, currentComposer, 0)
    }
}

/**
 * Library panel: a header with the song count, then either an empty-state message or a lazy list
 * of SongListItem rows. title is passed to each row as the id to highlight.
 */
@JvmStatic
@Composable
fun SongListPanel(
    modifier: Modifier,
    songs: List<StoredSong>,
    title: String?,
    onPlay: (StoredSong) -> Unit,
    onDelete: (StoredSong) -> Unit,
) {
    val panelShape = RoundedCornerShape(18.dp)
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
        // With no songs, the placeholder takes the remaining height. Otherwise LazyColumn composes
        // only the rows that are visible.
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
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // items(songs) is given no key, so rows are identified by their position in the
                // list.
                items(songs) { song ->
                    SongListItem(song, title, onPlay, onDelete)
                }
            }
        }
    }
}

/**
 * A chip that shows title when selected and description otherwise. A tap reports the opposite of
 * selected, so the caller flips the state.
 */
@JvmStatic
@Composable
fun choiceRow(selected: Boolean, title: String, description: String, onClick: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .background(if (selected) AppColors.accent() else AppColors.cardBackground(), RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) AppColors.accent() else AppColors.cardBorder(), RoundedCornerShape(8.dp))
            .clickable(onClick = { onClick(!selected) })
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(if (selected) title else description,
            fontSize = 12.sp,
            color = if (selected) Color.White else AppColors.secondaryText())
    }
}

/**
 * A small label followed by a 24 dp swatch of the ARGB Int colour. Only the swatch is clickable.
 */
@JvmStatic
@Composable
fun colorChipRow(title: String, color: Int, onClick: () -> Unit) {
    Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, fontSize = 10.sp, color = AppColors.labelText())
        Spacer(modifier = Modifier.width(3.dp))
        Box(modifier = Modifier.size(24.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color(color))
            .border(1.dp, Color(0x44FFFFFF), RoundedCornerShape(6.dp))
            .clickable(onClick = onClick))
    }
}

/**
 * Shows the row inside its own Dialog. Dismissing the dialog and a short tap both call onClick, a
 * long press calls onLongClick, and the Switch reports its changes through onCheckedChange.
 */
@JvmStatic
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun toggleRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onClick: () -> Unit, onLongClick: () -> Unit) {
    Dialog(onDismissRequest = onClick) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(AppColors.accent(), RoundedCornerShape(8.dp))
                .border(1.dp, Brush.verticalGradient(listOf(Color(0xFFB6BFCB), Color(0xFF7C8797), Color(0xFF4A5260))), RoundedCornerShape(8.dp))
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, fontSize = 12.sp, color = Color.White, modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            Switch(checked = checked, onCheckedChange = onCheckedChange, colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF7C4DFF),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = AppColors.cardBorder()
            ))
        }
    }
}

/**
 * A 1 dp line with 14 dp of space above and below, 29 dp in total.
 */
@JvmStatic
@Composable
fun sectionDivider() {
    Spacer(modifier = Modifier.height(14.dp))
    Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0x22FFFFFF)))
    Spacer(modifier = Modifier.height(14.dp))
}

/**
 * A bold group title in the accent colour, followed by a 6 dp gap.
 */
@JvmStatic
@Composable
fun caption(title: String) {
    Text(title, fontSize = 13.sp, color = AppColors.accent(), fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(6.dp))
}

/**
 * A drag-to-adjust block. The filled width shows where value lies between hue and shade, a
 * horizontal drag moves it, and lifting the finger reports the final value through onHueChange.
 */
@JvmStatic
@Composable
fun colorSwatch(title: String, value: Int, hue: Int, shade: Int, onShadeChange: (Float) -> Unit, modifier: Modifier, onHueChange: (Float) -> Unit) {
    val currentValue by rememberUpdatedState(value)
    val currentOnShadeChange by rememberUpdatedState(onShadeChange)
    val currentOnHueChange by rememberUpdatedState(onHueChange)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(74.dp, 52.dp)
            .pointerInput(Unit) {
                // pointerInput(Unit) never restarts, so the value and the callbacks are read
                // through the holders above. Each drag step adds dragAmount / width × (shade −
                // hue): on a 200 px block with a range of 0..100, a 20 px drag adds 10. The drag
                // end reports the last composed value.
                detectHorizontalDragGestures(onDragEnd = { currentOnHueChange(currentValue.toFloat()) }) { change, dragAmount ->
                    change.consume(); currentOnShadeChange(currentValue + dragAmount / size.width * (shade - hue))
                }
            }) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Example: hue 10, shade 1200 and value 605 give a fraction of 0.5, so half the
                // block is filled. Equal bounds fill nothing instead of dividing by zero.
                val range = shade - hue
                // Share of the range between hue and shade that the value covers
                val fraction = if (range == 0) 0f else ((value - hue).toFloat() / range).coerceIn(0f, 1f)
                drawRect(AppColors.accent(), size = Size(size.width * fraction, size.height))
            }
        }
        Text("$title\n$value", fontSize = 9.sp, color = AppColors.secondaryText(), lineHeight = 11.sp)
    }
}

@JvmStatic
@Composable
fun colorPickerDialog(title: String, color: Int, onColorChange: (Int) -> Unit, onDismiss: (Int) -> Unit) {
    // Alpha is dropped and the RGB part is printed as six upper-case hex digits: 0xFF0A84FF
    // becomes #0A84FF, and 0xFF00000F is padded to #00000F. The field text is reset whenever color
    // changes.
    val hexText = remember(color) {
        mutableStateOf("#" + (color.toLong() and 0xFFFFFFL).toString(16).uppercase(Locale.ROOT).padStart(6, '0'))
    }
    // Written by the confirm action through PreferenceUpdater. The dialog only creates the holder
    // and passes it on.
    val recentSaved = remember { mutableStateOf<Any?>(null) }
    // Dismissing from outside reports the starting colour. A confirm reports the picked one, after
    // PreferenceUpdater has stored it among the recent colours.
    Dialog(onDismissRequest = { onDismiss(color) }) {
        // The picker card (ColorPickerContent: hex field, HSL, 最近使用, presets); the confirmed colour goes to the
        // front of the recent colours (PreferenceUpdater 3) and closes the dialog.
        app.ui2.ColorPickerContent(
            color, onColorChange, ArrayList(AppHelpers.recentColors()), title,
            { picked: Any? -> app.ui2.PreferenceUpdater(recentSaved, 3).invoke(picked); onDismiss(picked as Int) }, hexText
        ).invoke(currentComposer, 0)
    }
}

/** Converts hue (degrees), saturation and lightness (0..1) to an opaque ARGB color. */
@JvmStatic
fun hsvToArgb(h: Float, s: Float, v: Float): Int {
    // c is the chroma, (1 − |2v − 1|) × s, which is largest at v = 0.5. For h 0, s 1 and v 0.5, c
    // is 1, x is 0 and m is 0, which gives red, 0xFFFF0000.
    val c = (1 - kotlin.math.abs(v * 2 - 1)) * s
    // Wraps any hue into 0..360, so -120 becomes 240 and 480 becomes 120.
    val hue = (h % 360 + 360) % 360
    val x = c * (1 - kotlin.math.abs((hue / 60f) % 2 - 1))
    val m = v - c / 2
    // Each channel adds m, scales to 0..255, rounds and clamps, so rounding error can never leave
    // the byte range.
    fun Float.channel() = ((this + m) * 255).roundToInt().coerceIn(0, 255).toLong()
    // The hue picks one of six 60-degree sectors, which decides where c and x go. For example, h
    // 200 falls in 180..240 and gives (0, x, c).
    val (r, g, b) = when { hue < 60 -> Triple(c, x, 0f); hue < 120 -> Triple(x, c, 0f); hue < 180 -> Triple(0f, c, x); hue < 240 -> Triple(0f, x, c); hue < 300 -> Triple(x, 0f, c); else -> Triple(c, 0f, x) }
    // Alpha is always 0xFF. The channels are packed in a Long as red << 16, green << 8 and blue
    // before the result is narrowed to Int.
    return ((r.channel() shl 16) or 0xFF000000L or (g.channel() shl 8) or b.channel()).toInt()
}


    /* =============================================================
     * 诊断覆盖层（debugHud 档位）
     *   1 = 基础：FPS / 帧时长 / 各绘制分段耗时 / 块与重组计数 / 音频负载 / 踏板与效果状态
     *   2 = 另加帧时长曲线 + 设备信息与复制诊断信息按钮
     * ============================================================= */

    @JvmStatic
    @SuppressLint("DefaultLocale")
    @Composable
    fun PerfOverlay() {
        // The overlay reads the HUD level on every composition. A level of 0 or below draws
        // nothing and starts none of the sampling effects.
        val debugHud = DebugSettings.getHudMode()
        if (debugHud <= 0) return
        val ctx = LocalContext.current
        // Holds 120 frame intervals in nanoseconds, oldest first. It starts as all zeros, so the
        // graph begins as a flat line at the bottom.
        val timeRecord = remember { LongArray(120) }
        var frameCount by remember { mutableStateOf(0) }
        var fps by remember { mutableStateOf(0) }
        var frameMs by remember { mutableStateOf(0f) }
        var worstMs by remember { mutableStateOf(0f) }
        var stutters by remember { mutableStateOf(0) }
        var sampleTick by remember { mutableStateOf(0) }
        var recompositions by remember { mutableStateOf(0) }
        var lastRecompositions by remember { mutableStateOf(0) }
        var voiceCount by remember { mutableStateOf(0) }
        var renderMicros by remember { mutableStateOf(0) }
        var bufferFrames by remember { mutableStateOf(0) }
        var bursts by remember { mutableStateOf(0) }
        // Holds 48000 until the first audio snapshot replaces it. That keeps the buffer-length
        // division below from using 0 before then.
        var sampleRate by remember { mutableStateOf(48000) }
        var xruns by remember { mutableStateOf(0) }
        var voiceLimit by remember { mutableStateOf(0) }
        var sustainPedal by remember { mutableStateOf(0) }
        var fxOn by remember { mutableStateOf(0) }
        var fxMask by remember { mutableStateOf(0) }
        // 帧间隔采样：timeRecord 按时间顺序保存最近的帧间隔（纳秒），每满一秒结算 FPS / 平均帧时长 / 最差帧 / 25ms 掉帧数
        LaunchedEffect(Unit) {
            var lastFrame = 0L
            var windowStart = 0L
            var worst = 0L
            var janks = 0
            while (true) {
                // The first callback only stores its time and opens the window, because an
                // interval needs two frames.
                withFrameNanos { now ->
                    if (lastFrame != 0L) {
                        val dt = now - lastFrame
                        // Shifts every entry one place left, which drops the oldest, and writes
                        // the new interval at the end. The graph draws the array in this order
                        // from left to right.
                        System.arraycopy(timeRecord, 1, timeRecord, 0, timeRecord.size - 1)
                        timeRecord[timeRecord.size - 1] = dt
                        frameCount++
                        if (dt > worst) worst = dt
                        // A frame over 25 ms counts as a stutter. That is about one and a half
                        // frames at 60 Hz.
                        if (dt > 25_000_000L) janks++
                    } else {
                        windowStart = now
                    }
                    lastFrame = now
                    // A window closes on the first frame at least one second after it opened. For
                    // example, 60 frames over 1.000 s give frameMs 16.7 and fps 60. fps is the raw
                    // frame count, so a 1.02 s window with 61 frames reports 61.
                    if (now - windowStart >= 1_000_000_000L && frameCount > 0) {
                        frameMs = (now - windowStart) / 1_000_000f / frameCount
                        worstMs = worst / 1_000_000f
                        stutters = janks
                        fps = frameCount
                        // Each change of sampleTick restarts the audio snapshot effect below, so
                        // that effect runs once per closed window.
                        sampleTick++
                        frameCount = 0
                        worst = 0L
                        janks = 0
                        windowStart = now
                    }
                }
            }
        }
        // 每个采样周期一次：重组计数差值 + 音频侧指标快照 + 供复制用的诊断文本
        LaunchedEffect(sampleTick) {
            // The engine is looked up for the current context each time the effect runs.
            val engine = AudioEngine.get(ctx)
            val totalRecompositions = SettingsHelper.lastFrame
            // SettingsHelper.lastFrame is read as a running total, and the shown rate is the
            // difference from the last sample. The first sample has no previous value and shows
            // the whole total.
            val previous = lastRecompositions
            lastRecompositions = totalRecompositions
            // On the first window lastRecompositions is still 0, so the whole total is shown.
            // After that only the increase is shown: totals of 1200 and then 1260 show 60 per
            // second.
            recompositions = totalRecompositions - previous
            voiceCount = engine.voiceCount
            renderMicros = engine.renderMicros
            bufferFrames = engine.statBufferFrames()
            bursts = engine.renderBursts
            sampleRate = engine.sampleRate
            xruns = engine.underruns
            voiceLimit = engine.voiceLimit
            sustainPedal = engine.statSustainPedal()
            fxOn = engine.statEngineReverb()
            fxMask = engine.fxMask
            // The report is stored for the copy buttons. Its frame values are those of the window
            // that just closed, and its audio values are the ones read just above.
            app.ui2.DiagnosticsReporter.lastReport = "${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE} · fps=$fps frame=${String.format("%.1f", frameMs)}ms worst=${String.format("%.0f", worstMs)}ms stutters=$stutters · SR=${sampleRate}Hz FPB=$bufferFrames render=${renderMicros}us · xruns=$xruns bursts=$bursts · voices=$voiceCount/$voiceLimit"
        }
        // Buffer length in ms: 480 frames at 48000 Hz is 10 ms. A sample rate of 0 gives 0 instead
        // of a division by zero.
        val bufferMs = if (sampleRate > 0) bufferFrames * 1000.0 / sampleRate else 0.0
        val renderMs = renderMicros / 1000f
        // 音频负载 = 渲染耗时 / 一个缓冲的时长
        val audioLoadRatio = if (bufferFrames > 0) renderMicros / (bufferFrames * 1e6f / sampleRate) else 0f
        // Example: 480 frames at 48000 Hz last 10 000 µs, so a 7 000 µs render is a load of 0.70
        // and shows yellow. 0.95 and above is red, and anything below 0.70 is green.
        val audioLoadColor = if (audioLoadRatio >= 0.95f) Color(0xFFFF453A) else if (audioLoadRatio >= 0.7f) Color(0xFFFFD60A) else Color(0xFF32D74B)
        // FPS colour: 55 and above is green, 40 to 54 is yellow, and below 40 is red.
        val fpsColor = if (fps >= 55) Color(0xFF32D74B) else if (fps >= 40) Color(0xFFFFD60A) else Color(0xFFFF453A)
        Box(Modifier.fillMaxSize()) {
            // The detailed level widens the panel from 176 dp to 268 dp to make room for the graph
            // and the device line.
            Column(
                modifier = Modifier.padding(start = 8.dp, top = 6.dp).clip(RoundedCornerShape(10.dp)).background(Color(0xCC05070B)).border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(10.dp)).padding(horizontal = 8.dp, vertical = 6.dp).width(if (debugHud >= 2) 268.dp else 176.dp)
            ) {
                // 顶栏 FPS + 帧时长统计
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "$fps",
                        color = fpsColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(" FPS", color = Color(0xFF9AA4B2), fontSize = 10.sp)

                    Spacer(Modifier.width(8.dp))
                    Text(String.format("帧 %.1fms · 最差 %.0fms · 卡 %d", frameMs, worstMs, stutters), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)
                }

                Spacer(Modifier.height(3.dp))

                // The three draw-segment times are read from SettingsHelper in microseconds and
                // shown in ms. The remainder is the window's average frame time minus all three,
                // clamped at 0.
                val waterfallMs = SettingsHelper.lastUpdateTime / 1000f
                val sceneMs = SettingsHelper.startTime / 1000f
                val keysMs = SettingsHelper.endTime / 1000f
                val restMs = (frameMs - waterfallMs - sceneMs - keysMs).coerceAtLeast(0f)
                Text(String.format("瀑 %.1f · 景 %.1f · 键 %.1f · 余 %.1f ms", waterfallMs, sceneMs, keysMs, restMs), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)

                // Shows SettingsHelper.mode and layoutFlags as the 块 and 画 counts, next to the
                // recompositions per second from the last window.
                Text(String.format("块 %d/画 %d · 重组 %d/s", SettingsHelper.mode, SettingsHelper.layoutFlags, recompositions), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)

                // Render time and buffer length are both shown in ms, so the load ratio above is
                // simply their quotient.
                Text(String.format("音 voices " + voiceCount + "/" + voiceLimit + " · 渲染 %.1fms / 缓冲 %.1fms", renderMs, bufferMs), color = Color(0xFFC9D4E0), fontSize = 9.5.sp)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(String.format("负载 %.0f%% · xrun %d · burst %d", audioLoadRatio * 100, xruns, bursts), color = audioLoadColor, fontSize = 9.5.sp)

                    // The overload warning uses the same 0.95 threshold as the red load colour, so
                    // the two always appear together.
                    if (audioLoadRatio >= 0.95f) {
                        Spacer(Modifier.width(6.dp))

                        Text("← 音频超载", color = Color(0xFFFF453A), fontSize = 9.5.sp, fontWeight = FontWeight.SemiBold)
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(if (sustainPedal != 0) "踏板 踩" else "踏板 松", color = if (sustainPedal != 0) Color(0xFFFFC107) else Color(0xFF8A94A2), fontSize = 9.5.sp)

                    Spacer(Modifier.width(8.dp))

                    Text(if (fxOn != 0) "混响 开" else "混响 关", color = if (fxOn != 0) Color(0xFFFFC107) else Color(0xFF8A94A2), fontSize = 9.5.sp)

                    Spacer(Modifier.width(8.dp))

                    // fxMask 各位：1 = 失，2 = 混，4 = 回
                    val badges = listOf("失" to ((fxMask and 1) != 0), "混" to ((fxMask and 2) != 0), "回" to ((fxMask and 4) != 0))
                    // Bits 1, 2 and 4 of fxMask each light one badge, and unset bits show a dot. A
                    // mask of 5 shows 失·回.
                    Text("FX " + badges.joinToString("") { (badge, on) -> if (on) badge else "·" }, color = if (fxMask != 0) Color(0xFFFFC107) else Color(0xFF8A94A2), fontSize = 9.5.sp)
                }

                if (debugHud >= 2) {
                    Spacer(Modifier.height(5.dp))

                    Canvas(
                        modifier = Modifier.fillMaxWidth(1f).height(38.dp).clip(RoundedCornerShape(4.dp)).background(Color(0x33000000))
                    ) {
                        val h = size.height
                        val left = 0f
                        val right = size.width
                        val maxMs = 50f // 纵轴满格对应的帧时长

                        // toY maps 0 ms to the bottom and 50 ms to the top, clamped. 16.7 ms lands
                        // about two thirds of the way down from the top, and anything over 50 ms
                        // stays at the top edge.
                        fun toY(ms: Float) = (h - ms / maxMs * h).coerceIn(0f, h)

                        // 16.7ms(60fps) / 33.3ms(30fps) 两条掉帧门槛虚线
                        for (ms in floatArrayOf(16.7f, 33.3f)) {
                            val y = toY(ms)
                            val dashOn = PathEffect.dashPathEffect(floatArrayOf(4f, 4f))
                            drawLine(Color.White.copy(alpha = 0.07f), Offset(left, y), Offset(right, y), 1.5f, pathEffect = dashOn)
                            drawContext.canvas.nativeCanvas.drawText("${ms.toInt()}ms", left + 2f, y - 2f, android.graphics.Paint().apply {
                                color = android.graphics.Color.argb(90, 255, 255, 255)
                                textSize = 18f
                                isAntiAlias = true
                            })
                        }

                        // 帧时长折线，最右端为最新一帧
                        val path = Path()
                        // 120 samples leave 119 gaps, so the oldest sample sits at the left edge
                        // and the newest at the right edge.
                        val step = (right - left) / (timeRecord.size - 1)
                        timeRecord.forEachIndexed { i, nanos ->
                            val x = left + step * i
                            val y = toY(nanos / 1e6f)
                            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                        }
                        drawPath(path, Color(0xFF4FC3F7), style = Stroke(2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))

                        // The newest interval gets a dot at the right edge, red at 33.3 ms and
                        // above and green otherwise, with its ms value beside it. The label's y is
                        // kept at 11 px or more so it stays inside the canvas.
                        val lastDp = timeRecord[timeRecord.size - 1] / 1e6f
                        val lastY = toY(lastDp)
                        drawCircle(if (lastDp >= 33.3f) Color(0xFFEF5350) else Color(0xFF4CAF50), 3.dp.toPx(), Offset(right, lastY))
                        drawContext.canvas.nativeCanvas.drawText("${lastDp.toInt()}ms", right - 2f, (lastY - 2f).coerceAtLeast(11f), android.graphics.Paint().apply {
                            color = if (lastDp >= 33.3f) android.graphics.Color.rgb(239, 83, 80) else android.graphics.Color.rgb(76, 175, 80)
                            textSize = 22f
                            textAlign = android.graphics.Paint.Align.RIGHT
                            isFakeBoldText = true
                            isAntiAlias = true
                        })
                    }

                    Spacer(Modifier.height(4.dp))

                    // 设备指纹：厂商 / 型号 / 系统版本 / 分辨率@刷新率 / 密度
                    val dm = ctx.resources.displayMetrics
                    // Any failure reading the display, or a null display, falls back to 60 Hz.
                    val refreshHz = runCatching {
                        val display = (ctx.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
                        display?.refreshRate?.roundToInt() ?: 60
                    }.getOrDefault(60)
                    Text("${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE} · ${dm.widthPixels}×${dm.heightPixels}@${refreshHz}Hz · ${dm.densityDpi}dpi", color = Color(0xFF8A94A2), fontSize = 9.sp, lineHeight = 12.sp)

                    Spacer(Modifier.height(4.dp))

                    // Copies the report stored by the most recent sampling window, then shows a
                    // short toast.
                    Text("复制诊断信息", modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0x224A9EFF)).clickable(
                        onClick = {
                            val cb = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cb.setPrimaryClip(ClipData.newPlainText("诊断信息", app.ui2.DiagnosticsReporter.lastReport))
                            Toast.makeText(ctx, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                        }
                    ).padding(horizontal = 8.dp, vertical = 3.dp), color = Color(0xFF4A9EFF), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }


    /**
     * Attaches exception to throwable as a suppressed exception. It skips the case where both are
     * the same object, because Throwable.addSuppressed rejects self-suppression with
     * IllegalArgumentException.
     */
    @JvmStatic
    fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
        if (throwable !== exception) {
            val sdkVersion: Int? = Build.VERSION.SDK_INT
            // A null SDK version takes the direct addSuppressed path. Below 19 the call goes
            // through reflection.
            if (sdkVersion != null && sdkVersion < 19) {
                // SDK 版本低于 19 时经反射方法调用
                Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(throwable, exception)
            } else {
                throwable.addSuppressed(exception)
            }
        }
    }

    /**
     * Reads any numeric holder as a Float, so an Int 3 becomes 3.0f. A value that is not a Number
     * fails the cast.
     */
    @JvmStatic
    fun stateFloat(state: MutableState<*>): Float = (state.value as Number).toFloat()

    /**
     * Checks a from/to range against size. Both ends may lie anywhere in 0..size, and from may
     * equal to. (2, 5, 4) throws IndexOutOfBoundsException, (3, 2, 5) throws
     * IllegalArgumentException, and (0, 0, 0) passes.
     */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        // The bounds check runs first, so (−1, −2, 3) reports the out-of-range index, not the
        // reversed order.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * 调试页：性能 HUD、复音数、缓冲、引擎混响、玻璃折射等选项，
     * 以及卡顿定位实验、压力测试、测试通知与诊断操作。
     */
    @JvmStatic
    @Composable
    fun PerfHudContent(
        onOpenOrchestratePage: () -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // Each setting is mirrored in a local state that starts from DebugSettings. The buttons
        // update the local state and DebugSettings together, and the holders are handed to
        // SettingsAction on reset.
        val hudModeState = remember { mutableStateOf(DebugSettings.getHudMode()) }
        var hudMode by hudModeState
        // The casts expect DebugSettings to hold an Int or a Boolean in these values. Any other
        // type fails here.
        val polyphonyState = remember { mutableStateOf(DebugSettings.polyOverride.value as Int) }
        var polyphony by polyphonyState
        val bufferMsState = remember { mutableStateOf(DebugSettings.bufferMs.value as Int) }
        var bufferMs by bufferMsState
        val performanceModeState = remember { mutableStateOf(DebugSettings.perfMode.value as Boolean) }
        var performanceMode by performanceModeState
        var isStressTesting by remember { mutableStateOf(false) }

        // 性能 HUD：关 / 简 / 详
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "性能 HUD", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            for ((mode, label) in listOf(0 to "关", 1 to "简", 2 to "详")) {
                // ActionButton's enabled flag only marks the current choice. Every button stays
                // clickable, including the one already chosen.
                ActionButton(
                    label = label,
                    enabled = hudMode == mode,
                    onClick = { hudMode = mode; DebugSettings.setHudMode(mode) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
            Text(
                text = if (hudMode == 0) "左上角显示帧率与音频负载" else "已开启（切到键盘页可见）",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = "简：FPS · 帧时间 · 卡顿数 · voices/渲染/缓冲/xrun；详：再加帧时间柱状图与设备信息",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(14.dp))

        // 复音数
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "复音数", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // 0 is the automatic setting. The hint below says manual values only apply from the
            // next app start.
            for ((value, label) in listOf(0 to "自动", 640 to "640", 896 to "896", 1280 to "1280")) {
                ActionButton(
                    label = label,
                    enabled = polyphony == value,
                    onClick = { polyphony = value; DebugSettings.setPolyphony(value) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "自动 = 按设备内存/核心分级；手动值【下次启动 App 生效】（合成器复音上限建好后不可改）",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        // 缓冲
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "缓冲", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            for ((value, label) in listOf(0 to "自动", 12 to "12ms", 24 to "24ms", 40 to "40ms")) {
                ActionButton(
                    label = label,
                    enabled = bufferMs == value,
                    onClick = { bufferMs = value; DebugSettings.setBufferMs(value) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "立即生效。缓冲越大越不易卡顿/爆音，但弹奏延迟略增（自动策略：手弹 ≥12ms，播放 ≥32ms）",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        // 引擎混响
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "引擎混响", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // The tuning is looked up by the loaded font's name. When no font is loaded it uses
            // the built-in label, which is the same text as DEFAULT_SOUND_FONT_LABEL.
            val dortaVoName = SoundFontStore.currentFont ?: "内置 TimGM6mb"
            // Read once when this row is first composed. Changing the font while the page stays
            // open keeps the first value in the highlight.
            val reverbEnabledState = remember { mutableStateOf(AppHelpers.fontTuning(dortaVoName).engineReverb) }
            val reverbEnabled by reverbEnabledState
            for ((on, label) in listOf(false to "关（默认）", true to "开")) {
                // BoolAction receives the holder together with the chosen value, and the highlight
                // follows reverbEnabledState.
                ActionButton(
                    label = label,
                    enabled = reverbEnabled == on,
                    onClick = { app.ui2.BoolAction(0, reverbEnabledState, on).invoke() },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "FluidLite 自带的混响+合唱，原来默认是开的（叠加在音源本身的声音之上）。关掉 = 只听到音源本身。立即生效，可用来对比",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        // 玻璃折射
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "玻璃折射", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            for ((mode, label) in listOf(0 to "自动", 1 to "高", 2 to "低", 3 to "关")) {
                // The highlight reads DebugSettings.getGlassQuality() during composition, while a
                // tap calls setGlassRefractionMode. This row keeps no local state.
                ActionButton(
                    label = label,
                    enabled = DebugSettings.getGlassQuality() == mode,
                    onClick = { DebugSettings.setGlassRefractionMode(mode) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = "自动 = 高刷(≥100Hz)或大屏(>300万像素)时降到「低」（省掉顶栏按钮层，观感几乎不变）；「关」= 完全不做折射（对比用）",
            color = hintTextColor(),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(10.dp))

        Text(text = "卡顿定位实验", color = accentColor(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(4.dp))

        // 离屏层
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "离屏层", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // The label reads 开 while the layer is in use. enabled is true once the layer is
            // disabled, so a highlighted button means the experiment is running. Each tap flips
            // the flag.
            ActionButton(
                label = if (!DebugSettings.getNoSceneLayer()) "开" else "已禁用",
                enabled = DebugSettings.getNoSceneLayer(),
                onClick = { DebugSettings.setOffscreenDisabled(!DebugSettings.getNoSceneLayer()) },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "禁用后若帧率恢复 → 卡顿来自大尺寸离屏层",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(6.dp))

        // 玻璃装饰
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "玻璃装饰", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // Same pattern for the glass decoration flag: highlighted while the decoration is
            // switched off, and each tap flips it.
            ActionButton(
                label = if (!DebugSettings.getFlatPanels()) "开" else "已关闭",
                enabled = DebugSettings.getFlatPanels(),
                onClick = { DebugSettings.setGlassDecorDisabled(!DebugSettings.getFlatPanels()) },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "关闭全部半透明高光 → 若帧率恢复则是过度绘制",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(12.dp))

        // 性能模式
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "性能模式", modifier = Modifier.width(80.dp), color = secondaryTextColor(), fontSize = 13.sp)
            // The local flag is flipped first, and the new value is then written to DebugSettings.
            ActionButton(
                label = if (performanceMode) "开" else "关",
                enabled = performanceMode,
                onClick = {
                    performanceMode = !performanceMode
                    DebugSettings.setPerformanceMode(performanceMode)
                },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "关闭液态玻璃折射并把瀑布特效降为「轻」",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(14.dp))

        // 压力测试
        Row(verticalAlignment = Alignment.CenterVertically) {
            PillButton(
                text = if (isStressTesting) "测试中…" else "压力测试（88 键齐奏 5 秒）",
                onClick = {
                    if (!isStressTesting) {
                        // The isStressTesting check means a second tap during a run starts
                        // nothing. finally clears the flag even when the test throws or the scope
                        // is cancelled.
                        scope.launch {
                            isStressTesting = true
                            try {
                                DebugTools.runStressTest()
                            } finally {
                                isStressTesting = false
                            }
                        }
                    }
                },
                fontSize = 12,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = "会发出较大声音；期间看 HUD 的 voices / 渲染 / 负载",
                color = hintTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(8.dp))

        // 测试通知
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Sends the test notification through DebugTools, with onOpenOrchestratePage passed
            // along as its callback.
            PillButton(
                text = "发一条测试私信通知",
                onClick = { DebugTools.postTestMessageNotification(context, onOpenOrchestratePage) },
                fontSize = 12,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = "造 2 条未读：出横幅 + 红点，好友面板里该好友置顶",
                color = hintTextColor(),
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.height(8.dp))

        // 诊断与恢复默认
        Row(verticalAlignment = Alignment.CenterVertically) {
            PillButton(
                text = "复制诊断信息",
                onClick = { app.ui2.ClipboardAction(context, 2)() },
                fontSize = 12,
            )
            Spacer(Modifier.width(10.dp))
            // After SettingsAction restores the defaults, each local state is read again from
            // DebugSettings, so the buttons show the restored values.
            PillButton(
                text = "恢复调试默认",
                onClick = {
                    app.ui2.SettingsAction(context, hudModeState, polyphonyState, bufferMsState, performanceModeState).invoke()
                    hudMode = DebugSettings.getHudMode()
                    polyphony = DebugSettings.polyOverride.value as Int
                    bufferMs = DebugSettings.bufferMs.value as Int
                    performanceMode = DebugSettings.perfMode.value as Boolean
                },
                fontSize = 12,
            )
        }
    }

// Compares two packed values: entries whose low 32 bits are non-zero come first,
// the rest is ordered by the float stored in the high 32 bits.
@JvmStatic
fun compareFlaggedValues(first: Long, second: Long): Int {
    // The low 32 bits are only tested for being non-zero. A value with 1.5f in the high word and 1
    // in the low word sorts before every value whose low word is 0.
    val firstFlagged = (first and 0xffffffffL).toInt() != 0
    val secondFlagged = (second and 0xffffffffL).toInt() != 0
    if (firstFlagged != secondFlagged) {
        return if (firstFlagged) -1 else 1
    }
    // Within the same group, the high words are compared as floats: 1.5f against 2.0f gives
    // signum(−0.5), which is −1. Equal floats give 0, and a NaN also gives 0.
    return Math.signum(
        Float.fromBits((first shr 32).toInt()) - Float.fromBits((second shr 32).toInt())
    ).toInt()
}

/**
 * Distortion card built on EffectParamsSection: band-width and low-pass knobs over 0..100, an
 * intensity slider, an on switch and a reset chip.
 */
@JvmStatic
@Composable
fun DistortionPanel(
    settings: FxSettings,
    onChange: (FxSettings) -> Unit,
    onCommit: (FxSettings) -> Unit,
    modifier: Modifier,
) {
    val accent = ThemeColors.Secondary
    val distortion = settings.distortion
    // Toggle and reset pass the same value to onChange and onCommit, so they commit at once. Knob
    // and slider end callbacks ignore their argument and commit the value read from distortion at
    // the last composition, so onChange must have recomposed this panel before the drag ends.
    // Reset keeps the on flag and takes FxDistortion defaults for everything else.
    EffectParamsSection(
        title = "失真 Distortion",
        color = accent,
        checked = distortion.on,
        onToggle = { v ->
            val next = settings.copy(distortion = distortion.copy(on = v))
            onChange(next)
            onCommit(next)
        },
        first = KnobSpec(
            "带宽",
            distortion.bandWidth,
            0,
            100,
            { v: Int -> onChange(settings.copy(distortion = distortion.copy(bandWidth = v))) },
            { onCommit(settings.copy(distortion = distortion.copy(bandWidth = distortion.bandWidth))) }
        ),
        second = KnobSpec(
            "低通",
            distortion.lowPass,
            0,
            100,
            { v: Int -> onChange(settings.copy(distortion = distortion.copy(lowPass = v))) },
            { onCommit(settings.copy(distortion = distortion.copy(lowPass = distortion.lowPass))) }
        ),
        sliderLabel = "强度",
        sliderValue = distortion.intensity,
        onSliderChange = { v: Int -> onChange(settings.copy(distortion = distortion.copy(intensity = v))) },
        onSliderCommit = { onCommit(settings.copy(distortion = distortion.copy(intensity = distortion.intensity))) },
        onReset = {
            val next = settings.copy(distortion = FxDistortion().copy(on = distortion.on))
            onChange(next)
            onCommit(next)
        },
        modifier = modifier
    )
}

/**
 * Echo card built on EffectParamsSection: a delay knob over 10..1200 ms, a feedback knob over
 * 0..100, a dry/wet slider with a % suffix, an on switch and a reset chip.
 */
@JvmStatic
@Composable
fun EchoPanel(
    settings: FxSettings,
    onChange: (FxSettings) -> Unit,
    onCommit: (FxSettings) -> Unit,
    modifier: Modifier,
) {
    val accent = Color(0xFF32D74B)
    val echo = settings.echo
    // This uses the same commit rules as the distortion panel. Delay is limited to 10..1200 ms,
    // and feedback to 0..100. Reset keeps on and restores FxEcho defaults.
    EffectParamsSection(
        title = "回声 Echo",
        color = accent,
        checked = echo.on,
        onToggle = { v ->
            val next = settings.copy(echo = echo.copy(on = v))
            onChange(next)
            onCommit(next)
        },
        first = KnobSpec(
            "Delay ms",
            echo.delayMs,
            10,
            1200,
            { v: Int -> onChange(settings.copy(echo = echo.copy(delayMs = v))) },
            { onCommit(settings.copy(echo = echo.copy(delayMs = echo.delayMs))) }
        ),
        second = KnobSpec(
            "反馈 %",
            echo.feedback,
            0,
            100,
            { v: Int -> onChange(settings.copy(echo = echo.copy(feedback = v))) },
            { onCommit(settings.copy(echo = echo.copy(feedback = echo.feedback))) }
        ),
        sliderLabel = "干湿 Dry/Wet",
        sliderValue = echo.dryWet,
        suffix = "%",
        onSliderChange = { v: Int -> onChange(settings.copy(echo = echo.copy(dryWet = v))) },
        onSliderCommit = { onCommit(settings.copy(echo = echo.copy(dryWet = echo.dryWet))) },
        onReset = {
            val next = settings.copy(echo = FxEcho().copy(on = echo.on))
            onChange(next)
            onCommit(next)
        },
        modifier = modifier
    )
}

// 按 key 的哈希值从固定调色板中选出一对渐变颜色。
@JvmStatic
fun paletteForKey(key: String): List<Color> {
    // Eight two-colour gradients. A given key always maps to the same pair.
    val palettes = listOf(
        listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6)),
        listOf(Color(0xFF4ADE80), Color(0xFF0A84FF)),
        listOf(Color(0xFFFF9F0A), Color(0xFFFF375F)),
        listOf(Color(0xFFBF5AF2), Color(0xFF0A84FF)),
        listOf(Color(0xFF64D2FF), Color(0xFF00C7BE)),
        listOf(Color(0xFFFF6482), Color(0xFFBF5AF2)),
        listOf(Color(0xFFFFD60A), Color(0xFFFF9F0A)),
        listOf(Color(0xFF30D158), Color(0xFF64D2FF))
    )
    // Taking the modulo twice keeps the index in 0..7 for negative hashes. A hashCode of -3 gives
    // -3, then 5, which selects the sixth pair.
    val idx = ((key.hashCode() % palettes.size) + palettes.size) % palettes.size
    return palettes[idx]
}

/**
 * Generic effect card: a header ToggleRow, two knobs built from the KnobSpecs, a 0..100 slider and
 * a reset chip. Knob drags call onValue and releases call onEnd, each with a rounded value clamped
 * to the knob's range.
 */
@JvmStatic
@JvmName("EffectParamsSection")
@Composable
fun EffectParamsSection(
    title: String,
    color: Color,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    first: KnobSpec,
    second: KnobSpec,
    sliderLabel: String,
    sliderValue: Int,
    suffix: String = "",
    onSliderChange: (Int) -> Unit,
    onSliderCommit: (Int) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(
                ThemeColors.surface(if (ThemeColors.isDark) 0.2f else 0.22f),
                RoundedCornerShape(14.dp)
            )
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header row: title + toggle
        ToggleRow(
            label = title,
            activeColor = color,
            checked = checked,
            onToggle = onToggle
        )

        // Two knobs side by side
        Spacer(Modifier.height(10.dp))
        // SpaceEvenly, together with weight(1f) on both knobs, gives the two knobs equal halves of
        // the width.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            ColorSwatchSlider(
                label = first.label,
                value = first.value,
                min = first.min,
                max = first.max,
                onValueChange = { first.onValue.invoke(it) },
                modifier = Modifier.weight(1f, fill = true),
                onCommit = { first.onEnd.invoke(it) }
            )
            ColorSwatchSlider(
                label = second.label,
                value = second.value,
                min = second.min,
                max = second.max,
                onValueChange = { second.onValue.invoke(it) },
                modifier = Modifier.weight(1f, fill = true),
                onCommit = { second.onEnd.invoke(it) }
            )
        }

        // Horizontal slider
        Spacer(Modifier.height(6.dp))
        // The slider is fixed to 0..100 for every effect. suffix is only added to its label.
        SliderWithLabel(
            label = sliderLabel,
            value = sliderValue,
            min = 0,
            max = 100,
            unit = suffix,
            onValue = onSliderChange,
            onEnd = onSliderCommit
        )

        // Reset button (subtle)
        Spacer(Modifier.height(8.dp))
        // The tap detector is keyed on title, so it restarts only when the title changes; it reads
        // the latest onReset through this holder.
        val currentOnReset by rememberUpdatedState(onReset)
        Text(
            text = "重置 $title 参数",
            color = ThemeColors.Text,
            fontSize = 10.sp,
            modifier = Modifier
                .clip(CircleShape)
                .background(ThemeColors.ChipBackground, CircleShape)
                .pointerInput(title) { detectTapGestures(onTap = { currentOnReset() }) }
                .padding(horizontal = 10.dp, vertical = 4.dp)
        )
    }
}

/**
 * Decodes an image file, reduced by a power of two so that neither side exceeds 2560 px. Any
 * exception, or a file that is not an image, returns null.
 */
@JvmStatic
@JvmName("decodeSampledBitmap")
fun decodeSampledBitmap(path: String): Bitmap? = runCatching {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // The first pass only reads the dimensions into bounds and allocates no pixels.
    BitmapFactory.decodeFile(path, bounds)
    // A missing file or one that is not an image leaves the size at 0 or below. The function then
    // returns null without a second decode.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    // Example: 6000 × 4000 needs sample 4, because 6000/2 is 3000, still over 2560, while 6000/4
    // is 1500. A 2560 × 2560 image keeps sample 1.
    while (bounds.outWidth / sample > 2560 || bounds.outHeight / sample > 2560) sample *= 2
    BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}.getOrNull()

/**
 * A labelled bar over min..max. The fill width shows the value, a horizontal drag sets the value
 * from the finger's absolute x, and lifting the finger reports the latest value through onEnd. A
 * tap without a drag changes nothing.
 */
@JvmStatic
@JvmName("SliderWithLabel")
@Composable
fun SliderWithLabel(
    label: String,
    value: Int,
    min: Int,
    max: Int,
    unit: String,
    onValue: (Int) -> Unit,
    onEnd: (Int) -> Unit
) {
    val currentValue by rememberUpdatedState(value)
    val currentOnValue by rememberUpdatedState(onValue)
    val currentOnEnd by rememberUpdatedState(onEnd)
    Column(Modifier.fillMaxWidth()) {
        Text("$label：$value$unit", color = AppColors.textPrimary(), fontSize = 9.sp)
        // The division is done in floats, so value 25 in 0..100 fills a quarter of the bar. When
        // max equals min, it divides by 1 instead of 0.
        val fraction = ((value - min) / (max - min).toFloat().coerceAtLeast(1f)).coerceIn(0f, 1f)
        // Drag example: with min 0, max 100 and a 300 px width, a finger at 75 px gives 25.
        // Positions past either end clamp to min or max.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .pointerInput(Unit) {
                    // Maps the horizontal touch position onto the min..max range
                    detectHorizontalDragGestures(
                        onDragEnd = { currentOnEnd(currentValue) },
                        onHorizontalDrag = { change, _ ->
                            val dragFraction = (change.position.x / size.width).coerceIn(0f, 1f)
                            currentOnValue((min + dragFraction * (max - min)).roundToInt())
                        }
                    )
                }
        ) {
            Canvas(Modifier.fillMaxSize()) {
                drawRect(AppColors.accent(), size = size.copy(width = size.width * fraction))
            }
        }
    }
}

/**
 * A label followed by a 40 × 22 dp pill switch. The label takes the active colour while checked.
 */
@JvmStatic
@JvmName("ToggleRow")
@Composable
fun ToggleRow(
    label: String,
    activeColor: Color,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            Modifier.weight(1f, fill = true),
            color = if (checked) activeColor else AppColors.textMuted(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        // Keying on checked restarts the tap handler, so each tap sends the opposite of the
        // current state, not of the first one; the holder gives it the latest onToggle.
        val currentOnToggle by rememberUpdatedState(onToggle)
        Box(
            modifier = Modifier
                .size(40.dp, 22.dp)
                .clip(CircleShape)
                .background(if (checked) activeColor else AppColors.trackOff(), CircleShape)
                .pointerInput(checked) { detectTapGestures { currentOnToggle(!checked) } },
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            // The white knob moves to the end or the start through the parent box's
            // contentAlignment, which follows checked.
            Box(
                Modifier
                    .padding(3.dp)
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(Color.White, CircleShape)
            )
        }
    }
}

// A white sheen over the top part of the shape: alpha at the top edge, fading out at `depth` of the height.
private fun Modifier.gloss(alpha: Float, depth: Float, shape: androidx.compose.ui.graphics.Shape) =
    background(Brush.verticalGradient(0f to Color.White.copy(alpha = alpha), depth to Color.Transparent), shape)

// A soft halo of the colour from the centre outwards, drawn under the content.
private fun Modifier.glow(color: Color) = drawBehind {
    // The radius is half the larger side, so on a 120 × 40 px button the halo reaches 60 px from
    // the centre.
    drawRect(Brush.radialGradient(listOf(color.copy(alpha = 0.25f), Color.Transparent), center, size.maxDimension / 2))
}

/**
 * A rounded text button. enabled does not disable clicks; it only chooses the accent look. The
 * text uses contentColor when enabled and containerColor otherwise.
 */
@JvmStatic
@JvmName("ActionButton")
@Composable
fun ActionButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.textPrimary(),
    contentColor: Color = Color.White
) {
    val corner = 8.dp
    // The gloss is applied after the background, so the sheen lies over the fill. The glow is
    // drawn behind the content: white on the accent fill, or the accent on the plain fill.
    Box(
        modifier
            .pressFeedback(StyleKind.BUTTON, true)
            .clip(RoundedCornerShape(corner))
            .background(
                if (enabled) AppColors.accent() else AppColors.buttonBackground(),
                RoundedCornerShape(corner)
            )
            .border(1.dp, if (enabled) AppColors.accent() else AppColors.buttonBorder(), RoundedCornerShape(corner))
            .gloss(0.3f, 0.35f, RoundedCornerShape(corner))
            .glow(if (enabled) Color.White else AppColors.accent())
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            color = if (enabled) contentColor else containerColor,
            fontSize = 12.sp,
            style = TextStyle(shadow = Shadow(Color(0x26000000), Offset(0f, 1f), 1.5f))
        )
    }
}

@JvmStatic
@JvmName("ItemList")
@Composable
fun ItemList(
    value: Int,
    max: Int,
    colors: List<Color>,
    onValueChange: (Int) -> Unit,
    modifier: Modifier
) {
    // 渐变色条：点按或拖动把横向位置换算成 0..max 的值，白色竖线标出当前值
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // The tap and drag handlers are keyed on max, so they restart when the range changes. Both map
    // x / width × max, truncated and clamped: x 150 on a 300 px bar with max 360 gives 180.
    BoxWithConstraints(
        modifier
            .height(30.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Brush.horizontalGradient(colors))
            .pointerInput(max) {
                detectTapGestures { offset -> currentOnValueChange((offset.x / size.width * max).toInt().coerceIn(0, max)) }
            }
            .pointerInput(max) {
                detectHorizontalDragGestures { change, _ ->
                    change.consume()
                    currentOnValueChange((change.position.x / size.width * max).toInt().coerceIn(0, max))
                }
            }
    ) {
        // A max of 0 gives a fraction of 0 instead of dividing by zero.
        val fraction = if (max == 0) 0f else (value.toFloat() / max).coerceIn(0f, 1f)
        // The start padding is width × fraction minus 2 dp × fraction, so the 2 dp line sits at
        // the left edge at 0 and flush with the right edge at 1. At 0.5 on a 200 dp bar it spans
        // 99 to 101 dp.
        Box(
            Modifier
                .padding(start = maxWidth * fraction - 2.dp * fraction)
                .width(2.dp)
                .fillMaxHeight()
                .background(Color.White)
        )
    }
}


/**
 * Deletes every file in filesDir whose name starts with waterfall_bg_, including the saved full
 * image that re-cropping needs. Any exception is swallowed, and a null listing deletes nothing.
 */
@JvmStatic
@JvmName("deleteWaterfallCache")
fun deleteWaterfallCache(context: Context) {
    runCatching {
        context.filesDir.listFiles()?.forEach { file ->
            if (file.name.startsWith("waterfall_bg_")) file.delete()
        }
    }
}

/**
 * 主页：左侧面板（图标、连接状态、账号与设置按钮），右侧分页菜单与页码指示点。
 */
@JvmStatic
@Composable
fun ColumnScope.HomePageUI(
    bufferMs: Float,
    onKeyboard: () -> Unit,
    onLobby: () -> Unit,
    onMusic: () -> Unit,
    onSettings: () -> Unit,
    onSoundfonts: () -> Unit,
    onFriends: () -> Unit,
    onAccount: () -> Unit,
    onWaterfall: () -> Unit,
    isLoggedIn: Boolean,
    roomName: String,
    roomDesc: String,
    connectState: Int,
    playersCount: Int,
) {
    // Left side: a 160 dp panel with the title, connection state, and account, settings and
    // sound-font buttons. Right side: a five-page pager between ◀ and ▶ buttons, with page dots
    // underneath.
    Row(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.width(160.dp).fillMaxHeight()
                .background(ThemeColors.surfaceColor)
                .border(1.dp, ThemeColors.panelBorderColor)
                .padding(14.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = AppIcons.Piano,
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = ThemeColors.primaryColor
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "合鸣 Piano",
                color = ThemeColors.headingColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 1 = 连接中，2 = 在线，其余视为已断开
                val (dotColor, label) = when (connectState) {
                    1 -> Color(0xFFFFC107) to "连接中…"
                    2 -> ThemeColors.onlineColor to "在线"
                    else -> Color(0xFFFF453A) to "已断开"
                }
                Text(text = "●", color = dotColor, fontSize = 10.sp)
                Spacer(Modifier.width(4.dp))
                Text(text = label, color = ThemeColors.titleColor, fontSize = 11.sp)
            }
            Spacer(Modifier.height(30.dp))
            // Only the account button's text depends on isLoggedIn. Both cases call onAccount.
            val accountLabel = if (isLoggedIn) "我的主页" else "登录 / 注册"
            PanelDefaults.ActionTextButton(
                accountLabel,
                onAccount,
                modifier = Modifier.fillMaxWidth(1f),
                fontSize = 12,
                shape = RoundedCornerShape(12.dp)
            )
            Spacer(Modifier.height(8.dp))
            PanelDefaults.ActionTextButton(
                "设置",
                onSettings,
                modifier = Modifier.fillMaxWidth(1f),
                fontSize = 12,
                shape = RoundedCornerShape(12.dp)
            )
            Spacer(Modifier.height(8.dp))
            PanelDefaults.ActionTextButton(
                "音源",
                onSoundfonts,
                modifier = Modifier.fillMaxWidth(1f),
                fontSize = 12,
                shape = RoundedCornerShape(12.dp)
            )
            Text(
                text = "建议横屏使用",
                color = ThemeColors.accentColor,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val prefs = AppHelpers.prefs
            // The last page seen is stored under homePage in AppHelpers.prefs and used as the
            // initial page. It is 0 the first time.
            var HM = prefs.getInt("homePage", 0)
            val pagerState = rememberPagerState(initialPage = HM, initialPageOffsetFraction = 0f) { 5 }
            // snapshotFlow emits the current page whenever it changes, and each value is written
            // back with apply. The collector lives as long as this pagerState.
            LaunchedEffect(pagerState) {
                // 记住上次停留的菜单页
                snapshotFlow { pagerState.currentPage }.collect {
                    AppHelpers.prefs.edit().putInt("homePage", it).apply()
                }
            }
            // Each page is drawn by HomeMenuPager: 0 keyboard, 1 lobby, 2 my music, 3 friends,
            // 4 waterfall.
            // ◀ / ▶ beside the pager turn to the previous / next card.
            val pagerScope = rememberCoroutineScope()
            Row(verticalAlignment = Alignment.CenterVertically) {
            // Both arrow buttons launch the scroll in a coroutine, because moving between pages is
            // a suspending animation.
            PillButton("◀", { pagerScope.launch { ScrollToPreviousItem(pagerState)(this) } }, Modifier.padding(end = 6.dp), selected = true, fontSize = 10)
            Box(Modifier.weight(1f)) {
            // HomeMenuPager is cast to the pager's page-content type, and it receives the index of
            // each page it draws.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(1f).alpha(1f),
                pageContent = HomeMenuPager(onKeyboard, isLoggedIn, onLobby, roomName, roomDesc, onAccount, onMusic, onFriends, playersCount, onWaterfall)
                    as @Composable PagerScope.(Int) -> Unit
            )
            }
            PillButton("▶", { pagerScope.launch { ScrollToNextItem(pagerState)(this) } }, Modifier.padding(start = 6.dp), selected = true, fontSize = 10)
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center
            ) {
                // One dot per page. The current dot animates to 18 dp wide and the primary colour
                // over 180 ms, and the others animate to 6 dp and the border colour.
                val HomeMenuPagerCount = 5
                for (i in 0 until HomeMenuPagerCount) {
                    val isOn = pagerState.currentPage == i
                    val w by animateDpAsState(
                        targetValue = if (isOn) 18.dp else 6.dp, animationSpec = tween(180), label = "dotW"
                    )
                    val animTint by animateColorAsState(
                        targetValue = if (isOn) ThemeColors.primaryColor else ThemeColors.borderColor,
                        animationSpec = tween(180), label = "dotC"
                    )
                    Box(
                        Modifier.padding(horizontal = 3.dp).width(w).height(6.dp).background(
                            animTint,
                            RoundedCornerShape(3.dp)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Formats milliseconds as minutes and two-digit seconds. 125 000 gives 2:05, and 3 600 000 gives
 * 60:00 because hours are not split out. Negative input gives 0:00.
 */
@JvmStatic
fun formatDuration(ms: Long): String {
    val total = (ms / 1000).coerceAtLeast(0)
    val mm = (total / 60).toString()
    val ss = (total % 60).toString().padStart(2, '0')
    return "$mm:$ss"
}

    /**
     * A large gradient menu card with an icon, a title, a subtitle and a white action pill. It can
     * also show a red count badge and an avatar block with a name.
     */
    @JvmStatic
    @Composable
    fun UserCard(
        icon: ImageVector,
        title: String, subtitle: String,
        items: List<Color>,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        imageBase64: String? = null, instrumentName: String? = null, count: Int = 0
    ) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .background(Brush.linearGradient(items))
                .clickable(onClick = onClick)
                .padding(24.dp)
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(160.dp)
                    .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(80.dp))
            )
            // The badge is shown only for positive counts, and anything above 99 reads 99+.
            if (count > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .defaultMinSize(minWidth = 22.dp, minHeight = 22.dp)
                        .background(Color(0xFFEF4444), RoundedCornerShape(999.dp))
                        .border(1.5.dp, Color.White.copy(alpha = 0.9f), RoundedCornerShape(999.dp))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (count > 99) "99+" else count.toString(),
                        color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold
                    )
                }
            }
            Column(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, title, modifier = Modifier.size(56.dp), tint = Color.White)
                    // The avatar block appears when either an image or a name is given. With
                    // neither, only the icon stays in the row.
                    if (imageBase64 != null || instrumentName != null) {
                        Spacer(modifier = Modifier.width(14.dp))
                        Box(
                            modifier = Modifier
                                .width(40.dp)
                                .height(40.dp)
                                .background(Color.White.copy(alpha = 0.25f), RoundedCornerShape(20.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // An empty image string is handled like null: it shows the first
                            // letter of instrumentName, or of the fallback text.
                            if (imageBase64 != null && imageBase64.isNotEmpty()) {
                                // The image is decoded once per string. A malformed payload is
                                // caught and remembered as null, so the letter is shown instead.
                                val instrBitmap = remember(imageBase64) {
                                    try {
                                        // Accepts both data URIs and bare Base64 payloads
                                        val raw = imageBase64.substringAfter(",")
                                        val bytes = android.util.Base64.decode(raw, android.util.Base64.DEFAULT)
                                        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                    } catch (_: Exception) {
                                        null
                                    }
                                }
                                if (instrBitmap != null) {
                                    BitmapImage(
                                        instrBitmap.asImageBitmap(), "\u5934\u50CF",
                                        modifier = Modifier.fillMaxSize().clip(CircleShape)
                                    )
                                } else {
                                    Text(
                                        (instrumentName ?: "\u7434\u53CB").take(1),
                                        color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
                                    )
                                }
                            } else {
                                Text(
                                    (instrumentName ?: "\u7434\u53CB").take(1),
                                    color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            instrumentName ?: "\u7434\u53CB",
                            color = Color.White.copy(alpha = 0.9f), fontSize = 14.sp, maxLines = 1
                        )
                    }
                }
                Text(title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
                Spacer(modifier = Modifier.height(6.dp))
                // The pill calls the same onClick as the card. With indication set to null, only
                // pressFeedback shows the press.
                Box(
                    modifier = Modifier
                        .pressFeedback(StyleKind.BUTTON, true)
                        .background(Color.White, RoundedCornerShape(999.dp))
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = onClick
                        )
                        .padding(horizontal = 22.dp, vertical = 10.dp)
                ) {
                    Text(label, color = Color(0xFF0A84FF), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    /**
     * A label, an ItemList bar over 0..count, and the numeric value, followed by 8 dp of space
     * under the row.
     */
    @JvmStatic
    @Composable
    fun NumberRow(
        title: String, value: Int, count: Int,
        items: List<Color>,
        onValueChange: (Int) -> Unit
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.width(30.dp), color = Palette.labelColor(), fontSize = 12.sp)
            ItemList(value, count, items, onValueChange, Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            Text(value.toString(), modifier = Modifier.width(30.dp), color = Palette.valueColor(), fontSize = 11.sp)
        }
        Spacer(modifier = Modifier.height(8.dp))
    }


    /**
     * An image-like composable. It draws the painter with the given alignment, scale, alpha and
     * filter, clipped to its bounds, and adds semantics with the Image role only when a
     * description is given.
     */
    @JvmStatic
    @Composable
    fun PainterBox(
        painter: BitmapPainter, contentDescription: String?, modifier: Modifier,
        contentAlignment: Alignment,
        contentScale: ContentScale,
        alpha: Float, colorFilter: ColorFilter?
    ) {
        val semantics = if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
        } else {
            Modifier
        }
        // Childless layout that only draws the painter
        Layout(
            modifier = modifier
                .then(semantics)
                .clipToBounds()
                .paint(
                    painter,
                    alignment = contentAlignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
        ) { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    }

    /**
     * bounds holds left, top, right and bottom. The result is the smaller of the width and the
     * height, so [10, 20, 110, 70] gives min(100, 50) = 50.
     */
    @JvmStatic
    fun minSide(bounds: IntArray): Int = min(bounds[2] - bounds[0], bounds[3] - bounds[1])

    /**
     * Wraps an ImageBitmap in a BitmapPainter with low filter quality, rebuilt only when the image
     * changes, and draws it centred at full opacity.
     */
    @JvmStatic
    @Composable
    fun BitmapImage(
        image: ImageBitmap, contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale = ContentScale.Fit
    ) {
        val painter = remember(image) { BitmapPainter(image, filterQuality = FilterQuality.Low) }
        PainterBox(painter, contentDescription, modifier, Alignment.Center, contentScale, 1f, null)
    }



    /**
     * A 40 dp single-line text field with a border and a placeholder that shows only while value
     * is empty. It keeps no text of its own, so the caller must feed onValueChange back into
     * value.
     */
    @JvmStatic
    @Composable
    fun drawLabelRow(value: String, onValueChange: (String) -> Unit, placeholder: String) {
        val borderColor = AppColors.border()
        val cornerRadius = 8f
        Box(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, borderColor, RoundedCornerShape(cornerRadius.dp))
                .background(AppColors.surface(), RoundedCornerShape(cornerRadius.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = AppColors.text(), fontSize = 14.sp),
                singleLine = true,
                cursorBrush = SolidColor(AppColors.accent()),
                decorationBox = { innerTextField ->
                    if (value.isEmpty()) {
                        Text(placeholder, color = AppColors.text().copy(alpha = 0.4f), fontSize = 14.sp)
                    }
                    innerTextField()
                },
            )
        }
    }

    @JvmStatic
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun provideLocal(key: Any?, index: Int, pinnedItems: LazyLayoutPinnedItemList, content: @Composable () -> Unit) {
        // Keeps the item composed while something pins it, and lets it pin its parent in turn.
        LazyLayoutPinnableItem(key, index, pinnedItems, content)
    }

    /**
     * Opens the crop dialog for bitmap. The second argument is forwarded as the first argument of
     * CropImageScreen; SettingsScreen passes cropAspectRatio there. The scale, offset and screen
     * size live here, so they survive recompositions of the dialog.
     */
    @JvmStatic
    @Composable
    fun drawBitmap(
        bitmap: Bitmap,
        alpha: Float,
        onCropped: (android.graphics.Bitmap) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The ImageBitmap wrapper is created once per bitmap. Its width and height become the
        // image size that CropImageScreen works with.
        val key = remember(bitmap) { bitmap.asImageBitmap() }
        val imgW = key.width.toFloat()
        val imgH = key.height.toFloat()
        // Scale starts at 0 and the offset at zero. CropImageScreen receives these holders and
        // fills them in.
        val scale = remember { mutableStateOf(0f) }
        val offsetX = remember { mutableStateOf(Offset.Zero) }
        val screenSize = remember { mutableStateOf(IntSize.Zero) }
        val outerAlpha = alpha
        Dialog(onDismiss, DialogProperties()) {
            CropImageScreen(outerAlpha, screenSize, imgW, imgH, key, scale, offsetX, onDismiss, onCropped, bitmap)
                .invoke(currentComposer, 0)
        }
    }

    /**
     * Copies a MIDI file into songDir under a name that is not yet taken and returns it as a
     * StoredSong. It returns null if the target would lie outside songDir or the copy fails.
     */
    @JvmStatic
    fun importSong(beans: java.io.File, reportItems: String): StoredSong? {
        // An unset songDir throws IllegalStateException here, before the try block, so that case
        // is not turned into null.
        val dir = songDir ?: error("SongStore not initialized")
        // A blank reportItems uses the source name without .mid or .midi, so "etude.midi" becomes
        // "etude". Any other value is used as given.
        var baseName = if (reportItems.isBlank()) beans.name.removeSuffix(".mid").removeSuffix(".midi") else reportItems
        var dest = File(dir, "$baseName.mid")
        var counter = 1
        // Appends _1, _2 and so on until the name is free. With song.mid and song_1.mid already
        // present, the copy becomes song_2.mid.
        while (dest.exists()) {
            dest = File(dir, "${baseName}_$counter.mid")
            counter++
        }
        return try {
            // A name with path parts such as "../x" can resolve outside songDir. Such a target is
            // refused with null before anything is written.
            if (!isInsideDir(dir, dest)) return null
            // overwrite is false, so if a file appears between the exists check and this call,
            // copyTo throws and the function returns null.
            beans.copyTo(dest, false)
            // The id is the file name with its extension, the title is the name without .mid, and
            // savedAt is the copy's modification time.
            StoredSong(dest.name, dest.name.removeSuffix(".mid"), dest.lastModified(), dest)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Forwards to LazyColumn with the given state, padding, direction, arrangement, alignment,
     * fling behaviour and scroll switch.
     */
    @JvmStatic
    @Composable
    fun lazyList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        beyondBoundsItemCount: Int = 0,
        horizontalAlignment: Alignment.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        verticalAlignment: Alignment.Vertical? = null,
        horizontalArrangement: Arrangement.Horizontal? = null,
        content: LazyListScope.() -> Unit,
    ) {
        // The public LazyColumn builds the same vertical lazy list.
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    /**
     * Compares canonical paths, so symlinks and .. segments are resolved before the check.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        // The trailing separator stops a sibling folder with the same prefix from passing. With
        // dir /data/songs, /data/songs2/a.mid fails while /data/songs/a.mid passes.
        val base = dir.canonicalFile.path.trimEnd(File.separatorChar) + File.separator
        return file.canonicalFile.path.startsWith(base)
    }



        /**
         * These getters read AppColors on every access, so a theme change shows at the next
         * recomposition without rebuilding anything.
         */
        private val panelBackground get() = AppColors.panelBackground()
        private val panelBorder get() = AppColors.panelBorderColor
        private val avatarBackground get() = AppColors.chipBackground
        private val accentGreen get() = AppColors.onlineColor
        private val textPrimary get() = AppColors.textPrimary
        private val textDim get() = AppColors.textHint
        private val highlightColor get() = AppColors.accent
        private val trackColor get() = AppColors.trackOff()
        private val textGray get() = AppColors.textSecondary
        private val chipBackground get() = AppColors.chipBackground
        private val chipBorder get() = AppColors.border
        private val iconGray get() = AppColors.textHint
        private val cancelBackground get() = AppColors.buttonBackground()

        /**
         * Lobby screen. A profile panel with level progress, a friends chip and a create button
         * sits beside the room list. Overlays cover room creation, search by room number, joining
         * a locked room, and a loading state for an invite.
         */
        @JvmStatic
        @Composable
        fun drawRoomScreen(
            rooms: List<ItemState>,
            pName: String,
            avatarUrl: String?,
            pAccount: String?,
            pLevel: Int,
            pExp: Int,
            pOnlineTime: Long,
            friends: List<FriendInfo>,
            onRefresh: () -> Unit,
            invites: Map<String, Int>,
            showInvite: Boolean,
            inviteFrom: String,
            inviteRoom: String?,
            onHome: () -> Unit,

            onCreate: (String, String) -> Unit,
            onJoin: (String, String) -> Unit,
            onLogout: () -> Unit
        ) {
            // All dialog state is local. The screen only reports create and join requests through
            // its callbacks.
            var showCreate by remember { mutableStateOf(false) }
            var showSearch by remember { mutableStateOf(false) }
            var searchQuery by remember { mutableStateOf("") }
            var pendingRoom by remember { mutableStateOf<ItemState?>(null) }
            var roomName by remember { mutableStateOf("") }
            var roomPassword by remember { mutableStateOf("") }
            var joinPassword by remember { mutableStateOf("") }
            var error by remember { mutableStateOf<String?>(null) }

            Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                Row(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.width(220.dp).fillMaxHeight()
                            .background(panelBackground, RoundedCornerShape(18.dp))
                            .border(1.dp, panelBorder, RoundedCornerShape(18.dp))
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 顶部个人信息
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Box(modifier = Modifier.size(54.dp).background(avatarBackground, CircleShape).border(2.dp, accentGreen, CircleShape), contentAlignment = Alignment.Center) {
                                // A null or empty avatar, or one that fails to decode, shows the
                                // first character of pName instead.
                                if (!avatarUrl.isNullOrEmpty()) {
                                    // 头像为 data URL 形式的 Base64，取逗号后的部分解码
                                    val bmp = remember(avatarUrl) {
                                        try {
                                            val bytes = Base64.decode(avatarUrl.substringAfter(","), Base64.DEFAULT)
                                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                        } catch (_: Exception) { null }
                                    }
                                    if (bmp != null) { Image(bmp.asImageBitmap(), contentDescription = "头像", modifier = Modifier.fillMaxSize().clip(CircleShape)) }
                                    else Text(pName.take(1), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                                } else Text(pName.take(1), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                            }
                            Spacer(Modifier.width(12.dp))
                            Column(modifier = Modifier.weight(1f)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(pName, modifier = Modifier.weight(1f, fill = false), color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                                    Spacer(Modifier.width(6.dp))
                                    LevelBadge(pLevel, Modifier, true)
                                }
                                Spacer(Modifier.height(3.dp))
                                // 账号显示
                                Text("账号：${pAccount ?: "—"}", color = textDim, fontSize = 10.sp, maxLines = 1)
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                        val onlineText = "累计在线 ${formatDuration(pOnlineTime)}"
                        // Level 99 and above shows the top-level text instead of the progress bar.
                        if (pLevel >= 99) {
                            Text("已达最高等级 Lv.99 · $onlineText", color = highlightColor, fontSize = 10.sp, maxLines = 1)
                        } else {
                            // 本级所需经验为 等级×30，进度为超出本级起点的经验占比
                            val req = pLevel * 30
                            // Progress is the experience above AppIcons.levelCost(pLevel), clamped to
                            // 0..req. For example, at level 3 req is 90, and 45 experience past
                            // the level start fills half the bar.
                            val effective = (pExp - AppIcons.levelCost(pLevel)).coerceIn(0, req)
                            // req is pLevel × 30, which is 0 at level 0. The fraction is then 0
                            // and the bar stays empty.
                            val tp = if (req > 0) effective.toFloat() / req else 0f
                            Box(modifier = Modifier.fillMaxWidth().height(6.dp).background(trackColor, RoundedCornerShape(3.dp))) {
                                Box(modifier = Modifier.fillMaxWidth(tp.coerceIn(0f, 1f)).height(6.dp).background(Brush.linearGradient(listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6))), RoundedCornerShape(3.dp)))
                            }
                            Spacer(Modifier.height(4.dp))
                            // The experience still needed is AppIcons.levelCost of the next level
                            // minus pExp. It is shown as 0 once the player is already past it.
                            val diff = AppIcons.levelCost(pLevel + 1) - pExp
                            Text("距下一级还需 ${if (diff < 0) 0 else diff} 经验", color = textGray, fontSize = 10.sp, maxLines = 1)
                            Text(onlineText, color = textGray, fontSize = 10.sp, maxLines = 1)
                        }
                        Spacer(Modifier.height(14.dp))
                        // 好友在线状态
                        val onlineFriends = friends.count { it.online }
                        // Tapping the friends chip calls onRefresh. With indication set to null,
                        // no ripple is shown.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .background(chipBackground, RoundedCornerShape(999.dp))
                                .border(1.dp, chipBorder, RoundedCornerShape(999.dp))
                                .clickable(interactionSource = MutableInteractionSource(), indication = null) { onRefresh() }
                                .padding(vertical = 7.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("●", color = if (onlineFriends > 0) highlightColor else Color(0xFF6B7280), fontSize = 9.sp)
                            Spacer(Modifier.width(5.dp))
                            Text("好友 $onlineFriends/${friends.size}", color = textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.width(5.dp))
                            Text(if (onlineFriends > 0) "在线" else "离线", color = textGray, fontSize = 10.sp)
                            // Pending invites are the sum of the map's counts. They appear in a
                            // red badge when above 0, capped as 99+.
                            val inviteCount = invites.values.sum()
                            if (inviteCount > 0) {
                                Spacer(Modifier.width(6.dp))
                                Box(modifier = Modifier.defaultMinSize(16.dp, 16.dp).background(Color(0xFFEF4444), RoundedCornerShape(999.dp)).padding(horizontal = 5.dp, vertical = 1.dp), contentAlignment = Alignment.Center) {
                                    Text(if (inviteCount > 99) "99+" else inviteCount.toString(), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                        Spacer(Modifier.height(10.dp))
                        Box(
                            modifier = Modifier.pressFeedback(StyleKind.BUTTON, true).fillMaxWidth()
                                .background(Brush.linearGradient(listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6))), RoundedCornerShape(999.dp))
                                .clickable(interactionSource = MutableInteractionSource(), indication = null) { showCreate = true }
                                .padding(vertical = 12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
                                Spacer(Modifier.width(6.dp))
                                Text("创建房间", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("联机大厅", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.width(10.dp))
                            Text("${rooms.size} 间房间", color = textGray, fontSize = 12.sp)
                            Spacer(Modifier.width(10.dp))
                            // 搜索房间
                            Box(
                                modifier = Modifier.background(chipBackground, RoundedCornerShape(999.dp))
                                    .border(1.dp, chipBorder, RoundedCornerShape(999.dp))
                                    .clickable(interactionSource = MutableInteractionSource(), indication = null) { searchQuery = ""; showSearch = true }
                                    .padding(horizontal = 10.dp, vertical = 5.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(13.dp), tint = accentGreen)
                                    Spacer(Modifier.width(5.dp))
                                    Text("搜索房间号", color = accentGreen, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                            Spacer(Modifier.weight(1f))
                            PillButton("刷新", onLogout, fontSize = 12)
                            Spacer(Modifier.width(8.dp))
                            PillButton("主页", onHome, fontSize = 12)
                        }
                        Spacer(Modifier.height(10.dp))

                        // 房间列表
                        if (rooms.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(48.dp), tint = iconGray.copy(alpha = 0.6f))
                                    Spacer(Modifier.height(10.dp))
                                    Text("暂无房间，点击左侧创建第一个", color = textGray, fontSize = 13.sp)
                                    Spacer(Modifier.height(14.dp))
                                    PillButton("刷新房间列表", onLogout, fontSize = 13)
                                }
                            }
                        } else {
                            // Each row shows the room id, whether it has a password, and the host.
                            // The rows are given no keys.
                            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                                items(rooms) { room ->
                                    Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color.White.copy(alpha = 0.05f)).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                        Column(modifier = Modifier.weight(1f)) {
                                            Text("${room.id} [${if (room.hasPass) "密码" else "无密码"}]", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                            Text("房主：${room.host}", color = textGray, fontSize = 11.sp)
                                        }
                                        PillButton("进入", {
                                            // A locked room opens the password overlay with the
                                            // field and error cleared. An open room is joined
                                            // right away with an empty password.
                                            if (room.hasPass) {
                                                joinPassword = ""
                                                error = null
                                                pendingRoom = room
                                            } else onJoin(room.id, "")
                                        })
                                    }
                                }
                            }
                        }
                    }
                }

                if (showCreate) {
                    Box(modifier = Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                        Column(modifier = Modifier.width(340.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).border(1.dp, chipBorder, RoundedCornerShape(16.dp)).padding(18.dp)) {
                            Text("创建房间", color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.height(14.dp))
                            drawLabelRow(roomName, { roomName = it }, "房间名称（默认「${pName}的房间」）")
                            Spacer(Modifier.height(10.dp))
                            drawLabelRow(roomPassword, { roomPassword = it }, "房间密码（选填，4-8 位数字）")
                            Spacer(Modifier.height(16.dp))
                            Row {
                                Box(modifier = Modifier.weight(1f).border(1.dp, trackColor, RoundedCornerShape(8.dp)).background(cancelBackground, RoundedCornerShape(8.dp)).clickable { showCreate = false }.padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                                    Text("取消", color = textGray, fontSize = 13.sp)
                                }
                                Spacer(Modifier.width(10.dp))
                                // 密码可留空，填写时至少 4 位
                                val canCreate = roomPassword.isEmpty() || roomPassword.length >= 4
                                // Creating uses pName followed by 的房间 when the name is blank, then
                                // closes the overlay. The button ignores taps while canCreate is
                                // false.
                                Box(modifier = Modifier.weight(1f).background(Color(0xFF0A84FF), RoundedCornerShape(8.dp)).clickable(enabled = canCreate) {
                                    onCreate(roomName.ifBlank { "${pName}的房间" }, roomPassword)
                                    showCreate = false
                                }.padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                                    Text("创建", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }
                }

                if (showSearch) {
                    // The search joins the typed room number directly with an empty password. No
                    // lookup in the room list happens here.
                    Dialog(onDismissRequest = { showSearch = false }, properties = DialogProperties()) {
                        Column(modifier = Modifier.width(340.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).padding(18.dp)) {
                            drawLabelRow(searchQuery, { searchQuery = it }, "搜索房间号")
                            Spacer(Modifier.height(10.dp))
                            PillButton("进入", { showSearch = false; onJoin(searchQuery, "") })
                        }
                    }
                }

                // While showInvite is set, a dimmed overlay with a spinner covers the screen. Its
                // empty click handler keeps taps from reaching the lobby underneath.
                if (showInvite) {
                    // 加载遮罩，拦截下层点击
                    Box(modifier = Modifier.fillMaxSize().background(Color(0xB8000000)).clickable(interactionSource = MutableInteractionSource(), indication = null) { }, contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator(modifier = Modifier.size(34.dp), color = accentGreen, strokeWidth = 3.dp)
                            Spacer(Modifier.height(14.dp))
                            Text(inviteFrom, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            if (inviteRoom != null) {
                                Spacer(Modifier.height(4.dp))
                                Text("房间号 $inviteRoom", color = textGray, fontSize = 11.sp)
                            }
                            Spacer(Modifier.height(4.dp))
                            Text("正在加载成员信息…", color = textGray, fontSize = 10.sp)
                        }
                    }
                }

                // 有密码的房间：输入密码后加入
                val joining = pendingRoom
                // joining is read once per composition, so the button joins the room that opened
                // the overlay. Setting pendingRoom to null fades and scales the overlay out over
                // 220 ms.
                AnimatedVisibility(
                    visible = joining != null,
                    enter = fadeIn(tween(220)) + scaleIn(tween(220), initialScale = 0.97f),
                    exit = fadeOut(tween(220)) + scaleOut(tween(220), targetScale = 0.97f)
                ) {
                    Box(modifier = Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                        Column(modifier = Modifier.width(340.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).padding(18.dp)) {
                            drawLabelRow(joinPassword, { joinPassword = it }, "房间密码")
                            error?.let { Text(it, color = Color.Red, fontSize = 12.sp) }
                            Spacer(Modifier.height(10.dp))
                            Row {
                                PillButton("取消", { pendingRoom = null })
                                Spacer(Modifier.width(10.dp))
                                PillButton("进入", {
                                    if (joining != null) onJoin(joining.id, joinPassword)
                                    pendingRoom = null
                                })
                            }
                        }
                    }
                }
            }
        }

        /**
         * Lists every .mid file in songDir as StoredSongs, newest modification first. Files ending
         * in .midi are not included, an unreadable directory gives an empty list, and an unset
         * songDir throws IllegalStateException.
         */
        @JvmStatic
        fun listSongs(): List<StoredSong> {
            val dir = songDir ?: throw IllegalStateException("SongStore not initialized")
            val files = dir.listFiles { file -> file.name.endsWith(".mid") }
            return files?.sortedByDescending { it.lastModified() }?.map { file ->
                StoredSong(file.name, file.name.removeSuffix(".mid"), file.lastModified(), file)
            } ?: emptyList()
        }

        // MIDI 音高转音名，例如 60 -> C4
        @JvmStatic
        fun noteName(midi: Int): String =
            arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")[(midi % 12 + 12) % 12] + (midi / 12 - 1)

        /**
         * Returns the same list as listSongs.
         */
        @JvmStatic
        fun loadSongs(): List<StoredSong> = listSongs()

    // 设置页“默认音源”一行显示的内置音源名
    const val DEFAULT_SOUND_FONT_LABEL = "内置 TimGM6mb"

    /**
     * Runs CrashLogAction for this context with a fresh holder and the argument 1. The settings
     * page's crash-log copy button calls this.
     */
    @JvmStatic
    fun copyCrashLogToClipboard(context: Context) {
        app.ui2.CrashLogAction(context, mutableStateOf<Any?>(null), 1).invoke()
    }

    // 重新裁剪用的原图（选图时保存在 filesDir/waterfall_bg_original.jpg）
    @JvmStatic
    fun loadOriginalBackground(context: Context): Bitmap? =
        mutableStateOf<Any?>(null).also { app.ui2.CrashLogAction(context, it, 0).invoke() }.value as Bitmap?

    // 设置页：记录分区标题在滚动列中的纵向位置，供侧栏跳转和高亮
    @JvmStatic
    @Composable
    fun SectionHeader(title: String, subtitle: String, icon: ImageVector, key: String, offsets: SnapshotStateMap<String, Int>) {
        // positionInParent gives the header's y within the scrolling column's content, rounded to
        // whole pixels. That is the same scale that animateScrollTo and scrollState.value use.
        Box(modifier = Modifier.onGloballyPositioned { offsets[key] = it.positionInParent().y.roundToInt() }) {
            // The card gets its own remembered anchor map, so its bounds are not shared with any
            // other screen.
            SongItemCard(title, subtitle, icon, key, remember { mutableStateMapOf() })
        }
    }

    @JvmStatic
    @Composable
    fun ChoiceChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // A pill chip: a filled accent with white text when selected, and a faint accent tint
        // otherwise. Taps always call onClick, even on the selected chip.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(999.dp))
                .background(if (selected) Palette.accent else Palette.accent.copy(alpha = 0.08f))
                .border(1.dp, Palette.accent.copy(alpha = if (selected) 1f else 0.3f), RoundedCornerShape(999.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(label, fontSize = 12.sp, color = if (selected) Color.White else Palette.textBody)
        }
    }

    // 开/关两段式切换，点哪一段就设成哪个值
    @JvmStatic
    @Composable
    fun OnOffToggle(checked: Boolean, onLabel: String, offLabel: String, onCheckedChange: (Boolean) -> Unit) {
        // ConstantValueAction wraps onCheckedChange so that each chip reports its own fixed value.
        // The cast turns it into a plain click lambda.
        Row(verticalAlignment = Alignment.CenterVertically) {
            ChoiceChip(onLabel, checked, app.ui2.ConstantValueAction(2, onCheckedChange) as () -> Unit, Modifier.padding(end = 6.dp))
            ChoiceChip(offLabel, !checked, app.ui2.ConstantValueAction(1, onCheckedChange) as () -> Unit)
        }
    }

    @JvmStatic
    @Composable
    fun NicknameField() {
        // Starts from AuthSession.nickname, or an empty string when there is none. Later changes
        // to the session do not reset the field.
        var nickname by remember { mutableStateOf(app.api.AuthSession.nickname ?: "") }
        val message = remember { mutableStateOf<Any?>(null) }
        val error = remember { mutableStateOf<Any?>(false) }
        val scope = rememberCoroutineScope()
        Box(modifier = Modifier.width(180.dp)) {
            drawLabelRow(nickname, { nickname = it }, "昵称")
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Saving is skipped for a blank name. Otherwise NicknameUpdate sends the trimmed text in
        // this composable's scope and fills message and error.
        PillButton("保存", {
            if (nickname.isNotBlank()) scope.launch { app.ui2.NicknameUpdate(nickname.trim(), message, error, message).run() }
        }, fontSize = 12)
        (message.value as? String)?.let {
            Spacer(modifier = Modifier.width(8.dp))
            // A true error flag shows the message in red. Any other value shows it in the
            // secondary colour.
            Text(it, color = if (error.value == true) Color(0xFFFF6B6B) else Palette.textSecondary, fontSize = 11.sp)
        }
    }

    // 运行日志：最近 400 条，最新的在前（showHistoryScreen：复制全部 / 刷新 / 关闭）
    @JvmStatic
    @Composable
    fun RunLogDialog(onDismiss: () -> Unit) {
        showHistoryScreen(onDismiss)
    }

    // 测试版通道：PasswordDialog 的密码与 testChannelPassword 比对（PanelCommandTask 8），对了才交给 onConfirm
    @JvmStatic
    @Composable
    fun BetaCodeDialog(code: String, error: Boolean, onCodeChange: (String) -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // The holder is overwritten with code on every composition, so PanelCommandTask always
        // sees the latest text.
        val input = remember { mutableStateOf<Any?>(code) }.apply { value = code }
        val wrong = remember { mutableStateOf<Any?>(false) }
        val open = remember { mutableStateOf<Any?>(true) }
        Dialog(onDismiss) {
            // The field shows an error when the caller's flag or the local wrong flag is set.
            // Typing clears wrong and passes the text on to onCodeChange.
            app.ui2.PasswordDialog(
                error || wrong.value == true, code, { it: Any? -> wrong.value = false; onCodeChange(it as String) }, onDismiss,
                app.ui2.PanelCommandTask(onConfirm, input, open, wrong, 8)
            ).invoke(currentComposer, 0)
        }
    }

    @JvmStatic
    @Composable
    fun MiniSwitch(on: Boolean, accent: Color, onToggle: (Boolean) -> Unit) {
        // Handles taps like ToggleRow, at 26 × 14 dp. The detector is keyed on on and sends !on
        // through the latest onToggle.
        val currentOnToggle by rememberUpdatedState(onToggle)
        Box(
            modifier = Modifier
                .size(26.dp, 14.dp)
                .clip(CircleShape)
                .background(if (on) accent else AppColors.trackOff(), CircleShape)
                .pointerInput(on) { detectTapGestures { currentOnToggle(!on) } },
            contentAlignment = if (on) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Box(Modifier.padding(2.dp).size(10.dp).clip(CircleShape).background(Color.White, CircleShape))
        }
    }

    @JvmStatic
    @Composable
    fun MiniKnob(spec: KnobSpec) {
        // Forwards the KnobSpec to ColorSwatchSlider without a modifier. Drags go to onValue and
        // releases go to onEnd.
        ColorSwatchSlider(spec.label, spec.value, spec.min, spec.max, { spec.onValue.invoke(it) }, Modifier, { spec.onEnd.invoke(it) })
    }

    // 横向拖动调整的数值块（拖动中回调 onValueChange，松手回调 onCommit）
    @JvmStatic
    @Composable
    fun ColorSwatchSlider(label: String, value: Int, min: Int, max: Int, onValueChange: (Int) -> Unit, modifier: Modifier, onCommit: (Int) -> Unit) {
        // Rounds every float from colorSwatch and clamps it into min..max: 37.6 becomes 38, and
        // 130 with a max of 100 becomes 100.
        colorSwatch(label, value, min, max, { onValueChange(it.roundToInt().coerceIn(min, max)) }, modifier, { onCommit(it.roundToInt().coerceIn(min, max)) })
    }

    @JvmStatic
    @Composable
    fun PanelThumbSlider(
        value: Int,
        min: Int,
        max: Int,
        enabled: Boolean,
        accent: Color,
        compact: Boolean,
        format: (Int) -> String,
        onChange: (Int) -> Unit,
        onCommit: (Int) -> Unit
    ) {
        // current follows the slider during a drag and resets to value whenever the caller passes
        // a new one.
        var current by remember(value) { mutableStateOf(value) }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Each move rounds to a whole step and calls onChange. When the drag ends, onCommit
            // gets the last rounded value, so a drag that ends at 41.7 commits 42.
            Slider(
                value = current.toFloat(),
                onValueChange = {
                    current = it.roundToInt()
                    onChange(current)
                },
                modifier = Modifier.width(if (compact) 72.dp else 140.dp).height(if (compact) 20.dp else 30.dp),
                enabled = enabled,
                valueRange = min.toFloat()..max.toFloat(),
                onValueChangeFinished = { onCommit(current) },
                colors = androidx.compose.material3.SliderDefaults.colors(thumbColor = accent, activeTrackColor = accent)
            )
            Text(format(current), fontSize = if (compact) 7.5.sp else 10.sp, color = ThemeColors.text3)
        }
    }

    // 歌曲库中的一行：标题、保存时间，正在播放的一首高亮
    @JvmStatic
    @Composable
    fun SongListItem(song: StoredSong, currentId: String?, onPlay: (StoredSong) -> Unit, onDelete: (StoredSong) -> Unit) {
        // The row is highlighted when its id equals currentId. A null currentId highlights none.
        val playing = song.id == currentId
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(if (playing) AppColors.accent().copy(alpha = 0.16f) else Color.Transparent)
                .clickable { onPlay(song) }
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(song.title, color = AppColors.textPrimary(), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(DateFormat.format("yyyy-MM-dd HH:mm", song.savedAt).toString(), color = AppColors.textSecondary(), fontSize = 10.sp)
            }
            // The delete label has its own click handler, so a tap on it deletes the song instead
            // of playing it.
            Text("删除", color = AppColors.textMuted(), fontSize = 11.sp, modifier = Modifier.clickable { onDelete(song) }.padding(6.dp))
        }
    }

    @JvmStatic
    @Composable
    fun LevelBadge(level: Int, modifier: Modifier, current: Boolean) {
        // Passes level, modifier and current to AppIcons.LevelLabel, together with false and the
        // current composer.
        AppIcons.LevelLabel(level, modifier, current, false, currentComposer, 0, 8)
    }


    @JvmStatic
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
        onDelete: (StoredSong) -> Unit,
        onOpenPlayer: () -> Unit
    ) {
        // The filter is either all or recent. recent shows recentSongs as given, and any other
        // value shows songs.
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

                Spacer(Modifier.weight(1f))
                // The player page, which also imports a .mid.
                PillButton("播放器", onOpenPlayer, fontSize = 12)
                Spacer(Modifier.width(6.dp))
                PillButton("主页", onHome, fontSize = 12)
            }

            Spacer(Modifier.height(10.dp))

            // Song list
            if (displayedSongs.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (filter == "all") "暂无歌曲，去弹琴录一段吧" else "还没有播放过的歌曲",
                        color = ThemeColors.textHint(),
                        fontSize = 13.sp
                    )
                }
            } else {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // All songs are composed at once inside a scrolling Column, not a lazy list.
                    displayedSongs.forEach { song ->
                        val isSelected = song.id == selectedSongId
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
                            // The duration is shown in whole seconds, truncated, so 90 500 ms
                            // shows 90s.
                            Text(
                                "${song.durationMs / 1000}s",
                                color = ThemeColors.textMuted(),
                                fontSize = 11.sp
                            )
                            Spacer(Modifier.width(10.dp))
                            // The export icon is built once and cached
                            var saveIcon: ImageVector? = AppIcons.saveIconCache
                            // The first row that is built fills AppIcons.saveIconCache, and later
                            // rows and screens reuse that vector.
                            if (saveIcon == null) {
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
                                    moveTo(4f, 4f)
                                    lineTo(20f, 4f)
                                    lineTo(20f, 20f)
                                    lineTo(4f, 20f)
                                    close()
                                    moveTo(4f, 4f)
                                    lineTo(4f, 8f)
                                    lineTo(16f, 8f)
                                    lineTo(16f, 4f)
                                    moveTo(8f, 20f)
                                    lineTo(8f, 14f)
                                    lineTo(16f, 14f)
                                    lineTo(16f, 20f)
                                }.build()
                                AppIcons.saveIconCache = saveIcon
                            }
                            // The export icon calls onExport without the row's song.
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
                            Icon(
                                AppIcons.iconDelete,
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
                // The controls are shown whenever a song id is selected, even if that id is not in
                // the list currently shown.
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
                        // A speed pill is selected only when it matches speed exactly.
                        listOf(0.5, 1.0, 1.5, 2.0).forEach { s ->
                            PillButton(
                                "${s}x",
                                onClick = { onSpeed(s) },
                                selected = speed == s,
                                fontSize = 12
                            )
                            Spacer(Modifier.width(4.dp))
                        }
                        Spacer(Modifier.weight(1f))
                        // Position and duration are both shown as truncated whole seconds.
                        Text(
                            "${positionMs / 1000}s / ${durationMs / 1000}s",
                            color = ThemeColors.textMuted(),
                            fontSize = 11.sp
                        )
                    }
                }
                // While a song is loaded the mini player bar (64 dp high, 12 dp from the bottom) lies below the controls.
                Spacer(Modifier.height(72.dp))
            }
        }
    }
}

/** Waits for a secondary-button press that newly went down on every pointer and returns the first change. */
suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
    var event: PointerEvent
    // Reads pointer events until one has the secondary button pressed and every change in it is an
    // unconsumed new press. Other events, such as moves or primary clicks, are skipped.
    do {
        event = awaitPointerEvent()
    } while (!(event.buttons.isSecondaryPressed && event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }))
    // Returns the first change of that event. Because this is an extension on
    // AwaitPointerEventScope, it can only run inside awaitPointerEventScope.
    return event.changes[0]
}

/**
 * Copy helper for FxDistortion. Each named argument defaults to the current field, and the
 * constructor takes on last, so the values are passed in the constructor's order.
 */
internal fun FxDistortion.copy(
    on: Boolean = this.on,
    bandWidth: Int = this.bandWidth,
    lowPass: Int = this.lowPass,
    intensity: Int = this.intensity
) = FxDistortion(bandWidth, lowPass, intensity, on)

/**
 * Same pattern for FxEcho: delay, feedback and dry/wet are passed first, then on.
 */
internal fun FxEcho.copy(
    on: Boolean = this.on,
    delayMs: Int = this.delayMs,
    feedback: Int = this.feedback,
    dryWet: Int = this.dryWet
) = FxEcho(delayMs, feedback, dryWet, on)

/**
 * Same pattern for FxReverb: time, high-frequency damping and mix are passed first, then on.
 */
internal fun FxReverb.copy(
    on: Boolean = this.on,
    timeMs: Int = this.timeMs,
    highFreq: Int = this.highFreq,
    mix: Int = this.mix
) = FxReverb(timeMs, highFreq, mix, on)

/**
 * Replaces any of the three effect blocks and keeps the others as they are.
 */
internal fun FxSettings.copy(
    distortion: FxDistortion = this.distortion,
    reverb: FxReverb = this.reverb,
    echo: FxEcho = this.echo
) = FxSettings(distortion, reverb, echo)

/**
 * Copies a WaterfallConfig with any fields replaced. Every field is passed to the constructor by
 * position, so this list must follow the constructor's order, and a field added there must be
 * added here too.
 */
internal fun WaterfallConfig.copy(
    blockWidth: Float = this.blockWidth,
    blockWidthBlack: Float = this.blockWidthBlack,
    blockCorner: Float = this.blockCorner,
    blockAlpha: Float = this.blockAlpha,
    whiteGradient: Boolean = this.whiteGradient,
    whiteTop: Int = this.whiteTop,
    whiteBottom: Int = this.whiteBottom,
    blackGradient: Boolean = this.blackGradient,
    blackTop: Int = this.blackTop,
    blackBottom: Int = this.blackBottom,
    glowEnabled: Boolean = this.glowEnabled,
    glowWhite: Int = this.glowWhite,
    glowWhiteGradient: Boolean = this.glowWhiteGradient,
    glowBlack: Int = this.glowBlack,
    glowBlackGradient: Boolean = this.glowBlackGradient,
    glowIntensity: Float = this.glowIntensity,
    glowDuration: Float = this.glowDuration,
    rippleEnabled: Boolean = this.rippleEnabled,
    rippleColor: Int = this.rippleColor,
    rippleScale: Float = this.rippleScale,
    rippleIntensity: Float = this.rippleIntensity,
    particleIntensity: Float = this.particleIntensity,
    waveOn: Boolean = this.waveOn,
    waveSize: Float = this.waveSize,
    waveIntensity: Float = this.waveIntensity,
    pillarOn: Boolean = this.pillarOn,
    pillarSize: Float = this.pillarSize,
    pillarIntensity: Float = this.pillarIntensity,
    burstOn: Boolean = this.burstOn,
    burstSize: Float = this.burstSize,
    burstIntensity: Float = this.burstIntensity,
    glowSpreadOn: Boolean = this.glowSpreadOn,
    glowSpreadSize: Float = this.glowSpreadSize,
    glowSpreadIntensity: Float = this.glowSpreadIntensity,
    dissolveOn: Boolean = this.dissolveOn,
    dissolveSize: Float = this.dissolveSize,
    dissolveIntensity: Float = this.dissolveIntensity,
    strokeOn: Boolean = this.strokeOn,
    trailOn: Boolean = this.trailOn,
    bgMode: String = this.bgMode,
    bgTop: Int = this.bgTop,
    bgBottom: Int = this.bgBottom,
    bgImageOpacity: Float = this.bgImageOpacity,
    keyboardHeight: Float = this.keyboardHeight
) = WaterfallConfig(
    blockWidth, blockWidthBlack, blockCorner, blockAlpha, whiteGradient, whiteTop, whiteBottom,
    blackGradient, blackTop, blackBottom, glowEnabled, glowWhite, glowWhiteGradient, glowBlack,
    glowBlackGradient, glowIntensity, glowDuration, rippleEnabled, rippleColor, rippleScale,
    rippleIntensity, particleIntensity, waveOn, waveSize, waveIntensity, pillarOn, pillarSize,
    pillarIntensity, burstOn, burstSize, burstIntensity, glowSpreadOn, glowSpreadSize,
    glowSpreadIntensity, dissolveOn, dissolveSize, dissolveIntensity, strokeOn, trailOn, bgMode,
    bgTop, bgBottom, bgImageOpacity, keyboardHeight
)
