/*
 * Static helpers and Jetpack Compose UI for a music app: cached vector icons, MIDI track encoding,
 * a small least-squares fitter, an emoji font metadata reader, a sound-font import, and
 * composables for the login, profile, console, preset and voice-editor screens, all written
 * directly against the Composer API. Composables opened with startRestartGroup fold their argument
 * changes into dirty bits and skip the body when the slots read unchanged and the composer allows
 * it. Otherwise they emit layout nodes, and they end by registering a restart lambda. Larger
 * screens reuse the smaller pieces here, such as headerWithSubtitle, ToggleChip, showLabeledChip,
 * showTitledCard and LevelLabel. Shared state is static: icon cache fields filled on first use and
 * ThemeColors read at composition time.
 */
package app.dortavo.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.foundation.ClipScrollableContainerKt;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.BuildKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.layout.ContentScale;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.input.pointer.HistoricalChange;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;
import adapters.SolidColorAdapter;
import app.ui2.MotionGestureHandlerKt;
import app.ui2.GraphicsLayerAction;
import app.ui2.MotionSpringController;
import app.ui2.StyleKind;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.midi.player.PerfEvent;
import app.audio.SortComparator;
import adapters.TextStyleAdapter;
import adapters.ColorAdapter;
import java.util.Collections;
import app.ui2.GradientBackgroundDrawer;
import app.ui2.HintTextContent;
import components.PressGestureHandler;
import app.ui2.DeferredInvoker;
import app.ui2.ThemeColors;
import app.audio.ExtensionFilter;
import app.audio.DortaVoInfo;
import adapters.TextAdapter;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import app.ui2.ChannelPanelContent;
import app.ui2.LabeledTextBlock;
import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.ui.CardComponents;
import app.ui2.DeferredActionHandler;
import app.ui2.ModeContent;
import app.ui2.MotionSpecs;
import app.ui2.PanelContent;
import app.ui2.PanelContentInvoker;
import app.ui2.ProcessInvoker;
import app.ui2.SetValueAction;
import app.ui2.SliderValueHandler;
import app.util.AppHelpers;
import app.ui2.InputEventHandler;
import app.ui2.InvokeWithArgument;
import app.ui2.ComposableCall;
import app.ui2.MixerSettingsContent;
import app.ui2.KeyCardModifierRenderer;
import app.ui2.ConsolePreset;
import app.api.ActionFunction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import adapters.LinearGradientAdapter;
import app.ui2.PanelDefaults;
import scroll.ScrollConfig;
import app.ui2.NegateFlagAction;
import app.ui2.SettingsContent;
import app.ui2.SliderSection;
import app.ui2.SoundSettingsLayout;
import app.ui2.StyleToggleHandler;
import app.ui2.SwitchableContent;
import editor.VoiceEditorPanelBlock;
import app.ui2.WaveformDrawer;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ColorPickerContentArgs;
import app.ui2.ValueSetter;
import java.util.regex.Pattern;

/*
 * Builds the level label, the bus settings panel and the preset list panel,
 * creates the scroll config, and holds the cache and icon fields they share.
 */
public abstract class AppIcons {
    public static File cacheDir;
    public static SharedPreferences prefs;
    public static String label;
    /**
     * Cache slots for the lazy icon getters, each null until its icon is first built. getPianoIcon
     * fills cachedIcon, getMusicIcon fills bodyFont and getPauseIcon fills labelStyle; no method
     * of this class writes the other slots in this group. A getter checks its slot and builds only
     * when it is null, so every later call returns the same ImageVector instance.
     */
    public static ImageVector cachedIcon;
    public static ImageVector bodyFont;
    public static ImageVector cachedVector;
    public static ImageVector cachedImage;
    public static ImageVector cachedGraphic;
    public static ImageVector cachedGlyph;
    public static ImageVector cachedSymbol;
    public static ImageVector labelStyle;
    public static ImageVector cachedPictogram;
    public static ImageVector cachedEmblem;
    public static ImageVector cachedBadge;
    public static ImageVector cachedMark;
    public static ImageVector cachedSign;
    public static ImageVector cachedArtwork;

    /**
     * Feeds a pointer change, including its historical positions, into the velocity tracker.
     */
    public static final void addPointerInputChange(VelocityTracker tracker, PointerInputChange change) {
        VelocityTrackerKt.addPointerInputChange(tracker, change);
    }

    /**
     * Angle of the offset in degrees, or 0 for the zero offset.
     */
    public static final float angleOf(long offset) {
        // atan2 receives x first and y second, and the result is negated and turned into degrees
        // with a float π. Worked: (1, 0) gives atan2(1, 0) = π/2, so -90; (0, -1) gives π, so
        // -180; (0, 1) gives 0. Only the exact zero offset takes the guard, so any tiny nonzero
        // offset still yields a full angle.
        return adapters.OffsetAdapter.x(offset) != 0.0F || adapters.OffsetAdapter.y(offset) != 0.0F
                ? -(float) Math.atan2(adapters.OffsetAdapter.x(offset), adapters.OffsetAdapter.y(offset)) * 180.0F / 3.1415927F : 0.0F;
    }

    /**
     * Border modifier used by the panels and form fields below, with the width, colour and shape
     * chosen by the caller. The border adapter receives the colour as a packed long, so any
     * Compose colour value can be passed directly.
     */
    public static final Modifier addBorder(Modifier modifier, float width, long color, Shape shape) {
        SolidColor brush = SolidColorAdapter.box(color);
        return adapters.BorderAdapter.border(modifier, width, color, shape);
    }

    /**
     * Shorthand for addBorder with the rectangle shape, so the border keeps square corners
     * whatever the content's own shape is.
     */
    public static Modifier addDefaultBorder(Modifier modifier, float width, long color) {
        return addBorder(modifier, width, color, RectangleShapeKt.getRectangleShape());
    }

    /**
     * Encodes the events, sorted, as MIDI track data with delta times, followed by an end-of-track event.
     */
    public static byte[] encodeTrack(List events) {
        // Only the event bytes of one track are produced, with no chunk header or length field, so
        // a caller adds the MTrk framing and the file header before this forms a Standard MIDI
        // File.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // previousTime starts at 0, so the first event's delta is its own timeMs, and the track
        // begins at time 0.
        long previousTime = 0L;
        // The events are sorted with SortComparator(2) before any byte is written, so the order of
        // the input list does not matter. sortedWith returns a new list, and the list passed in
        // keeps its order.
        for (PerfEvent event : (List<PerfEvent>) kotlin.collections.CollectionsKt.sortedWith(events, new SortComparator(2))) {
            // A negative delta is clamped to 0. Worked: events at 0, 100 and 340 give deltas 0,
            // 100 and 240, written as 0x00, 0x64 and then 0x81 0x70, because 240 needs two 7-bit
            // groups (1 and 112).
            writeVariableLength(stream, (int) RangesKt.coerceAtLeast(event.timeMs - previousTime, 0L));
            int data1 = event.data1;
            int status = event.type;
            // type is compared for the exact values 128, 144, 176 and 224, the channel-0 status
            // bytes for note-off, note-on, control change and pitch bend, and the status byte is
            // written back unchanged. The data bytes that follow are written unmasked, so the
            // caller keeps them within 0 to 127.
            if (status != 128) {
                int data2 = event.data2;
                if (status != 144) {
                    if (status != 176) {
                        if (status == 224) {
                            stream.write(224);
                            stream.write(data1);
                            stream.write(data2);
                        }
                    } else {
                        stream.write(176);
                        stream.write(data1);
                        stream.write(data2);
                    }
                } else if (data2 > 0) {
                    stream.write(144);
                    stream.write(data1);
                    stream.write(data2);
                } else {
                    // Note-on with zero velocity is written as note-off
                    stream.write(128);
                    stream.write(data1);
                    stream.write(0);
                }
            } else {
                // A note-off always goes out with velocity 0, whatever data2 held, so release
                // velocity is not preserved.
                stream.write(128);
                stream.write(data1);
                stream.write(0);
            }
            // Deltas are measured from the previous event in sorted order, which is why
            // previousTime is updated after each event rather than before.
            previousTime = event.timeMs;
        }
        // The closing meta event sits at delta 0 right after the last event, so the track ends at
        // the last event's time and no trailing silence is added.
        writeVariableLength(stream, 0);
        stream.write(255);
        stream.write(47);
        stream.write(0);
        byte[] bytes = stream.toByteArray();
        return bytes;
    }

    /**
     * Delegates to the transform gesture helper. useCurrent picks the current pointer positions
     * when true and the previous positions when false, so a caller can compare both to find how
     * far the centroid moved in one event.
     */
    public static final long calculateCentroid(PointerEvent event, boolean useCurrent) {
        // Unspecified Offset (9205357640488583168L) when no pointer is down.
        return TransformGestureDetectorKt.calculateCentroid(event, useCurrent);
    }

    /**
     * Average distance of the pressed pointers from their centroid, with the same useCurrent
     * choice as calculateCentroid. Comparing the current and previous values gives the zoom factor
     * of a pinch.
     */
    public static final float calculateCentroidSize(PointerEvent event, boolean useCurrent) {
        return TransformGestureDetectorKt.calculateCentroidSize(event, useCurrent);
    }

    /**
     * Weighted average rotation in degrees of the pressed pointers around their centroid.
     */
    public static final float calculateRotation(PointerEvent event) {
        return TransformGestureDetectorKt.calculateRotation(event);
    }

    /**
     * neverEqualPolicy makes every write count as a change, so setting the state to the same Unit
     * again still invalidates its readers. The state carries no payload and works purely as a
     * trigger for recomposition.
     */
    public static MutableState createUnitState() {
        return SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
    }

    /**
     * Wraps the throwable in Kotlin's Result.Failure. throwIfFailed below is the inverse: it
     * unwraps this failure and rethrows the exception it holds.
     */
    public static final Result.Failure createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Builds path and group components for every child of the vector group, recursing into subgroups.
     */
    public static final void applyGroup(GroupComponent group, VectorGroup vectorGroup) {
        VectorPainterKt.createGroupComponent(group, vectorGroup);
    }

    /**
     * Kotlin's internal list builder with an initial capacity of 10; it grows past that as
     * elements are added.
     */
    public static kotlin.collections.builders.ListBuilder createInstance() {
        return new kotlin.collections.builders.ListBuilder(10);
    }

    public static final Object currentValueOf(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        // Fails with "Cannot read CompositionLocal because the Modifier node is not currently attached." when detached.
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /**
     * Applies the gesture state as a graphics layer and handles pointer input for it.
     */
    public static final Modifier motionGestures(Modifier modifier, StyleKind kind, boolean enabled, Composer composer, int changedFlags) {
        // changedDefault only serves as the true side of the enabled check further down; it is
        // never modified.
        boolean changedDefault = true;
        composer.startReplaceGroup(951231283);
        // The coroutine scope is remembered inside a CompositionScopedCoroutineScopeCanceller,
        // which cancels the scope when this call site leaves the composition. Work launched into
        // it by the gesture handler stops then, and a later entry creates a fresh scope.
        Object scopeHolder = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (scopeHolder == empty) {
            CoroutineScope newScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(newScope);
            composer.updateRememberedValue(holder);
            scopeHolder = holder;
        }
        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        // Density is read from the composition locals, and a density change is one of the
        // conditions that rebuild the gesture handler below.
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startReplaceGroup(9072455);
        Object stateObject = composer.rememberedValue();
        // The controller is made once for this slot and kept. A later, different kind does not
        // replace it, though the kind still keys the pointer input element below.
        if (stateObject == empty) {
            stateObject = new MotionSpringController(kind);
            composer.updateRememberedValue(stateObject);
        }
        MotionSpringController state = (MotionSpringController) stateObject;
        composer.endReplaceGroup();
        Unit unit = Unit.INSTANCE;
        // GraphicsLayerAction variant 0 runs as a DisposableEffect keyed on Unit. It starts once
        // when the call site enters the composition and is disposed when it leaves. A lambda
        // rebuilt because the state instance changed does not restart the effect, since its key
        // never changes.
        composer.startReplaceGroup(9074451);
        boolean stateChanged = composer.changedInstance(state);
        Object effectObject = composer.rememberedValue();
        if (stateChanged || effectObject == empty) {
            effectObject = new GraphicsLayerAction(state, 0);
            composer.updateRememberedValue(effectObject);
        }
        Function1 effect = (Function1) effectObject;
        composer.endReplaceGroup();
        EffectsKt.DisposableEffect(unit, effect, composer, 0);
        // GraphicsLayerAction variant 1 is the graphicsLayer block applied to the modifier. It is
        // rebuilt only when the state instance changes, and the controller itself is kept for the
        // life of the call site.
        composer.startReplaceGroup(9076892);
        boolean layerStateChanged = composer.changedInstance(state);
        Object layerObject = composer.rememberedValue();
        if (layerStateChanged || layerObject == empty) {
            layerObject = new GraphicsLayerAction(state, 1);
            composer.updateRememberedValue(layerObject);
        }
        Function1 layerBlock = (Function1) layerObject;
        composer.endReplaceGroup();
        Modifier layered = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
        Boolean enabledKey = enabled;
        composer.startReplaceGroup(9085085);
        // Worked through the 0x380 slot for enabled. Caller says unchanged (0x080): XOR gives 256,
        // which is not above 256, so the composer is not asked and the result is false. Caller
        // says different (0x100): the second test matches, so the result is true. Uncertain (0) or
        // static (0x200): XOR gives 384 or 896, so composer.changed(enabled) decides.
        boolean enabledChanged = ((changedFlags & 0x380 ^ 0x180) <= 256 || !composer.changed(enabled)) && (changedFlags & 0x180) != 256 ? false : changedDefault;
        // The handler is rebuilt when the state, enabled, density or scope differ. The
        // non-short-circuit | makes every composer.changed call run, so each one reads and updates
        // its own slot even after an earlier one returned true.
        boolean inputsChanged = composer.changedInstance(state) | enabledChanged | composer.changed(density) | composer.changedInstance(scope);
        Object handlerObject = composer.rememberedValue();
        if (inputsChanged || handlerObject == empty) {
            handlerObject = MotionGestureHandlerKt.motionGestureHandler(enabled, state, density, scope);
            composer.updateRememberedValue(handlerObject);
        }
        Function2 handler = (Function2) handlerObject;
        composer.endReplaceGroup();
        PointerEvent emptyEvent = new PointerEvent(kotlin.collections.CollectionsKt.emptyList());
        // pointerInput is keyed on enabled and kind, so a change of either one cancels the running
        // gesture coroutine and starts it again with the current handler.
        Modifier result = SuspendingPointerInputFilterKt.pointerInput(layered, enabledKey, kind, handler);
        // This closes the replace group opened at the start of the method. Every group started
        // here is ended before returning, which keeps the slot table balanced for the caller.
        composer.endReplaceGroup();
        return result;
    }

    /**
     * The loop runs over first's length, so second must be at least as long. Worked: {1, 2, 3} ·
     * {4, 5, 6} = 4 + 10 + 18 = 32. fitPolynomial uses this for its projections, norms and
     * right-hand sides.
     */
    public static final float dot(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0F;
        for (int index = 0; index < length; index++) {
            sum += first[index] * second[index];
        }
        return sum;
    }

    /**
     * Formats a duration in seconds as hours and minutes.
     */
    public static final String formatMinutes(long seconds) {
        // Worked: 7500 seconds gives 125 minutes, hours 2 and remainder 5, so the form with two
        // numbers is used. 1800 seconds gives 30 minutes and hours 0, so only the minute count is
        // shown. A negative input is clamped to 0 minutes.
        long sixty = 60;
        long minutes = RangesKt.coerceAtLeast(seconds / sixty, 0L);
        long hours = minutes / sixty;
        long remainingMinutes = minutes % sixty;
        return hours > 0L ? hours + " \u5c0f\u65f6 " + remainingMinutes + " \u5206" : minutes + " \u5206\u949f";
    }

    /**
     * Built once and cached in cachedIcon. The drawing is a frame from (4, 4) to (20, 20), key
     * dividers at x 8, 12 and 16, and two black-key outlines, open at the top edge, spanning x 6
     * to 10 and 14 to 18 down to y 8.
     */
    public static ImageVector getPianoIcon() {
        ImageVector icon = cachedIcon;
        if (icon == null) {
            ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Piano", 24, 24, false, 224);
            SolidColor brush = defaultColor();
            int fillType = VectorKt.getDefaultFillType();
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(4, 4);
            pathBuilder.lineTo(20, 4);
            pathBuilder.moveTo(4, 20);
            pathBuilder.lineTo(20, 20);
            pathBuilder.moveTo(4, 4);
            pathBuilder.lineTo(4, 20);
            pathBuilder.moveTo(20, 4);
            pathBuilder.lineTo(20, 20);
            pathBuilder.moveTo(8, 4);
            pathBuilder.lineTo(8, 20);
            pathBuilder.moveTo(12, 4);
            pathBuilder.lineTo(12, 20);
            pathBuilder.moveTo(16, 4);
            pathBuilder.lineTo(16, 20);
            pathBuilder.moveTo(6, 4);   pathBuilder.lineTo(6,8);  pathBuilder.lineTo(10,8);  pathBuilder.lineTo(10,4);
            pathBuilder.moveTo(14, 4);  pathBuilder.lineTo(14,8);  pathBuilder.lineTo(18,8);  pathBuilder.lineTo(18,4);

            // Same stroke arguments as lineIcon and the other getters, so all the custom icons
            // share one line width and one cap, join and miter setting.
            adapters.ImageVectorBuilderAdapter.addPath(builder,
                    pathBuilder.getNodes(),
                    null,
                    brush,
                    2,
                    1, 1, 4.0f);
            icon = builder.build();
            cachedIcon = icon;
        }
        return icon;
    }

    /**
     * 音乐符号图标 (音符)
     */
    public static ImageVector getMusicIcon() {
        ImageVector icon = bodyFont;
        if (icon == null) {
            ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Music", 24, 24, false, 224);
            SolidColor brush = defaultColor();
            int fillType = VectorKt.getDefaultFillType();
            PathBuilder pathBuilder = new PathBuilder();

            // Each note head is two radius-3 arcs between the same two points, (9, 18) to (3, 18)
            // and back, which closes a full circle centred at (6, 18). The second head is centred
            // at (18, 16). Stems rise to (9, 5) and (21, 3), and the beam joins their tops.
            pathBuilder.moveTo(9, 18); pathBuilder.arcTo(3, 3, 0f, false, true, 3, 18); pathBuilder.arcTo(3, 3, 0f, false, true, 9, 18); pathBuilder.moveTo(9, 18); pathBuilder.lineTo(9, 5);
            pathBuilder.moveTo(9, 5); pathBuilder.lineTo(21, 3);
            pathBuilder.moveTo(21, 3); pathBuilder.lineTo(21, 16);
            pathBuilder.moveTo(21, 16); pathBuilder.arcTo(3, 3, 0f, false, true, 15, 16); pathBuilder.arcTo(3, 3, 0f, false, true, 21, 16);

            adapters.ImageVectorBuilderAdapter.addPath(builder,
                    pathBuilder.getNodes(),
                    null,
                    brush,
                    2,
                    1,
                    1,
                    4.0f);
            icon = builder.build();
            // songIcon, iconSong and musicIcon further down all refer to this one cached instance.
            bodyFont = icon;
        }
        return icon;
    }

    /**
     * Two vertical bars at x 8.5 and 15.5 from y 5 to y 19. They are built from PathNode objects
     * directly instead of a PathBuilder and cached in labelStyle.
     */
    public static ImageVector getPauseIcon() {
        ImageVector icon = labelStyle;
        if (icon == null) {
            ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Pause", 24, 24, false, 224);
            SolidColor brush = defaultColor();
            int fillType = VectorKt.getDefaultFillType();
            ArrayList nodes = new ArrayList(32);
            nodes.add(new PathNode.MoveTo(8.5f, 5f));
            nodes.add(new PathNode.LineTo(8.5f, 19f));
            nodes.add(new PathNode.MoveTo(15.5f, 5f));
            nodes.add(new PathNode.LineTo(15.5f, 19f));

            adapters.ImageVectorBuilderAdapter.addPath(builder,
                    nodes,
                    null,
                    brush,
                    2,
                    1,
                    1,
                    4.0f);
            icon = builder.build();
            labelStyle = icon;
        }
        return icon;
    }

    /** A 24x24 icon stroked like the getters above (width 2, round caps and joins) along the path data. */
    private static ImageVector lineIcon(String name, String pathData) {
        ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create(name, 24, 24, false, 224);
        // addPathNodes parses SVG path syntax into PathNode objects. The strings used below rely
        // only on absolute commands (M, L, H, V, A, Q, T, Z). lineIcon does not cache its result,
        // so each call builds a new vector.
        adapters.ImageVectorBuilderAdapter.addPath(builder, VectorKt.addPathNodes(pathData), null, defaultColor(), 2.0F, 1, 1, 4.0F);
        return builder.build();
    }

    // Fields, not getters: Kotlin (CardComponents.kt) reads them as properties.
    public static final SolidColor iconStroke = defaultColor();
    /**
     * These are initialized in textual order when the class loads. getPlayIcon, getPauseIcon,
     * getStopIcon, getMusicIcon and getPianoIcon each build their icon here and store it in their
     * cache field. The cache fields declared further down have no initializer, so reaching their
     * declarations does not reset the values stored now.
     */
    public static final ImageVector playIcon = getPlayIcon(), pauseIcon = getPauseIcon(), stopIcon = getStopIcon(), songIcon = getMusicIcon(), Piano = getPianoIcon();
    /**
     * These are aliases, not copies: iconPause is the same object as pauseIcon, iconStop as
     * stopIcon, and both iconSong and musicIcon as songIcon.
     */
    public static final ImageVector iconPause = pauseIcon, iconStop = stopIcon, iconSong = songIcon, musicIcon = songIcon;
    public static ImageVector cameraIcon, expandIconCache, collapseIconCache, saveIconCache;
    /**
     * Icons from the Compose material icons set, fetched once when the class loads.
     */
    public static final ImageVector iconDelete = DeleteKt.getDelete(Icons.Filled.INSTANCE);
    // The settings page: section and button icons.
    public static final ImageVector Settings = SettingsKt.getSettings(Icons.Filled.INSTANCE);
    public static final ImageVector Back = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    public static final ImageVector Reset = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    public static final ImageVector Network = ShareKt.getShare(Icons.Filled.INSTANCE);
    public static final ImageVector Debug = BuildKt.getBuild(Icons.Filled.INSTANCE);
    /**
     * Custom icons parsed from path strings through lineIcon. Each is built once at class load and
     * held only in its field, so read the field; calling lineIcon again builds a separate copy.
     */
    public static final ImageVector Sound = lineIcon("Sound", "M4 9H8L13 5V19L8 15H4Z M16.5 9.5A3.5 3.5 0 0 1 16.5 14.5 M19 7A7 7 0 0 1 19 17");
    public static final ImageVector Glass = lineIcon("Glass", "M7 4H17A3 3 0 0 1 20 7V17A3 3 0 0 1 17 20H7A3 3 0 0 1 4 17V7A3 3 0 0 1 7 4Z M8 12L12 8 M8 16L16 8");
    public static final ImageVector Force = lineIcon("Force", "M5 20V16 M10 20V12 M15 20V8 M20 20V4");
    public static final ImageVector Waterfall = lineIcon("Waterfall", "M6 3V9 M12 5V12 M18 2V7 M3 16H21V21H3Z");
    public static final ImageVector Download = lineIcon("Download", "M12 4V15 M7 10L12 15L17 10 M5 20H19");
    // The sound console: tab, section and panel icons.
    public static final ImageVector toneIcon = lineIcon("Tone", "M3 12Q6 5 9 12T15 12T21 12");
    /**
     * A radius-2 circle at the centre, made of two half arcs, flanked on each side by arcs of
     * radius 7 and 11 that open away from it.
     */
    public static final ImageVector spaceIcon = lineIcon("Space", "M10 12A2 2 0 1 0 14 12A2 2 0 1 0 10 12 M7 7A7 7 0 0 0 7 17 M17 7A7 7 0 0 1 17 17 M4 4A11 11 0 0 0 4 20 M20 4A11 11 0 0 1 20 20");
    /**
     * Three vertical tracks at x 6, 12 and 18, each crossed by a short horizontal bar at a
     * different height (8, 15 and 10).
     */
    public static final ImageVector mixIcon = lineIcon("Mix", "M6 4V20 M12 4V20 M18 4V20 M4 8H8 M10 15H14 M16 10H20");
    /**
     * A closed outline down both sides to y 20 with an inward point at (12, 15) between them.
     */
    public static final ImageVector presetIcon = lineIcon("Preset", "M6 4H18V20L12 15L6 20Z");
    /**
     * A horizontal line at y 12 with branches rising at x 7 and 17 and falling at x 12.
     */
    public static final ImageVector busIcon = lineIcon("Bus", "M3 12H21 M7 12V6 M12 12V18 M17 12V6");
    /**
     * A vertical line from y 4 to y 20 with an arrowhead at each end.
     */
    public static final ImageVector pitchIcon = lineIcon("Pitch", "M12 4V20 M8 8L12 4L16 8 M8 16L12 20L16 16");

	/**
	 * Cache slots for the getters below: getUsersIcon fills iconTone, getPlayIcon fills bodyStyle,
	 * getStopIcon fills captionStyle and getSearchIcon fills buttonStyle. With no initializer,
	 * they keep whatever the field initializers above already stored.
	 */
	public static ImageVector iconTone;
	public static ImageVector bodyStyle;
	public static ImageVector captionStyle;
	public static ImageVector buttonStyle;

	/**
	 * A closed triangle from (7, 5) to (20, 12) to (7, 19), cached in bodyStyle. Class
	 * initialization calls this twice, for playIcon and iconPlay; the second call finds bodyStyle
	 * already set and returns the same instance.
	 */
	public static ImageVector getPlayIcon() {
		ImageVector icon = AppIcons.bodyStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Play", width, height, false, 224);
			SolidColor brush = defaultColor();
			int defaultType = VectorKt.getDefaultFillType();
			ArrayList list = new ArrayList<>(32);
			list.add(new PathNode.MoveTo(7.0F, 5.0F));
			list.add(new PathNode.LineTo(20.0F, 12.0F));
			list.add(new PathNode.LineTo(7.0F, 19.0F));
			list.add(PathNode.Close.INSTANCE);
			adapters.ImageVectorBuilderAdapter.addPath(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.build();
			AppIcons.bodyStyle = icon;
		}

		return icon;
	}

	/**
	 * A loop of four quadratic segments around (10.8, 10.8), with control points at the corners
	 * 4.2 and 17.4, closed into a ring of half-width 6.6. A handle runs from (15.8, 15.8) to (21,
	 * 21). The result is cached in buttonStyle.
	 */
	public static ImageVector getSearchIcon() {
		ImageVector icon = AppIcons.buttonStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Search", width, height, false, 224);
			SolidColor brush = defaultColor();
			int defaultType = VectorKt.getDefaultFillType();
			ArrayList list = new ArrayList<>(32);
			list.add(new PathNode.MoveTo(17.4F, 10.8F));
			list.add(new PathNode.QuadTo(17.4F, 17.4F, 10.8F, 17.4F));
			list.add(new PathNode.QuadTo(4.2000003F, 17.4F, 4.2000003F, 10.8F));
			list.add(new PathNode.QuadTo(4.2000003F, 4.2000003F, 10.8F, 4.2000003F));
			list.add(new PathNode.QuadTo(17.4F, 4.2000003F, 17.4F, 10.8F));
			list.add(PathNode.Close.INSTANCE);
			list.add(new PathNode.MoveTo(15.8F, 15.8F));
			list.add(new PathNode.LineTo(21.0F, 21.0F));
			adapters.ImageVectorBuilderAdapter.addPath(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.build();
			AppIcons.buttonStyle = icon;
		}

		return icon;
	}

	/**
	 * A closed 10-by-10 square from (7, 7) to (17, 17), stroked like the others and cached in
	 * captionStyle.
	 */
	public static ImageVector getStopIcon() {
		ImageVector icon = AppIcons.captionStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Stop", width, height, false, 224);
			SolidColor brush = defaultColor();
			int defaultType = VectorKt.getDefaultFillType();
			ArrayList list = new ArrayList<>(32);
			list.add(new PathNode.MoveTo(7.0F, 7.0F));
			list.add(new PathNode.LineTo(17.0F, 7.0F));
			list.add(new PathNode.LineTo(17.0F, 17.0F));
			list.add(new PathNode.LineTo(7.0F, 17.0F));
			list.add(PathNode.Close.INSTANCE);
			adapters.ImageVectorBuilderAdapter.addPath(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.build();
			AppIcons.captionStyle = icon;
		}

		return icon;
	}

	/**
	 * Two heads, each two radius-3 arcs forming a full circle, centred at (5, 11) and (13, 14).
	 * Body lines drop from their sides to y 21. The result is cached in iconTone.
	 */
	public static ImageVector getUsersIcon() {
		ImageVector icon = AppIcons.iconTone;
		if(icon == null) {
			float width = 24;
			float height = 24;
			ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Users", width, height, false, 224);
			SolidColor brush = defaultColor();
			int defaultType = VectorKt.getDefaultFillType();
			PathBuilder path = new PathBuilder();
			path.moveTo(8.0F, 11.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 5.0F, 8.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 2.0F, 11.0F);
			path.moveTo(2.0F, 11.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 5.0F, 14.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 8.0F, 11.0F);
			path.moveTo(16.0F, 14.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 13.0F, 11.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 10.0F, 14.0F);
			path.moveTo(10.0F, 14.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 13.0F, 17.0F);
			path.arcTo(3.0F, 3.0F, 0f, false, true, 16.0F, 14.0F);
			path.moveTo(5.0F, 14.0F);
			path.lineTo(3.0F, 21.0F);
			path.moveTo(8.0F, 14.0F);
			path.lineTo(10.0F, 21.0F);
			path.moveTo(13.0F, 17.0F);
			path.lineTo(13.0F, 21.0F);
			path.moveTo(16.0F, 14.0F);
			path.lineTo(21.0F, 21.0F);
			adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.build();
			AppIcons.iconTone = icon;
		}

		return icon;
	}

	/** The fonts in the sound-font folder (SoundFontStore.listFonts). */
	public static List listSoundFonts() {
		return sound.SoundFontStore.listFonts();
	}

	/**
	 * Immutable one-element list: set, add and remove throw UnsupportedOperationException. A null
	 * element is accepted.
	 */
	public static List singletonList2(Object element) {
		List list = Collections.singletonList(element);
		return list;
	}

	// Least-squares polynomial fit (degree at most 2) using a QR decomposition built by Gram-Schmidt.
	public static final void fitPolynomial(float[] xValues, float[] yValues, int n, float[] coA) {
		// With n == 0 the call goes to throwIllegalArgumentException and nothing is fitted.
		if(n == 0) {
			androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("At least one point must be provided");
		}
		else {
			// The degree is min(2, n - 1): one point gives a constant, two give a line, and three
			// or more give a parabola. coA receives degree + 1 coefficients, lowest power first,
			// and must hold at least that many. Entries above the degree are left as they were.
			int degree = 2;
			if(2 >= n) {
				degree = n - 1;
			}

			int size = degree + 1;
			// powers[k][i] = x_i to the power k. Each row is the previous one multiplied by x, so
			// no pow call is needed. For x = {0, 1}: row 0 is {1, 1} and row 1 is {0, 1}.
			float[][] powers = new float[size][];
			for(int row = 0; row < size; ++row) {
				powers[row] = new float[n];
			}

			for(int point = 0; point < n; ++point) {
				powers[0][point] = 1f;
				for(int row = 1; row < size; ++row) {
					powers[row][point] = powers[row - 1][point] * xValues[point];
				}
			}

			// q will hold orthonormal rows spanning the same space as the powers rows, and r their
			// coefficients. Each powers row is then a combination of the q rows, weighted by one
			// column of r.
			float[][] q = new float[size][];
			for(int row = 0; row < size; ++row) {
				q[row] = new float[n];
			}

			float[][] r = new float[size][];
			for(int row = 0; row < size; ++row) {
				r[row] = new float[size];
			}

			for(int row = 0; row < size; ++row) {
				float[] qRow = q[row];
				// Modified Gram-Schmidt: each projection is taken from the partly reduced qRow,
				// not from the original powers row. This keeps the rows closer to orthogonal in
				// float arithmetic.
				System.arraycopy(powers[row], 0, qRow, 0, n);
				for(int previous = 0; previous < row; ++previous) {
					float[] qPrevious = q[previous];
					float projection = dot(qRow, qPrevious);
					for(int point = 0; point < n; ++point) {
						qRow[point] -= qPrevious[point] * projection;
					}
				}

				// The 1e-6 floor avoids a division by zero when a powers row is linearly dependent
				// on earlier ones, as when all x values are equal. Such a row is then scaled by up
				// to 1e6 instead of by infinity.
				float norm = (float)Math.sqrt(dot(qRow, qRow));
				if(norm < 1E-06f) {
					norm = 1E-06f;
				}

				float inverseNorm = 1f / norm;
				for(int point = 0; point < n; ++point) {
					qRow[point] *= inverseNorm;
				}

				float[] rRow = r[row];
				for(int column = 0; column < size; ++column) {
					// r[row][column] is q_row · powers_column on and above the diagonal and 0
					// below it. Worked for x = {0, 1}: q0 = {1, 1}/√2, r00 = √2 and r01 = 1/√2; q1
					// = {-1, 1}/√2 and r11 = 1/√2.
					rRow[column] = column < row ? 0f : dot(qRow, powers[column]);
				}
			}

			// Back substitution on the upper triangular R.
			for(int row = degree; -1 < row; --row) {
				// Back substitution runs from the highest degree down. Worked with y = {1, 3}: row
				// 1 gives q1 · y = 2/√2, so coA[1] = (2/√2)/(1/√2) = 2. Row 0 gives 4/√2 -
				// (1/√2)·2 = 2/√2, so coA[0] = (2/√2)/√2 = 1. The fit is the line y = 1 + 2x.
				float value = dot(q[row], yValues);
				float[] rRow = r[row];
				int next = row + 1;
				if(next <= degree) {
					int column = degree;
					while(true) {
						// column runs from degree down to row + 1, subtracting the coefficients
						// already solved. For row = degree the loop is skipped, because next is
						// larger than degree.
						value -= rRow[column] * coA[column];
						if(column == next) {
							break;
						}

						--column;
					}
				}

				coA[row] = value / rRow[row];
			}
		}
	}

	/**
	 * Single-line text field in a bordered, 36-high rounded box, with a hint supplied by
	 * HintTextContent. The caller owns the text: value and onValueChange come in, and this
	 * composable keeps no state of its own. ProfileScreen uses it for the old-password entry.
	 */
	public static final void showTitledCard(String value, Function1 onValueChange, Composer composer, int changed) {
		composer.startRestartGroup(54778681);
		int dirty;
		if((changed & 6) == 0) {
			dirty = (composer.changed(value) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}

		if((changed & 0x30) == 0) {
			// A string literal takes the second flag slot and is checked like an argument, so the
			// slots line up with a three-parameter layout. onValueChange therefore sits in the
			// third slot, 0x180.
			dirty |= composer.changed("\u539f\u5bc6\u7801") ? 32 : 16;
		}

		if((changed & 0x180) == 0) {
			dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
		}

		// The body is skipped only when value, the literal and onValueChange all read unchanged
		// (2, 16 and 128), bit 0 (forced recomposition) is clear and the composer allows skipping.
		if((dirty & 0x93) == 146 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		else {
			Modifier.Companion modifierCompanion = Modifier.Companion;
			Modifier sizedModifier = adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 36);
			long borderColor = ThemeColors.borderColor();
			float cornerRadius = 8;
			// Padding comes after the border and the background in the chain. The fill and border
			// therefore cover the full 36-high box, while the 10 of horizontal padding only insets
			// the text field.
			Modifier boxModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(addBorder(sizedModifier, 1, borderColor,
					adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 10, 0.0F, 2);
			// CenterStart centres the single text field vertically against the left edge of the
			// box.
			MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
			int compositeKeyHash = composer.getCompoundKeyHash();
			CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			// Node emission: startReusableNode opens the layout node. createNode runs only while
			// new content is being inserted, and useNode reuses the existing node on
			// recomposition. The calls that follow push the measure policy, the composition
			// locals, the key hash and the modifier into that node.
			composer.startReusableNode();
			if(composer.getInserting()) {
				composer.createNode(nodeFactory);
			}
			else {
				composer.useNode();
			}

			adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
			adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
			Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// The compound key hash is remembered in a slot and pushed to the node only on
			// insertion or when it differs. This saves a node update on ordinary recompositions.
			if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
				{ composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash), setKeyHash); };
			}

			adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
			TextStyle textStyle = TextStyleAdapter.create(ThemeColors.textColor(), TextUnitKt.getSp(13), null, null, 0L, null, 0, 0L, 16777212);
			SolidColor cursorBrush = SolidColorAdapter.box(ThemeColors.accentColor());
			// Flags for BasicTextField: dirty & 0xe passes value's slot through, and dirty >> 3 &
			// 0x70 moves onValueChange's slot from bits 7–9 to bits 4–6, its position there. The
			// constant part marks the other arguments as known.
			BasicTextFieldKt.BasicTextField(value, onValueChange, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), false, false, textStyle, null, null, true, 0,
					0, null, null, null, cursorBrush, (Function3) ComposableLambdaKt.rememberComposableLambda(70920700, true, new HintTextContent(value, 0), composer, 54), composer,
					dirty & 0xe | 0x6000180 | dirty >> 3 & 0x70, 196608, 16088);
			composer.endNode();
		}

		ScopeUpdateScope scope = composer.endRestartGroup();
		if(scope != null) {
			// The restart lambda captures value, onValueChange and the caller's original changed
			// flags, not the computed dirty bits.
			scope.updateScope(new DeferredInvoker(changed, 0, value, onValueChange));
		}
	}

	/**
	 * Modifier that tracks press state from pointer input and draws an overlay in overlayColor
	 * through GradientBackgroundDrawer. It reads and writes the composer's slots, so it must run
	 * at a stable position inside a composable.
	 */
	public static final Modifier pressGlow(Modifier modifier, long overlayColor, Composer composer, int defaultMask) {
		composer.startReplaceGroup(1350602720);
		// Bit 1 of defaultMask means the caller left overlayColor at its default: white in the
		// dark theme and the accent colour otherwise. The value passed in is ignored in that case.
		if((defaultMask & 1) != 0) {
			if(ThemeColors.darkTheme) {
				overlayColor = ColorKt.Color(0xFFFFFFFFL);
			}
			else {
				overlayColor = ThemeColors.accentColor();
			}
		}

		composer.startReplaceGroup(-1119991508);
		Object pressedValue = composer.rememberedValue();
		Object empty = Composer.Companion.getEmpty();
		// pressed starts false and is remembered for the life of this call site. The gesture
		// handler and the draw block both receive this same state object.
		if(pressedValue == empty) {
			pressedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			composer.updateRememberedValue(pressedValue);
		}

		MutableState pressed = (MutableState)pressedValue;
		composer.endReplaceGroup();
		Object colorKey = ColorAdapter.box(overlayColor);
		composer.startReplaceGroup(-1119987884);
		Object gestureValue = composer.rememberedValue();
		// The gesture handler is remembered once with no key. pointerInput is keyed on the boxed
		// colour instead, so a colour change restarts gesture detection while reusing this same
		// handler.
		if(gestureValue == empty) {
			gestureValue = new PressGestureHandler(pressed, null);
			composer.updateRememberedValue(gestureValue);
		}

		Function2 gestureBlock = (Function2)gestureValue;
		composer.endReplaceGroup();
		Modifier inputModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, colorKey, gestureBlock);
		composer.startReplaceGroup(-1119976314);
		// composer.changed(long) compares the packed colour value, so the draw block is rebuilt
		// only when overlayColor actually changes.
		boolean colorChanged = composer.changed(overlayColor);
		Object drawValue = composer.rememberedValue();
		if(colorChanged || drawValue == empty) {
			drawValue = new GradientBackgroundDrawer(overlayColor, pressed);
			composer.updateRememberedValue(drawValue);
		}

		Function1 drawBlock = (Function1)drawValue;
		composer.endReplaceGroup();
		Modifier result = DrawModifierKt.drawWithContent(inputModifier, drawBlock);
		composer.endReplaceGroup();
		return result;
	}

    public static ImageVector captionFont;

    /**
     * Finds the emoji metadata inside an OpenType font. It scans the table directory for the meta
     * table, then scans that table's data maps for an emoji map, and hands the buffer, positioned
     * at that map's data, to MetadataList. Failures surface as IOException("Cannot read
     * metadata.") or as the underlying buffer exception, rethrown unchecked.
     */
    public static MetadataList readFontTable(MappedByteBuffer buffer) {
        try {
            // duplicate shares the bytes but has its own position and limit, so the caller's
            // buffer position is untouched. A duplicate starts big-endian, and the order call
            // fixes that explicitly for the header reads.
            ByteBuffer data = buffer.duplicate();
            data.order(ByteOrder.BIG_ENDIAN);
            // skip the sfnt version
            ((Buffer) data).position(data.position() + 4);
            // The table count is an unsigned 16-bit value, so it is masked to avoid a negative
            // count. More than 100 tables is rejected before any entry is read.
            int tableCount = data.getShort() & 0xffff;
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            // skip searchRange, entrySelector and rangeShift
            ((Buffer) data).position(data.position() + 6);
            int mapIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L;
                    break;
                }
                // Each directory entry is 16 bytes: tag, checksum, offset and length. The header
                // takes 12 bytes, so entry k starts at 12 + 16k. If the meta table is the third
                // entry, the loop stops with the position at 60, after reading its offset.
                int tag = data.getInt();
                // skip the checksum
                ((Buffer) data).position(data.position() + 4);
                metaOffset = data.getInt() & 0xffffffffL;
                // skip the length
                ((Buffer) data).position(data.position() + 4);
                // 'meta' table
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            // The skip goes from the end of the directory entry to metaOffset, so the net position
            // is metaOffset itself. The int cast requires offsets within the int range.
            if (metaOffset != -1L) {
                int skip = (int) (metaOffset - data.position());
                ((Buffer) data).position(data.position() + skip);
                // skip version, flags and reserved
                ((Buffer) data).position(data.position() + 12);
                // The data-map count is read as unsigned 32 bits. Each map record is 12 bytes:
                // tag, data offset relative to the meta table, and length, which is read only to
                // advance.
                long mapCount = data.getInt() & 0xffffffffL;
                while (mapIndex < mapCount) {
                    int mapTag = data.getInt();
                    long dataOffset = data.getInt() & 0xffffffffL;
                    data.getInt();
                    // only the 'Emji' and 'emji' data maps hold the metadata
                    if (1164798569 != mapTag && 1701669481 != mapTag) {
                        mapIndex++;
                        continue;
                    }
                    ((Buffer) data).position((int) (dataOffset + metaOffset));
                    // The payload is little-endian while the font header was big-endian;
                    // getRootAsMetadataList switches the order and reads the root table offset
                    // from the payload start (payload at 0x240 holding 0x20 gives a table at 0x260).
                    return MetadataList.getRootAsMetadataList(data);
                }
            }
            // Reached when there is no meta table, or when none of its data maps carries one of
            // the two emoji tags.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable undeclared) {
            // Checked exceptions, such as the IOException above, pass through sneakyThrow
            // unchanged even though readFontTable declares no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Casts the state's value to String; a state holding any other type throws ClassCastException.
     * LoginScreen reads its login or register mode through this.
     */
    public static final String readMode(MutableState state) {
        return (String) state.getValue();
    }

    public static final Modifier scrollable(Modifier receiver, ScrollableState state, Orientation orientation, boolean enabled,
            boolean reverseDirection, FlingBehavior flingBehavior, MutableInteractionSource nestedScrollDispatcher, BringIntoViewSpec overscrollEffect,
            Composer composer, int n) {
        // bit 0x40 marks the last argument as left at its default
        BringIntoViewSpec overscroll = (n & 0x40) != 0 ? null : overscrollEffect;
        // ScrollableDefaults gives the Android edge-effect overscroll, remembered per context and
        // LocalOverscrollConfiguration (a no-op effect when that configuration is null).
        OverscrollEffect localOverscrollFactory = ScrollableDefaults.INSTANCE.overscrollEffect(composer, 0);
        // The container is clipped along orientation first, then the overscroll effect is
        // attached. The same OverscrollEffect instance goes to both overscroll and scrollable, so
        // the effect that draws and the one that consumes the scroll deltas are one object.
        Modifier withOverscroll = OverscrollKt.overscroll(ClipScrollableContainerKt.clipScrollableContainer(receiver, orientation), localOverscrollFactory);
        // The public scrollable resolves reverseDirection for RTL with a horizontal orientation itself.
        return ScrollableKt.scrollable(withOverscroll, state, orientation, localOverscrollFactory,
                enabled, reverseDirection, flingBehavior, nestedScrollDispatcher, overscroll);
    }

    /**
     * Section card used by the bus, timbre, pitch and velocity sections. It shows a row with a
     * tinted icon box, the title and subtitle, and a ToggleChip bound to selected and onToggle.
     * switchContent is composed under the row only while selected is true.
     */
    public static final void headerWithSubtitle(String title, String subtitle, ImageVector painter, boolean selected,
            Function1 onToggle, ComposableLambdaImpl switchContent, Composer composer, int n) {
        composer.startRestartGroup(3438248);
        int dirty;
        if ((n & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.changed(painter) ? 256 : 128;
        }
        if ((n & 0xc00) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        if ((n & 0x6000) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 16384 : 8192;
        }
        // Slot positions: title 0xe, subtitle 0x70, painter 0x380, selected 0x1c00, onToggle
        // 0xe000, switchContent 0x70000. The shifts further down move one of these into the first
        // or second slot of a callee.
        int flags = (0x30000 & n) == 0 ? dirty | (composer.changedInstance(switchContent) ? 131072 : 65536) : dirty;
        // 74898 is 0x12492: bit 0 is clear and all six argument slots read "same" (2, 16, 128,
        // 1024, 8192, 65536). Only then, and when composer.getSkipping() also agrees, is the body skipped.
        if ((flags & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float cornerRadius = 16;
            Modifier clipped = ClipKt.clip(fullWidth, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
            boolean darkTheme = ThemeColors.darkTheme;
            // Modifier order is clip, fill, border, padding. The clip bounds the translucent fill
            // to the 16-radius corners, and the 14 of padding insets only the content.
            Modifier cardModifier = adapters.LayoutModifierAdapter.padding(addBorder(adapters.BackgroundClickableAdapter.background(
                    clipped, ColorKt.Color(ThemeColors.darkTheme ? 1712724514 : 1728053247), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 1,
                    ThemeColors.outline(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 14);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocals, columnLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                { composer.updateRememberedValue(Integer.valueOf(columnHash)); composer.apply(Integer.valueOf(columnHash), setHash); };
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row holds the icon box, a spacer, the text column and the chip, in that order.
            // Only the text column has a weight, so it takes the width left over after the others
            // are measured.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                { composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setHash); };
            }
            adapters.UpdaterAdapter.set(composer, setModifier, rowModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier iconBoxSize = adapters.LayoutModifierAdapter.size(modifier, 34);
            // The icon box fill is the accent at 16% alpha. innerSpacing (10) serves both as the
            // box's corner radius and as the spacer width after it.
            long iconBackground = adapters.ColorCopyAdapter.withAlpha(ThemeColors.accent(), 0.16F);
            float innerSpacing = 10;
            Modifier iconBox = adapters.BackgroundClickableAdapter.background(iconBoxSize, iconBackground, adapters.RoundedCornerShapeAdapter.roundedCornerShape(innerSpacing));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, iconBox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, boxPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                { composer.updateRememberedValue(Integer.valueOf(boxHash)); composer.apply(Integer.valueOf(boxHash), setHash); };
            }
            adapters.UpdaterAdapter.set(composer, setModifier, boxModifier);
            long tint = ThemeColors.accent();
            // flags >> 6 & 0xe moves painter's slot (bits 7–9) into the icon call's first slot.
            // 0x1b0 sets both bits for the null description and the size modifier, so those are
            // not compared.
            adapters.IconAdapter.icon(painter, null, adapters.LayoutModifierAdapter.size(modifier, 18), tint, composer,
                    flags >> 6 & 0xe | 0x1b0, 0);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, innerSpacing), composer, 0);
            Modifier textWeight = rowScope.weight(modifier, 1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
            int textHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, textColumnPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, textLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                { composer.updateRememberedValue(Integer.valueOf(textHash)); composer.apply(Integer.valueOf(textHash), setHash); };
            }
            adapters.UpdaterAdapter.set(composer, setModifier, textModifier);
            // flags & 0xe passes title's own slot straight through; the subtitle call below uses
            // flags >> 3 & 0xe to move subtitle's slot down to the first position.
            TextAdapter.text(title, null, ThemeColors.textPrimary(), TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, flags & 0xe | 0x30c00, 0, 131026);
            TextAdapter.text(subtitle, null, ThemeColors.textSecondary(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L,
                    2, false, 2, 0, null, null, composer, flags >> 3 & 0xe | 0xc00, 3120, 120818);
            composer.endNode();
            // flags >> 9 & 0x7e moves selected and onToggle together into ToggleChip's first two
            // slots.
            ToggleChip(selected, onToggle, composer, flags >> 9 & 0x7e);
            composer.endNode();
            // This group is entered whether or not selected is true, so toggling selected inserts
            // or removes only the content inside it. The card's structure before it stays in
            // place.
            composer.startReplaceGroup(-120326031);
            if (selected) {
                // >> 15 moves switchContent's slot from bits 16–18 down to bits 1–3, where the
                // lambda expects its own flags.
                switchContent.invoke(composer, flags >> 15 & 0xe);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives every argument together with the caller's original flags
            // word n.
            scope.updateScope(new ChannelPanelContent(title, subtitle, painter, selected, onToggle, switchContent, n));
        }
    }

    public static final long insetSize(long receiver, float padding) {
        // Each side loses padding once and is clamped at 0. Worked: Size(100, 10) with padding 20
        // gives Size(80, 0).
        float resWidth = Math.max(0.0F, adapters.SizeAdapter.width(receiver) - padding);
        float resHeight = Math.max(0.0F, adapters.SizeAdapter.height(receiver) - padding);
        return androidx.compose.ui.geometry.SizeKt.Size(resWidth, resHeight);
    }

    /**
     * Rounded chip with an optional check mark. enabled only chooses the tinted fill and border,
     * the 14-size check icon and the bold text; onClick is passed to the clickable call in both
     * states.
     */
    public static final void iconLabel(String text, boolean enabled, Modifier modifier, Function0 onClick,
            Composer composer, int n) {
        composer.startRestartGroup(472243520);
        int dirty;
        if ((n & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int flags = (n & 0xc00) == 0 ? dirty | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty;
        // 1170 is 0x492: the body is skipped only when all four slots read "same" and composer.getSkipping()
        // agrees.
        if ((flags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float cornerRadius = 12;
            // Modifier order is clip, fill, border, clickable, padding. The tap area therefore
            // covers the padded content and stays within the 12-radius corners.
            Modifier chipModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7,
                    onClick, addBorder(adapters.BackgroundClickableAdapter.background(ClipKt.clip(modifier, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)),
                    enabled ? adapters.ColorCopyAdapter.withAlpha(ThemeColors.accent(), 0.18F) : ColorAdapter.Transparent, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 1,
                    enabled ? ThemeColors.accent() : ThemeColors.outline(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), null, false),
                    0.0F, 9, 1);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, chipModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                { composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            // This group is entered every time, so the check icon and spacer can appear or
            // disappear without disturbing the slots of the text after them.
            composer.startReplaceGroup(1973544645);
            if (enabled) {
                ImageVector checkIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
                long tint = ThemeColors.accent();
                Modifier.Companion base = Modifier.Companion;
                adapters.IconAdapter.icon(checkIcon, null, adapters.LayoutModifierAdapter.size(base, 14), tint, composer, 432, 0);
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(base, 5), composer, 0);
            }
            composer.endReplaceGroup();
            // flags & 0xe hands text's slot to the text call. The colour and weight switch with
            // enabled, so a chip changes style only when enabled changes.
            TextAdapter.text(text, null, enabled ? ThemeColors.textPrimary() : ThemeColors.textMuted(), TextUnitKt.getSp(12), null,
                    enabled ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    flags & 0xe | 0xc00, 0, 131026);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledTextBlock(n, onClick, modifier, text, enabled));
        }
    }

    /**
     * Returns a new SolidColor around one fixed colour on every call. The custom icons in this
     * class stroke with it, so changing the colour here changes all of them.
     */
    public static SolidColor defaultColor() {
        return SolidColorAdapter.box(ColorKt.Color(1097716465663L));
    }

    public static ImageVector iconSpace;

    public static ImageVector iconMix;

    /**
     * Initialized after playIcon, so getPlayIcon returns the cached bodyStyle and iconPlay is the
     * same instance as playIcon.
     */
    public static ImageVector iconPlay = getPlayIcon();

    /**
     * Scrollable card whose content is chosen by title and animated with Crossfade. ModeContent
     * receives every setting and callback and composes the page for the current title. A title
     * change fades from the old page to the new one.
     */
    public static final void showConsoleTab(String title, VoiceSettings voice, FxSettings fx, int channelEffectTab, List bankOptions, Function1 onBankSelected, Function1 onChannelEffectTab, Function1 onEffectChanged, Function1 onPresetSelected, Function1 onCustomPresetRequested, Function0 hasCustomPreset, Function1 onCustomDialogRequested, Function1 onCloseRequested, Modifier modifier, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1410368619);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of the caller's flags selects identity comparison with changedInstance for
            // voice, instead of equals-based composer.changed. The other arguments always use one
            // fixed check.
            dirty |= ((changed & 64) == 0 ? composer.changed(voice) : composer.changedInstance(voice)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(fx) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(channelEffectTab) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(bankOptions) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onBankSelected) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(onChannelEffectTab) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(onEffectChanged) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onPresetSelected) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changedInstance(onCustomPresetRequested) ? 536870912 : 268435456;
        }
        // Arguments past the tenth spill into changed1 and dirty1, whose slots start again at bit
        // 1: hasCustomPreset, onCustomDialogRequested, onCloseRequested, modifier.
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(hasCustomPreset) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.changedInstance(onCustomDialogRequested) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.changedInstance(onCloseRequested) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((dirty & 306783379) == 306783378 && (dirty1 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = ThemeColors.cardBackground();
            float cornerRadius = 18;
            // Padding precedes verticalScroll, so the 14 margin inside the bordered card stays put
            // while the content scrolls within it. The scroll state is remembered from position 0.
            Modifier border = ScrollKt.verticalScroll(adapters.LayoutModifierAdapter.padding(addBorder(adapters.BackgroundClickableAdapter.background(modifier, background, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 1, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 14), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy columnMeasureResult = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, border);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasureResult);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), nodeSetter); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier2);
            // dirty & 14 passes title's slot unchanged as the first argument. 27648 fills both
            // bits of slots 3 and 4, marking the constant "consoleTab" key and the lambda as
            // unchanged. Mask 6 leaves the modifier and the fade spec (a 300 ms FastOutSlowIn
            // tween, one of MotionSpecs' durations) at Crossfade's defaults.
            androidx.compose.animation.CrossfadeKt.Crossfade(title, null, null, "consoleTab", (Function3) ComposableLambdaKt.rememberComposableLambda(140810849, true, new ModeContent(voice, onBankSelected, onChannelEffectTab, fx, onEffectChanged, onPresetSelected, channelEffectTab, onCustomPresetRequested, bankOptions, hasCustomPreset, onCustomDialogRequested, onCloseRequested), composer, 54), composer, dirty & 14 | 27648, 6);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives all fourteen arguments plus both original flag words,
            // changed and changed1.
            scope.updateScope(new PanelContent(title, voice, fx, channelEffectTab, bankOptions, onBankSelected, onChannelEffectTab, onEffectChanged, onPresetSelected, onCustomPresetRequested, hasCustomPreset, onCustomDialogRequested, onCloseRequested, modifier, changed, changed1));
        }
    }

    public static void clearArrayElement(int index, Object[] array) {
        // Only the upper bound is checked, so an index at or past the end is ignored. The caller
        // supplies a non-negative index.
        if (index < array.length) {
            array[index] = null;
        }
    }

    /**
     * Vertical list of five selectable chips, one per console page key. Each chip compares its key
     * with selectedTitle for its highlight and reports its key through onSelected when tapped.
     */
    public static final void showEffectsRow(String selectedTitle, Function1 onSelected, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1728979256);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selectedTitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = ThemeColors.cardBackground();
            float cornerRadius = 18;
            Modifier border = ScrollKt.verticalScroll(adapters.LayoutModifierAdapter.padding(addBorder(adapters.BackgroundClickableAdapter.background(modifier, background, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 1, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 8), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // spacedBy(6) puts 6 between the chips, and the column hugs the start edge.
            MeasurePolicy columnMeasureResult = ColumnKt.columnMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(6), Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, border);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasureResult);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), nodeSetter); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier2);
            ImageVector playIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // Worked flags for showLabeledChip. dirty << 9 & 7168 moves selectedTitle's slot (bits
            // 1–3) to bits 10–12, and dirty << 12 & 458752 moves onSelected's slot (bits 4–6) to
            // bits 16–18. 24630 (0x6036) sets both bits of the key, label and modifier slots. The
            // icon slot stays zero, so it alone is compared there.
            int chipFlags = dirty << 12 & 458752 | (dirty << 9 & 7168 | 24630);
            // play, tone, space, mix and preset are the keys sent back through onSelected. The
            // second argument is the visible label.
            showLabeledChip("play", "演奏", playIcon, selectedTitle, rowModifier, onSelected, composer, chipFlags);
            showLabeledChip("tone", "音色", toneIcon, selectedTitle, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("space", "空间", spaceIcon, selectedTitle, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("mix", "混合", mixIcon, selectedTitle, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("preset", "预设", presetIcon, selectedTitle, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda is DeferredActionHandler variant 5, carrying the three arguments
            // and the original changed flags.
            scope.updateScope(new DeferredActionHandler(selectedTitle, onSelected, modifier, changed, 5));
        }
    }

    /** Rethrows the exception held by a failed result; any other value is ignored. */
    public static final void throwIfFailed(Object result) {
        try {
            if (result instanceof Result.Failure) {
                // The exception is thrown, caught by the catch below and rethrown through
                // sneakyThrow. This round trip lets a checked exception leave a method that
                // declares none.
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the throwable leaves as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(t), so
        // the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * One selectable row: a 28-size icon tile, an 8 gap and the label, with accent tints when
     * selectedTitle equals key. A tap hands key to onSelected through SetValueAction.
     */
    public static final void showLabeledChip(String key, String label, ImageVector iconPainter, String selectedTitle, Modifier modifier, Function1 onSelected, Composer composer, int changed) {
        composer.startRestartGroup(-620749049);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(iconPainter) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(selectedTitle) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 131072 : 65536;
        }
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // areEqual is null-safe, so a null selectedTitle leaves the chip unselected unless key
            // is also null.
            boolean equal = Intrinsics.areEqual(selectedTitle, key);
            Modifier b = adapters.BackgroundClickableAdapter.background(ClipKt.clip(modifier, adapters.RoundedCornerShapeAdapter.roundedCornerShape(12)), equal ? adapters.ColorCopyAdapter.withAlpha(ThemeColors.accent(), 0.18f) : ColorAdapter.Transparent, RectangleShapeKt.getRectangleShape());
            composer.startReplaceGroup(1392408658);
            // The click lambda is rebuilt when key's slot reads 4 or onSelected's slot reads
            // 131072. iconPainter, label and selectedTitle never affect it.
            boolean changedAny = (dirty & 14) == 4 | (dirty & 458752) == 131072;
            Object value = composer.rememberedValue();
            if (changedAny || value == Composer.Companion.getEmpty()) {
                value = new SetValueAction(2, key, onSelected);
                composer.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            composer.endReplaceGroup();
            // The clickable comes after the clip and the selection fill and before the padding, so
            // the whole padded row is the tap area.
            Modifier clickable = adapters.BackgroundClickableAdapter.clickable(7, onClick, b, null, false);
            float padding = 10;
            Modifier modifier2 = adapters.LayoutModifierAdapter.padding(clickable, padding, padding);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy boxM = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap n = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, nodeSetter, boxM);
            Function2 nodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, nodeSetter2, n);
            Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), nodeSetter3); };
            }
            Function2 nodeSetter4 = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, nodeSetter4, modifier3);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = adapters.LayoutModifierAdapter.size(modifierCompanion, 28);
            // Selected tiles use the accent at 22% alpha behind the icon; others use the chip
            // background. The 8 in gap is both the tile's corner radius and the spacer width.
            long background = equal ? adapters.ColorCopyAdapter.withAlpha(ThemeColors.accent(), 0.22f) : ThemeColors.chipBackground();
            float gap = 8;
            Modifier b2 = adapters.BackgroundClickableAdapter.background(rowModifier, background, adapters.RoundedCornerShapeAdapter.roundedCornerShape(gap));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap n2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, b2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, nodeSetter, measurePolicy);
            adapters.UpdaterAdapter.set(composer, nodeSetter2, n2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                { composer.updateRememberedValue(Integer.valueOf(keyHash2)); composer.apply(Integer.valueOf(keyHash2), nodeSetter3); };
            }
            adapters.UpdaterAdapter.set(composer, nodeSetter4, modifier4);
            long content = equal ? ThemeColors.accent() : ThemeColors.textSecondary();
            // dirty >> 6 & 14 hands iconPainter's slot to the icon call; 432 marks the null
            // description and the size modifier as known.
            adapters.IconAdapter.icon(iconPainter, null, adapters.LayoutModifierAdapter.size(modifierCompanion, 16), content, composer, (dirty >> 6 & 14) | 432, 0);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, gap), composer, 0);
            // dirty >> 3 & 14 hands label's slot to the text call. Colour and weight follow equal,
            // so the selected chip's label is bold.
            adapters.TextAdapter.text(label, null, equal ? ThemeColors.textPrimary() : ThemeColors.textSecondary(), TextUnitKt.getSp(13), null, equal ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3 & 14) | 3072, 0, 131026);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProcessInvoker(key, label, iconPainter, selectedTitle, modifier, onSelected, changed));
        }
    }

    /** Writes value as a base-128 variable-length quantity, most significant group first. */
    public static void writeVariableLength(ByteArrayOutputStream outputStream, int value) {
        // Four slots hold at most four 7-bit groups, so values stay below 268435456. Worked: 200
        // gives varInt[0] = 72; then value becomes 1, stored as 129 with the continuation bit.
        // Written high group first: 0x81 0x48. Zero writes a single 0x00.
        int[] varInt = new int[4];
        varInt[0] = value & 127;
        int count = 1;
        while (value > 127) {
            value >>= 7;
            varInt[count] = (value & 127) | 128;
            count++;
        }
        for (int index = count - 1; -1 < index; index--) {
            outputStream.write(varInt[index]);
        }
    }

    /**
     * Slider row fixed to the range 0 to 100 with a percent unit, forwarding desc and value to
     * CardComponents.SliderWithLabel. A MutableState seeded from value and two SliderValueHandler
     * callbacks sit between the slider and the caller's callbacks.
     */
    public static final void showPercentSlider(String desc, int value, FxSettings initialValue, Function1 label, Function1 source, Function2 onChange1, Composer composer, int changed) {
        composer.startRestartGroup(1055592077);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(desc) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // 0, 100 and "%" are constants but still take slots 3 to 5 and are checked, so the
            // flags passed to SliderWithLabel line up with its parameter order.
            dirty |= composer.changed(0) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(100) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed("%") ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changed(initialValue) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(label) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(source) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onChange1) ? 67108864 : 33554432;
        }
        if ((dirty & 38347923) != 38347922 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1498937636);
            Object obj = composer.rememberedValue();
            Object obj2 = Composer.Companion.getEmpty();
            // The state is seeded from value only on first composition. A later value argument
            // does not reset it; the handlers below receive the state and own its updates.
            if (obj == obj2) {
                obj = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(obj);
            }
            MutableState mutableState = (MutableState) obj;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1498933118);
            int onChangeFlags = dirty & 234881024;
            int settingsFlags = dirty & 458752;
            // The label handler, variant 0, is rebuilt when label's slot reads 1048576,
            // onChange1's reads 67108864 or initialValue's reads 131072.
            boolean zK = (dirty & 3670016) == 1048576 | onChangeFlags == 67108864 | settingsFlags == 131072;
            Object objL = composer.rememberedValue();
            if (zK || objL == obj2) {
                SliderValueHandler sliderValueHandler = new SliderValueHandler(label, onChange1, initialValue, mutableState, 0);
                composer.updateRememberedValue(sliderValueHandler);
                objL = sliderValueHandler;
            }
            Function1 function1 = (Function1) objL;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1498930281);
            // The source handler, variant 1, is rebuilt on the same terms, with source's slot
            // (reading 8388608) in place of label's.
            boolean zD = (dirty & 29360128) == 8388608 | onChangeFlags == 67108864 | settingsFlags == 131072;
            Object objL2 = composer.rememberedValue();
            if (zD || objL2 == obj2) {
                objL2 = new SliderValueHandler(source, onChange1, initialValue, mutableState, 1);
                composer.updateRememberedValue(objL2);
            }
            Function1 function12 = (Function1) objL2;
            composer.endReplaceGroup();
            // dirty & 65534 passes slots 1 to 5 (desc, value, 0, 100, "%") straight through and
            // clears bit 0. The two handler slots stay zero, so SliderWithLabel compares them
            // itself.
            CardComponents.SliderWithLabel(desc, value, 0, 100, "%", function1, function12, composer, dirty & 65534);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PanelContentInvoker(desc, value, initialValue, label, source, onChange1, changed));
        }
    }

    public static ImageVector headlineStyle;

    // Sum of 30 * k for every k below the given level.
    public static final int levelCost(int level) {
        // Worked: levelCost(4) = 30·4·3/2 = 180, which is 30 + 60 + 90. levelCost(1) and
        // levelCost(0) are both 0.
        return 30 * level * (level - 1) / 2;
    }

    public static final void LevelLabel(int level, Modifier modifier, boolean current, boolean locked, Composer $composer, int changed, int syntheticParamInfo) {
        int flags;
        $composer.startRestartGroup(807790360);
        if ((changed & 6) == 0) {
            flags = (($composer.changed(level) ? 4 : 2) | changed);
        } else {
            flags = changed;
        }
        // Bit 2 of syntheticParamInfo means modifier was left at its default. The slot is then
        // marked with both bits (48) so it is not compared, and the default Modifier is
        // substituted before drawing. Bits 4 and 8 do the same for current and locked.
        if ((syntheticParamInfo & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((syntheticParamInfo & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= $composer.changed(current) ? 256 : 128;
        }
        if ((syntheticParamInfo & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= $composer.changed(locked) ? 2048 : 1024;
        }
        // The skip needs level, modifier, current and locked all at their unchanged pattern
        // (0x492) with bit 0 clear.
        if ((flags & 1171) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if ((syntheticParamInfo & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if ((syntheticParamInfo & 4) != 0) {
                current = false;
            }
            if ((syntheticParamInfo & 8) != 0) {
                locked = false;
            }
            
            List colors = kotlin.collections.CollectionsKt.listOf(new Object[]{ColorAdapter.box(ColorKt.Color(4278879487L)), ColorAdapter.box(ColorKt.Color(4284374246L))});
            // Sizes shrink in steps, and locked wins over current. Locked gets padding 5 and 1 and
            // an 8 sp font; current gets 6 and 1 with 9 sp; otherwise 8 and 2 with 11 sp.
            // textColor holds the font size despite its name.
            float hPad = locked ? 5 : current ? 6 : 8;
            float vPad = locked || current ? 1 : 2;
            long textColor = TextUnitKt.getSp(locked ? 8 : current ? 9 : 11);
            // A two-colour gradient fills a 6-radius rounded box; the padding comes after it, so
            // the gradient covers the padded area.
            Modifier $this$then$iv = BackgroundKt.background(modifier, LinearGradientAdapter.create(colors, 0L, 9187343241974906880L, 0), adapters.RoundedCornerShapeAdapter.roundedCornerShape(6), 1.0F);
            Modifier modifier2 = adapters.LayoutModifierAdapter.padding($this$then$iv, hPad, vPad);
            Alignment alignment = Alignment.Companion.getCenter();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int pending = $composer.getCompoundKeyHash();
            CompositionLocalMap pending2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier($composer, modifier2);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Function2 block = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set($composer, block, measurePolicy);
            Function2 block2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set($composer, block2, pending2);
            Function2 block3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(pending))) {
                { $composer.updateRememberedValue(Integer.valueOf(pending)); $composer.apply(Integer.valueOf(pending), block3); };
            }
            Function2 block4 = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set($composer, block4, modifierC);
            adapters.TextAdapter.text("Lv." + level, null, ColorAdapter.White, textColor, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196992, 0, 131026);
            $composer.endNode();
        }
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            // The restart lambda keeps both changed and syntheticParamInfo, so defaults are
            // substituted again on restart.
            end.updateScope(new KeyCardModifierRenderer(level, modifier, current, locked, changed, syntheticParamInfo));
        }
    }

    /**
     * Bus section: a headerWithSubtitle card with the bus icon whose content,
     * MixerSettingsContent, receives the volume, the FX settings and their three callbacks.
     */
    public static final void BusSettingsPanel(int volume, Function1 onMixChange, FxSettings fxSettings, Function1 onFxChange, Function1 onVolChange, Composer $composer, int changed) {
        int flags;
        $composer.startRestartGroup(-1478562917);
        if ((changed & 6) == 0) {
            flags = (($composer.changed(volume) ? 4 : 2) | changed);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= $composer.changedInstance(onMixChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= $composer.changed(fxSettings) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= $composer.changedInstance(onFxChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= $composer.changedInstance(onVolChange) ? 16384 : 8192;
        }
        if ((flags & 9363) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageVector iconPainterK = busIcon;
            $composer.startReplaceGroup(-1817978681);
            Object next = $composer.rememberedValue();
            if (next == Composer.Companion.getEmpty()) {
                // ActionFunction(21) is remembered once with no key and serves as the header's
                // toggle callback.
                next = new ActionFunction(21);
                $composer.updateRememberedValue(next);
            }
            Function1 function1 = (Function1) next;
            $composer.endReplaceGroup();
            
            
            // selected is fixed at true, so the mixer content is always shown. 224310 (0x36C36)
            // sets both bits of every slot except painter's, so headerWithSubtitle compares only
            // the icon.
            headerWithSubtitle("总线", "主输出音量与干湿平衡。", iconPainterK, true, function1, 
                    (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-1934451644, true, 
                            new MixerSettingsContent(volume, onMixChange, fxSettings, onFxChange, onVolChange), 
                            $composer, 54), 
                    $composer, 224310);
        }
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            // The restart lambda carries the five arguments and the original changed flags.
            end.updateScope(new ComposableCall(volume, onMixChange, fxSettings, onFxChange, onVolChange, changed));
        }
    }

    public static final ScrollConfig createSettings() {
        // Returns a new ScrollConfig on every call; nothing is cached.
        return new ScrollConfig();
    }

    /**
     * Header row with the preset icon, the title and a save button wired to function0, then a
     * caption and either an empty-list hint or one row per preset. Each row has the name, a load
     * action calling function1 with the preset and a delete icon calling function12 with it. The
     * header row closes before the caption, so the remaining children go into the caller's layout.
     */
    public static final void PresetListPanel(List<ConsolePreset> list, Function0 function0, Function1 function1, Function1 function12, Composer composerX, int i) {
        composerX.startRestartGroup(2033522657);
        int flags;
        if ((i & 6) == 0) {
            flags = (composerX.changedInstance(list) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composerX.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composerX.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composerX.changedInstance(function12) ? 2048 : 1024;
        }
        if ((flags & 1171) == 1170 && composerX.getSkipping()) {
            composerX.skipToGroupEnd();
        } else {
            MeasurePolicy boxMeasureResultB = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerX, 48);
            int pending = composerX.getCompoundKeyHash();
            CompositionLocalMap pending2 = composerX.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierC = ComposedModifierKt.materializeModifier(composerX, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerX.startReusableNode();
            if (composerX.getInserting()) {
                composerX.createNode(factory);
            } else {
                composerX.useNode();
            }
            Function2 block = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composerX, block, boxMeasureResultB);
            Function2 composition = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composerX, composition, pending2);
            Function2 block2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerX.getInserting() || !Intrinsics.areEqual(composerX.rememberedValue(), pending)) {
                { composerX.updateRememberedValue(Integer.valueOf(pending)); composerX.apply(Integer.valueOf(pending), block2); };
            }
            Function2 cmp = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composerX, cmp, modifierC);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float c = 8;
            ImageVector iconPainterJ = presetIcon;
            long iconColor = ThemeColors.getAccentColor();
            adapters.IconAdapter.icon(iconPainterJ, null, adapters.LayoutModifierAdapter.size(modifierCompanion, 18), iconColor, composerX, 432, 0);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, c), composerX, 0);
            long textColor = ThemeColors.getTextColor();
            long fontSize = TextUnitKt.getSp(15);
            adapters.TextAdapter.text("预设", null, textColor, fontSize, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 199686, 0, 131026);
            // The weighted spacer takes all free width, pushing the save button to the row's end.
            Modifier $this$then$iv = rowScope.weight(modifierCompanion, 1.0f, true);
            SpacerKt.Spacer($this$then$iv, composerX, 0);
            float c2 = 10;
            Modifier modifierQ = ClipKt.clip(modifierCompanion, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c2));
            long j = ThemeColors.getOverlayColor();
            Modifier $this$then$iv2 = adapters.BackgroundClickableAdapter.background(modifierQ, j, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c2));
            long j2 = ThemeColors.getAccentColor();
            Modifier $this$then$iv3 = addBorder($this$then$iv2, 1, j2, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c2));
            Modifier $this$then$iv4 = adapters.BackgroundClickableAdapter.clickable(7, function0, $this$then$iv3, null, false);
            float c3 = 12;
            Modifier modifierP = adapters.LayoutModifierAdapter.padding($this$then$iv4, c3, 7);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int pending3 = composerX.getCompoundKeyHash();
            CompositionLocalMap pending4 = composerX.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierKt.materializeModifier(composerX, modifierP);
            composerX.startReusableNode();
            if (composerX.getInserting()) {
                composerX.createNode(factory);
            } else {
                composerX.useNode();
            }
            adapters.UpdaterAdapter.set(composerX, block, measurePolicy);
            adapters.UpdaterAdapter.set(composerX, composition, pending4);
            if (composerX.getInserting() || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending3))) {
                { composerX.updateRememberedValue(Integer.valueOf(pending3)); composerX.apply(Integer.valueOf(pending3), block2); };
            }
            adapters.UpdaterAdapter.set(composerX, cmp, modifierC2);
            long textColor2 = ThemeColors.getAccentColor();
            long c4 = TextUnitKt.getSp(12);
            adapters.TextAdapter.text("保存当前为预设", null, textColor2, c4, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 199686, 0, 131026);
            composerX.endNode();
            composerX.endNode();
            // R8 outline (draw.ComposeUtils.resolveColor) of a 6-unit spacer and the caption colour.
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, 6), composerX, 0);
            long textColor3 = ThemeColors.textHint();
            long fontSize3 = TextUnitKt.getSp(11);
            adapters.TextAdapter.text("保存/加载整套调音台参数（力度曲线 + 音色塑形 + FX）", null, textColor3, fontSize3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
            Modifier modifierI = adapters.LayoutModifierAdapter.height(modifierCompanion, c2);
            SpacerKt.Spacer(modifierI, composerX, 0);
            // The empty and non-empty cases use different replace-group keys, so switching between
            // them replaces the whole block instead of patching it.
            if (list.isEmpty()) {
                composerX.startReplaceGroup(-632164415);
                adapters.TextAdapter.text("暂无预设", null, ThemeColors.getHintColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
                composerX.endReplaceGroup();
            } else {
                composerX.startReplaceGroup(-632041841);
                // Rows are composed by position with no key. composer.changed(preset) rebuilds a
                // row's callbacks when a different preset lands at that position, for example
                // after a deletion.
                for (ConsolePreset preset : list) {
                    Modifier $this$then$iv6 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    Modifier modifierQ2 = adapters.LayoutModifierAdapter.padding($this$then$iv6, 0.0f, 3, 1);
                    Modifier $this$then$iv7 = ClipKt.clip(modifierQ2, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c3));
                    long j3 = ThemeColors.getRowColor();
                    Modifier $this$then$iv8 = adapters.BackgroundClickableAdapter.background($this$then$iv7, j3, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c3));
                    long j4 = ThemeColors.getRowBorderColor();
                    Modifier $this$then$iv9 = addBorder($this$then$iv8, 1, j4, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c3));
                    Modifier modifierP2 = adapters.LayoutModifierAdapter.padding($this$then$iv9, c3, c2);
                    MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerX, 48);
                    int pending5 = composerX.getCompoundKeyHash();
                    CompositionLocalMap pending6 = composerX.getCurrentCompositionLocalMap();
                    Modifier modifierC3 = ComposedModifierKt.materializeModifier(composerX, modifierP2);
                    composerX.startReusableNode();
                    if (composerX.getInserting()) {
                        composerX.createNode(factory);
                    } else {
                        composerX.useNode();
                    }
                    adapters.UpdaterAdapter.set(composerX, block, measurePolicy2);
                    adapters.UpdaterAdapter.set(composerX, composition, pending6);
                    if (composerX.getInserting() || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending5))) {
                        { composerX.updateRememberedValue(Integer.valueOf(pending5)); composerX.apply(Integer.valueOf(pending5), block2); };
                    }
                    adapters.UpdaterAdapter.set(composerX, cmp, modifierC3);
                    String str = preset.name;
                    long textColor4 = ThemeColors.getTextColor();
                    long fontSize2 = TextUnitKt.getSp(13);
                    // The name's weight gives it the width left over after the load button, the
                    // spacer and the delete icon.
                    Modifier $this$then$iv10 = rowScope.weight(modifierCompanion, 1.0f, true);
                    adapters.TextAdapter.text(str, $this$then$iv10, textColor4, fontSize2, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerX, 3072, 3120, 120816);
                    Modifier modifierQ3 = ClipKt.clip(modifierCompanion, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c));
                    long j5 = ThemeColors.getOverlayColor();
                    Modifier $this$then$iv11 = adapters.BackgroundClickableAdapter.background(modifierQ3, j5, adapters.RoundedCornerShapeAdapter.roundedCornerShape(c));
                    composerX.startReplaceGroup(1191959519);
                    // The load lambda is rebuilt when the preset differs by equals or when
                    // function1's slot reads 256.
                    boolean cache = composerX.changed(preset) | ((flags & 896) == 256);
                    Object next = composerX.rememberedValue();
                    if (cache || next == Composer.Companion.getEmpty()) {
                        next = new InvokeWithArgument(function1, preset, 0);
                        composerX.updateRememberedValue(next);
                    }
                    Function0 k = (Function0) next;
                    composerX.endReplaceGroup();
                    Modifier $this$then$iv12 = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, k, $this$then$iv11, null, false), c2, 5);
                    MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int pending7 = composerX.getCompoundKeyHash();
                    CompositionLocalMap pending8 = composerX.getCurrentCompositionLocalMap();
                    Modifier modifierC4 = ComposedModifierKt.materializeModifier(composerX, $this$then$iv12);
                    composerX.startReusableNode();
                    if (composerX.getInserting()) {
                        composerX.createNode(factory);
                    } else {
                        composerX.useNode();
                    }
                    adapters.UpdaterAdapter.set(composerX, block, measurePolicy3);
                    adapters.UpdaterAdapter.set(composerX, composition, pending8);
                    if (composerX.getInserting() || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending7))) {
                        { composerX.updateRememberedValue(Integer.valueOf(pending7)); composerX.apply(Integer.valueOf(pending7), block2); };
                    }
                    adapters.UpdaterAdapter.set(composerX, cmp, modifierC4);
                    long textColor5 = ThemeColors.getAccentColor();
                    long c8 = TextUnitKt.getSp(12);
                    adapters.TextAdapter.text("加载", null, textColor5, c8, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
                    composerX.endNode();
                    Modifier modifierY = adapters.LayoutModifierAdapter.width(modifierCompanion, c);
                    SpacerKt.Spacer(modifierY, composerX, 0);
                    ImageVector deleteIcon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    long h = ThemeColors.getDeleteColor();
                    Modifier $this$then$iv13 = adapters.LayoutModifierAdapter.size(modifierCompanion, 16);
                    composerX.startReplaceGroup(1191971841);
                    // The delete lambda follows the same rule with function12's slot (0x1c00)
                    // reading 2048.
                    boolean cache2 = composerX.changed(preset) | ((flags & 7168) == 2048);
                    Object next2 = composerX.rememberedValue();
                    if (cache2 || next2 == Composer.Companion.getEmpty()) {
                        next2 = new InvokeWithArgument(function12, preset, 1);
                        composerX.updateRememberedValue(next2);
                    }
                    Function0 k2 = (Function0) next2;
                    composerX.endReplaceGroup();
                    // The delete icon has a content description and its own clickable, so it is a
                    // separate tap target from the load button.
                    adapters.IconAdapter.icon(deleteIcon, "删除", adapters.BackgroundClickableAdapter.clickable(7, k2, $this$then$iv13, null, false), h, composerX, 48, 0);
                    composerX.endNode();
                }
                composerX.endReplaceGroup();
            }
        }
        ScopeUpdateScope scopeU = composerX.endRestartGroup();
        if (scopeU != null) {
            scopeU.updateScope(new InputEventHandler(list, function0, function1, function12, i));
        }
    }

    public static ImageVector primaryIcon;
    public static ImageVector secondaryIcon;
    public static ImageVector tertiaryIcon;

    /**
     * Profile page in one scrolling column: a title row with a home button, an optional status
     * message, the avatar, level and experience, online time, username, an editable nickname, the
     * password change and logout. The nickname and both password entries are local MutableStates,
     * and the caller sees them only through onSaveNickname and onChangePassword.
     */
    public static final void ProfileScreen(String username, String nickname, String avatar, int level, int exp,
            long onlineSeconds, String profileMessage, boolean profileError, Function0 onHome, Function1 onSaveNickname,
            Function2 onChangePassword, Function0 onLogout, Function0 onPickAvatar, Function0 onCropCancel,
            Function1 onCropConfirm, Composer composer, int changed, int changed1) {
        String nicknameValue = nickname;
        // A null callback fails here, before any composer call, so the group structure is never
        // left half open.
        Intrinsics.checkNotNullParameter(onHome, "onHome");
        Intrinsics.checkNotNullParameter(onSaveNickname, "onSaveNickname");
        Intrinsics.checkNotNullParameter(onChangePassword, "onChangePassword");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        Intrinsics.checkNotNullParameter(onPickAvatar, "onPickAvatar");
        Intrinsics.checkNotNullParameter(onCropCancel, "onCropCancel");
        Intrinsics.checkNotNullParameter(onCropConfirm, "onCropConfirm");
        composer.startRestartGroup(-781298121);
        int dirtyBits;
        if ((changed & 6) == 0) {
            dirtyBits = changed | (composer.changed(username) ? 4 : 2);
        } else {
            dirtyBits = changed;
        }
        // logoutChangedBit and avatarSameBit are constants (32 and 128) reused by the flag checks
        // below.
        int logoutChangedBit = 32;
        if ((changed & 0x30) == 0) {
            dirtyBits |= composer.changed(nickname) ? 32 : 16;
        }
        int avatarSameBit = 128;
        if ((changed & 0x180) == 0) {
            dirtyBits |= composer.changed(avatar) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBits |= composer.changed(level) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBits |= composer.changed(exp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyBits |= composer.changed(onlineSeconds) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyBits |= composer.changed(profileMessage) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyBits |= composer.changed(profileError) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyBits |= composer.changedInstance(onHome) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyBits | (composer.changedInstance(onSaveNickname) ? 536870912 : 268435456) : dirtyBits;
        int dirtyBits1;
        if ((changed1 & 6) == 0) {
            dirtyBits1 = changed1 | (composer.changedInstance(onChangePassword) ? 4 : 2);
        } else {
            dirtyBits1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyBits1 |= !composer.changedInstance(onLogout) ? 16 : logoutChangedBit;
        }
        int dirty1 = (changed1 & 0x180) == 0 ? dirtyBits1 | (composer.changedInstance(onPickAvatar) ? 256 : avatarSameBit) : dirtyBits1;
        // Nothing changed and the composer allows skipping.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(2031524721);
            Object nicknameSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (nicknameSlot == empty) {
                // The nickname field is seeded from nickname once, or empty for null. Later
                // changes of the nickname argument do not reach the field.
                nicknameSlot = SnapshotStateKt.mutableStateOf(nickname == null ? "" : nicknameValue, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nicknameSlot);
            }
            MutableState nicknameState = (MutableState) nicknameSlot;
            Object oldPasswordSlot = adapters.ComposerOutlinesAdapter.r(composer, false, 2031526693);
            if (oldPasswordSlot == empty) {
                // Both password states start empty and are remembered alongside the nickname
                // state, so typed text survives recomposition but not leaving the screen.
                oldPasswordSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(oldPasswordSlot);
            }
            MutableState oldPasswordState = (MutableState) oldPasswordSlot;
            Object newPasswordSlot = adapters.ComposerOutlinesAdapter.r(composer, false, 2031528293);
            if (newPasswordSlot == empty) {
                newPasswordSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(newPasswordSlot);
            }
            MutableState newPasswordState = (MutableState) newPasswordSlot;
            composer.endReplaceGroup();
            Modifier.Companion baseModifier = Modifier.Companion;
            // Padding precedes verticalScroll, so the 24 margin stays put while the content
            // scrolls inside it. LoginScreen places its padding after the scroll instead.
            Modifier columnModifier = ScrollKt.verticalScroll(adapters.LayoutModifierAdapter.padding(SizeKt.fillMaxSize(baseModifier, 1.0F), 24),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode(); Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals); Function2 columnSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                { composer.updateRememberedValue(Integer.valueOf(columnKey)); composer.apply(Integer.valueOf(columnKey), columnSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), columnMaterialized);
            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalCenter, composer, 48);
            int headerKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            Function0 headerFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocals); Function2 headerSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                { composer.updateRememberedValue(Integer.valueOf(headerKey)); composer.apply(Integer.valueOf(headerKey), headerSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), headerMaterialized);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long titleColor = ThemeColors.textPrimary();
            long titleSize = TextUnitKt.getSp(18);
            FontWeight titleWeight = FontWeight.Companion.getW600();
            TextAdapter.text("\u6211\u7684\u4e3b\u9875", null, titleColor, titleSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026);
            SpacerKt.Spacer(rowScope.weight(baseModifier, 1.0F, true), composer, 0);
            // dirty >> 21 & 0x70 moves onHome's slot (bits 25–27) into the button's second slot.
            PanelDefaults.ActionTextButton("\u4e3b\u9875", onHome, null, false, 0L, 0L, false, 12, null, null, composer, dirty >> 21 & 0x70 | 0xc00006, 892);
            composer.endNode();
            // This group is entered whether or not profileMessage is null. The structure after it
            // therefore stays the same when the message appears or disappears.
            composer.startReplaceGroup(-895057107);
            if (profileMessage != null) {
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, 8), composer, 0);
                TextAdapter.text(profileMessage, null, profileError ? ThemeColors.highlight() : ThemeColors.textMuted(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
            float sectionGap = 16;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, sectionGap), composer, 0);
            TextAdapter.text("\u5934\u50cf", null, ThemeColors.accent(), TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            float smallGap = 8;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            float avatarSize = 72;
            Modifier avatarSizeModifier = adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(baseModifier, avatarSize), avatarSize);
            long avatarBackground = ThemeColors.accent();
            float avatarRadius = 36;
            Modifier avatarModifier = adapters.BackgroundClickableAdapter.clickable(7, onPickAvatar,
                    adapters.BackgroundClickableAdapter.background(avatarSizeModifier, avatarBackground, adapters.RoundedCornerShapeAdapter.roundedCornerShape(avatarRadius)), null, false);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy avatarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int avatarKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
            Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, avatarModifier);
            Function0 avatarFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(avatarFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), avatarPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), avatarLocals); Function2 avatarSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), avatarKey)) {
                { composer.updateRememberedValue(Integer.valueOf(avatarKey)); composer.apply(Integer.valueOf(avatarKey), avatarSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), avatarMaterialized);
            String placeholder = "?";
            // A null or empty avatar skips decoding and goes straight to the initial letter.
            if (avatar != null && avatar.length() != 0) {
                composer.startReplaceGroup(615029572);
                composer.startReplaceGroup(-1642727989);
                // The decoded bitmap is remembered and redone only when avatar's slot reads 256,
                // so the Base64 decode does not run on every recomposition.
                int avatarChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object bitmapSlot = composer.rememberedValue();
                if (avatarChanged != 0 || bitmapSlot == empty) {
                    bitmapSlot = null;
                    // Only the Base64 payload after the comma is decoded; a bad image leaves the bitmap null.
                    try {
                        // substringAfter falls back to the whole string when there is no comma, so
                        // bare Base64 also works. decodeByteArray gives null for bytes that are
                        // not an image, and the catch turns a Base64 error into null as well.
                        byte[] bytes = Base64.decode(StringsKt.substringAfter(avatar, ",", avatar), 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {}
                    composer.updateRememberedValue(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.endReplaceGroup();
                if (bitmap != null) {
                    composer.startReplaceGroup(615397511);
                    adapters.ImageAdapter.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), "\u5934\u50cf",
                            ClipKt.clip(SizeKt.fillMaxSize(baseModifier, 1.0F), RoundedCornerShapeKt.getCircleShape()), null, null, 1.0F, null, 1, composer, 48, 248);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(615707604);
                    // take(…, 1) gives the first character. An empty nickname yields an empty
                    // string, and a null one yields the placeholder "?".
                    String initial = StringsKt.take(nickname != null ? nicknameValue : placeholder, 1);
                    int colorConstant = 0 /* R8 class-init read of Color; no value */;
                    long initialColor = adapters.ColorAdapter.White;
                    long initialSize = TextUnitKt.getSp(28);
                    FontWeight initialWeight = FontWeight.Companion.getW600();
                    TextAdapter.text(initial, null, initialColor, initialSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            200064, 0, 131026);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(615895836);
                String initial = StringsKt.take(nickname != null ? nicknameValue : placeholder, 1);
                int colorConstant = 0 /* R8 class-init read of Color; no value */;
                TextAdapter.text(initial, null, adapters.ColorAdapter.White, TextUnitKt.getSp(28), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026);
                composer.endReplaceGroup();
            }
            composer.endNode();
            float hintGap = 6;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, hintGap), composer, 0);
            TextAdapter.text("\u70b9\u51fb\u5934\u50cf\u66f4\u6362\uff08\u53ef\u6846\u9009\u88c1\u526a\uff09", null, ThemeColors.textHint(),
                    TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, sectionGap), composer, 0);
            long levelTitleColor = ThemeColors.accent();
            long levelTitleSize = TextUnitKt.getSp(13);
            FontWeight levelTitleWeight = FontWeight.Companion.getW600();
            TextAdapter.text("\u7b49\u7ea7", null, levelTitleColor, levelTitleSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131026);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy levelRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalCenter, composer, 48);
            int levelRowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap levelRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier levelRowMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            composer.startReusableNode(); Function0 levelRowFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(levelRowFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), levelRowPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), levelRowLocals); Function2 levelRowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), levelRowKey)) {
                { composer.updateRememberedValue(Integer.valueOf(levelRowKey)); composer.apply(Integer.valueOf(levelRowKey), levelRowSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), levelRowMaterialized);
            // syntheticParamInfo 14 sets bits 2, 4 and 8, so modifier, current and locked take
            // their defaults. dirty >> 9 & 0xe moves level's slot down to the first position.
            LevelLabel(level, null, false, false, composer, dirty >> 9 & 0xe, 14);
            float fieldPadding = 10;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(baseModifier, fieldPadding), composer, 0);
            TextAdapter.text("\u7ecf\u9a8c " + exp, null, ThemeColors.textPrimary(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            if (level >= 99) {
                composer.startReplaceGroup(-1974533597);
                TextAdapter.text("\u5df2\u8fbe\u6700\u9ad8\u7b49\u7ea7", null, ThemeColors.textMuted(), TextUnitKt.getSp(11), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1974407644);
                // Progress within the current level, out of level * 30 experience.
                int levelSpan = level * 30;
                // Worked: level 3 with exp 100 gives levelCost(3) = 90, progress 10 of 90 ≈ 0.11,
                // and the text below asks for levelCost(4) − 100 = 80 more. Level 0 gives a span
                // of 0 and progress 0.
                int progressExp = RangesKt.coerceIn(exp - levelCost(level), 0, levelSpan);
                float progress = levelSpan > 0 ? (float) progressExp / levelSpan : 0.0F;
                // hintGap (6) is reused as the bar's height for both the track and the fill.
                Modifier trackModifier = adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(baseModifier, 1.0F), hintGap);
                long trackColor = ThemeColors.divider();
                float barRadius = 3;
                Modifier trackBackground = adapters.BackgroundClickableAdapter.background(trackModifier, trackColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(barRadius));
                MeasurePolicy trackPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int trackKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer, trackBackground);
                Function0 trackFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(trackFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), trackPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), trackLocals); Function2 trackSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), trackKey)) {
                    { composer.updateRememberedValue(Integer.valueOf(trackKey)); composer.apply(Integer.valueOf(trackKey), trackSetKey); };
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), trackMaterialized);
                // fillMaxWidth takes the progress fraction, clamped again to 0..1, so the fill
                // covers that share of the track's width.
                Modifier fillModifier = adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(baseModifier,
                        RangesKt.coerceIn(progress, 0.0F, 1.0F)), hintGap);
                List gradientColors = kotlin.collections.CollectionsKt.listOf(new Object[]{ColorAdapter.box(ColorKt.Color(4278879487L)), ColorAdapter.box(ColorKt.Color(4284374246L))});
                BoxKt.Box(BackgroundKt.background(fillModifier, LinearGradientAdapter.create(gradientColors, 0L, 9187343241974906880L, 0), adapters.RoundedCornerShapeAdapter.roundedCornerShape(barRadius), 1.0F), composer, 0);
                composer.endNode();
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, 4), composer, 0);
                // The remaining count is the raw difference levelCost(level + 1) − exp, not
                // clamped like the bar.
                TextAdapter.text("\u8ddd\u4e0b\u4e00\u7ea7\u8fd8\u9700 " + (levelCost(level + 1) - exp) + " \u7ecf\u9a8c", null, ThemeColors.textHint(),
                        TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131058);
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, 4), composer, 0);
            // Online time goes through formatMinutes, so it shows whole minutes, with hours once
            // past 59 minutes.
            TextAdapter.text("\u7d2f\u8ba1\u5728\u7ebf " + formatMinutes(onlineSeconds), null, ThemeColors.textHint(), TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, sectionGap), composer, 0);
            TextAdapter.text("\u8d26\u53f7", null, ThemeColors.accent(), TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            MeasurePolicy usernameRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalCenter, composer, 48);
            int usernameRowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap usernameRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier usernameRowMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            Function0 usernameRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(usernameRowFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), usernameRowPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), usernameRowLocals); Function2 usernameRowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), usernameRowKey)) {
                { composer.updateRememberedValue(Integer.valueOf(usernameRowKey)); composer.apply(Integer.valueOf(usernameRowKey), usernameRowSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), usernameRowMaterialized);
            long labelColor = ThemeColors.getLabelColor();
            long labelSize = TextUnitKt.getSp(13);
            float labelWidth = 80;
            TextAdapter.text("\u7528\u6237\u540d", adapters.LayoutModifierAdapter.width(baseModifier, labelWidth), labelColor, labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            TextAdapter.text(username == null ? "" : username, null, ThemeColors.textPrimary(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            MeasurePolicy nicknameRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalCenter, composer, 48);
            int nicknameRowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap nicknameRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier nicknameRowMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            Function0 nicknameRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nicknameRowFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), nicknameRowPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), nicknameRowLocals); Function2 nicknameRowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nicknameRowKey)) {
                { composer.updateRememberedValue(Integer.valueOf(nicknameRowKey)); composer.apply(Integer.valueOf(nicknameRowKey), nicknameRowSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), nicknameRowMaterialized);
            long nicknameLabelColor = ThemeColors.getLabelColor();
            long nicknameLabelSize = TextUnitKt.getSp(13);
            TextAdapter.text("\u6635\u79f0", adapters.LayoutModifierAdapter.width(baseModifier, labelWidth), nicknameLabelColor, nicknameLabelSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            // avatarRadius (36) doubles as the height of the nickname box and of the new-password
            // box.
            Modifier nicknameFieldModifier = adapters.LayoutModifierAdapter.height(rowScope.weight(baseModifier, 1.0F, true), avatarRadius);
            float borderWidth = 1;
            Modifier nicknameBoxModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(addBorder(nicknameFieldModifier, borderWidth, ThemeColors.divider(),
                    adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), fieldPadding, 0.0F, 2);
            Alignment centerStart = Alignment.Companion.getCenterStart();
            MeasurePolicy nicknameBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false);
            int nicknameBoxKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap nicknameBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier nicknameBoxMaterialized = ComposedModifierKt.materializeModifier(composer, nicknameBoxModifier);
            Function0 nicknameBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nicknameBoxFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), nicknameBoxPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), nicknameBoxLocals); Function2 nicknameBoxSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nicknameBoxKey)) {
                { composer.updateRememberedValue(Integer.valueOf(nicknameBoxKey)); composer.apply(Integer.valueOf(nicknameBoxKey), nicknameBoxSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), nicknameBoxMaterialized);
            String nicknameText = (String) nicknameState.getValue();
            TextStyle fieldTextStyle = TextStyleAdapter.create(ThemeColors.textPrimary(), TextUnitKt.getSp(13), null, null, 0L, null, 0, 0L, 16777212);
            SolidColor cursorBrush = SolidColorAdapter.box(ThemeColors.accent());
            Modifier fieldModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            composer.startReplaceGroup(1283215966);
            Object nicknameChangeSlot = composer.rememberedValue();
            MutableState capturedNicknameState;
            if (nicknameChangeSlot == empty) {
                // The setter is remembered once with no key. capturedNicknameState is the same
                // object as nicknameState in both branches and is handed to the save action below.
                nicknameChangeSlot = new widgets.TextStateSetter(capturedNicknameState = nicknameState, 4);
                composer.updateRememberedValue(nicknameChangeSlot);
            } else {
                capturedNicknameState = nicknameState;
            }
            Function1 onNicknameChange = (Function1) nicknameChangeSlot;
            composer.endReplaceGroup();
            BasicTextFieldKt.BasicTextField(nicknameText, onNicknameChange, fieldModifier, false, false, fieldTextStyle, null, null, true, 0, 0, null, null, null, cursorBrush, (Function3) null, composer,
                    100663728, 0, 48856);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(baseModifier, smallGap), composer, 0);
            composer.startReplaceGroup(-1642578168);
            // Save is rebuilt only when onSaveNickname's slot (bits 29–31) reads 536870912. The
            // nickname state is one object for the life of the call site, so it needs no key.
            int saveChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object saveSlot = composer.rememberedValue();
            if (saveChanged != 0 || saveSlot == empty) {
                saveSlot = new app.ui2.TextUpdateAction(onSaveNickname, capturedNicknameState, 0);
                composer.updateRememberedValue(saveSlot);
            }
            Function0 onSave = (Function0) saveSlot;
            composer.endReplaceGroup();
            PanelDefaults.ActionTextButton("\u4fdd\u5b58", onSave, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, sectionGap), composer, 0);
            TextAdapter.text("\u4fee\u6539\u5bc6\u7801", null, ThemeColors.accent(), TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            String oldPasswordText = (String) oldPasswordState.getValue();
            composer.startReplaceGroup(-894872588);
            Object oldPasswordChangeSlot = composer.rememberedValue();
            MutableState capturedOldPasswordState;
            if (oldPasswordChangeSlot == empty) {
                oldPasswordChangeSlot = new widgets.TextStateSetter(capturedOldPasswordState = oldPasswordState, 0);
                composer.updateRememberedValue(oldPasswordChangeSlot);
            } else {
                capturedOldPasswordState = oldPasswordState;
            }
            Function1 onOldPasswordChange = (Function1) oldPasswordChangeSlot;
            composer.endReplaceGroup();
            // 432 (0x1b0) sets both bits of the literal and onValueChange slots, so showTitledCard
            // compares only the value string.
            showTitledCard(oldPasswordText, onOldPasswordChange, composer, 432);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, smallGap), composer, 0);
            MeasurePolicy passwordRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalCenter, composer, 48);
            int passwordRowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap passwordRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier passwordRowMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            Function0 passwordRowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(passwordRowFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), passwordRowPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), passwordRowLocals); Function2 passwordRowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), passwordRowKey)) {
                { composer.updateRememberedValue(Integer.valueOf(passwordRowKey)); composer.apply(Integer.valueOf(passwordRowKey), passwordRowSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), passwordRowMaterialized);
            Modifier newPasswordBoxModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(addBorder(adapters.LayoutModifierAdapter.height(rowScope.weight(baseModifier, 1.0F, true), avatarRadius), borderWidth, ThemeColors.divider(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), fieldPadding, 0.0F, 2);
            MeasurePolicy newPasswordBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerStart, false);
            int newPasswordBoxKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap newPasswordBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier newPasswordBoxMaterialized = ComposedModifierKt.materializeModifier(composer, newPasswordBoxModifier);
            Function0 newPasswordBoxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(newPasswordBoxFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), newPasswordBoxPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), newPasswordBoxLocals); Function2 newPasswordBoxSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), newPasswordBoxKey)) {
                { composer.updateRememberedValue(Integer.valueOf(newPasswordBoxKey)); composer.apply(Integer.valueOf(newPasswordBoxKey), newPasswordBoxSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), newPasswordBoxMaterialized);
            String newPasswordText = (String) newPasswordState.getValue();
            TextStyle newPasswordTextStyle = TextStyleAdapter.create(ThemeColors.textPrimary(), TextUnitKt.getSp(13), null, null, 0L, null, 0, 0L, 16777212);
            SolidColor newPasswordCursorBrush = SolidColorAdapter.box(ThemeColors.accent());
            Modifier newPasswordFieldModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            composer.startReplaceGroup(1283261563);
            Object newPasswordChangeSlot = composer.rememberedValue();
            MutableState capturedNewPasswordState;
            if (newPasswordChangeSlot == empty) {
                newPasswordChangeSlot = new widgets.TextStateSetter(capturedNewPasswordState = newPasswordState, 1);
                composer.updateRememberedValue(newPasswordChangeSlot);
            } else {
                capturedNewPasswordState = newPasswordState;
            }
            Function1 onNewPasswordChange = (Function1) newPasswordChangeSlot;
            composer.endReplaceGroup();
            BasicTextFieldKt.BasicTextField(newPasswordText, onNewPasswordChange, newPasswordFieldModifier, false, false, newPasswordTextStyle, null, null, true, 0, 0, null, null, null, newPasswordCursorBrush,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1997723534, true, new app.ui2.FormFieldContent(capturedNewPasswordState, 2), composer, 54), composer, 100663728, 196608, 16088);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(baseModifier, smallGap), composer, 0);
            composer.startReplaceGroup(-1642524664);
            // Rebuilt when onChangePassword's slot in dirty1 reads 4. It captures the two state
            // objects, not their strings, so it is not rebuilt when the text changes.
            int changePasswordChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object changePasswordSlot = composer.rememberedValue();
            if (changePasswordChanged != 0 || changePasswordSlot == empty) {
                changePasswordSlot = new app.ui2.SettingChangeAction(onChangePassword, capturedOldPasswordState, capturedNewPasswordState, 0);
                composer.updateRememberedValue(changePasswordSlot);
            }
            Function0 onChange = (Function0) changePasswordSlot;
            composer.endReplaceGroup();
            // Enabled only when both the old and the new password are filled in.
            PanelDefaults.ActionTextButton("\u4fee\u6539", onChange, null, false, 0L, 0L,
                    ((String) capturedOldPasswordState.getValue()).length() > 0 && ((String) capturedNewPasswordState.getValue()).length() > 0, 12, null, null,
                    composer, 12582918, 828);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(baseModifier, 20), composer, 0);
            // The logout box spans 70% of the width. The clickable wraps the bordered fill, so the
            // whole box is the tap area.
            Modifier logoutModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, onLogout,
                    adapters.BackgroundClickableAdapter.background(addBorder(SizeKt.fillMaxWidth(baseModifier, 0.7F), borderWidth, ThemeColors.divider(),
                    adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ThemeColors.surface(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), null, false), 0.0F, fieldPadding, 1);
            MeasurePolicy logoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int logoutKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap logoutLocals = composer.getCurrentCompositionLocalMap();
            Modifier logoutMaterialized = ComposedModifierKt.materializeModifier(composer, logoutModifier);
            Function0 logoutFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(logoutFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), logoutPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), logoutLocals); Function2 logoutSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logoutKey)) {
                { composer.updateRememberedValue(Integer.valueOf(logoutKey)); composer.apply(Integer.valueOf(logoutKey), logoutSetKey); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), logoutMaterialized);
            TextAdapter.text("\u9000\u51fa\u767b\u5f55", null, ThemeColors.getLabelColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
            composer.endNode();
        }
        // ProfileScreenContent receives every argument plus the caller's original changed and
        // changed1 words, not the computed dirty and dirty1. It is attached only when u() returns
        // a scope.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui2.ProfileScreenContent(username, nickname, avatar, level, exp, onlineSeconds, profileMessage, profileError, onHome, onSaveNickname,
                    onChangePassword, onLogout, onPickAvatar, onCropCancel, onCropConfirm, changed, changed1));
        }
    }

    // Three effect panels side by side, each taking an equal share of the row.
    public static final void FxPanelRow(FxSettings fx, Function1 onFxChange, Function1 onFxCommit, Composer composer, int changed) {
        composer.startRestartGroup(-1659015711);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(fx) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onFxChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFxCommit) ? 256 : 128;
        }
        // 0x93 masks the low two bits of all three slots. 146 is 2 + 16 + 128, so the body is
        // skipped only when every argument took the "2/16/128" side and composer.getSkipping() also holds.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            // spacedBy(10) between the three panels, with their tops aligned.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(10), Alignment.Companion.getTop(), composer, 6);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key is written when composer.getInserting() is set or when the stored value differs
            // from composer.getCompoundKeyHash(). Otherwise the write is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                { composer.updateRememberedValue(Integer.valueOf(compoundKey)); composer.apply(Integer.valueOf(compoundKey), setKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier leftModifier = rowScope.weight(baseModifier, 1.0F, true);
            // dirty & 0x3fe keeps the three argument slots and drops bit 0. The fourth slot stays
            // zero, so each panel compares its own weight modifier.
            int panelFlags = dirty & 0x3fe;
            CardComponents.DistortionPanel(fx, onFxChange, onFxCommit, leftModifier, composer, panelFlags);
            CardComponents.EffectEditor(fx, onFxChange, onFxCommit, rowScope.weight(baseModifier, 1.0F, true), composer, panelFlags);
            CardComponents.EchoPanel(fx, onFxChange, onFxCommit, rowScope.weight(baseModifier, 1.0F, true), composer, panelFlags);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda is DeferredActionHandler variant 4 with the three arguments and
            // the original flags.
            scope.updateScope(new DeferredActionHandler(fx, onFxChange, onFxCommit, changed, 4));
        }
    }

    // Pill-shaped switch whose thumb slides to the end when checked.
    public static final void ToggleChip(boolean checked, Function1 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(-715705543);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion baseModifier = Modifier.Companion;
            // The track is 52 wide and 30 high, clipped to a 15-radius pill, and its colour is one
            // of two fixed values chosen by checked.
            Modifier trackModifier = adapters.BackgroundClickableAdapter.background(ClipKt.clip(adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(baseModifier,
                    52), 30), adapters.RoundedCornerShapeAdapter.roundedCornerShape(15)), checked ? ColorKt.Color(4278879487L) : ColorKt.Color(872415231), RectangleShapeKt.getRectangleShape());
            composer.startReplaceGroup(2092980260);
            // The click lambda is rebuilt when the checked slot reads 4 or the onToggle slot reads
            // 32. Otherwise the remembered one is reused unless the slot still holds Composer.Companion.getEmpty().
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object stored = composer.rememberedValue();
            if (invalid != 0 || stored == Composer.Companion.getEmpty()) {
                // NegateFlagAction is built with the current checked value. A change of checked
                // therefore has to rebuild it, or a tap would act on the value from an earlier
                // composition.
                stored = new NegateFlagAction(onToggle, checked, 4);
                composer.updateRememberedValue(stored);
            }
            Function0 onClick = (Function0) stored;
            composer.endReplaceGroup();
            Modifier clickableModifier = adapters.BackgroundClickableAdapter.clickable(7, onClick, trackModifier, null, false);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                { composer.updateRememberedValue(Integer.valueOf(compoundKey)); composer.apply(Integer.valueOf(compoundKey), setKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Padding 3 then size 24 gives a 30-square box aligned at the start or end. The thumb
            // circle sits 3 inside: x 3 to 27 when unchecked, 25 to 49 when checked.
            Modifier thumbModifier = BoxScopeInstance.INSTANCE.align(adapters.LayoutModifierAdapter.size(adapters.LayoutModifierAdapter.padding(baseModifier,
                    3), 24), checked ? Alignment.Companion.getCenterEnd() : Alignment.Companion.getCenterStart());
            long thumbColor = ColorAdapter.White;
            RoundedCornerShape thumbShape = RoundedCornerShapeKt.getCircleShape();
            BoxKt.Box(addBorder(adapters.BackgroundClickableAdapter.background(thumbModifier, thumbColor, thumbShape), 1, adapters.ColorCopyAdapter.withAlpha(ColorAdapter.Black, 0.06F), thumbShape), composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchableContent(checked, onToggle, changed, 1));
        }
    }

    /**
     * Full-screen editor: a background box laid out with BoxWithConstraints, whose content,
     * SoundSettingsLayout, receives every argument plus the remembered mode state. The mode starts
     * as "play".
     */
    public static final void VoiceEditorScreen(VoiceSettings voice, FxSettings fx, String statusText, boolean isBusy, int selectedIndex, List presets,
            Function1 onVoiceChange, Function1 onVoiceCommit, Function1 onFxChange, Function1 onFxCommit, Function1 onMasterGain, Function0 onSavePreset,
            Function1 onLoadPreset, Function1 onDeletePreset, Function0 onClose, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1316051495);
        // changedBits0 and the sameBits locals are constants standing for 4, 16, 128, 1024 and
        // 8192 in the checks below.
        int changedBits0 = 4;
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the slot chooses composer.changedInstance over composer.changed for voice. fx and the other
            // objects always use one fixed check.
            dirty = (((changed & 8) == 0 ? composer.changed(voice) : composer.changedInstance(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sameBits1 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(fx) ? 32 : 16;
        }
        int sameBits2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(statusText) ? 256 : 128;
        }
        int sameBits3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isBusy) ? 2048 : 1024;
        }
        int sameBits4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(selectedIndex) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(presets) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onVoiceChange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onVoiceCommit) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onFxChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onFxCommit) ? 536870912 : 268435456;
        }
        int dirtyHigh;
        if ((changed1 & 6) == 0) {
            // onMasterGain opens the second flag word at bit 1; dirtyHigh then collects the
            // remaining callbacks.
            dirtyHigh = changed1 | (!composer.changedInstance(onMasterGain) ? 2 : changedBits0);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= composer.changedInstance(onSavePreset) ? 32 : sameBits1;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= composer.changedInstance(onLoadPreset) ? 256 : sameBits2;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyHigh |= composer.changedInstance(onDeletePreset) ? 2048 : sameBits3;
        }
        int dirtyHighAll = (changed1 & 0x6000) == 0 ? dirtyHigh | (composer.changedInstance(onClose) ? 16384 : sameBits4) : dirtyHigh;
        // 0x12492493 covers the low two bits of ten slots and 306783378 is 0x12492492, every slot
        // at its "2" value. dirtyHighAll does the same for five slots with 0x2493 and 9362
        // (0x2492). Both must match before composer.getSkipping() is even consulted.
        if ((dirty & 0x12492493) == 306783378 && (dirtyHighAll & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-612507608);
            Object stored = composer.rememberedValue();
            if (stored == Composer.Companion.getEmpty()) {
                // The mode state is remembered with no key, so it survives recomposition of this
                // call site and resets only when the call site leaves the composition.
                stored = SnapshotStateKt.mutableStateOf("play", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(stored);
            }
            MutableState modeState = (MutableState) stored;
            composer.endReplaceGroup();
            boolean darkTheme = ThemeColors.darkTheme;
            // Background color depends only on ThemeColors.darkTheme, read at composition time.
            long backgroundColor = ColorKt.Color(ThemeColors.darkTheme ? 4111274264L : 4126143223L);
            // 3072 sets both bits of the fourth slot, the content lambda, so BoxWithConstraints
            // does not compare it.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), backgroundColor, RectangleShapeKt.getRectangleShape()), Alignment.Companion.getTopStart(),
                    false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1888047057, true,
                    new SoundSettingsLayout(voice, fx, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange, onFxCommit, onMasterGain,
                            onSavePreset, onLoadPreset, onDeletePreset, onClose, statusText, isBusy, modeState), composer, 54), composer, 3072, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new VoiceEditorPanelBlock(voice, fx, statusText, isBusy, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange,
                    onFxCommit, onMasterGain, onSavePreset, onLoadPreset, onDeletePreset, onClose, changed, changed1));
        }
    }

    // Timbre shaping and pitch sections, separated by a 12dp spacer.
    public static final void VoiceShapingSection(VoiceSettings voice, Function1 onVoiceChange, Function1 onVoiceCommit, Composer composer, int changed) {
        composer.startRestartGroup(-691390555);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(voice) : composer.changedInstance(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onVoiceChange) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onVoiceCommit) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector timbreIcon = toneIcon;
            // The timbre header's selected is voice.shapingOn and the pitch header's is
            // voice.pitchOn, so each header composes its SettingsContent only while its flag is
            // true.
            boolean timbreEnabled = voice.shapingOn;
            composer.startReplaceGroup(1324961209);
            int voiceBits = dirtyAll & 0xe;
            int one = 1;
            // The voice counts as changed when its slot reads 4, or when bit 8 is set and
            // composer.changedInstance(voice) is true.
            int voiceChanged = voiceBits != 4 && ((dirtyAll & 8) == 0 || !composer.changedInstance(voice)) ? 0 : 1;
            int changeBits = dirtyAll & 0x70;
            int commitBits = dirtyAll & 0x380;
            int invalid = voiceChanged | (changeBits == 32 ? 1 : 0) | (commitBits == 256 ? 1 : 0);
            Object stored = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid != 0 || stored == empty) {
                // StyleToggleHandler variant 0 feeds the timbre header, and variant 1 below feeds
                // the pitch header. Both capture voice and both callbacks, so any change among
                // those rebuilds them.
                stored = new StyleToggleHandler(voice, onVoiceChange, onVoiceCommit, 0);
                composer.updateRememberedValue(stored);
            }
            Function1 onTimbreToggle = (Function1) stored;
            composer.endReplaceGroup();
            headerWithSubtitle("\u97f3\u8272\u5851\u5f62",
                    "\u5728\u4fdd\u7559\u539f\u59cb\u97f3\u8272\u7279\u5f81\u7684\u57fa\u7840\u4e0a\u5fae\u8c03\u3002",
                    timbreIcon, timbreEnabled, onTimbreToggle, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(2118610844, true, new SettingsContent(voice, onVoiceChange, onVoiceCommit, 0), composer, 54), composer, 196662);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(Modifier.Companion, 12), composer, 0);
            ImageVector pitchIcon = AppIcons.pitchIcon;
            composer.startReplaceGroup(1325027287);
            int pitchVoiceChanged;
            // Recomputed rather than reused, so composer.changedInstance(voice) is called again
            // when bit 8 is set.
            if (voiceBits != 4 && ((dirtyAll & 8) == 0 || !composer.changedInstance(voice))) {
                pitchVoiceChanged = 0;
            } else {
                pitchVoiceChanged = 1;
            }
            int pitchInvalid = (changeBits == 32 ? 1 : 0) | pitchVoiceChanged | (commitBits != 256 ? 0 : one);
            Object pitchStored = composer.rememberedValue();
            if (pitchInvalid != 0 || pitchStored == empty) {
                pitchStored = new StyleToggleHandler(voice, onVoiceChange, onVoiceCommit, 1);
                composer.updateRememberedValue(pitchStored);
            }
            Function1 onPitchToggle = (Function1) pitchStored;
            composer.endReplaceGroup();
            ComposableLambda pitchContent = ComposableLambdaKt.rememberComposableLambda(-1599750445, true, new SettingsContent(voice, onVoiceChange, onVoiceCommit, 1), composer, 54);
            headerWithSubtitle("\u97f3\u9ad8", "\u6574\u4f53\u97f3\u9ad8\u504f\u79fb\uff08\u534a\u97f3\uff09\u3002", pitchIcon, voice.pitchOn, onPitchToggle, (ComposableLambdaImpl) pitchContent,
                    composer, 196662);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SliderSection variant 0 restarts this section; VelocityCurveSection uses variant 1.
            scope.updateScope(new SliderSection(voice, onVoiceChange, onVoiceCommit, changed, 0));
        }
    }

    // Canvas drawing the voice waveform with theme-dependent fill and stroke colors.
    public static final void WaveformBackdrop(VoiceSettings voice, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1477631475);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(voice) : composer.changedInstance(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long white = ColorAdapter.White;
            boolean darkTheme = ThemeColors.darkTheme;
            // Alphas on white: the fill uses 0.12 in the dark theme and 0.22 otherwise, and the
            // stroke 0.28 and 0.4.
            long fillColor = adapters.ColorCopyAdapter.withAlpha(white, ThemeColors.darkTheme ? 0.12F : 0.22F);
            long strokeColor = adapters.ColorCopyAdapter.withAlpha(white, ThemeColors.darkTheme ? 0.28F : 0.4F);
            long accent = ThemeColors.accentColor();
            Modifier canvasModifier = adapters.BackgroundClickableAdapter.background(ClipKt.clip(modifier, adapters.RoundedCornerShapeAdapter.roundedCornerShape(10)), adapters.ColorCopyAdapter.withAlpha(ColorAdapter.Black, 0.22F), RectangleShapeKt.getRectangleShape());
            composer.startReplaceGroup(1593582393);
            // The | operators make every composer.changed call run, so each reads and updates its
            // own slot even after an earlier one returned true.
            boolean colorsChanged = composer.changed(fillColor) | composer.changed(strokeColor);
            boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(voice)) | colorsChanged | composer.changed(accent);
            Object stored = composer.rememberedValue();
            if (invalid || stored == Composer.Companion.getEmpty()) {
                WaveformDrawer drawer = new WaveformDrawer(fillColor, strokeColor, voice, accent);
                composer.updateRememberedValue(drawer);
                stored = drawer;
            }
            Function1 onDraw = (Function1) stored;
            composer.endReplaceGroup();
            // Canvas draws only through onDraw. The WaveformDrawer is rebuilt when voice, either
            // colour or the accent changes.
            CanvasKt.Canvas(canvasModifier, onDraw, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeferredInvoker(changed, 3, voice, modifier));
        }
    }

    public static final void VelocityCurveSection(VoiceSettings settings, Function1 onToggle, Function1 onChange,
            Composer composer, int changed) {
        composer.startRestartGroup(248801771);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settings) : composer.changedInstance(settings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onChange) ? 256 : 128;
        }

        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
            boolean curveEnabled = settings.curveOn;

            composer.startReplaceGroup(-136552143);
            // Rebuilt when settings' slot reads 4 (or bit 8 is set and the instance differs),
            // onToggle's slot reads 32 or onChange's slot reads 256.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(settings)) ? 0 : 1)
                    | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) != 256 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                // StyleToggleHandler variant 2, after the timbre and pitch variants 0 and 1.
                remembered = new StyleToggleHandler(settings, onToggle, onChange, 2);
                composer.updateRememberedValue(remembered);
            }
            Function1 onCheckedChange = (Function1) remembered;
            composer.endReplaceGroup();

            headerWithSubtitle(
                    "力度曲线",
                    "决定按键轻重如何映射为输出力度。",
                    icon,
                    curveEnabled,
                    onCheckedChange,
                    (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-874282974, true, new SettingsContent(settings, onToggle, onChange, 2), composer, 54),
                    composer,
                    196662
            );
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SliderSection(settings, onToggle, onChange, changed, 1));
        }
    }

    /**
     * Generic labelled slider: name, value, min, max and unit go to
     * CardComponents.SliderWithLabel. A MutableState seeded from value and two ValueSetter
     * callbacks sit between the slider and the caller's callbacks.
     */
    public static final void DortaVoItem(String name, int value, int min, int max, String unit,
            VoiceSettings settings, Function1 onValueChange, Function1 onReset, Function2 onRemove, Composer composer,
            int changed) {
        composer.startRestartGroup(-1073725630);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(min) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(max) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(unit) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // Bit 0x40000 selects identity comparison for settings, as bit 8 does for the first
            // slot elsewhere.
            dirty |= ((changed & 0x40000) == 0 ? composer.changed(settings) : composer.changedInstance(settings)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onReset) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(onRemove) ? 67108864 : 33554432) : dirty;

        if ((dirtyAll & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-625504401);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // Seeded from value on first composition only; a later value argument does not
                // reset the state.
                remembered = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState valueState = (MutableState) remembered;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-625499880);
            int removeBits = dirtyAll & 0xe000000;
            int settingsBits = dirtyAll & 0x70000;
            // The change handler is rebuilt when onValueChange's slot reads 1048576, onRemove's
            // reads 67108864, or settings changed. onReset does not affect it.
            int changeInvalid = ((dirtyAll & 0x380000) == 1048576 ? 1 : 0) | (removeBits == 67108864 ? 1 : 0)
                    | (settingsBits != 131072 && ((dirtyAll & 0x40000) == 0 || !composer.changedInstance(settings)) ? 0 : 1);
            Object changeHandler = composer.rememberedValue();
            if (changeInvalid != 0 || changeHandler == empty) {
                changeHandler = new ValueSetter(onValueChange, onRemove, settings, valueState, 0);
                composer.updateRememberedValue(changeHandler);
            }
            Function1 onSliderChange = (Function1) changeHandler;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-625496947);
            // The reset handler follows the same rule with onReset's slot (0x1c00000 reading
            // 8388608) in place of onValueChange's.
            int resetInvalid = ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0) | (removeBits == 67108864 ? 1 : 0)
                    | (settingsBits != 131072 && ((dirtyAll & 0x40000) == 0 || !composer.changedInstance(settings)) ? 0 : 1);
            Object resetHandler = composer.rememberedValue();
            if (resetInvalid != 0 || resetHandler == empty) {
                ValueSetter setter = new ValueSetter(onReset, onRemove, settings, valueState, 1);
                composer.updateRememberedValue(setter);
                resetHandler = setter;
            }
            Function1 onSliderReset = (Function1) resetHandler;
            composer.endReplaceGroup();

            // dirtyAll & 0xfffe forwards the five leading slots; SliderWithLabel compares the two
            // handlers itself.
            CardComponents.SliderWithLabel(name, value, min, max, unit, onSliderChange, onSliderReset, composer,
                    dirtyAll & 0xfffe);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColorPickerContentArgs(name, value, min, max, unit, settings, onValueChange, onReset,
                    onRemove, changed));
        }
    }

    // Float bits in the high 32 bits, the flag in the low bits.
    public static final long pack(float value, boolean flag) {
        // Worked: pack(1.0f, true) puts 0x3F800000 in the high half and 1 in the low half, giving
        // 0x3F80000000000001. The low 32 bits only ever hold 0 or 1.
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    /**
     * Composes one lazy-layout item inside SaveableStateProvider keyed on key. The item's saveable
     * state is kept under that key while it is off screen and is restored when it returns.
     */
    public static final void skippableItem(LazyLayoutItemProvider itemProvider, Object stateHolder, int index, Object key,
            Composer composer, int changed) {
        composer.startRestartGroup(1439843069);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(stateHolder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(index) ? 256 : 128;
        }
        // key's slot is folded in inline. 0x493 equal to 1170 means all four slots read unchanged
        // with bit 0 clear.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changed(key) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((SaveableStateHolder) stateHolder).SaveableStateProvider(key, (Function2) ComposableLambdaKt.rememberComposableLambda(980966366, true, (Function2<Composer, Integer, Unit>) (itemComposer, itemChanged) -> {
                // The item content of the SkippableItem lambda: itemProvider.Item(index, key).
                if ((itemChanged & 3) == 2 && itemComposer.getSkipping()) {
                    itemComposer.skipToGroupEnd();
                } else {
                    // Flags 0 leave Item to compare index and key itself.
                    itemProvider.Item(index, key, itemComposer, 0);
                }
                return Unit.INSTANCE;
            }, composer, 54),
                    composer, 48);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, force) -> {
                // updateChangedFlags(changed | 1) sets bit 0, so the re-invoked call does not
                // skip.
                skippableItem(itemProvider, stateHolder, index, key, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // Binary search for the interval whose start index contains the given index.
    public static final int findIntervalIndex(int index, MutableVector intervals) {
        // Intervals must be sorted by start index, ascending. Worked with starts 0, 5, 9: index 7
        // returns 1, index 9 returns 2, and index 3 returns 0. An empty vector returns 0.
        int high = intervals.getSize() - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] content = intervals.getContent();
            int start = ((IntervalList.Interval) content[mid]).getStartIndex();
            if (start != index) {
                if (start >= index) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                // low = mid + 1 never passes high, so content[low] is in range. If index is below
                // that interval's start, the answer is mid.
                if (index >= ((IntervalList.Interval) content[low]).getStartIndex()) {
                    continue;
                }
            }
            low = mid;
            break;
        }
        return low;
    }

    // Walks the node chain after the given node and returns the first one of the requested kind,
    // stopping at a node of kind 2.
    public static final Modifier.Node nextNodeOfKind(DelegatableNode node, int mask) {
        Modifier.Node current = node.getNode().getChild$ui_release();
        Modifier.Node none = null;
        // When the first node's aggregate child kind set lacks the mask, the chain is not walked at all.
        if (current != null && (current.getAggregateChildKindSet$ui_release() & mask) != 0) {
            // The stop kind is tested before the requested kind, so a node carrying both returns
            // null.
            for (; current != null; current = current.getChild$ui_release()) {
                int kind = current.getKindSet$ui_release();
                if ((kind & 2) != 0) {
                    return none;
                }
                if ((kind & mask) != 0) {
                    return current;
                }
            }
            return none;
        }
        return none;
    }

    public static DortaVoInfo importDortaVo(File source, String displayName) {
        // Throws IllegalStateException until SoundFontStore.fontsDir is set.
        File dir = sound.SoundFontStore.fontsDir;
        if (dir == null) {
            throw new IllegalStateException("DortaVoStore not initialized");
        }
        Pattern pattern = Pattern.compile("[^\\w\\u4e00-\\u9fa5\\-]");
        String baseName = pattern.matcher(displayName).replaceAll("_");
        if (StringsKt.isBlank(baseName)) {
            baseName = "dortavo";
        }
        String fileName = baseName.concat(".sf2");
        File target = new File(dir, fileName);
        int suffix = 1;
        // Worked: if name.sf2 exists, name_1.sf2 is tried, then name_2.sf2, and so on, so an
        // existing file is never overwritten.
        while (target.exists()) {
            String candidate = baseName + "_" + suffix + ".sf2";
            target = new File(dir, candidate);
            suffix++;
        }
        DortaVoInfo info = null;
        try {
            // copyTo with overwrite false and an 8192-byte buffer. The title is the file name
            // without ".sf2", so it carries any numeric suffix.
            FilesKt.copyTo(source, target, false, 8192);
            String name = target.getName();
            String title = StringsKt.removeSuffix(name, ".sf2");
            info = new DortaVoInfo(target, title);
        } catch (Exception e) {
            // A failed copy yields null and removes any partly written file.
            target.delete();
        }
        return info;
    }

    public static ImageVector piano;

    /**
     * Login and registration form on one page. The tab row switches a remembered mode between
     * "login" and "register", and register mode adds a confirmation field and an avatar picker.
     * Username, password and confirmation live in local MutableStates and reach the caller through
     * onLogin or onRegister via SelectionToggleAction.
     */
    public static final void LoginScreen(
            String errorMessage,
            boolean isLoading,
            String registerAvatarB64,
            Function0 onPickRegisterAvatar,
            Function2 onLogin,
            Function4 onRegister,
            Function0 onHome,
            Composer composer,
            int $changed
    ) {
        Intrinsics.checkNotNullParameter(onPickRegisterAvatar, "onPickRegisterAvatar");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onRegister, "onRegister");
        Intrinsics.checkNotNullParameter(onHome, "onHome");
        composer.startRestartGroup(1744617099);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(errorMessage) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(isLoading) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(registerAvatarB64) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changedInstance(onPickRegisterAvatar) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.changedInstance(onLogin) ? 16384 : 8192;
        }
        if ((196608 & $changed) == 0) {
            $dirty |= composer.changedInstance(onRegister) ? 131072 : 65536;
        }
        int $dirty2 = (1572864 & $changed) == 0 ? $dirty | (composer.changedInstance(onHome) ? 1048576 : 524288) : $dirty;
        // Seven slots, each reading 2 when unchanged: 0x92492 under the mask 0x92493.
        if ((599187 & $dirty2) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered form state: mode, username, password and password confirmation
            composer.startReplaceGroup(1398434645);
            Object rememberedMode = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // One structuralEqualityPolicy serves all four states, so writing an equal string does
            // not invalidate their readers.
            SnapshotMutationPolicy statePolicy = SnapshotStateKt.structuralEqualityPolicy();
            if (rememberedMode == empty) {
                rememberedMode = SnapshotStateKt.mutableStateOf("login", statePolicy);
                composer.updateRememberedValue(rememberedMode);
            }
            MutableState mode$delegate = (MutableState) rememberedMode;
            Object rememberedUsername = adapters.ComposerOutlinesAdapter.r(composer, false, 1398436464);
            if (rememberedUsername == empty) {
                rememberedUsername = SnapshotStateKt.mutableStateOf("", statePolicy);
                composer.updateRememberedValue(rememberedUsername);
            }
            MutableState username$delegate = (MutableState) rememberedUsername;
            Object rememberedPassword = adapters.ComposerOutlinesAdapter.r(composer, false, 1398438128);
            if (rememberedPassword == empty) {
                rememberedPassword = SnapshotStateKt.mutableStateOf("", statePolicy);
                composer.updateRememberedValue(rememberedPassword);
            }
            MutableState password$delegate = (MutableState) rememberedPassword;
            Object rememberedConfirm = adapters.ComposerOutlinesAdapter.r(composer, false, 1398439792);
            if (rememberedConfirm == empty) {
                rememberedConfirm = SnapshotStateKt.mutableStateOf("", statePolicy);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableState confirm$delegate = (MutableState) rememberedConfirm;
            composer.endReplaceGroup();
            Modifier.Companion emptyModifier = Modifier.Companion;
            // verticalScroll comes before padding here, so the 24 margin scrolls with the content.
            Modifier rootModifier = adapters.LayoutModifierAdapter.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), columnAlignment, composer, 54);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(columnKeyHash)); composer.apply(Integer.valueOf(columnKeyHash), setKeyHash); };
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
            ImageVector pianoIcon = getPianoIcon();
            long iconTint = ThemeColors.accent();
            float fieldHeight = 40;
            adapters.IconAdapter.icon(pianoIcon, null, adapters.LayoutModifierAdapter.size(emptyModifier, fieldHeight), iconTint, composer, 432, 0);
            TextAdapter.text("合鸣 Piano", null, ThemeColors.textPrimary(), TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            float tabPaddingH = 20;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, tabPaddingH), composer, 0);

            // Login / register tab row
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 0);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(rowKeyHash)); composer.apply(Integer.valueOf(rowKeyHash), setKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, setModifier, rowModifier);
            StyleKind buttonKind = StyleKind.BUTTON;
            Modifier loginTabBase = app.effects.PressFeedbackKt.pressFeedback(emptyModifier, buttonKind, true, composer, 438);
            long loginTabColor = Intrinsics.areEqual((String) mode$delegate.getValue(), "login") ? ThemeColors.accent() : ThemeColors.surfaceColor();
            float smallGap = 8;
            Modifier loginTabBackground = adapters.BackgroundClickableAdapter.background(loginTabBase, loginTabColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap));
            float borderWidth = 1;
            // pressGlow's overlay is white on the selected tab and the accent otherwise.
            // defaultMask 0 makes pressGlow use that explicit colour.
            Modifier loginTabStyled = pressGlow(addBorder(loginTabBackground, borderWidth,
                    Intrinsics.areEqual((String) mode$delegate.getValue(), "login") ? ThemeColors.accent() : ThemeColors.borderColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)),
                    Intrinsics.areEqual((String) mode$delegate.getValue(), "login") ? ColorAdapter.White : ThemeColors.accent(), composer, 0);
            composer.startReplaceGroup(-1603908237);
            // The login-tab action captures errorMessage, so it is rebuilt when errorMessage's
            // slot reads 4. The register-tab action below is remembered once.
            int errorChanged = ($dirty2 & 14) == 4 ? 1 : 0;
            Object rememberedSelectLogin = composer.rememberedValue();
            MutableState selectedMode;
            // selectedMode refers to mode$delegate in both branches.
            if (errorChanged == 0 && rememberedSelectLogin != empty) {
                selectedMode = mode$delegate;
            } else {
                rememberedSelectLogin = new app.ui2.NavigationAction(selectedMode = mode$delegate, errorMessage);
                composer.updateRememberedValue(rememberedSelectLogin);
            }
            Function0 selectLogin = (Function0) rememberedSelectLogin;
            composer.endReplaceGroup();
            Modifier loginTabClickable = adapters.BackgroundClickableAdapter.clickable(7, selectLogin, loginTabStyled, null, false);
            float tabPaddingV = 6;
            Modifier loginTabPadded = adapters.LayoutModifierAdapter.padding(loginTabClickable, tabPaddingH, tabPaddingV);
            Alignment tabAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy loginTabPolicy = BoxKt.maybeCachedBoxMeasurePolicy(tabAlignment, false);
            int loginTabKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap loginTabLocals = composer.getCurrentCompositionLocalMap();
            Modifier loginTabModifier = ComposedModifierKt.materializeModifier(composer, loginTabPadded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, loginTabPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, loginTabLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), loginTabKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(loginTabKeyHash)); composer.apply(Integer.valueOf(loginTabKeyHash), setKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, setModifier, loginTabModifier);
            TextAdapter.text("登录", null, Intrinsics.areEqual((String) selectedMode.getValue(), "login") ? ColorAdapter.White : ThemeColors.textSecondary(),
                    TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(emptyModifier, smallGap), composer, 0);
            Modifier registerTabStyled = pressGlow(addBorder(adapters.BackgroundClickableAdapter.background(app.effects.PressFeedbackKt.pressFeedback(emptyModifier, buttonKind, true, composer, 438),
                    Intrinsics.areEqual((String) selectedMode.getValue(), "register") ? ThemeColors.accent() : ThemeColors.surfaceColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), borderWidth,
                    Intrinsics.areEqual((String) selectedMode.getValue(), "register") ? ThemeColors.accent() : ThemeColors.borderColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)),
                    Intrinsics.areEqual((String) selectedMode.getValue(), "register") ? ColorAdapter.White : ThemeColors.accent(), composer, 0);
            composer.startReplaceGroup(-1603883773);
            Object rememberedSelectRegister = composer.rememberedValue();
            if (rememberedSelectRegister == empty) {
                rememberedSelectRegister = new app.ui2.NavigationAction(selectedMode, 1);
                composer.updateRememberedValue(rememberedSelectRegister);
            }
            Function0 selectRegister = (Function0) rememberedSelectRegister;
            composer.endReplaceGroup();
            Modifier registerTabPadded = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, selectRegister,
                    registerTabStyled, null, false), tabPaddingH, tabPaddingV);
            MeasurePolicy registerTabPolicy = BoxKt.maybeCachedBoxMeasurePolicy(tabAlignment, false);
            int registerTabKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap registerTabLocals = composer.getCurrentCompositionLocalMap();
            Modifier registerTabModifier = ComposedModifierKt.materializeModifier(composer, registerTabPadded);
            Function0 registerTabFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(registerTabFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), registerTabPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), registerTabLocals); Function2 registerTabSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), registerTabKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(registerTabKeyHash)); composer.apply(Integer.valueOf(registerTabKeyHash), registerTabSetKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), registerTabModifier);
            long registerTextColor;
            if (Intrinsics.areEqual(readMode(selectedMode), "register")) {
                int colorClassField = 0 /* R8 class-init read of Color; no value */;
                registerTextColor = adapters.ColorAdapter.White;
            } else {
                registerTextColor = ThemeColors.textMuted();
            }
            TextAdapter.text("注册", null, registerTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
            composer.endNode();
            composer.endNode();
            float fieldPadding = 12;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, fieldPadding), composer, 0);
            composer.startReplaceGroup(-696183476);
            // The error line has its own group, so its appearance adds nodes without shifting the
            // slots of the fields after it.
            if (errorMessage != null) {
                TextAdapter.text(errorMessage, null, ThemeColors.errorColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131058);
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, smallGap), composer, 0);
            }
            composer.endReplaceGroup();

            // Username field
            Modifier usernameBox = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(addBorder(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(emptyModifier,
                    0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), fieldPadding, 0.0F, 2);
            Alignment fieldAlignment = Alignment.Companion.getCenterStart();
            MeasurePolicy usernameBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(fieldAlignment, false);
            int usernameKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap usernameLocals = composer.getCurrentCompositionLocalMap();
            Modifier usernameModifier = ComposedModifierKt.materializeModifier(composer, usernameBox);
            Function0 usernameFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(usernameFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), usernameBoxPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), usernameLocals); Function2 usernameSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), usernameKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(usernameKeyHash)); composer.apply(Integer.valueOf(usernameKeyHash), usernameSetKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), usernameModifier);
            String value = (String) username$delegate.getValue();
            TextStyle usernameTextStyle = TextStyleAdapter.create(ThemeColors.textPrimary(), TextUnitKt.getSp(14), null, null, 0L, null, 0, 0L, 16777212);
            SolidColor usernameCursor = SolidColorAdapter.box(ThemeColors.accent());
            Modifier usernameFieldModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            composer.startReplaceGroup(-1603854439);
            Object rememberedUsernameChange = composer.rememberedValue();
            MutableState usernameState;
            MutableState currentMode;
            if (rememberedUsernameChange == empty) {
                // GlassSettingsHandler variant 0 is built with both the mode state and the
                // username state, and it is remembered once with no key.
                rememberedUsernameChange = new app.ui2.GlassSettingsHandler(currentMode = selectedMode, usernameState = username$delegate, 0);
                composer.updateRememberedValue(rememberedUsernameChange);
            } else {
                usernameState = username$delegate;
                currentMode = selectedMode;
            }
            Function1 onUsernameChange = (Function1) rememberedUsernameChange;
            composer.endReplaceGroup();
            BasicTextFieldKt.BasicTextField(value, onUsernameChange, usernameFieldModifier, false, false, usernameTextStyle, null, null, true, 0, 0, null, null,
                    null, usernameCursor, (Function3) ComposableLambdaKt.rememberComposableLambda(-80499278, true, new app.ui2.NoticeContent(usernameState, 0, currentMode), composer, 54), composer,
                    100663728, 196608, 16088);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, smallGap), composer, 0);

            // Password field
            Modifier passwordBox = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(addBorder(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(emptyModifier,
                    0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), fieldPadding, 0.0F, 2);
            MeasurePolicy passwordBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(fieldAlignment, false);
            int passwordKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap passwordLocals = composer.getCurrentCompositionLocalMap();
            Modifier passwordModifier = ComposedModifierKt.materializeModifier(composer, passwordBox);
            Function0 passwordFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(passwordFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), passwordBoxPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), passwordLocals); Function2 passwordSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), passwordKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(passwordKeyHash)); composer.apply(Integer.valueOf(passwordKeyHash), passwordSetKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), passwordModifier);
            String value1 = (String) password$delegate.getValue();
            TextStyle passwordTextStyle = TextStyleAdapter.create(ThemeColors.textPrimary(), TextUnitKt.getSp(14), null, null, 0L, null, 0, 0L, 16777212);
            SolidColor passwordCursor = SolidColorAdapter.box(ThemeColors.accent());
            Modifier passwordFieldModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            composer.startReplaceGroup(-1603814519);
            Object rememberedPasswordChange = composer.rememberedValue();
            MutableState passwordState;
            if (rememberedPasswordChange == empty) {
                rememberedPasswordChange = new widgets.TextStateSetter(passwordState = password$delegate, 2);
                composer.updateRememberedValue(rememberedPasswordChange);
            } else {
                passwordState = password$delegate;
            }
            Function1 onPasswordChange = (Function1) rememberedPasswordChange;
            composer.endReplaceGroup();
            BasicTextFieldKt.BasicTextField(value1, onPasswordChange, passwordFieldModifier, false, false, passwordTextStyle, null, null, true, 0, 0, null, null,
                    null, passwordCursor, (Function3) ComposableLambdaKt.rememberComposableLambda(-1310379941, true, new app.ui2.FormFieldContent(passwordState, 0), composer, 54), composer,
                    100663728, 196608, 16088);
            composer.endNode();
            composer.startReplaceGroup(-696102338);
            // isRegister reads the mode state, so switching tabs recomposes this part and inserts
            // or removes the register block inside this group.
            boolean isRegister = Intrinsics.areEqual(readMode(currentMode), "register");
            Alignment boxAlignment = Alignment.Companion.getCenter();
            MutableState confirmState;
            if (isRegister) {
                // Confirmation field and avatar picker, shown only when registering
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, smallGap), composer, 0);
                Modifier confirmBox = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(addBorder(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(emptyModifier,
                        0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), fieldPadding, 0.0F, 2);
                MeasurePolicy confirmBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(fieldAlignment, false);
                int confirmKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap confirmLocals = composer.getCurrentCompositionLocalMap();
                Modifier confirmModifier = ComposedModifierKt.materializeModifier(composer, confirmBox);
                Function0 confirmFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(confirmFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), confirmBoxPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), confirmLocals); Function2 confirmSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), confirmKeyHash)) {
                    { composer.updateRememberedValue(Integer.valueOf(confirmKeyHash)); composer.apply(Integer.valueOf(confirmKeyHash), confirmSetKeyHash); };
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), confirmModifier);
                String value2 = (String) confirm$delegate.getValue();
                TextStyle confirmTextStyle = TextStyleAdapter.create(ThemeColors.textPrimary(), TextUnitKt.getSp(14), null, null, 0L, null, 0, 0L, 16777212);
                SolidColor confirmCursor = SolidColorAdapter.box(ThemeColors.accent());
                Modifier confirmFieldModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                composer.startReplaceGroup(-1603777079);
                Object rememberedConfirmChange = composer.rememberedValue();
                if (rememberedConfirmChange == empty) {
                    rememberedConfirmChange = new widgets.TextStateSetter(confirmState = confirm$delegate, 3);
                    composer.updateRememberedValue(rememberedConfirmChange);
                } else {
                    confirmState = confirm$delegate;
                }
                Function1 onConfirmChange = (Function1) rememberedConfirmChange;
                composer.endReplaceGroup();
                BasicTextFieldKt.BasicTextField(value2, onConfirmChange, confirmFieldModifier, false, false, confirmTextStyle, null, null, true, 0, 0, null, null,
                        null, confirmCursor, (Function3) ComposableLambdaKt.rememberComposableLambda(-1222462793, true, new app.ui2.FormFieldContent(confirmState, 1), composer, 54), composer,
                        100663728, 196608, 16088);
                composer.endNode();
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, smallGap), composer, 0);
                Alignment.Vertical avatarRowAlignment = Alignment.Companion.getCenterVertically();
                Modifier avatarRowBase = SizeKt.fillMaxWidth(emptyModifier, 0.7F);
                MeasurePolicy avatarRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, avatarRowAlignment, composer, 48);
                int avatarRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap avatarRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier avatarRowModifier = ComposedModifierKt.materializeModifier(composer, avatarRowBase);
                Function0 avatarRowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(avatarRowFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), avatarRowPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), avatarRowLocals); Function2 avatarRowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), avatarRowKeyHash)) {
                    { composer.updateRememberedValue(Integer.valueOf(avatarRowKeyHash)); composer.apply(Integer.valueOf(avatarRowKeyHash), avatarRowSetKeyHash); };
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), avatarRowModifier);
                Modifier avatarClip = ClipKt.clip(adapters.LayoutModifierAdapter.size(emptyModifier, 48), RoundedCornerShapeKt.getCircleShape());
                Modifier avatarClickable = adapters.BackgroundClickableAdapter.clickable(7, onPickRegisterAvatar,
                        adapters.BackgroundClickableAdapter.background(ThemeColors.accent(), avatarClip), null, false);
                MeasurePolicy avatarBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int avatarBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap avatarBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier avatarBoxModifier = ComposedModifierKt.materializeModifier(composer, avatarClickable);
                Function0 avatarBoxFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(avatarBoxFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), avatarBoxPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), avatarBoxLocals); Function2 avatarBoxSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), avatarBoxKeyHash)) {
                    { composer.updateRememberedValue(Integer.valueOf(avatarBoxKeyHash)); composer.apply(Integer.valueOf(avatarBoxKeyHash), avatarBoxSetKeyHash); };
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), avatarBoxModifier);
                if (registerAvatarB64 != null && registerAvatarB64.length() != 0) {
                    composer.startReplaceGroup(-510734794);
                    composer.startReplaceGroup(-16474699);
                    // The decode is redone only when registerAvatarB64's slot (0x380) reads 256.
                    int avatarChanged = ($dirty2 & 896) == 256 ? 1 : 0;
                    Object rememberedAvatar = composer.rememberedValue();
                    if (avatarChanged != 0 || rememberedAvatar == empty) {
                        // Decode the part after the comma of the data URL; an invalid one shows the placeholder
                        Bitmap bitmap = null;
                        try {
                            byte[] bytes = Base64.decode(StringsKt.substringAfter(registerAvatarB64, ",", registerAvatarB64), 0);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception e) {}
                        composer.updateRememberedValue(bitmap);
                        rememberedAvatar = bitmap;
                    }
                    Bitmap avatar = (Bitmap) rememberedAvatar;
                    composer.endReplaceGroup();
                    if (avatar != null) {
                        composer.startReplaceGroup(-510318929);
                        adapters.ImageAdapter.image(AndroidImageBitmap_androidKt.asImageBitmap(avatar), "头像",
                                ClipKt.clip(SizeKt.fillMaxSize(emptyModifier, 1.0F), RoundedCornerShapeKt.getCircleShape()), null, null, 1.0F, null, 1, composer, 48, 248);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-509997428);
                        int colorClassField = 0 /* R8 class-init read of Color; no value */;
                        TextAdapter.text("+", null, adapters.ColorAdapter.White, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 3462, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-509866732);
                    int colorClassField = 0 /* R8 class-init read of Color; no value */;
                    TextAdapter.text("+", null, adapters.ColorAdapter.White, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3462, 0, 131058);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(emptyModifier, 10), composer, 0);
                TextAdapter.text("点击选择头像（必选）", null, ThemeColors.hintColor(), TextUnitKt.getSp(12), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.endNode();
            } else {
                // In login mode confirmState still points at the remembered confirmation state, so
                // text typed before switching tabs is kept.
                confirmState = confirm$delegate;
            }
            composer.endReplaceGroup();
            float sectionGap = 14;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, sectionGap), composer, 0);

            // Submit button: login needs username and password, register also a confirmation and an avatar
            boolean canSubmit = !isLoading && ((String) usernameState.getValue()).length() > 0 && ((String) passwordState.getValue()).length() > 0
                    && (Intrinsics.areEqual(readMode(currentMode), "login")
                    || !StringsKt.isBlank((String) confirmState.getValue()) && registerAvatarB64 != null && registerAvatarB64.length() != 0);
            Modifier submitBackground = adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxWidth(emptyModifier, 0.7F),
                    ColorKt.Color(4278879487L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap));
            composer.startReplaceGroup(-695994753);
            // Rebuilt when onRegister's (131072), onLogin's (16384) or registerAvatarB64's (256)
            // slot reads changed. The states are fixed objects and need no key.
            int submitChanged = ((458752 & $dirty2) == 131072 ? 1 : 0) | ((57344 & $dirty2) == 16384 ? 1 : 0)
                    | (($dirty2 & 896) == 256 ? 1 : 0);
            Object rememberedSubmit = composer.rememberedValue();
            if (submitChanged != 0 || rememberedSubmit == empty) {
                app.ui2.SelectionToggleAction submitAction = new app.ui2.SelectionToggleAction(onLogin, onRegister, registerAvatarB64, currentMode,
                        usernameState, passwordState, confirmState, 0);
                app.ui2.SelectionToggleAction submitActionRef = submitAction;
                composer.updateRememberedValue(submitAction);
                rememberedSubmit = submitAction;
            }
            Function0 onSubmit = (Function0) rememberedSubmit;
            composer.endReplaceGroup();
            // canSubmit goes to the submit box's clickable call, with mask 6 instead of the 7 used
            // by the other clickable calls here.
            Modifier submitPadded = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(6, onSubmit, submitBackground, null,
                    canSubmit), 0.0F, 10, 1);
            MeasurePolicy submitPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int submitKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap submitLocals = composer.getCurrentCompositionLocalMap();
            Modifier submitModifier = ComposedModifierKt.materializeModifier(composer, submitPadded);
            composer.startReusableNode(); Function0 submitFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(submitFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), submitPolicy); adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), submitLocals); Function2 submitSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), submitKeyHash)) {
                { composer.updateRememberedValue(Integer.valueOf(submitKeyHash)); composer.apply(Integer.valueOf(submitKeyHash), submitSetKeyHash); };
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), submitModifier);
            // isLoading wins over the mode when choosing the label.
            String submitLabel = isLoading ? "请稍候…" : Intrinsics.areEqual(readMode(currentMode), "login") ? "登录" : "注册";
            int colorClassField = 0 /* R8 class-init read of Color; no value */;
            TextAdapter.text(submitLabel, null, adapters.ColorAdapter.White, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131058);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, sectionGap), composer, 0);
            long backColor = ThemeColors.textMuted();
            long backSize = TextUnitKt.getSp(12);
            TextAdapter.text("返回主页（键盘模式无需登录）",
                    adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, onHome, emptyModifier, null, false),
                    tabPaddingV), backColor, backSize, null, null, null, 0L, null, adapters.TextAlignAdapter.box(3), 0L, 0, false, 0, 0, null, null, composer,
                    3078, 0, 130544);
            composer.endNode();
        }
        ScopeUpdateScope end = composer.endRestartGroup();
        if (end != null) {
            // The restart lambda carries all seven arguments and the original $changed flags.
            end.updateScope(new app.ui2.DelegatingInvoker(errorMessage, isLoading, registerAvatarB64, onPickRegisterAvatar, onLogin, onRegister,
                    onHome, $changed));
        }
    }
}
