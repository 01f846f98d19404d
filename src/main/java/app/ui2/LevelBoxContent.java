/*
 * Supplies the content lambda for a constraint-aware box, placing a Canvas that fills the
 * available space and draws key bars. The draw lambda is a LevelBarsCanvas built from the four
 * captured values and kept in the composition's remembered slot. A new one is built only on first
 * composition or when any of those values changes, so recompositions with equal inputs reuse the
 * same drawer.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.util.List;

/** 在 BoxWithConstraints 中铺满绘制键位条画布。 */
public final class LevelBoxContent implements Function3 {
    public final List<KeyDef> levels;
    public final int start;
    public final int count;
    public final List<KeyDef> highlights;

    public LevelBoxContent(List<KeyDef> levels, int start, int count, List<KeyDef> highlights) {
        this.levels = levels;
        this.start = start;
        this.count = count;
        this.highlights = highlights;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changedFlags = ((Number) o2).intValue();
        // When the changed flags give 16 after masking with 0x11 and the composer allows skipping,
        // nothing is emitted and the whole group is skipped.
        if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(-1367260228);
            List<KeyDef> levels = this.levels;
            boolean levelsChanged = composer.changedInstance(levels);
            int start = this.start;
            // Change checks are ORed together, so any single changed input rebuilds the drawer;
            // the lists are compared by instance and the ints by value.
            boolean startChanged = levelsChanged | composer.changed(start);
            int count = this.count;
            boolean countChanged = startChanged | composer.changed(count);
            List<KeyDef> highlights = this.highlights;
            boolean changed = countChanged | composer.changedInstance(highlights);
            Object onDraw = composer.rememberedValue();
            if (changed || onDraw == Composer.Companion.getEmpty()) {
                onDraw = new LevelBarsCanvas(levels, start, count, highlights);
                composer.updateRememberedValue(onDraw);
            }
            Function1 drawBars = (Function1) onDraw;
            composer.endReplaceGroup();
            CanvasKt.Canvas(fill, drawBars, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
