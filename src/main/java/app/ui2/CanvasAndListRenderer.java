/*
 * One Function1 class serves eight unrelated lambda bodies, chosen by kind, and captured holds the
 * one value each body needs, cast to a different type per kind. Kind 0 draws a frame-time bar
 * chart on a Compose canvas from 120 long values, each divided by 1000 to give milliseconds. Kind
 * 1 fills a lazy list with ImportHistoryItem rows, kind 2 ignores its offset and runs a callback,
 * and kind 3 selects a MIDI device by name. Kinds 4, 5 and 6 and the default set shape, alpha or
 * scale on a graphics layer. Pairing a kind with the wrong captured type throws
 * ClassCastException.
 */
package app.ui2;

import midi.MidiConnector;

import java.util.List;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shape;

public final class CanvasAndListRenderer implements Function1 {
    /**
     * Selects the body in invoke; any value other than 0 to 6, negatives included, runs the scale
     * body.
     */
    public final int kind;
    /**
     * Per-kind payload: a long array of at least 120 entries for kind 0, a List for 1, a Function0
     * for 2, a MidiConnector or null for 3, a Shape for 4, an Animatable for 6, and a State for 5
     * and the default.
     */
    public final Object captured;

    public CanvasAndListRenderer(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                DrawScope scope = (DrawScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float frameMs;
                float barWidth;
                float maxMs = 0.0F;
                // The first pass finds the largest frame in milliseconds. maxMs starts at 0, so an
                // array with no positive entry leaves it at 0.
                for (int index = 0; index < 120; ++index) {
                    frameMs = ((long[]) this.captured)[index] / 1000.0F;
                    maxMs = frameMs > maxMs ? frameMs : maxMs;
                }

                // The top of the scale sits 15% above the worst frame and is kept between 50 and
                // 400 ms. A 20 ms peak gives 23, raised to 50; a 100 ms peak gives 115; a 500 ms
                // peak gives 575, cut to 400. Frames above the cap still draw, clamped to full
                // height.
                float scaleMs = RangesKt.coerceIn(maxMs * 1.15F, 50.0F, 400.0F);
                // The canvas width is split into 120 equal slots, one per array entry. Each bar
                // fills 85% of its slot, which leaves a gap between bars.
                barWidth = adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(scope)) / 120;

                for (int bar = 0; bar < 120; ++bar) {
                    long frameUs = ((long[]) this.captured)[bar];
                    float drawWidth = barWidth * 0.85F;
                    // Entries of zero or below draw nothing and leave their slot empty.
                    if (frameUs > (long) 0) {
                        float ms = (float) frameUs / 1000.0F;
                        // Height is proportional to ms over the scale, clamped to at least 1 px
                        // and at most the canvas height. With scaleMs 50 on a 200 px canvas, a 10
                        // ms frame gives 200 × 10 / 50 = 40 px.
                        float barHeight = RangesKt.coerceIn(adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope)) * (ms / scaleMs), 1.0F, adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope)));
                        // Frames over 33 ms and over 16.7 ms get warning colors
                        long barColor;
                        if (ms > 33.0F) {
                            barColor = ColorKt.Color(4294919482L);
                        } else if (ms > 16.7F) {
                            barColor = ColorKt.Color(4294956554L);
                        } else {
                            barColor = ColorKt.Color(4281521995L);
                        }

                        // Bars grow up from the bottom edge: the top-left corner is at the slot's
                        // x and at the canvas height minus the bar height.
                        adapters.DrawScopeDrawAdapter.drawRect(scope, barColor, OffsetKt.Offset((float) bar * barWidth, adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope)) - barHeight), androidx.compose.ui.geometry.SizeKt.Size(drawWidth, barHeight), null, 120);
                    }
                }

                // Reference line at 16.7 ms
                float lineY = adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope)) - adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope)) * (16.7F / scaleMs);
                // lineY sits where the top of a 16.7 ms bar would be. With scaleMs 50 on a 200 px
                // canvas it is 200 − 66.8 = 133.2. Because scaleMs is at least 50, the line always
                // falls inside the canvas.
                adapters.DrawScopeDrawAdapter.drawLine(scope, ColorKt.Color(1728053247), OffsetKt.Offset(0.0F, lineY), OffsetKt.Offset(adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(scope)), lineY), 1.0F, 0, 1.0F, null, 3);
                return Unit.INSTANCE;
            case 1:
                LazyListScope listScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List items = (List) this.captured;
                ImportHistoryItem itemContent = new ImportHistoryItem(items);
                // The row count is the list size at the moment this body runs. Every row's content
                // comes from the one ImportHistoryItem, which is given the whole list.
                adapters.ComposerOutlinesAdapter.items(listScope, items.size(), new ComposableLambdaImpl(-835146336, true, itemContent));
                return Unit.INSTANCE;
            case 2:
                // The pointer offset is cast but never read, so any tap just runs the captured
                // callback.
                Offset offset = (Offset) arg;
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
            case 3:
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                MidiConnector connector = (MidiConnector) this.captured;
                // With no connector, the selected name is dropped without effect.
                if (connector != null) {
                    connector.selectDevice(text);
                }

                return Unit.INSTANCE;
            case 4:
                GraphicsLayerScope shapeScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(shapeScope, "$this$graphicsLayer");
                shapeScope.setShape((Shape) this.captured);
                return Unit.INSTANCE;
            case 5:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                // The State is read inside the layer block, so the alpha follows the State's value
                // each time the block runs.
                layerScope.setAlpha(((Number) ((State) this.captured).getValue()).floatValue());
                return Unit.INSTANCE;
            case 6:
                GraphicsLayerScope fadeScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(fadeScope, "$this$graphicsLayer");
                // Works like kind 5, but the alpha comes from the Animatable's current value.
                fadeScope.setAlpha(((Number) ((Animatable) this.captured).getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                layerScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                State scaleState = (State) this.captured;
                // The same state value goes to both scaleX and scaleY.
                layerScope.setScaleX(((Number) scaleState.getValue()).floatValue());
                layerScope.setScaleY(((Number) scaleState.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
