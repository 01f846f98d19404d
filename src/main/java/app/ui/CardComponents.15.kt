package app.ui

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File

/**
 * Subclasses supply the event, result and error handling and the interval lookup used by keyAt.
 * The companion holds shared UI and song helpers.
 */
abstract class CardComponents {

    companion object {

        // 存放 .mid 曲目的目录，使用 listSongs() 前必须先设置
        @JvmField
        var songDir: File? = null

        @JvmStatic
        @Composable
        fun drawRoomScreen(
            rooms: List<RoomInfo>,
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
            // All screen state lives in remember, so it survives recomposition but resets when
            // this composable leaves composition. Nothing here is saved across configuration
            // changes.
            var showCreate by remember { mutableStateOf(false) }
            var showSearch by remember { mutableStateOf(false) }
            var searchQuery by remember { mutableStateOf("") }
            var pendingRoom by remember { mutableStateOf<RoomInfo?>(null) }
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
                                if (!avatarUrl.isNullOrEmpty()) {
                                    // 头像为 data URL 形式的 Base64，取逗号后的部分解码
                                    val bmp = remember(avatarUrl) {
                                        try {
                                            // substringAfter returns the whole string when there
                                            // is no comma, so plain Base64 without a data-URL
                                            // prefix also decodes. Malformed Base64 throws and is
                                            // caught. Undecodable image bytes make decodeByteArray
                                            // return null.
                                            val bytes = Base64.decode(avatarUrl.substringAfter(","), Base64.DEFAULT)
                                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                        } catch (_: Exception) { null }
                                    }
                                    // Whenever no bitmap is available, the first character of
                                    // pName is shown instead. An empty pName leaves the circle
                                    // blank.
                                    if (bmp != null) { Image(bmp.asImageBitmap(), contentDescription = "头像", modifier = Modifier.fillMaxSize().clip(CircleShape)) }
                                    else Text(pName.take(1), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                                } else Text(pName.take(1), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                            }
                            Spacer(Modifier.width(12.dp))
                            Column(modifier = Modifier.weight(1f)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // fill = false lets a long name shrink and truncate to one
                                    // line without pushing LevelBadge out of the row.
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
                        // At level 99 or above, the progress bar and the remaining-experience text
                        // are replaced by a single line.
                        if (pLevel >= 99) {
                            Text("已达最高等级 Lv.99 · $onlineText", color = highlightColor, fontSize = 10.sp, maxLines = 1)
                        } else {
                            // 本级所需经验为 等级×30，进度为超出本级起点的经验占比
                            val req = pLevel * 30
                            // Progress is the experience above levelCost(pLevel), clamped to
                            // 0..req. For example, at level 3 req is 90, and 45 experience past
                            // the level start fills half the bar.
                            val effective = (pExp - levelCost(pLevel)).coerceIn(0, req)
                            // When pLevel is 0, req is 0, so this falls back to 0 instead of
                            // dividing by zero.
                            val tp = if (req > 0) effective.toFloat() / req else 0f
                            Box(modifier = Modifier.fillMaxWidth().height(6.dp).background(trackColor, RoundedCornerShape(3.dp))) {
                                Box(modifier = Modifier.fillMaxWidth(tp.coerceIn(0f, 1f)).height(6.dp).background(Brush.linearGradient(listOf(Color(0xFF0A84FF), Color(0xFF5E5CE6))), RoundedCornerShape(3.dp)))
                            }
                            Spacer(Modifier.height(4.dp))
                            // The remaining experience can go negative if pExp already exceeds the
                            // next level's cost. The text below shows 0 in that case.
                            val diff = levelCost(pLevel + 1) - pExp
                            Text("距下一级还需 ${if (diff < 0) 0 else diff} 经验", color = textGray, fontSize = 10.sp, maxLines = 1)
                            Text(onlineText, color = textGray, fontSize = 10.sp, maxLines = 1)
                        }
                        Spacer(Modifier.height(14.dp))
                        // 好友在线状态
                        val onlineFriends = friends.count { it.online }
                        // Tapping the friend chip calls onRefresh. indication = null means the tap
                        // shows no ripple.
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
                            // The badge shows the sum of all counts in invites, not the number of
                            // entries. Totals above 99 are shown as "99+".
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
                            modifier = Modifier.clickEffect(ClickStyle.BUTTON, true).fillMaxWidth()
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
                            ActionButton("刷新", onLogout, fontSize = 12)
                            Spacer(Modifier.width(8.dp))
                            ActionButton("主页", onHome, fontSize = 12)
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
                                    ActionButton("刷新房间列表", onLogout, fontSize = 13)
                                }
                            }
                        } else {
                            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                                items(rooms) { room ->
                                    Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color.White.copy(alpha = 0.05f)).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                        Column(modifier = Modifier.weight(1f)) {
                                            Text("${room.id} [${if (room.needPasswords) "密码" else "无密码"}]", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                            Text("房主：${room.owner_nickname}", color = textGray, fontSize = 11.sp)
                                        }
                                        ActionButton("进入", {
                                            // Password rooms open the password panel with the
                                            // previous input and error cleared. Rooms without a
                                            // password join immediately with an empty password.
                                            if (room.needPasswords) {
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

                // The overlays below are drawn after the main Row inside the same Box, so each one
                // stacks above everything drawn before it. The password panel comes last, so it
                // sits above the invite overlay.
                if (showCreate) {
                    Box(modifier = Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                        Column(modifier = Modifier.width(340.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).border(1.dp, chipBorder, RoundedCornerShape(16.dp)).padding(18.dp)) {
                            Text("创建房间", color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.height(14.dp))
                            MacInput(roomName, { roomName = it }, "房间名称（默认「${pName}的房间」）")
                            Spacer(Modifier.height(10.dp))
                            MacInput(roomPassword, { roomPassword = it }, "房间密码（选填，4-8 位数字）")
                            Spacer(Modifier.height(16.dp))
                            Row {
                                // Cancel only hides the panel. roomName and roomPassword keep
                                // their values and reappear on the next open.
                                Box(modifier = Modifier.weight(1f).border(1.dp, trackColor, RoundedCornerShape(8.dp)).background(cancelBackground, RoundedCornerShape(8.dp)).clickable { showCreate = false }.padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                                    Text("取消", color = textGray, fontSize = 13.sp)
                                }
                                Spacer(Modifier.width(10.dp))
                                // 密码可留空，填写时至少 4 位
                                val canCreate = roomPassword.isEmpty() || roomPassword.length >= 4
                                Box(modifier = Modifier.weight(1f).background(Color(0xFF0A84FF), RoundedCornerShape(8.dp)).clickable(enabled = canCreate) {
                                    // ifBlank also treats a whitespace-only name as empty,
                                    // replacing it with "<pName>的房间".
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
                    // A back press or an outside tap dismisses the search dialog through
                    // onDismissRequest.
                    Dialog(onDismissRequest = { showSearch = false }, properties = DialogProperties()) {
                        Column(modifier = Modifier.width(340.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).padding(18.dp)) {
                            MacInput(searchQuery, { searchQuery = it }, "搜索房间号")
                            Spacer(Modifier.height(10.dp))
                            // The raw query is passed as the room id with an empty password. An
                            // empty or mistyped query still calls onJoin.
                            ActionButton("进入", { showSearch = false; onJoin(searchQuery, "") })
                        }
                    }
                }

                if (showInvite) {
                    // 加载遮罩，拦截下层点击
                    Box(modifier = Modifier.fillMaxSize().background(Color(0xB8000000)).clickable(interactionSource = MutableInteractionSource(), indication = null) { }, contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator(modifier = Modifier.size(34.dp), color = accentGreen, strokeWidth = 3.dp)
                            Spacer(Modifier.height(14.dp))
                            Text(inviteFrom, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            // The room number line is shown only when inviteRoom is non-null.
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
                AnimatedVisibility(
                    visible = joining != null,
                    enter = fadeIn(tween(220)) + scaleIn(tween(220), initialScale = 0.97f),
                    exit = fadeOut(tween(220)) + scaleOut(tween(220), targetScale = 0.97f)
                ) {
                    Box(modifier = Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                        Column(modifier = Modifier.width(340.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).padding(18.dp)) {
                            MacInput(joinPassword, { joinPassword = it }, "房间密码")
                            error?.let { Text(it, color = Color.Red, fontSize = 12.sp) }
                            Spacer(Modifier.height(10.dp))
                            Row {
                                ActionButton("取消", { pendingRoom = null })
                                Spacer(Modifier.width(10.dp))
                                ActionButton("进入", {
                                    // A tap during the fade-out finds joining null, so it only
                                    // clears pendingRoom and never calls onJoin.
                                    if (joining != null) onJoin(joining.id, joinPassword)
                                    pendingRoom = null
                                })
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun listSongs(): List<StoredSong> {
            // songDir must be assigned before the first call, or this throws
            // IllegalStateException.
            val dir = songDir ?: throw IllegalStateException("SongStore not initialized")
            // The suffix match is case-sensitive, so names ending in ".MID" are skipped.
            val files = dir.listFiles { file -> file.name.endsWith(".mid") }
            // listFiles returns null when dir is not a readable directory, which yields an empty
            // list. Files are ordered newest first by modification time.
            return files?.sortedByDescending { it.lastModified() }?.map { file ->
                StoredSong(file.name, file.name.removeSuffix(".mid"), file.lastModified(), file)
            } ?: emptyList()
        }

        // MIDI 音高转音名，例如 60 -> C4
        @JvmStatic
        fun noteName(midi: Int): String =
            arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")[(midi % 12 + 12) % 12] + (midi / 12 - 1)
    }

    // 取所在区间内的自定义 key，没有时按下标生成默认 key
    fun keyAt(index: Int): Any {
        val interval = intervals().e(index)
        // localIndex is index measured from interval.a. The custom key function receives this
        // local index, while the fallback below uses the global index.
        val localIndex = index - interval.a
        val key = interval.c.key
        if (key != null) {
            val result = key.invoke(localIndex)
            // If the custom key function returns null, keyAt falls through to the default key, the
            // same as when the interval has no key function.
            if (result != null) {
                return result
            }
        }
        return v.f_2(index)
    }

    abstract fun handle(event: t0.e_2): Boolean

    abstract fun current(): Any?

    abstract fun intervals(): D.l_2

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: d2.j_2)
}
