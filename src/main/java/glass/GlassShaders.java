/*
 * Builds and drives one AGSL runtime shader that bends a rendered scene behind up to 24
 * rectangular "glass" regions, plus a few pass-through helpers for text layout and editor bounds.
 * createGlassShader compiles the shader and createRenderEffect binds it so the view's own content
 * becomes its inputShader child. The set* helpers write the uniforms that the shader reads on
 * every frame. A rectangle left at zero width or height adds nothing, so resetFloatUniform turns a
 * glass off. The text and editor helpers share no state with the shader and simply forward to the
 * framework's builder and layout APIs.
 */
package glass;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

/**
 * Abstract and made only of static methods, so callers use it without an instance; the only state
 * is in the RuntimeShader objects passed in.
 */
public abstract class GlassShaders {

    /**
     * Per pixel, the shader first sums every glass's plane shift and inner edge shift. It then
     * returns a debug tint if showBand is on, or takes the strongest rim weight. Pixels with no
     * shift and no rim sample the input unchanged. The rest round the shift, clamp the sample
     * point to [0, size], and use either a 3-channel blurred sample on rims or a single sample.
     * The plane profile runs from 0.6 at the trailing side to 1.0 at the leading side along
     * uniDir. interiorW fades it in over a band of 30% of the short side, clamped to 10..60px. For
     * example, 5px inside a 200x100 glass the band is 30px, smoothstep(0,30,5) ≈ 0.074, so only
     * about 7% of the shift applies.
     */
    public static RuntimeShader createGlassShader() {
        // Each vec4 glass uniform is a rectangle (x, y, width, height) in layer pixels. A glass
        // with width or height <= 0 adds no displacement and no rim. Displacements from all
        // glasses add up, so overlapping glasses bend more. The rim uses the strongest glass; outside
        // every glass there is none, so the scene there passes through 1:1.
        // planeShift amplitude is clamp(lens*120*(1+0.75*boost), 0, 90). For example, lens 0.25
        // with boost 2.6 gives 0.25*120*2.95 = 88.5px, and boost 3.6 hits the 90px cap. The edge
        // band has half-width clamp(minSide*0.055, 8, 16) when bandPx is 0; a 200px side gives
        // 11px. With edgeLens 0.5 that yields up to 2*0.5*11*0.9 = 9.9px of horizontal shift. The
        // final displacement is rounded to whole pixels before sampling.
        String sksl = "\n"
                + "// 注意：AGSL 不支持 `precision` 声明（'precision' 为保留字，写了会编译失败）。\n"
                + "// 清晰度改用「整数像素位移」保证：见 main 内 disp 量化（避免亚像素重采样导致整幅发糊）。\n"
                + "uniform shader inputShader;\n"
                + "uniform float lens;          // 折射弯曲强度 0..0.5\n"
                + "uniform float blur;          // 玻璃边缘柔化半径（像素）\n"
                + "uniform float aberration;    // 玻璃边缘色差强度\n"
                + "uniform vec2 size;           // 场景层像素尺寸\n"
                + "uniform vec2 uniDir;         // 整体单向折射方向（单位向量）\n"
                + "uniform float edgeLens;      // 玻璃边缘放大带强度（0..2.5：edge% /200，100%→0.5 基准）\n"
                + "uniform float corner;        // 玻璃圆角半径（px；Kotlin 已把 0=自动 换成 8dp 的 px）\n"
                + "uniform float bandPx;        // 放大带半宽 px；0=自动（minSide*0.055 clamp 8..16）\n"
                + "uniform float showBand;      // 调试：1=把实际折射像素染成彩色显示（诊断带的形状/位置）\n"
                + "uniform vec4 glassA;  // 顶栏\n"
                + "uniform vec4 glassB;  // 房间面板\n"
                + "uniform vec4 glassC;  // 聊天列（面板之上，叠加折射）\n"
                + "uniform vec4 glassD;  // 输入框（聊天之下，叠加折射）\n"
                + "uniform vec4 glassE;  // 成员座位格 0\n"
                + "uniform vec4 glassF;  // 成员座位格 1\n"
                + "uniform vec4 glassG;  // 成员座位格 2\n"
                + "uniform vec4 glassH;  // 成员座位格 3\n"
                + "uniform vec4 glassI;  // 邀请钮内层 0（叠在座位格上）\n"
                + "uniform vec4 glassJ;  // 邀请钮内层 1\n"
                + "uniform vec4 glassK;  // 邀请钮内层 2\n"
                + "uniform vec4 glassL;  // 邀请钮内层 3\n"
                + "uniform vec4 glassM;  // 顶栏按钮叠层 0（透过顶栏玻璃+按钮玻璃 = 二次折射）\n"
                + "uniform vec4 glassN;  // 顶栏按钮叠层 1\n"
                + "uniform vec4 glassO;  // 顶栏按钮叠层 2\n"
                + "uniform vec4 glassP;  // 顶栏按钮叠层 3\n"
                + "uniform vec4 glassQ;  // 顶栏按钮叠层 4\n"
                + "uniform vec4 glassR;  // 顶栏按钮叠层 5\n"
                + "uniform vec4 glassS;  // 顶栏按钮叠层 6\n"
                + "uniform vec4 glassT;  // 顶栏按钮叠层 7\n"
                + "uniform vec4 glassU;  // 顶栏按钮叠层 8\n"
                + "uniform vec4 glassV;  // 顶栏按钮叠层 9\n"
                + "uniform vec4 glassW;  // 顶栏按钮叠层 10\n"
                + "uniform vec4 glassX;  // 顶栏按钮叠层 11\n"
                + "\n"
                + "float dMinEdge(vec4 g, vec2 p) {\n"
                + "    float dl = p.x - g.x;\n"
                + "    float dr = g.x + g.z - p.x;\n"
                + "    float dt = p.y - g.y;\n"
                + "    float db = g.y + g.w - p.y;\n"
                + "    return min(min(dl, dr), min(dt, db));\n"
                + "}\n"
                + "\n"
                + "bool inRect(vec4 g, vec2 p) {\n"
                + "    return p.x >= g.x && p.x <= g.x + g.z && p.y >= g.y && p.y <= g.y + g.w;\n"
                + "}\n"
                + "\n"
                + "// 玻璃边缘过渡带宽度：短边的 30%（clamp 10..60px）\n"
                + "float bandOf(vec4 g) {\n"
                + "    return clamp(min(g.z, g.w) * 0.30, 10.0, 60.0);\n"
                + "}\n"
                + "\n"
                + "// 玻璃内部权重：0=贴边 → 1=深入 band 之后（整块玻璃内部 = 1）\n"
                + "float interiorW(vec4 g, vec2 p) {\n"
                + "    if (g.z <= 0.0 || g.w <= 0.0) return 0.0;\n"
                + "    return smoothstep(0.0, bandOf(g), dMinEdge(g, p));\n"
                + "}\n"
                + "\n"
                + "// 色差/柔化的细边缘带宽度：短边的 ~12%（clamp 4..18px）。\n"
                + "// 折射位移在玻璃中部是全场均匀的（平面折射），均匀位移本身无色差；\n"
                + "// 只有贴近玻璃边缘的过渡带才有梯度 → 色差/柔化只应在贴边细圈出现，\n"
                + "// 否则小玻璃（输入框/按钮）整块都会被染成彩色（用户反馈的「输入框里多一层色彩」）。\n"
                + "float chromaBandOf(vec4 g) {\n"
                + "    return clamp(min(g.z, g.w) * 0.12, 4.0, 18.0);\n"
                + "}\n"
                + "\n"
                + "// 贴边细圈权重：1=紧贴边缘 → 0=深入 chromaBand 之后（色差/柔化定位）\n"
                + "float rimMask(vec4 g, vec2 p) {\n"
                + "    if (g.z <= 0.0 || g.w <= 0.0) return 0.0;\n"
                + "    if (!inRect(g, p)) return 0.0;\n"
                + "    return 1.0 - smoothstep(0.0, chromaBandOf(g), dMinEdge(g, p));\n"
                + "}\n"
                + "\n"
                + "// 5-tap 轻模糊采样：返回中心+四邻的和（调用方负责除 5）\n"
                + "half4 blurTap(vec2 c, float br) {\n"
                + "    vec2 lo = vec2(0.0, 0.0);\n"
                + "    vec2 hi = size;\n"
                + "    half4 s = inputShader.eval(clamp(c, lo, hi));\n"
                + "    s += inputShader.eval(clamp(c + vec2(br, 0.0), lo, hi));\n"
                + "    s += inputShader.eval(clamp(c - vec2(br, 0.0), lo, hi));\n"
                + "    s += inputShader.eval(clamp(c + vec2(0.0, br), lo, hi));\n"
                + "    s += inputShader.eval(clamp(c - vec2(0.0, br), lo, hi));\n"
                + "    return s;\n"
                + "}\n"
                + "\n"
                + "// 单层玻璃「整体单向折射」（博主平面扭曲模型落地）：\n"
                + "// 玻璃区域画面朝 uniDir 整体折射：位移随玻璃内位置线性变化（0.6→1.0）× amp ——\n"
                + "// 整块玻璃任何位置（含中间）都有折射、方向全场一致（uniDir），中间不再是「死直通」；\n"
                + "// 玻璃内部呈现柔和的方向性流动（博主「先统一缩放」的平面扭曲），边缘带经 interiorW\n"
                + "// 平滑过渡与玻璃外画面衔接 → 边界连续、无硬边/尖角、输入框正中心无偏移。\n"
                + "// 位移是常量 px（lens×叠层系数决定，与面板尺寸无关 → 小按钮/大面板观感一致）。\n"
                + "// boost：叠层倍率——像素穿过几层玻璃位移就累加几层 → 「两层玻璃叠加，上层折射更强」\n"
                + "// （邀请钮在座位格上、输入框在聊天列上；两层叠加处弯曲更明显）。\n"
                + "vec2 planeShift(vec4 g, vec2 p, float boost) {\n"
                + "    if (g.z <= 0.0 || g.w <= 0.0) return vec2(0.0, 0.0);\n"
                + "    if (!inRect(g, p)) return vec2(0.0, 0.0);\n"
                + "    vec2 c = vec2(g.x + g.z * 0.5, g.y + g.w * 0.5);\n"
                + "    float halfL = max(g.z, g.w) * 0.5;\n"
                + "    float t = clamp(dot(p - c, uniDir) / max(halfL, 1e-3), -1.0, 1.0);\n"
                + "    float f = 1.0 + 0.75 * boost;   // A/B=1.75x C..H≈2.95x D≈3.55x I..L≈3.7x\n"
                + "    float amp = clamp(lens * 120.0 * f, 0.0, 90.0);\n"
                + "    // 全场单调梯度：玻璃内任一点位移都 ≥0.6amp → 中间区域同样在折射、无零区\n"
                + "    float profile = 0.6 + 0.4 * (0.5 + 0.5 * t);\n"
                + "    return uniDir * amp * profile * interiorW(g, p);\n"
                + "}\n"
                + "\n"
                + "// 玻璃「内沿水平折射带」（用户关键反馈：debug 下四边要一致——上下边也必须是水平/红色）：\n"
                + "// 放大带 = 玻璃圆角轮廓**内侧**一条细带（含圆角弧、随形，绝不越过轮廓 → 四角不冒色）。\n"
                + "// 带内位移**只沿 x、朝玻璃竖直中轴线**：左边带→+x、右边带→-x、上/下带同样按所在 x 偏向中轴\n"
                + "// 水平收（左半 →+x，右半 →-x）→ 四边统一水平方向（debug 全红），左右边行为与原来一致。\n"
                + "// 贴内壁最强、向玻璃内 cos² 衰减到 1：玻璃中心稳定；单调平滑；与 planeShift 单向折射解耦叠加。\n"
                + "float sdRoundRectF(vec2 p, vec2 hb, float r) {\n"
                + "    vec2 q = abs(p) - hb + r;\n"
                + "    return length(max(q, vec2(0.0))) + min(max(q.x, q.y), 0.0) - r;\n"
                + "}\n"
                + "\n"
                + "vec2 edgeRefractDisp(vec4 g, vec2 p) {\n"
                + "    if (g.z <= 0.0 || g.w <= 0.0) return vec2(0.0, 0.0);\n"
                + "    if (edgeLens <= 0.001) return vec2(0.0, 0.0);\n"
                + "    if (!inRect(g, p)) return vec2(0.0, 0.0);\n"
                + "    vec2 c = g.xy + 0.5 * g.zw;\n"
                + "    vec2 hb = 0.5 * g.zw;\n"
                + "    float rr = clamp(corner, 0.0, min(hb.x, hb.y));\n"
                + "    float sd = sdRoundRectF(p - c, hb, rr);        // 有符号距离：负=玻璃内\n"
                + "    float wHalf = bandPx > 0.5 ? bandPx : clamp(min(g.z, g.w) * 0.055, 8.0, 16.0); // 带半宽（可用户调 px，0=自动）\n"
                + "    // 只作用在玻璃轮廓**内侧**的细带：绝不越过轮廓线 → 圆角弧处也不会在玻璃角外冒色。\n"
                + "    if (sd >= -0.001) return vec2(0.0, 0.0);       // 轮廓上/外：不折射\n"
                + "    float a = -sd;                                  // 距轮廓深度（0=贴内壁）\n"
                + "    if (a >= wHalf) return vec2(0.0, 0.0);          // 更深处（玻璃中心）：稳定不变\n"
                + "    // 包络：贴内壁最强 → 向内 cos² 衰减到 1（平滑、单调）\n"
                + "    float cc = cos(1.5707963 * clamp(a / max(wHalf, 0.001), 0.0, 1.0));\n"
                + "    float env = cc * cc;\n"
                + "    float e2 = edgeLens * 2.0;                      // 0..5（edge 滑块 100→1 = 基准）\n"
                + "    // 整圈统一「水平折射」（上下边也是红色=水平方向）：\n"
                + "    // 位移只沿 x、方向朝玻璃竖直中轴线——左/上带 → +x，右/下带 → -x，四边行为一致；\n"
                + "    // 中心线处 tx=0 自然过渡、玻璃中心不动。\n"
                + "    float tx = clamp((c.x - p.x) / max(g.z * 0.5, 1.0), -1.0, 1.0);\n"
                + "    float k = e2 * wHalf * 0.9;                     // 贴壁最大水平位移（edge=100% ≈ 0.9×wHalf ≤ ~14px）\n"
                + "    return vec2(tx * k * env, 0.0);\n"
                + "}\n"
                + "\n"
                + "half4 main(float2 fragCoord) {\n"
                + "    // 多层玻璃叠加：像素每穿过一层就累加该层的单向折射位移 + 外轮廓细环放大\n"
                + "    // boost：A/B 顶栏与面板 1.1x；C..H 聊天/输入框/座位格 2.3x；I..L 邀请钮内层 3.0x\n"
                + "    vec2 disp = vec2(0.0, 0.0);\n"
                + "    disp += planeShift(glassA, fragCoord, 1.0) + edgeRefractDisp(glassA, fragCoord);\n"
                + "    disp += planeShift(glassB, fragCoord, 1.0) + edgeRefractDisp(glassB, fragCoord);\n"
                + "    disp += planeShift(glassC, fragCoord, 2.6) + edgeRefractDisp(glassC, fragCoord);\n"
                + "    // 输入框(glassD)：叠在聊天列(C)之上 → 输入框区域折射更强（两层叠加，用户确认的效果）\n"
                + "    disp += planeShift(glassD, fragCoord, 3.4) + edgeRefractDisp(glassD, fragCoord);\n"
                + "    disp += planeShift(glassE, fragCoord, 2.6) + edgeRefractDisp(glassE, fragCoord);\n"
                + "    disp += planeShift(glassF, fragCoord, 2.6) + edgeRefractDisp(glassF, fragCoord);\n"
                + "    disp += planeShift(glassG, fragCoord, 2.6) + edgeRefractDisp(glassG, fragCoord);\n"
                + "    disp += planeShift(glassH, fragCoord, 2.6) + edgeRefractDisp(glassH, fragCoord);\n"
                + "    disp += planeShift(glassI, fragCoord, 3.6) + edgeRefractDisp(glassI, fragCoord);\n"
                + "    disp += planeShift(glassJ, fragCoord, 3.6) + edgeRefractDisp(glassJ, fragCoord);\n"
                + "    disp += planeShift(glassK, fragCoord, 3.6) + edgeRefractDisp(glassK, fragCoord);\n"
                + "    disp += planeShift(glassL, fragCoord, 3.6) + edgeRefractDisp(glassL, fragCoord);\n"
                + "    disp += planeShift(glassM, fragCoord, 2.6) + edgeRefractDisp(glassM, fragCoord);\n"
                + "    disp += planeShift(glassN, fragCoord, 2.6) + edgeRefractDisp(glassN, fragCoord);\n"
                + "    disp += planeShift(glassO, fragCoord, 2.6) + edgeRefractDisp(glassO, fragCoord);\n"
                + "    disp += planeShift(glassP, fragCoord, 2.6) + edgeRefractDisp(glassP, fragCoord);\n"
                + "    disp += planeShift(glassQ, fragCoord, 2.6) + edgeRefractDisp(glassQ, fragCoord);\n"
                + "    disp += planeShift(glassR, fragCoord, 2.6) + edgeRefractDisp(glassR, fragCoord);\n"
                + "    disp += planeShift(glassS, fragCoord, 2.6) + edgeRefractDisp(glassS, fragCoord);\n"
                + "    disp += planeShift(glassT, fragCoord, 2.6) + edgeRefractDisp(glassT, fragCoord);\n"
                + "    disp += planeShift(glassU, fragCoord, 2.6) + edgeRefractDisp(glassU, fragCoord);\n"
                + "    disp += planeShift(glassV, fragCoord, 2.6) + edgeRefractDisp(glassV, fragCoord);\n"
                + "    disp += planeShift(glassW, fragCoord, 2.6) + edgeRefractDisp(glassW, fragCoord);\n"
                + "    disp += planeShift(glassX, fragCoord, 2.6) + edgeRefractDisp(glassX, fragCoord);\n"
                + "\n"
                + "    // 调试叠加：把实际发生折射/放大的像素染成彩色（诊断「带」的形状与位置，与折射方向无关）\n"
                + "    if (showBand > 0.5) {\n"
                + "        float m = clamp(length(disp) * 0.30, 0.0, 1.0);\n"
                + "        vec2 dn = length(disp) > 0.05 ? disp / length(disp) : vec2(0.0, 0.0);\n"
                + "        half4 tint = half4(0.30 + 0.70 * abs(dn.x), 0.06, 0.30 + 0.70 * abs(dn.y), 1.0);\n"
                + "        return half4(tint.rgb * (0.25 + 0.75 * m), 1.0);\n"
                + "    }\n"
                + "\n"
                + "    // 边缘带（色差/柔化只出现在玻璃边缘，中部保持清晰不磨砂）\n"
                + "    float rim = 0.0;\n"
                + "    rim = max(rim, rimMask(glassA, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassB, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassC, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassD, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassE, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassF, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassG, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassH, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassI, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassJ, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassK, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassL, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassM, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassN, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassO, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassP, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassQ, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassR, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassS, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassT, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassU, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassV, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassW, fragCoord));\n"
                + "    rim = max(rim, rimMask(glassX, fragCoord));\n"
                + "\n"
                + "    // 玻璃区域外严格直通：不经过任何位移/模糊采样，保证音符块 1:1 清晰\n"
                + "    if (length(disp) < 0.01 && rim <= 0.02) return inputShader.eval(fragCoord);\n"
                + "    // 位移量化为整数像素：采样点与 fragCoord 相位一致 → 玻璃内也不产生「亚像素插值」发糊\n"
                + "    // （玻璃折射位移本身是几 px 级，量化到整像素观感无差）\n"
                + "    disp = floor(disp + vec2(0.5, 0.5));\n"
                + "\n"
                + "    vec2 q = clamp(fragCoord + disp, vec2(0.0, 0.0), size);\n"
                + "    if (rim > 0.02 && blur > 0.0) {\n"
                + "        // 色差/柔化只在贴边细圈（rim 已由窄带限定）。强度与「折射弯曲」解耦：\n"
                + "        // 均匀平面折射本身无色散，只有贴边过渡带的红蓝分离需要保留，且幅度由\n"
                + "        // 「虹彩光散」滑块控制（默认封顶约 2px）——避免折射弯曲调大后出现整片「色散」。\n"
                + "        float strength = aberration * rim * 0.15;\n"
                + "        vec2 maxDir = length(disp) > 0.001 ? disp / length(disp) : uniDir;\n"
                + "        half4 r = blurTap(clamp(q + maxDir * strength, vec2(0.0, 0.0), size), blur);\n"
                + "        half4 g = blurTap(q, blur);\n"
                + "        half4 b = blurTap(clamp(q - maxDir * strength, vec2(0.0, 0.0), size), blur);\n"
                + "        // alpha 保持 1.0\n"
                + "        return half4(r.r / 5.0, g.g / 5.0, b.b / 5.0, 1.0);\n"
                + "    }\n"
                + "    return inputShader.eval(q);\n"
                + "}\n"
                + "";
        // The AGSL is compiled when this constructor runs, so a syntax error in the string shows
        // up here as an exception rather than at draw time.
        return new RuntimeShader(sksl);
    }

    /**
     * The returned effect reads from the same shader object, so uniforms must be set through the
     * helpers below before the effect is used to draw.
     */
    public static RenderEffect createRenderEffect(RuntimeShader shader) {
        // "inputShader" must match the child shader name declared in the AGSL. That is how the
        // view's rendered content reaches inputShader.eval in main.
        return RenderEffect.createRuntimeShaderEffect(shader, "inputShader");
    }

    /**
     * Anchors glass A at the layer origin with the given size, which covers the whole layer when
     * the layer's width and height are passed. In main, glass A gets boost 1.0: f = 1.75, so lens
     * 0.25 gives a 52.5px plane amplitude.
     */
    public static void setGlassA(RuntimeShader shader, float width, float height) {
        // Writes all four components at once. Passing a width or height of 0 disables glass A's
        // shift and rim.
        shader.setFloatUniform("glassA", 0.0f, 0.0f, width, height);
    }

    /**
     * The shader clamps this radius to [0, half the shorter side], and only the edge band's
     * rounded-rect distance uses it. A value of 0 makes that band follow sharp rectangle corners.
     */
    public static void setCorner(RuntimeShader shader, float value) {
        // The rim mask and the plane shift ignore this uniform and still use straight rectangle
        // edges.
        shader.setFloatUniform("corner", value);
    }

    /**
     * Values above 0.5 fix the edge band half-width in pixels. Anything at or below 0.5 switches
     * to the automatic 5.5% of the short side, clamped to 8..16px.
     */
    public static void setBandPx(RuntimeShader shader, float value) {
        shader.setFloatUniform("bandPx", value);
    }

    /**
     * Values above 0.5 make main return a tint instead of sampling the scene. Red grows with |x|
     * and blue with |y| of the shift direction. Brightness is 0.25 + 0.75 * min(|disp| * 0.3, 1),
     * so it saturates at about 3.3px of shift.
     */
    public static void setShowBand(RuntimeShader shader, float value) {
        shader.setFloatUniform("showBand", value);
    }

    /**
     * Sets the pixel offset of the four outer taps in blurTap. The rim branch runs only when this
     * is above 0, so with blur 0 rim pixels lose both the softening and the colour split and are
     * sampled once.
     */
    public static void setBlur(RuntimeShader shader, float value) {
        shader.setFloatUniform("blur", value);
    }

    /**
     * Shifts the red and blue samples by aberration * rim * 0.15 px in opposite directions along
     * the rounded shift, or along uniDir when that shift is zero. For example, aberration 2 right
     * at an edge (rim 1) gives ±0.3px.
     */
    public static void setAberration(RuntimeShader shader, float value) {
        shader.setFloatUniform("aberration", value);
    }

    /**
     * Sets the clamp bounds for every sample, so displaced reads near the layer border repeat the
     * edge pixels instead of reading outside. This should match the layer's pixel size.
     */
    public static void setSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("size", width, height);
    }

    /**
     * The boost used for each name is fixed in main: A and B 1.0, C, E–H and M–X 2.6, D 3.4, and
     * I–L 3.6. Overlapping glasses add their shifts, so placing D inside C stacks both.
     */
    public static void setGlass(RuntimeShader shader, String name, float x, float y, float width, float height) {
        // Places one of the vec4 glass uniforms (glassA … glassX) at a rectangle in layer pixels.
        // The name must be one declared in the shader source.
        shader.setFloatUniform(name, x, y, width, height);
    }

    /**
     * A zero rectangle fails the width and height checks in planeShift, edgeRefractDisp and
     * rimMask. The glass then adds nothing, and pixels it covered fall back to pass-through unless
     * another glass overlaps them. This only fits the vec4 glass uniforms, since it always writes
     * four floats.
     */
    public static void resetFloatUniform(RuntimeShader shader, String name) {
        // The x and y also become 0, but with zero size they are never read.
        shader.setFloatUniform(name, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Has an empty body, so calling it changes no shader or layout state.
     */
    public static void noOp() {
    }

    /**
     * Forwards the line-break settings to the builder. The method returns nothing, so the caller
     * keeps its own reference to continue chaining or to call build.
     */
    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        // The setting is stored on the builder and only takes effect when the caller builds the
        // StaticLayout.
        builder.setLineBreakConfig(config);
    }

    /**
     * Returns a fresh, unconfigured builder on every call, so settings are never shared between
     * callers.
     */
    public static android.graphics.text.LineBreakConfig.Builder newLineBreakConfigBuilder() {
        // The fully qualified name keeps this builder apart from the StaticLayout.Builder used
        // above.
        return new android.graphics.text.LineBreakConfig.Builder();
    }

    /**
     * 判断文本能否走 {@link android.text.BoringLayout} 单行快速路径；不能时返回 null。
     */
    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // Passes true for fallback line spacing and null for the metrics, so the framework
        // allocates a new Metrics object on each boring result. When the text needs a full layout
        // (several lines or non-simple content) the result is null.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    /**
     * 创建 BoringLayout（fallbackLineSpacing 作为构造函数的最后一个参数传入）。
     */
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width,
            Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics,
            boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The metrics should come from measureBoring for the same text, paint and direction. The
        // framework constructor takes ellipsize and ellipsizedWidth before fallbackLineSpacing,
        // which is why the arguments are reordered compared with this method's own parameter list.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics,
                includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    /**
     * The shader never normalises this vector. Its length scales both the projection t and the
     * final uniDir * amp shift, so (2, 0) doubles the plane shift before rounding. It is also the
     * colour-split direction wherever the summed shift is zero.
     */
    public static void setUniDir(RuntimeShader shader, float ux, float uy) {
        // Only the plane shift and the colour-split fallback read uniDir. The edge band always
        // pushes along x toward the glass's vertical centre line, whatever direction is set.
        shader.setFloatUniform("uniDir", ux, uy);
    }

    /**
     * Values at or below 0.001 turn the edge band off. Otherwise the peak shift at the wall is 2 *
     * v * halfWidth * 0.9, fading with cos² to 0 at the band's inner edge. For example, v 0.5 with
     * an 11px band gives 9.9px at the wall and about 4.95px halfway in, where cos² is 0.5.
     */
    public static void setEdgeLens(RuntimeShader shader, float v) {
        // Because the edge shift scales with tx, it drops to 0 on the glass's vertical centre line
        // for every side. Top and bottom edges therefore also move only horizontally.
        shader.setFloatUniform("edgeLens", v);
    }

    /**
     * Returns a new, empty builder on each call for the caller to fill with editor bounds before
     * building.
     */
    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        // This is unrelated to the glass shader and shares no state with the other helpers.
        return new EditorBoundsInfo.Builder();
    }

}
