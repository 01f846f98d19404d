package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dortavo.ui.AppIcons
import app.ui2.HomeMenuPage
import app.ui2.PanelDefaults
import app.ui2.ThemeColors
import app.util.AppHelpers

/**
 * 主页：左侧面板（图标、连接状态、账号与设置按钮），右侧分页菜单与页码指示点。
 */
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
    Row(modifier = Modifier.fillMaxSize()) {
        // Fixed 160dp side panel. The right column's weight(1f) takes the remaining width.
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
            // The same onAccount callback serves both states; only the label changes.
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
            // With 14dp padding on each side, the panel leaves 132dp for text, so this hint is
            // held to one line and ellipsized.
            Text(
                text = "建议横屏使用",
                color = ThemeColors.accentColor,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Centred vertically, so the pager and dots sit together in the middle of the free height.
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val prefs = AppHelpers.prefs
            var HM = prefs.getInt("homePage", 0)
            // The stored page is used only when the pager state is first remembered. Later
            // recompositions re-read the preference but do not move the pager. The page count of 5
            // must match HomeMenuPagerCount below.
            val pagerState = rememberPagerState(initialPage = HM, initialPageOffsetFraction = 0f) { 5 }
            // Keyed on pagerState, so one collector runs for this state's lifetime. snapshotFlow
            // emits the current page at once, then each change, so the first write just re-stores
            // the restored page.
            LaunchedEffect(pagerState) {
                // 记住上次停留的菜单页
                snapshotFlow { pagerState.currentPage }.collect {
                    AppHelpers.prefs.edit().putInt("homePage", it).apply()
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(1f).alpha(1f)
            ) { page ->
                HomeMenuPage(
                    page = page,
                    onKeyboard = onKeyboard,
                    isLoggedIn = isLoggedIn,
                    onLobby = onLobby,
                    roomDesc = roomDesc,
                    roomName = roomName,
                    onAccount = onAccount,
                    onMusic = onMusic,
                    onFriends = onFriends,
                    friendCount = playersCount,
                    onWaterfall = onWaterfall
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center
            ) {
                // Must equal the pager's page count, or the dots and pages fall out of step.
                val HomeMenuPagerCount = 5
                for (i in 0 until HomeMenuPagerCount) {
                    val isOn = pagerState.currentPage == i
                    // The current page's dot stretches from 6dp to 18dp into a pill, and back over
                    // 180ms when it loses focus.
                    val w by animateDpAsState(
                        targetValue = if (isOn) 18.dp else 6.dp, animationSpec = tween(180), label = "dotW"
                    )
                    val animTint by animateColorAsState(
                        targetValue = if (isOn) ThemeColors.primaryColor else ThemeColors.borderColor,
                        animationSpec = tween(180), label = "dotC"
                    )
                    // A 3dp radius is half the 6dp height, so an inactive 6×6dp dot draws as a
                    // circle.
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
 * Whole seconds by truncation, never below zero; minutes do not wrap into hours. 125000 gives
 * "2:05", 1999 gives "0:01", 3600000 gives "60:00", negatives give "0:00".
 */
fun formatDuration(ms: Long): String {
    val total = (ms / 1000).coerceAtLeast(0)
    val mm = (total / 60).toString()
    val ss = (total % 60).toString().padStart(2, '0')
    return "$mm:$ss"
}
