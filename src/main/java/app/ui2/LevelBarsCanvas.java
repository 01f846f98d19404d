/*
 * Draws a row of key lanes on a Compose canvas. The first pass draws one full-height rectangle per
 * entry in levels; the second draws a narrower, shorter rectangle per highlight at its own x
 * position. A key counts as active when its midi number lies between start and start + count - 1,
 * and the fill colour in each pass depends on that test.
 */
package app.ui2;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** 绘制键位条：每个键占一格，落在激活范围内的键高亮；highlights 以较窄的条画在其上。 */
public final class LevelBarsCanvas implements Function1 {
    public final List<KeyDef> levels;
    public final int start;
    public final int count;
    public final List<KeyDef> highlights;

    public LevelBarsCanvas(List<KeyDef> levels, int start, int count, List<KeyDef> highlights) {
        this.levels = levels;
        this.start = start;
        this.count = count;
        this.highlights = highlights;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope canvas = (DrawScope) o;
        float width = adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(canvas));
        // Width is split evenly over levels: a 400-wide canvas with 8 levels gives 50 per lane,
        // each drawn 49 wide to leave a 1 gap.
        float laneWidth = width / (float) levels.size();
        float w = laneWidth * 0.62F;
        float h = adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(canvas)) * 0.62F;
        // Inclusive upper bound: start 60 with count 12 gives last 71, so midi 60 through 71 are
        // active.
        int last = count + start - 1;
        int index = 0;
        for (KeyDef level : levels) {
            int midi = level.midi;
            boolean active = start <= midi && midi <= last;
            adapters.DrawScopeDrawAdapter.drawRect(canvas, ColorKt.Color(active ? 0xFFF3F0E9L : 0xFF4A4E55L),
                OffsetKt.Offset(index * laneWidth, 0.0F),
                SizeKt.Size(laneWidth - 1.0F, adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(canvas))),
                null, 120);
            index++;
        }
        for (KeyDef h2 : highlights) {
            int midi = h2.midi;
            boolean active = start <= midi && midi <= last;
            adapters.DrawScopeDrawAdapter.drawRect(canvas, ColorKt.Color(active ? 0xFF12141AL : 0xFF33373EL),
                OffsetKt.Offset(h2.x * width, 0.0F),
                SizeKt.Size(w, h),
                null, 120);
        }
        return Unit.INSTANCE;
    }
}
