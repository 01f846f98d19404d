package app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Settings screen: a sidebar with section shortcuts on the left and a scrolling
 * column with the sound, glass, force, waterfall, network and debug sections.
 */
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
    var selectedSection by remember { mutableStateOf("sound") }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Vertical offset of each section header inside the scrolling column, keyed by section id.
    val sectionOffsets = remember { mutableStateMapOf<String, Int>() }
    var pendingSection by remember { mutableStateOf("sound") }
    // The sidebar highlight follows this value, not the tapped section. It picks the section whose
    // recorded header offset is the largest one not past the current scroll position. Example:
    // offsets sound=0, glass=900, force=1700 with scroll at 1200 gives "glass". It falls back to
    // "sound" while no offsets are recorded or none is at or above the scroll position.
    val activeSection by remember {
        derivedStateOf {
            sectionOffsets.entries
                .filter { it.value <= scrollState.value }
                .maxByOrNull { it.value }?.key ?: "sound"
        }
    }
    val context = LocalContext.current
    var colorPickerKey by remember { mutableStateOf<String?>(null) }
    var uniformNoteWidth by remember { mutableStateOf(false) }
    var selectedEffect by remember { mutableStateOf("particle") }
    var showRunLog by remember { mutableStateOf(false) }
    var showThemeReset by remember { mutableStateOf(false) }
    var cropBitmap by remember { mutableStateOf<Bitmap?>(null) }
    var showBetaDialog by remember { mutableStateOf(false) }
    var betaCode by remember { mutableStateOf("") }
    var betaCodeError by remember { mutableStateOf(false) }

    // The uri is null when the user backs out of the picker; then nothing changes.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The image is decoded once, at full size, into memory. A null from openInputStream or
            // decodeStream leaves cropBitmap null, so no crop dialog opens.
            cropBitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
    }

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
            // The keys here are the section ids that SectionHeader calls record into
            // sectionOffsets. Order does not affect highlighting, which compares offsets only.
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
                            // If a section's header has not reported an offset yet, this scrolls
                            // to the top. The row highlight only changes once the scroll position
                            // passes that header's offset.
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
            // Each section id passed to SectionHeader must equal a key in the sidebar `sections`
            // list. Otherwise the sidebar tap scrolls to 0 and the row never highlights.
            SectionHeader("声音与键盘", "音量、音源和默认键盘范围", AppIcons.Sound, "sound", sectionOffsets)
            Text("音频", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            LabeledRow("音量") {
                IntSlider(volume, onVolume, Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(6.dp))
            Spacer(modifier = Modifier.height(14.dp))
            Text("键盘", color = Palette.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("默认键数", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // There is no clamping here; keyCount ± 1 goes straight to the callback, which
                // must enforce any range.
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
                // The start note also moves by one semitone per tap with no bounds check in this
                // row.
                PillButton("◀", { onDefaultNote(defaultNote - 1) }, fontSize = 12)
                Spacer(modifier = Modifier.width(8.dp))
                Text(noteName(defaultNote), color = Palette.textPrimary, fontSize = 14.sp)
                Spacer(modifier = Modifier.width(8.dp))
                PillButton("▶", { onDefaultNote(defaultNote + 1) }, fontSize = 12)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("键上音名", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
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
            LabeledRow("版本") {
                Text(BuildConfig.VERSION_NAME, color = Palette.textBody, fontSize = 13.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            LabeledRow("默认音源") {
                Text(DEFAULT_SOUND_FONT_LABEL, color = Palette.textBody, fontSize = 13.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("崩溃日志", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // This is remembered inside the row, so "已复制" stays until this composable leaves
                // the composition, not per copy.
                var crashLogCopied by remember { mutableStateOf(false) }
                PillButton(
                    if (crashLogCopied) "已复制" else "复制",
                    {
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
                        // Reopening starts from an empty code with no error shown, whatever the
                        // previous attempt left.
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
                IntSlider(glassOpacity, onGlassOpacity, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text("$glassOpacity%", color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("越低越透，玻璃后画面越清楚", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("虹彩光散", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // The slider works in fifths of the stored float, truncated toward zero. Example:
                // 2.4 becomes 12, and moving to 13 stores 2.6. A stored value that is not a
                // multiple of 0.2 snaps to the step below on the next change.
                val aberrationValue = (glassAberration * 5).toInt()
                IntSlider(aberrationValue, { onGlassAberration(it / 5f) }, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text(aberrationValue.toString(), color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("玻璃边缘红蓝色散强度（chromatic aberration）", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("背景柔化", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // This uses the same fifths mapping as aberration. Example: blur 1.0 shows 5, and
                // a slider value of 0 stores 0f.
                val blurValue = (glassBlur * 5).toInt()
                IntSlider(blurValue, { onGlassBlur(it / 5f) }, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text(blurValue.toString(), color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("玻璃后画面模糊半径，0=不模糊", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("折射弯曲", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                // The slider position is 400 × refraction, but the label shows 100 × refraction,
                // so the label reads a quarter of the slider position. Example: refraction 0.25
                // puts the slider at 100 and shows "25". A move to 40 stores 0.1.
                IntSlider((400 * glassRefraction).toInt(), { onGlassRefraction(it / 400f) }, Modifier.weight(1f))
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
                IntSlider(glassSpecular, onGlassSpecular, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                Text("$glassSpecular%", color = Palette.textSecondary, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text("玻璃表面受光强度", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("折射方向", Modifier.width(80.dp), color = Palette.textBody, fontSize = 13.sp)
                IntSlider(glassDir, onGlassDir, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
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
                IntSlider(glassEdge, onGlassEdge, Modifier.weight(1f), 500)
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
                IntSlider(glassBand, onGlassBand, Modifier.weight(1f), 200)
                Spacer(modifier = Modifier.width(10.dp))
                // A value of 0 or less means automatic band width; positive values are shown as
                // pixels.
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
                IntSlider(glassCorner, onGlassCorner, Modifier.weight(1f), 200)
                Spacer(modifier = Modifier.width(10.dp))
                // A value of 0 or less means the automatic 8dp corner; positive values are pixels.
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
            LabeledRow("气泡/弹窗/小面板") {
                IntSlider(panelOpacity, onPanelOpacity, Modifier.weight(1f))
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
                OnOffToggle(touchForceEnabled, "开", "关", { onTouchForceEnabled(it) })
                Spacer(modifier = Modifier.width(8.dp))
                Text("开启后按点键位置决定力度", color = Palette.textHint, fontSize = 11.sp)
            }
            // The direction chips only exist while touch force is on. The stored direction is kept
            // when it is switched off.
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
            LabeledRow("延音时长") {
                // The sustain is limited to 0.1–2.0 s here, matching the hint text below.
                Slider(
                    value = touchSustainDuration,
                    onValueChange = onTouchSustainDuration,
                    modifier = Modifier.weight(1f),
                    valueRange = 0.1f..2.0f
                )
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
            waterfallThemePresets().chunked(4).forEach { themes ->
                Row {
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
            SectionDivider()
            SubHeader("背景")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("模式", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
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
            // The `else` branch covers "solid" and any unrecognised mode, and edits only bgTop as
            // a single colour.
            when (waterfallConfig.bgMode) {
                "image" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("图片", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        PillButton("选择图片", { imagePicker.launch("image/*") }, fontSize = 12, icon = AppIcons.Download)
                        Spacer(modifier = Modifier.width(8.dp))
                        if (waterfallBgImage.isNotEmpty()) {
                            // This reloads the kept original rather than the cropped background,
                            // so repeated crops do not lose resolution.
                            PillButton("重新裁剪", { cropBitmap = loadOriginalBackground(context) }, fontSize = 12)
                            Spacer(modifier = Modifier.width(8.dp))
                            PillButton(
                                "移除",
                                {
                                    // Clearing the path alone would leave bgMode "image" with no
                                    // picture, so the mode drops back to "solid" in the same tap.
                                    onWaterfallBgImage("")
                                    onWaterfallConfig(waterfallConfig.copy(bgMode = "solid"))
                                },
                                fontSize = 12
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("透明度") {
                        Slider(
                            value = waterfallConfig.bgImageAlpha,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(bgImageAlpha = it)) },
                            modifier = Modifier.weight(1f)
                        )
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
                        ColorSwatch("顶", waterfallConfig.bgTop, { colorPickerKey = "bgTop" })
                        ColorSwatch("底", waterfallConfig.bgBottom, { colorPickerKey = "bgBottom" })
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
                        ColorSwatch("色", waterfallConfig.bgTop, { colorPickerKey = "bgTop" })
                    }
                }
            }
            SectionDivider()
            SubHeader("键盘区域")
            LabeledRow("高度") {
                // The keyboard takes 20%–60% of screen height; most other sliders here use the
                // default 0..1 range.
                Slider(
                    value = waterfallConfig.keyboardHeight,
                    onValueChange = { onWaterfallConfig(waterfallConfig.copy(keyboardHeight = it)) },
                    modifier = Modifier.weight(1f),
                    valueRange = 0.2f..0.6f
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text("瀑布流模式下键盘占屏幕高度的比例（20%–60%）", color = Palette.textHint, fontSize = 11.sp)
            SectionDivider()
            SubHeader("音符块")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("黑白联动", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // uniformNoteWidth is screen-local and not saved, so it starts off each time. It
                // only chooses which width sliders appear. noteWidth and the white/black widths
                // all stay in the config whichever mode is shown.
                OnOffToggle(uniformNoteWidth, "开", "关", { uniformNoteWidth = it })
                Spacer(modifier = Modifier.width(8.dp))
                Text("开 = 黑白同宽", color = Palette.textHint, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(8.dp))
            if (uniformNoteWidth) {
                LabeledRow("块宽") {
                    Slider(
                        value = waterfallConfig.noteWidth,
                        onValueChange = { onWaterfallConfig(waterfallConfig.copy(noteWidth = it)) },
                        modifier = Modifier.weight(1f)
                    )
                }
            } else {
                LabeledRow("白键宽") {
                    Slider(
                        value = waterfallConfig.whiteNoteWidth,
                        onValueChange = { onWaterfallConfig(waterfallConfig.copy(whiteNoteWidth = it)) },
                        modifier = Modifier.weight(1f)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                LabeledRow("黑键宽") {
                    Slider(
                        value = waterfallConfig.blackNoteWidth,
                        onValueChange = { onWaterfallConfig(waterfallConfig.copy(blackNoteWidth = it)) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            LabeledRow("圆角") {
                Slider(
                    value = waterfallConfig.noteCorner,
                    onValueChange = { onWaterfallConfig(waterfallConfig.copy(noteCorner = it)) },
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            LabeledRow("透明度") {
                Slider(
                    value = waterfallConfig.noteAlpha,
                    onValueChange = { onWaterfallConfig(waterfallConfig.copy(noteAlpha = it)) },
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("描边", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(waterfallConfig.outline, "开", "关", { onWaterfallConfig(waterfallConfig.copy(outline = it)) })
                Spacer(modifier = Modifier.width(16.dp))
                Text("尾迹", color = Palette.textBody, fontSize = 13.sp)
                Spacer(modifier = Modifier.width(8.dp))
                OnOffToggle(waterfallConfig.trail, "开", "关", { onWaterfallConfig(waterfallConfig.copy(trail = it)) })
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
                ColorSwatch("顶", waterfallConfig.whiteTop, { colorPickerKey = "whiteTop" })
                if (waterfallConfig.whiteGradient) {
                    ColorSwatch("底", waterfallConfig.whiteBottom, { colorPickerKey = "whiteBottom" })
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
                ColorSwatch("顶", waterfallConfig.blackTop, { colorPickerKey = "blackTop" })
                if (waterfallConfig.blackGradient) {
                    ColorSwatch("底", waterfallConfig.blackBottom, { colorPickerKey = "blackBottom" })
                }
            }
            SectionDivider()
            SubHeader("键盘辉光")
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
            LabeledRow("强度") {
                Slider(
                    value = waterfallConfig.glowIntensity,
                    onValueChange = { onWaterfallConfig(waterfallConfig.copy(glowIntensity = it)) },
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            LabeledRow("时长") {
                Slider(
                    value = waterfallConfig.glowDuration,
                    onValueChange = { onWaterfallConfig(waterfallConfig.copy(glowDuration = it)) },
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text("音符按住期间辉光持续，松键后按此时长淡出", color = Palette.textHint, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("白键辉光", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.whiteGlowGradient,
                    "渐变",
                    "纯色",
                    { onWaterfallConfig(waterfallConfig.copy(whiteGlowGradient = it)) }
                )
                Spacer(modifier = Modifier.weight(1f))
                ColorSwatch("色", waterfallConfig.glowWhite, { colorPickerKey = "glowWhite" })
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("黑键辉光", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                OnOffToggle(
                    waterfallConfig.blackGlowGradient,
                    "渐变",
                    "纯色",
                    { onWaterfallConfig(waterfallConfig.copy(blackGlowGradient = it)) }
                )
                Spacer(modifier = Modifier.weight(1f))
                ColorSwatch("色", waterfallConfig.glowBlack, { colorPickerKey = "glowBlack" })
            }
            SectionDivider()
            SubHeader("特效")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("华丽度", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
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
            SectionDivider()
            SectionDivider()
            SubHeader("特效选择")
            Text(
                "按「华丽度」分级，当前档位生效的特效才可编辑",
                color = Palette.textHint,
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Effects available at the current level, as (key, label).
            val effectOptions = buildList {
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
            // This keeps selectedEffect among the entries of effectOptions after the level drops.
            // For example, "wave" selected at level 2 falls back to "particle" at level 1. The
            // level checks here must match the ones in the effectOptions builder above. It only
            // reruns when waterfallFx changes, and on first composition.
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
                        // The green dot shows whether the effect is switched on in the config; the
                        // highlight shows which effect's controls are open below.
                        val enabled = isEffectEnabled(waterfallConfig, key)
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
            when (selectedEffect) {
                "pillar" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.pillarEnabled,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(pillarEnabled = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("大小") {
                        Slider(
                            value = waterfallConfig.pillarSize,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(pillarSize = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("强度") {
                        Slider(
                            value = waterfallConfig.pillarIntensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(pillarIntensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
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
                        ColorSwatch("色", waterfallConfig.rippleColor, { colorPickerKey = "rippleColor" })
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("大小") {
                        Slider(
                            value = waterfallConfig.rippleSize,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(rippleSize = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("强度") {
                        Slider(
                            value = waterfallConfig.rippleIntensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(rippleIntensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("触键水波扩散，按下瞬间从键顶荡开", color = Palette.textHint, fontSize = 11.sp)
                }
                "wave" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.waveEnabled,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(waveEnabled = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("大小") {
                        Slider(
                            value = waterfallConfig.waveSize,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(waveSize = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("强度") {
                        Slider(
                            value = waterfallConfig.waveIntensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(waveIntensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("落键沿键盘线向两侧扩散的横向光波", color = Palette.textHint, fontSize = 11.sp)
                }
                "burst" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("开关", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                        OnOffToggle(
                            waterfallConfig.burstEnabled,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(burstEnabled = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("大小") {
                        Slider(
                            value = waterfallConfig.burstSize,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(burstSize = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("强度") {
                        Slider(
                            value = waterfallConfig.burstIntensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(burstIntensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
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
                            waterfallConfig.glowSpreadEnabled,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(glowSpreadEnabled = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("大小") {
                        Slider(
                            value = waterfallConfig.glowSpreadSize,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(glowSpreadSize = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("强度") {
                        Slider(
                            value = waterfallConfig.glowSpreadIntensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(glowSpreadIntensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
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
                            waterfallConfig.dissolveEnabled,
                            "开",
                            "关",
                            { onWaterfallConfig(waterfallConfig.copy(dissolveEnabled = it)) }
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("大小") {
                        Slider(
                            value = waterfallConfig.dissolveSize,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(dissolveSize = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    LabeledRow("强度") {
                        Slider(
                            value = waterfallConfig.dissolveIntensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(dissolveIntensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text("松键时上浮块向上飞散成一簇星尘", color = Palette.textHint, fontSize = 11.sp)
                }
                "particle" -> {
                    LabeledRow("密度") {
                        Slider(
                            value = waterfallConfig.particleDensity,
                            onValueChange = { onWaterfallConfig(waterfallConfig.copy(particleDensity = it)) },
                            modifier = Modifier.weight(1f)
                        )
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
            // Three `when` tables use the same keys: initial colour, title and copy target. A key
            // added to a ColorSwatch must be added to all three. An unknown key opens the picker
            // at -1 and leaves the config unchanged on pick.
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
                ColorPickerDialog(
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
            LabeledRow("昵称") {
                NicknameField()
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("默认模式", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // Both handlers are empty, so this pair always shows 广播 selected.
                ChoiceChip("广播", true, {}, Modifier.padding(end = 6.dp))
                ChoiceChip("练琴", false, {})
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("自动加载音源", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                // The chip flips the current value rather than setting a fixed one, so each tap
                // toggles.
                ChoiceChip(if (autoLoadFont) "开" else "关", autoLoadFont, { onAutoLoadFont(!autoLoadFont) })
                Spacer(modifier = Modifier.width(8.dp))
                Text("进入时自动加载上次音源", color = Palette.textSecondary, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The local state is seeded once from prefs, defaulting to alert on. Each chip writes
            // the state and the pref together so they stay in step. apply() saves asynchronously.
            var dmNotifyAlert by remember { mutableStateOf(AppPrefs.prefs.getBoolean("dmNotifyAlert", true)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("私信提醒", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                ChoiceChip(
                    "声音+震动",
                    dmNotifyAlert,
                    {
                        dmNotifyAlert = true
                        AppPrefs.prefs.edit().putBoolean("dmNotifyAlert", true).apply()
                    },
                    Modifier.padding(end = 6.dp)
                )
                ChoiceChip(
                    "静默",
                    !dmNotifyAlert,
                    {
                        dmNotifyAlert = false
                        AppPrefs.prefs.edit().putBoolean("dmNotifyAlert", false).apply()
                    }
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("通知权限", Modifier.width(74.dp), color = Palette.textBody, fontSize = 13.sp)
                val notifyContext = LocalContext.current
                // This is read on each recomposition, so the chip reflects the current system
                // setting whenever the screen recomposes.
                val notificationsEnabled = NotificationAccess.isEnabled(notifyContext)
                ChoiceChip(
                    if (notificationsEnabled) "已开启" else "去开启",
                    notificationsEnabled,
                    {
                        if (!notificationsEnabled) {
                            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
                            // Activity. The settings page opens only while notifications are off;
                            // tapping "已开启" does nothing.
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
            // This is bound to the same panelOpacity and callback as the slider in the Glass
            // section, so moving either one moves both.
            LabeledRow("面板透明度") {
                IntSlider(panelOpacity, onPanelOpacity, Modifier.weight(1f))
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
                if (midiDevices.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .border(1.dp, Palette.border, RoundedCornerShape(6.dp))
                            .background(Color(0xFF171A21), RoundedCornerShape(6.dp))
                            .clickable {
                                // indexOf gives -1 when selectedMidi is null or not in the list,
                                // so the first tap selects device 0. Otherwise it wraps: with 3
                                // devices and index 2 selected, (2 + 1) % 3 = 0. The modulo is
                                // only reached when the list is non-empty, because this Box is
                                // only shown in that case.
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
            DebugSettings(onOpenDebugTools)
            Spacer(modifier = Modifier.height(24.dp))
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // The dialogs are placed after the Row so they draw over the whole screen rather than inside
    // the scrolling column.
    if (showRunLog) {
        RunLogDialog(onDismiss = { showRunLog = false })
    }
    if (showBetaDialog) {
        BetaCodeDialog(
            betaCode,
            betaCodeError,
            { code ->
                betaCode = code
                betaCodeError = false
            },
            { showBetaDialog = false },
            {
                // The download starts only with a non-blank code; otherwise the dialog stays open
                // and shows the error. Editing the code clears the error flag again.
                if (betaCode.isNotBlank()) {
                    showBetaDialog = false
                    onDownloadBeta()
                } else {
                    betaCodeError = true
                }
            }
        )
    }
    if (showThemeReset) {
        AlertDialog(
            onDismissRequest = { showThemeReset = false },
            confirmButton = {
                TextButton(onClick = {
                    onWaterfallConfig(WaterfallConfig())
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
    // The dialog stays open while cropBitmap is non-null. Both confirm and cancel must clear it.
    // Confirming stores the saved image path and forces bgMode to "image". This happens whether
    // the bitmap came from the picker or from the 重新裁剪 button.
    cropBitmap?.let { bitmap ->
        ImageCropDialog(
            bitmap,
            cropAspectRatio,
            { cropped ->
                onWaterfallBgImage(saveBackgroundImage(context, cropped, waterfallBgImage))
                onWaterfallConfig(waterfallConfig.copy(bgMode = "image"))
                cropBitmap = null
            },
            { cropBitmap = null }
        )
    }
}
