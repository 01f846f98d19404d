package core

import android.graphics.RuntimeShader
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.AppContextHolder
import app.api.NoteEvent
import app.dortavo.ui.SettingsHelper
import app.ui2.DebugSettings
import app.ui2.GlassShaderUniforms
import glass.GlassShaders
import kotlin.math.cos
import kotlin.math.sin

/**
 * The bounds, in the root, of the keyboard screen's glass panels, as [glassPanel] reports them: the top bar
 * ([TOP_BAR]), the room panel ([ROOM]) and, under any other key, the top bar's buttons.
 */
class GlassPanels {
    val bounds = mutableStateMapOf<Any, Rect>()

    /** The top bar's height, which the scene leaves free above the keys. */
    @Composable
    fun topBarHeight(): Dp = with(LocalDensity.current) { (bounds[TOP_BAR]?.bottom ?: 0f).toDp() }

    companion object {
        const val TOP_BAR = "topBar"
        const val ROOM = "room"
    }
}

/** Reports this panel's bounds to [panels] under [key] while it is shown. */
@Composable
fun Modifier.glassPanel(panels: GlassPanels, key: Any): Modifier {
    DisposableEffect(panels, key) { onDispose { panels.bounds.remove(key) } }
    return onGloballyPositioned { val r = it.boundsInRoot(); if (panels.bounds[key] != r) panels.bounds[key] = r }
}

/**
 * The keyboard screen's scene, what lies behind the glass panels, in a graphicsLayer whose renderEffect is the glass
 * shader (GlassShaders, API 33 and later). Its uniforms are the Glass 设置 values (SettingsHelper) and the glass
 * rectangles in layer pixels: the top bar (glassA), the room panel (glassB), its chat (glassC) and input (glassD),
 * the seats (glassE…H), the invite buttons of the empty seats (glassI…L) and the top bar's buttons (glassM…X). They
 * are set anew when [version] (SettingsHelper.stateVersion, as GlassSettingsHandler hands it on), a panel's bounds
 * or the room's rectangles (FriendRequestContent's, relative to the root) change.
 * 离屏层 off (DebugSettings.noSceneLayer) draws the scene without the layer; 玻璃折射 关 and 性能模式
 * (AppContextHolder.effectsEnabled) leave the effect off and so create no layer either; 低, and 自动 on a screen of
 * 100 Hz or more or of more than 3 million pixels, leave out the top bar's buttons.
 */
@Composable
fun Modifier.glassScene(
    panels: GlassPanels, version: State<Any?>, room: State<Any?>, seats: State<Any?>, invites: State<Any?>,
    chat: State<Any?>, input: State<Any?>,
): Modifier {
    val quality = DebugSettings.getGlassQuality()
    if (Build.VERSION.SDK_INT < 33 || DebugSettings.getNoSceneLayer() || quality == 3 || !AppContextHolder.effectsEnabled) return this
    val view = LocalView.current
    val screen = view.resources.displayMetrics
    val low = quality == 2 || quality == 0 &&
        ((view.display?.refreshRate ?: 60f) >= 100f || screen.widthPixels.toLong() * screen.heightPixels > 3_000_000)
    val autoCorner = with(LocalDensity.current) { 8.dp.toPx() }
    val shader = remember { GlassShaders.createGlassShader() }
    val scene = remember { mutableStateOf<Rect?>(null) }
    return onGloballyPositioned { val r = it.boundsInRoot(); if (scene.value != r) scene.value = r }.graphicsLayer {
        val layer = scene.value ?: return@graphicsLayer
        version.value // read, so that a change on the Glass 设置 page renews the uniforms
        shader.settings(layer.width, layer.height, autoCorner)
        // The rectangles in layer pixels; an absent one is zeroed, which leaves that glass out.
        fun inLayer(r: Rect?) = r?.translate(-layer.left, -layer.top)?.takeIf { it.width > 0f && it.height > 0f }
        fun roomRect(a: Any?) = (a as FloatArray?)?.let { inLayer(Rect(it[0], it[1], it[0] + it[2], it[1] + it[3])) }
        fun put(name: String, r: Rect?) =
            if (r == null) GlassShaders.resetFloatUniform(shader, name) else GlassShaders.setGlass(shader, name, r.left, r.top, r.width, r.height)
        // The top bar lies along the layer's top, the room panel along its left edge.
        inLayer(panels.bounds[GlassPanels.TOP_BAR]).let { if (it == null) put("glassA", null) else GlassShaders.setGlassA(shader, it.right, it.bottom) }
        val inRoom = room.value as NoteEvent?
        inLayer(panels.bounds[GlassPanels.ROOM].takeIf { inRoom != null })
            .let { if (it == null) GlassShaderUniforms.resetGlassB(shader) else GlassShaderUniforms.setGlassB(shader, it.top, it.right, it.height) }
        roomRect(chat.value.takeIf { inRoom != null })
            .let { if (it == null) GlassShaderUniforms.resetGlassC(shader) else GlassShaderUniforms.setGlassC(shader, it.left, it.top, it.width, it.height) }
        roomRect(input.value.takeIf { inRoom != null })
            .let { if (it == null) GlassShaderUniforms.resetGlassD(shader) else GlassShaderUniforms.setGlassD(shader, it.left, it.top, it.width, it.height) }
        for (i in 0 until 4) {
            put("glass" + ('E' + i), roomRect((seats.value as List<*>).getOrNull(i).takeIf { inRoom != null }))
            // An invite button shows only on an empty seat; its last bounds stay behind when a member takes the seat.
            put("glass" + ('I' + i), roomRect((invites.value as List<*>).getOrNull(i).takeIf { inRoom != null && inRoom.members.getOrNull(i) == null }))
        }
        val buttons = if (low) emptyList() else panels.bounds.filterKeys { it != GlassPanels.TOP_BAR && it != GlassPanels.ROOM }.values.take(12)
        for (i in 0 until 12) put("glass" + ('M' + i), inLayer(buttons.getOrNull(i)))
        // The effect holds the uniforms it was made with, so each change makes a new one.
        renderEffect = GlassShaders.createRenderEffect(shader).asComposeRenderEffect()
    }
}

/** The Glass 设置 values as the shader takes them, within the ranges the settings page gives. */
private fun RuntimeShader.settings(width: Float, height: Float, autoCorner: Float) {
    GlassShaders.setSize(this, width, height)
    // 折射弯曲 0..25 is 0..0.25.
    GlassShaderUniforms.setLens(this, SettingsHelper.glassRefraction.coerceIn(0f, 0.25f))
    GlassShaders.setBlur(this, SettingsHelper.glassBlur.coerceIn(0f, 12f))
    GlassShaders.setAberration(this, SettingsHelper.glassAberration.coerceIn(0f, 20f))
    // 折射方向 0..100 is 0°..90°: 0 bends sideways only, 100 up and down only.
    val angle = Math.toRadians(SettingsHelper.glassDir.coerceIn(0, 100) * 0.9)
    GlassShaders.setUniDir(this, cos(angle).toFloat(), sin(angle).toFloat())
    // 边缘放大 100% is the shader's 0.5.
    GlassShaders.setEdgeLens(this, SettingsHelper.glassEdge.coerceIn(0, 500) / 200f)
    // 放大带宽度 and 圆角半径 in px; 0 is automatic (8dp for the corner).
    GlassShaders.setBandPx(this, SettingsHelper.glassBand.coerceIn(0, 200).toFloat())
    GlassShaders.setCorner(this, if (SettingsHelper.glassCorner <= 0) autoCorner else SettingsHelper.glassCorner.coerceAtMost(200).toFloat())
    GlassShaders.setShowBand(this, if (SettingsHelper.glassRimDebug) 1f else 0f)
}
