package app.dortavo.ui;

import K.R0;
import K.W_2;
import K.c0_2;
import K.p0_2;
import K.y_2;
import android.content.SharedPreferences;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import d0.T_2;
import d0.V_2;
import app.dortavo.ui.a_2;
import app.ui2.FlowForwarder;
import app.ui2.GraphicsLayerAction;
import app.ui2.MotionSpringController;
import app.ui2.StyleKind;
import j0.A_2;
import j0.B_2;
import j0.D_2;
import j0.z_2;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import midi.MidiEvent;
import o0.s_2;
import app.audio.SortComparator;
import v0.j0_2;
import D0.J_2;
import K.n0_2;
import K.s0_2;
import d0.v_2;
import java.util.Collections;
import app.ui2.GradientBackgroundDrawer;
import app.ui2.HintTextContent;
import components.PressGestureHandler;
import components.RestartCallback;
import app.ui2.ThemeColors;
import app.audio.ExtensionFilter;
import app.audio.DortaVoInfo;
import H.e0_2;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import o.f0_2;
import o.g0_2;
import o.h0_2;
import o.w_2;
import q.b0_2;
import q.z0_2;
import t.Z_2;
import t.t_2;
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
import drawing.CanvasDrawing;
import fonts.FontWeightKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.Brush;
import graphics.Color;
import icons.CloseableKt;
import lambdas.ComposableLambdaKt;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxLayout;
import layout.BoxMeasureResult;
import layout.ColumnFactory;
import layout.ColumnMeasureResult;
import layout.SpacerKt;
import material.IconKt;
import material.TextKt;
import measure.MeasurePolicy;
import modifiers.Alignment;
import modifiers.ComposedModifier;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import modifiers.VerticalAlignment;
import nodes.ComposeNodeSetters;
import nodes.NodeFactory;
import nodes.NodeSetter;
import results.Failure;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionContext;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;
import shapes.DpKt;
import units.ColorKt;
import vectors.IconPainter;
import visuals.MathKt;
import graphics.ItemRange;
import layout.RowScope2;
import app.ui2.InputEventHandler;
import app.ui2.InvokeWithArgument;
import app.ui2.ComposableCall;
import app.ui2.MixerSettingsContent;
import app.ui2.KeyCardModifierRenderer;
import app.ui2.Preset;
import app.api.ActionFunction;
import draw.ComposeUtils;
import units.CompareUtils;
import app.util.CollectionsKt;
import scroll.ScrollConfig;
import node.ComposeNodeCompanion;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import d0.F;
import app.ui2.PanelDefaults;
import app.ui2.NegateFlagAction;
import editor.RecomposeRestarter;
import app.ui2.SettingsContent;
import app.ui2.SliderSection;
import app.ui2.SoundSettingsLayout;
import app.ui2.StyleToggleHandler;
import app.ui2.SwitchableContent;
import editor.VoiceEditorPanelBlock;
import app.ui2.WaveformDrawer;
import kotlin.jvm.internal.Intrinsics;
import panels.FxPanels;
import app.ui2.ColorPickerContentArgs;
import app.ui2.ValueSetter;
import app.ui2.VelocityCurveContent;
import java.util.regex.Pattern;

/**
 * Static holders for the sound font directory, preferences and lazily built 24x24 vector icons.
 * The icon field names do not match the icons they hold.
 */
/**
 * Holds shared icon painters, the preferences handle and the console composables that draw the
 * settings panels.
 */
/*
 * Builds the level label, the bus settings panel and the preset list panel,
 * creates the scroll config, and holds the cache and icon fields they share.
 */
/**
 * Static holders for preferences and three icons, alongside the profile screen composable.
 */
/**
 * Static composable helpers for the voice and effect editors, plus shared static fields. Each
 * method follows one pattern: fill the change bits, skip or emit, then register a restart.
 */
/**
 * Static holders shared across the app, plus the login/register screen. Nothing in this file
 * assigns prefs, cacheDir or cachedString.
 */
public abstract class AppIcons {
    public static File cacheDir;
    public static SharedPreferences prefs;
    public static String label;
    public static j0.e_2 cachedIcon;
    public static j0.e_2 bodyFont;
    public static j0.e_2 cachedVector;
    public static j0.e_2 cachedImage;
    public static j0.e_2 cachedGraphic;
    public static j0.e_2 cachedGlyph;
    public static j0.e_2 cachedSymbol;
    public static j0.e_2 labelStyle;
    public static j0.e_2 cachedPictogram;
    public static j0.e_2 cachedEmblem;
    public static j0.e_2 cachedBadge;
    public static j0.e_2 cachedMark;
    public static j0.e_2 cachedSign;
    public static j0.e_2 cachedArtwork;

    /**
     * Feeds a pointer change, including its historical positions, into the velocity tracker.
     */
    public static final void addPointerInputChange(p0.c_2 tracker, s_2 change) {
        boolean changedToDown = o0.q_2.a(change);
        p0.b_2 yTracker = tracker.b;
        p0.b_2 xTracker = tracker.a;
        // A new press drops samples from any earlier gesture on both axes and clears the stored
        // time.
        if (changedToDown) {
            z1.j_2.f0(xTracker.d);
            xTracker.e = 0;
            z1.j_2.f0(yTracker.d);
            yTracker.e = 0;
            tracker.c = 0L;
        }
        boolean changedToUp = o0.q_2.c(change);
        long uptime = change.b;
        // A lifting change adds no samples, so its position never counts toward velocity; only the
        // gap check below uses its time.
        if (!changedToUp) {
            List history = change.k;
            if (history == null) {
                history = z1.s_2.d;
            }
            int size = history.size();
            for (int index = 0; index < size; index++) {
                o0.d_2 historical = (o0.d_2) history.get(index);
                long time = historical.a;
                long position = historical.c;
                xTracker.a(time, c0.c_2.f(position));
                yTracker.a(time, c0.c_2.g(position));
            }
            // The current position is added after the history and at the change's own uptime,
            // which keeps samples in time order.
            long lastPosition = change.l;
            xTracker.a(uptime, c0.c_2.f(lastPosition));
            yTracker.a(uptime, c0.c_2.g(lastPosition));
        }
        // Reset when the pointer is lifted long after the last move
        if (o0.q_2.c(change) && uptime - tracker.c > 40L) {
            z1.j_2.f0(xTracker.d);
            xTracker.e = 0;
            z1.j_2.f0(yTracker.d);
            yTracker.e = 0;
            tracker.c = 0L;
        }
        // Assigned only after the gap check above, so that check compares against the previous
        // change's uptime; moving this earlier would make the gap always zero.
        tracker.c = uptime;
    }

    /**
     * Angle of the offset in degrees, or 0 for the zero offset.
     */
    public static final float angleOf(long offset) {
        // atan2 gets the first component as its y argument and the result is negated, giving
        // -180..180 degrees; e.g. first 1, second 0 gives atan2(1, 0) = 90, returned as -90.
        return c0.c_2.f(offset) != 0.0F || c0.c_2.g(offset) != 0.0F
                ? -(float) Math.atan2(c0.c_2.f(offset), c0.c_2.g(offset)) * 180.0F / 3.1415927F : 0.0F;
    }

    public static final W.q_2 border(W.q_2 modifier, float width, long color, T_2 shape) {
        V_2 brush = new V_2(color);
        return modifier.h(new BorderModifierNodeElement(width, brush, shape));
    }

    public static W.q_2 borderWithDefaultShape(W.q_2 modifier, float width, long color) {
        return border(modifier, width, color, d0.q_2.a_3);
    }

    /**
     * Encodes the events, sorted, as MIDI track data with delta times, followed by an end-of-track event.
     */
    public static byte[] encodeTrack(List events) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Starts at 0, so the first delta is the first event's absolute time.
        long previousTime = 0L;
        // Events are walked in sorted order so each delta against previousTime is a forward step;
        // e.g. times 0, 96, 96 give deltas 0, 96, 0.
        for (MidiEvent event : (List<MidiEvent>) z1.k_2.H0(events, new SortComparator(2))) {
            writeVariableLength(stream, (int) m0.d_2.t(event.time - previousTime, 0L));
            int data1 = event.data1;
            int status = event.status;
            // Only status values 128, 144, 176 and 224 are matched, each exactly; all are written
            // with a zero low nibble, which is MIDI channel 1, followed by two data bytes.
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
                // A note-off always carries velocity 0, whatever data2 holds.
                stream.write(128);
                stream.write(data1);
                stream.write(0);
            }
            // Updated only after writing, so the next delta is measured from this event's time.
            previousTime = event.time;
        }
        // The end-of-track meta event FF 2F 00 follows a zero delta. The result holds no track
        // chunk header or length.
        writeVariableLength(stream, 0);
        stream.write(255);
        stream.write(47);
        stream.write(0);
        byte[] bytes = stream.toByteArray();
        return bytes;
    }

    public static final long calculateCentroid(o0.i_2 event, boolean useCurrent) {
        Object changes = event.a;
        int size = ((List) changes).size();
        long sum = 0L;
        int count = 0;
        for (int index = 0; index < size; index++) {
            s_2 change = (s_2) ((List) changes).get(index);
            // Only changes with both d and h set count. calculateCentroidSize and
            // calculateRotation use the same filter, so their counts agree.
            if (change.d && change.h) {
                sum = c0.c_2.k(sum, useCurrent ? change.c : change.g);
                count++;
            }
        }
        // With no qualifying change this sentinel is returned; calculateCentroidSize checks for
        // exactly this value.
        return count == 0 ? 9205357640488583168L : c0.c_2.c(sum, count);
    }

    public static final float calculateCentroidSize(o0.i_2 event, boolean useCurrent) {
        long centroid = calculateCentroid(event, useCurrent);
        boolean unspecified = c0.c_2.d(centroid, 9205357640488583168L);
        float distanceSum = 0.0F;
        if (unspecified) {
            return 0.0F;
        }
        Object changes = event.a;
        int size = ((List) changes).size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            s_2 change = (s_2) ((List) changes).get(index);
            if (change.d && change.h) {
                distanceSum = c0.c_2.e(c0.c_2.j(useCurrent ? change.c : change.g, centroid)) + distanceSum;
                count++;
            }
        }
        // count is at least 1 here, since the centroid passed the sentinel check using the same
        // filter and the same useCurrent.
        return distanceSum / count;
    }

    /**
     * Weighted average rotation in degrees of the pressed pointers around their centroid.
     */
    public static final float calculateRotation(o0.i_2 event) {
        Object changes = event.a;
        int size = ((List) changes).size();
        int index = 0;
        int scanIndex = 0;
        int pressedCount = 0;
        while (true) {
            int increment = 1;
            if (scanIndex >= size) {
                break;
            }
            s_2 change = (s_2) ((List) changes).get(scanIndex);
            if (!change.h || !change.d) {
                increment = 0;
            }
            pressedCount += increment;
            scanIndex++;
        }
        float zero = 0.0F;
        // Rotation needs at least two pressed pointers; a single pointer always sits on its own
        // centroid.
        if (pressedCount < 2) {
            return 0.0F;
        }
        long currentCentroid = calculateCentroid(event, true);
        long previousCentroid = calculateCentroid(event, false);
        int count = ((List) changes).size();
        float weightSum = 0.0F;
        float weightedRotation = 0.0F;
        for (; index < count; index++) {
            s_2 change = (s_2) ((List) changes).get(index);
            if (change.d && change.h) {
                long previousOffset = c0.c_2.j(change.g, previousCentroid);
                long currentOffset = c0.c_2.j(change.c, currentCentroid);
                float previousAngle = angleOf(previousOffset);
                float angleDiff = angleOf(currentOffset) - previousAngle;
                float weight = c0.c_2.e(c0.c_2.k(currentOffset, previousOffset)) / 2.0F;
                // Wraps the difference into -180..180, so a move from 170 to -170 degrees reads as
                // +20, not -340.
                if (angleDiff > 180.0F) {
                    angleDiff -= 360.0F;
                } else if (angleDiff < -180.0F) {
                    angleDiff += 360.0F;
                }
                weightedRotation += angleDiff * weight;
                weightSum += weight;
            }
        }
        // All weights can be zero, e.g. when every pointer sits on the centroid; 0 is returned
        // then instead of the NaN from 0/0.
        return weightSum != 0.0F ? weightedRotation / weightSum : zero;
    }

    public static c0_2 createUnitState() {
        return K.d_2.L(y1.m_2.a, W_2.f);
    }

    public static final y1.h_2 createFailure(Throwable exception) {
        return new y1.h_2(exception);
    }

    /**
     * Builds path and group components for every child of the vector group, recursing into subgroups.
     */
    public static final void applyGroup(j0.b_2 group, z_2 vectorGroup) {
        int size = vectorGroup.m.size();
        for (int index = 0; index < size; index++) {
            B_2 node = (B_2) vectorGroup.m.get(index);
            if (node instanceof D_2) {
                j0.g_2 pathComponent = new j0.g_2();
                D_2 vectorPath = (D_2) node;
                pathComponent.d = vectorPath.e;
                pathComponent.n = true;
                pathComponent.c();
                pathComponent.s.d(vectorPath.f);
                pathComponent.c();
                pathComponent.c();
                pathComponent.b = vectorPath.g;
                pathComponent.c();
                pathComponent.c = vectorPath.h;
                pathComponent.c();
                pathComponent.g = vectorPath.i;
                pathComponent.c();
                pathComponent.e = vectorPath.j;
                pathComponent.c();
                pathComponent.f = vectorPath.k;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.h = vectorPath.l;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.i = vectorPath.m;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.j = vectorPath.n;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.k = vectorPath.o;
                pathComponent.p = true;
                pathComponent.c();
                pathComponent.l = vectorPath.p;
                pathComponent.p = true;
                pathComponent.c();
                pathComponent.m = vectorPath.q;
                pathComponent.p = true;
                pathComponent.c();
                // index is the source position, so component order follows the vector group's
                // child order.
                group.e(index, pathComponent);
            } else if (node instanceof z_2) {
                j0.b_2 childGroup = new j0.b_2();
                z_2 childVectorGroup = (z_2) node;
                childGroup.k = childVectorGroup.d;
                childGroup.c();
                childGroup.l = childVectorGroup.e;
                childGroup.s = true;
                childGroup.c();
                childGroup.o = childVectorGroup.h;
                childGroup.s = true;
                childGroup.c();
                childGroup.p = childVectorGroup.i;
                childGroup.s = true;
                childGroup.c();
                childGroup.q = childVectorGroup.j;
                childGroup.s = true;
                childGroup.c();
                childGroup.r = childVectorGroup.k;
                childGroup.s = true;
                childGroup.c();
                childGroup.m = childVectorGroup.f;
                childGroup.s = true;
                childGroup.c();
                childGroup.n = childVectorGroup.g;
                childGroup.s = true;
                childGroup.c();
                childGroup.f = childVectorGroup.l;
                childGroup.g = true;
                childGroup.c();
                // The child is filled recursively before it is added to this group, so recursion
                // depth equals the nesting depth of groups.
                applyGroup(childGroup, childVectorGroup);
                group.e(index, childGroup);
            }
        }
    }

    public static A1.c_2 createInstance() {
        return new A1.c_2(10);
    }

    public static final Object currentValueOf(u0.i_2 node, p0_2 local) {
        // Reading is allowed only while the node is attached; otherwise this fails with the
        // message below instead of returning a value.
        if (!((W.p_2) node).d.p) {
            a_2.P("Cannot read CompositionLocal because the Modifier node is not currently attached.");
            throw null;
        }
        S.d_2 localMap = (S.d_2) g2.b_2.Q(node).w;
        return K.d_2.N(localMap, local);
    }

    /**
     * Applies the gesture state as a graphics layer and handles pointer input for it.
     */
    public static final W.q_2 motionGestures(W.q_2 modifier, FlowForwarder forwarder, boolean enabled, K.p_2 composer, int changedFlags) {
        boolean changedDefault = true;
        composer.V(951231283);
        Object scopeHolder = composer.L();
        W_2 empty = K.l_2.a;
        if (scopeHolder == empty) {
            Z1.d_2 newScope = K.d_2.x(composer);
            y_2 holder = new y_2(newScope);
            composer.f0(holder);
            scopeHolder = holder;
        }
        Z1.d_2 scope = ((y_2) scopeHolder).d;
        P0.b_2 density = (P0.b_2) composer.l(j0_2.f);
        composer.V(9072455);
        Object stateObject = composer.L();
        // The StyleKind is made once for this slot and kept. A later, different forwarder does not
        // replace it, though the forwarder still keys the pointer input element below.
        if (stateObject == empty) {
            stateObject = new StyleKind(forwarder);
            composer.f0(stateObject);
        }
        StyleKind state = (StyleKind) stateObject;
        composer.q(false);
        y1.m_2 unit = y1.m_2.a;
        composer.V(9074451);
        boolean stateChanged = composer.i(state);
        Object effectObject = composer.L();
        if (stateChanged || effectObject == empty) {
            effectObject = new GraphicsLayerAction(state, 0);
            composer.f0(effectObject);
        }
        K1.c_2 effect = (K1.c_2) effectObject;
        composer.q(false);
        K.d_2.c(unit, effect, composer);
        composer.V(9076892);
        boolean layerStateChanged = composer.i(state);
        Object layerObject = composer.L();
        if (layerStateChanged || layerObject == empty) {
            layerObject = new GraphicsLayerAction(state, 1);
            composer.f0(layerObject);
        }
        K1.c_2 layerBlock = (K1.c_2) layerObject;
        composer.q(false);
        W.q_2 layered = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
        Boolean enabledKey = enabled;
        composer.V(9085085);
        boolean enabledChanged = ((changedFlags & 0x380 ^ 0x180) <= 256 || !composer.h(enabled)) && (changedFlags & 0x180) != 256 ? false : changedDefault;
        boolean inputsChanged = composer.i(state) | enabledChanged | composer.g(density) | composer.i(scope);
        Object handlerObject = composer.L();
        // The handler is rebuilt when state, enabled, density or scope changes, and kept
        // otherwise.
        if (inputsChanged || handlerObject == empty) {
            handlerObject = new MotionSpringController(enabled, state, density, scope, null);
            composer.f0(handlerObject);
        }
        K1.e_2 handler = (K1.e_2) handlerObject;
        composer.q(false);
        o0.i_2 emptyEvent = o0.y_2.a;
        W.q_2 result = layered.h(new SuspendPointerInputElement(enabledKey, forwarder, null, handler, 4));
        composer.q(false);
        return result;
    }

    public static final float dot(float[] first, float[] second) {
        // Length comes from first. second must be at least as long or indexing throws, and extra
        // entries in second are ignored. Empty arrays give 0.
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
        long sixty = 60;
        // Seconds below a full minute are dropped; e.g. 3900 gives 65 minutes, shown as 1 hour and
        // 5 minutes, while 3540 gives 59, shown as minutes only.
        long minutes = m0.d_2.t(seconds / sixty, 0L);
        long hours = minutes / sixty;
        long remainingMinutes = minutes % sixty;
        return hours > 0L ? hours + " \u5c0f\u65f6 " + remainingMinutes + " \u5206" : minutes + " \u5206\u949f";
    }

    public static j0.e_2 getPianoIcon() {
        j0.e_2 icon = cachedIcon;
        // Built on the first call and kept in cachedIcon; later calls return the same object.
        if (icon == null) {
            j0.d_2 builder = new j0.d_2("Piano", 24, 24, false, 224);
            V_2 brush = defaultColor();
            int fillType = A_2.a;
            R0 pathBuilder = new R0(2);
            // All points lie in 4..20 on both axes, centred on 12 inside the 24 by 24 given to the
            // builder. Uprights at 8, 12 and 16 split the outline into four equal columns, and the
            // two small blocks span x 6..10 and 14..18 with y 4..8.
            pathBuilder.k(4, 4);
            pathBuilder.i(20, 4);
            pathBuilder.k(4, 20);
            pathBuilder.i(20, 20);
            pathBuilder.k(4, 4);
            pathBuilder.i(4, 20);
            pathBuilder.k(20, 4);
            pathBuilder.i(20, 20);
            pathBuilder.k(8, 4);
            pathBuilder.i(8, 20);
            pathBuilder.k(12, 4);
            pathBuilder.i(12, 20);
            pathBuilder.k(16, 4);
            pathBuilder.i(16, 20);
            pathBuilder.k(6, 4);   pathBuilder.i(6,8);  pathBuilder.i(10,8);  pathBuilder.i(10,4);
            pathBuilder.k(14, 4);  pathBuilder.i(14,8);  pathBuilder.i(18,8);  pathBuilder.i(18,4);

            j0.d_2.a(builder,
                    pathBuilder.d,
                    null,
                    brush,
                    2,
                    1, 1, 4.0f);
            icon = builder.b();
            cachedIcon = icon;
        }
        return icon;
    }

    /**
     * 音乐符号图标 (音符)
     */
    public static j0.e_2 getMusicIcon() {
        // This icon is cached in the field bodyFont, not in a field of its own name.
        j0.e_2 icon = bodyFont;
        if (icon == null) {
            j0.d_2 builder = new j0.d_2("Music", 24, 24, false, 224);
            V_2 brush = defaultColor();
            int fillType = A_2.a;
            R0 pathBuilder = new R0(2);

            // The two heads span x 3..9 at y 18 and x 15..21 at y 16. They are joined by uprights
            // at x 9 and 21 and by the span from (9, 5) to (21, 3).
            pathBuilder.k(9, 18); pathBuilder.b(3, 3, 3, 18, false); pathBuilder.b(3, 3, 9, 18, false); pathBuilder.k(9, 18); pathBuilder.i(9, 5);
            pathBuilder.k(9, 5); pathBuilder.i(21, 3);
            pathBuilder.k(21, 3); pathBuilder.i(21, 16);
            pathBuilder.k(21, 16); pathBuilder.b(3, 3, 15, 16, false); pathBuilder.b(3, 3, 21, 16, false);

            j0.d_2.a(builder,
                    pathBuilder.d,
                    null,
                    brush,
                    2,
                    1,
                    1,
                    4.0f);
            icon = builder.b();
            bodyFont = icon;
        }
        return icon;
    }

    public static j0.e_2 getPauseIcon() {
        j0.e_2 icon = labelStyle;
        if (icon == null) {
            j0.d_2 builder = new j0.d_2("Pause", 24, 24, false, 224);
            V_2 brush = defaultColor();
            int fillType = A_2.a;
            ArrayList nodes = new ArrayList(32);
            // The two strokes at x 8.5 and 15.5 sit 3.5 either side of 12 and both run from y 5 to
            // 19.
            nodes.add(new j0.m_2(8.5f, 5f));
            nodes.add(new j0.l_2(8.5f, 19f));
            nodes.add(new j0.m_2(15.5f, 5f));
            nodes.add(new j0.l_2(15.5f, 19f));

            j0.d_2.a(builder,
                    nodes,
                    null,
                    brush,
                    2,
                    1,
                    1,
                    4.0f);
            icon = builder.b();
            labelStyle = icon;
        }
        return icon;
    }

	public static j0.e_2 iconTone;
	public static j0.e_2 bodyStyle;
	public static j0.e_2 captionStyle;
	public static j0.e_2 buttonStyle;

	/**
	 * Built on the first call and kept in bodyStyle, so later calls return the same instance. The
	 * path is a closed triangle (7,5), (20,12), (7,19).
	 */
	public static j0.e_2 getPlayIcon() {
		j0.e_2 icon = AppIcons.bodyStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Play", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			ArrayList list = new ArrayList<>(32);
			list.add(new j0.m_2(7.0F, 5.0F));
			list.add(new j0.l_2(20.0F, 12.0F));
			list.add(new j0.l_2(7.0F, 19.0F));
			list.add(j0.i_2.b);
			j0.d_2.a(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.bodyStyle = icon;
		}

		return icon;
	}

	/**
	 * Cached in buttonStyle. The first subpath is closed and centred on (10.8,10.8). A separate
	 * stroke then runs from (15.8,15.8) to (21,21).
	 */
	public static j0.e_2 getSearchIcon() {
		j0.e_2 icon = AppIcons.buttonStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Search", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			ArrayList list = new ArrayList<>(32);
			list.add(new j0.m_2(17.4F, 10.8F));
			list.add(new j0.n_2(17.4F, 17.4F, 10.8F, 17.4F));
			list.add(new j0.n_2(4.2000003F, 17.4F, 4.2000003F, 10.8F));
			list.add(new j0.n_2(4.2000003F, 4.2000003F, 10.8F, 4.2000003F));
			list.add(new j0.n_2(17.4F, 4.2000003F, 17.4F, 10.8F));
			list.add(j0.i_2.b);
			list.add(new j0.m_2(15.8F, 15.8F));
			list.add(new j0.l_2(21.0F, 21.0F));
			j0.d_2.a(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.buttonStyle = icon;
		}

		return icon;
	}

	/**
	 * Cached in captionStyle. The path is a closed 10x10 square from (7,7) to (17,17).
	 */
	public static j0.e_2 getStopIcon() {
		j0.e_2 icon = AppIcons.captionStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Stop", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			ArrayList list = new ArrayList<>(32);
			list.add(new j0.m_2(7.0F, 7.0F));
			list.add(new j0.l_2(17.0F, 7.0F));
			list.add(new j0.l_2(17.0F, 17.0F));
			list.add(new j0.l_2(7.0F, 17.0F));
			list.add(j0.i_2.b);
			j0.d_2.a(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.captionStyle = icon;
		}

		return icon;
	}

	/**
	 * Cached in iconTone.
	 */
	public static j0.e_2 getUsersIcon() {
		j0.e_2 icon = AppIcons.iconTone;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Users", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			R0 path = new R0(2);
			path.k(8.0F, 11.0F);
			path.b(3.0F, 3.0F, 5.0F, 8.0F, false);
			path.b(3.0F, 3.0F, 2.0F, 11.0F, false);
			path.k(2.0F, 11.0F);
			path.b(3.0F, 3.0F, 5.0F, 14.0F, false);
			path.b(3.0F, 3.0F, 8.0F, 11.0F, false);
			path.k(16.0F, 14.0F);
			path.b(3.0F, 3.0F, 13.0F, 11.0F, false);
			path.b(3.0F, 3.0F, 10.0F, 14.0F, false);
			path.k(10.0F, 14.0F);
			path.b(3.0F, 3.0F, 13.0F, 17.0F, false);
			path.b(3.0F, 3.0F, 16.0F, 14.0F, false);
			path.k(5.0F, 14.0F);
			path.i(3.0F, 21.0F);
			path.k(8.0F, 14.0F);
			path.i(10.0F, 21.0F);
			path.k(13.0F, 17.0F);
			path.i(13.0F, 21.0F);
			path.k(16.0F, 14.0F);
			path.i(21.0F, 21.0F);
			j0.d_2.a(builder, path.d, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.iconTone = icon;
		}

		return icon;
	}

	/**
	 * cacheDir must be assigned before this is called, otherwise an IllegalStateException is
	 * thrown.
	 */
	public static List listSoundFonts() {
		File dir = AppIcons.cacheDir;
		if(dir == null) {
			throw new IllegalStateException("DortaVoStore not initialized");
		}

		File[] files = dir.listFiles(new ExtensionFilter(0));
		List result;
		// File.listFiles returns null when the directory cannot be listed. In that case z1.s_2.d
		// is returned instead of a built list.
		if(files != null) {
			Iterable sorted = z1.j_2.j0(files, new SortComparator(0));
			int size = z1.m_2.q0(sorted);
			ArrayList infos = new ArrayList<>(size);
			result = infos;
			for(File file : (Iterable<File>) sorted) {
				String name = file.getName();
				String title = T1.e_2.x0(name, ".sf2");
				infos.add(new DortaVoInfo(file, title));
			}
		}
		else {
			result = z1.s_2.d;
		}

		return result;
	}

	public static List singletonList2(Object element) {
		List list = Collections.singletonList(element);
		return list;
	}

	// Least-squares polynomial fit (degree at most 2) using a QR decomposition built by Gram-Schmidt.
	public static final void fitPolynomial(float[] xValues, float[] yValues, int n, float[] coA) {
		// With n == 0 the call goes to SettingsHelper.throwIllegalArgument and nothing is fitted.
		if(n == 0) {
			SettingsHelper.throwIllegalArgument("At least one point must be provided");
		}
		else {
			int degree = 2;
			// The degree is capped at n - 1, so one point gives a constant and two points give a
			// line. Three or more points give a quadratic fit.
			if(2 >= n) {
				degree = n - 1;
			}

			int size = degree + 1;
			float[][] powers = new float[size][];
			for(int row = 0; row < size; ++row) {
				powers[row] = new float[n];
			}

			for(int point = 0; point < n; ++point) {
				powers[0][point] = 1f;
				for(int row = 1; row < size; ++row) {
					// Row k holds x^k for every point. For example, x = 3 gives the column 1, 3,
					// 9.
					powers[row][point] = powers[row - 1][point] * xValues[point];
				}
			}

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
				System.arraycopy(powers[row], 0, qRow, 0, n);
				for(int previous = 0; previous < row; ++previous) {
					float[] qPrevious = q[previous];
					float projection = dot(qRow, qPrevious);
					for(int point = 0; point < n; ++point) {
						qRow[point] -= qPrevious[point] * projection;
					}
				}

				float norm = (float)Math.sqrt(dot(qRow, qRow));
				// When x values repeat, the columns become dependent and qRow collapses toward
				// zero. The floor keeps 1 / norm finite.
				if(norm < 1E-06f) {
					norm = 1E-06f;
				}

				float inverseNorm = 1f / norm;
				for(int point = 0; point < n; ++point) {
					qRow[point] *= inverseNorm;
				}

				float[] rRow = r[row];
				for(int column = 0; column < size; ++column) {
					// R is upper triangular, so entries left of the diagonal are stored as 0.
					rRow[column] = column < row ? 0f : dot(qRow, powers[column]);
				}
			}

			// Back substitution on the upper triangular R.
			for(int row = degree; -1 < row; --row) {
				float value = dot(q[row], yValues);
				float[] rRow = r[row];
				int next = row + 1;
				if(next <= degree) {
					int column = degree;
					while(true) {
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

	public static final void passwordField(String value, K1.c_2 onValueChange, K.p_2 composer, int changed) {
		composer.X(54778681);
		int dirty;
		if((changed & 6) == 0) {
			dirty = (composer.g(value) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}

		// The fixed string occupies the second parameter slot, bits 0x30.
		if((changed & 0x30) == 0) {
			dirty |= composer.g("\u539f\u5bc6\u7801") ? 32 : 16;
		}

		if((changed & 0x180) == 0) {
			dirty |= composer.i(onValueChange) ? 256 : 128;
		}

		// 0x93 covers bit 0 plus the low bit of each three-bit parameter slot. The result 146 (2 |
		// 16 | 128) means all three slots read "unchanged" and bit 0 is clear, so the body may be
		// skipped.
		if((dirty & 0x93) == 146 && composer.C()) {
			composer.Q();
		}
		else {
			W.n_2 modifierCompanion = W.n_2.a;
			W.q_2 sizedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0F), 36);
			long borderColor = ThemeColors.borderColor();
			float cornerRadius = 8;
			W.q_2 boxModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(border(sizedModifier, 1, borderColor,
					y.e_2.a(cornerRadius)), d0.q_2.d(4279704097L), y.e_2.a(cornerRadius)), 10, 0.0F, 2);
			s0.D_2 measurePolicy = t.m_2.e(W.b_2.g, false);
			int compositeKeyHash = composer.P;
			n0_2 localMap = composer.n();
			W.q_2 materialized = W.a_2.d(composer, boxModifier);
			u0.f_2 nodeFactory = u0.g_2.b;
			composer.Z();
			if(composer.O) {
				composer.m(nodeFactory);
			}
			else {
				composer.i0();
			}

			K.d_2.T(composer, u0.g_2.f, measurePolicy);
			K.d_2.T(composer, u0.g_2.e, localMap);
			u0.e_2 setKeyHash = u0.g_2.g;
			if(composer.O || !L1.i_2.a(composer.L(), compositeKeyHash)) {
				C.j_2.D(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
			}

			K.d_2.T(composer, u0.g_2.d, materialized);
			J_2 textStyle = new J_2(ThemeColors.textColor(), l2.d_2.E(13), null, null, 0L, null, 0, 0L, 16777212);
			V_2 cursorBrush = new V_2(ThemeColors.accentColor());
			z.h_2.a(value, onValueChange, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0F), false, false, textStyle, null, null, true, 0,
					0, null, null, null, cursorBrush, S.f_2.b(70920700, new HintTextContent(value, 0), composer), composer,
					dirty & 0xe | 0x6000180 | dirty >> 3 & 0x70, 196608, 16088);
			composer.q(true);
		}

		// The restart callback is registered even when the body was skipped. It replays with the
		// same value, onValueChange and changed.
		s0_2 scope = composer.u();
		if(scope != null) {
			scope.d = new RestartCallback(changed, 0, value, onValueChange);
		}
	}

	public static final W.q_2 pressGlow(W.q_2 modifier, long overlayColor, K.p_2 composer, int defaultMask) {
		composer.V(1350602720);
		// Bit 1 of defaultMask means overlayColor was not supplied. It then defaults to white in
		// the dark theme and to the accent color otherwise.
		if((defaultMask & 1) != 0) {
			if(ThemeColors.darkTheme) {
				overlayColor = d0.q_2.d(0xFFFFFFFFL);
			}
			else {
				overlayColor = ThemeColors.accentColor();
			}
		}

		composer.V(-1119991508);
		Object pressedValue = composer.L();
		W_2 empty = K.l_2.a;
		if(pressedValue == empty) {
			// The pressed state is remembered once with the initial value false. The gesture
			// handler and the drawer share this same state.
			pressedValue = K.d_2.L(Boolean.FALSE, W_2.i);
			composer.f0(pressedValue);
		}

		c0_2 pressed = (c0_2)pressedValue;
		composer.q(false);
		v_2 colorKey = new v_2(overlayColor);
		composer.V(-1119987884);
		Object gestureValue = composer.L();
		if(gestureValue == empty) {
			gestureValue = new PressGestureHandler(pressed, null);
			composer.f0(gestureValue);
		}

		K1.e_2 gestureBlock = (K1.e_2)gestureValue;
		composer.q(false);
		W.q_2 inputModifier = o0.y_2.a(modifier, colorKey, gestureBlock);
		composer.V(-1119976314);
		boolean colorChanged = composer.f(overlayColor);
		Object drawValue = composer.L();
		// The drawer is rebuilt whenever overlayColor changes, so the gradient never keeps a stale
		// color.
		if(colorChanged || drawValue == empty) {
			drawValue = new GradientBackgroundDrawer(overlayColor, pressed);
			composer.f0(drawValue);
		}

		K1.c_2 drawBlock = (K1.c_2)drawValue;
		composer.q(false);
		W.q_2 result = androidx.compose.ui.draw.a_2.a(inputModifier, drawBlock);
		composer.q(false);
		return result;
	}

    public static j0.e_2 captionFont;

    public static i1.b_2 readFontTable(MappedByteBuffer buffer) {
        try {
            // Position and byte-order changes apply only to this duplicate, so the caller's buffer
            // keeps its own position and order. The returned metadata still reads the same bytes.
            ByteBuffer data = buffer.duplicate();
            data.order(ByteOrder.BIG_ENDIAN);
            // skip the sfnt version
            ((Buffer) data).position(data.position() + 4);
            int tableCount = data.getShort() & 0xffff;
            // The count is read unsigned, so 0 to 65535 are possible; anything over 100 is
            // rejected before the loop.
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
                    // -1 marks "no meta table". Offsets are masked to unsigned 32 bits, so a real
                    // offset never equals -1.
                    metaOffset = -1L;
                    break;
                }
                // Each directory record is 16 bytes: tag, checksum, offset and length. With the
                // 12-byte header, the records start at 12, 28, 44 and so on.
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
            if (metaOffset != -1L) {
                // Moves relative to the current position, which lands on absolute offset
                // metaOffset when the buffer starts at zero.
                int skip = (int) (metaOffset - data.position());
                ((Buffer) data).position(data.position() + skip);
                // skip version, flags and reserved
                ((Buffer) data).position(data.position() + 12);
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
                    i1.b_2 metadata = new i1.b_2();
                    data.order(ByteOrder.LITTLE_ENDIAN);
                    // The payload is little-endian while the font header was big-endian, so the
                    // switch must come before this read. The root offset counts from the payload
                    // start; for example, payload at 0x240 holding 0x20 gives a table at 0x260.
                    int rootOffset = data.getInt(data.position());
                    int tablePosition = data.position() + rootOffset;
                    metadata.b = data;
                    metadata.a = tablePosition;
                    // The vtable sits before the table by the signed int stored at the table
                    // position; for example, table 100 holding 12 gives vtable 88. Field d takes
                    // the first short of that vtable.
                    int vtablePosition = metadata.c = tablePosition - data.getInt(tablePosition);
                    metadata.d = metadata.b.getShort(vtablePosition);
                    return metadata;
                }
            }
            // Reached when there is no meta table, or when none of its maps has either accepted
            // tag.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final String unwrapState(c0_2 state) {
        // Throws ClassCastException if the state holds a non-String value.
        return (String) state.getValue();
    }

    public static final W.q_2 scrollable(W.q_2 receiver, z0_2 state, b0_2 orientation, boolean enabled,
            boolean reverseDirection, q.Y_2 flingBehavior, s.i_2 nestedScrollDispatcher, w.n_2 overscrollEffect,
            K.p_2 composer, int n) {
        // bit 0x40 marks the last argument as left at its default
        w.n_2 overscroll = (n & 0x40) != 0 ? null : overscrollEffect;
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
        f0_2 androidEdgeEffectOverscrollEffect = (f0_2) composer.l(g0_2.a);
        h0_2 localOverscrollFactory;
        if (androidEdgeEffectOverscrollEffect != null) {
            composer.V(1586021609);
            boolean changed = composer.g(context) | composer.g(androidEdgeEffectOverscrollEffect);
            Object cached = composer.L();
            // A new factory is built only when context or the edge-effect value changed, or the
            // slot holds K.l_2.a; otherwise the cached one is reused.
            if (changed || cached == K.l_2.a) {
                cached = new o.m_2(context, androidEdgeEffectOverscrollEffect);
                composer.f0(cached);
            }
            localOverscrollFactory = (o.m_2) cached;
            // Each branch closes the group it opened, so both paths leave the same group
            // structure.
            composer.q(false);
        } else {
            composer.V(1586120933);
            composer.q(false);
            localOverscrollFactory = o.e0_2.f;
        }
        b0_2 vertical = b0_2.Vertical;
        W.q_2 withOverscroll = receiver.h(orientation == vertical ? w_2.c : w_2.b).h(localOverscrollFactory.a());
        boolean isRTL = (P0.k_2) composer.l(j0_2.l) == P0.k_2.Rtl;
        // In RTL with a horizontal orientation, reverseDirection is passed unchanged; in every
        // other case it is inverted.
        boolean effectiveReverse = isRTL && orientation != vertical ? reverseDirection : !reverseDirection;
        return androidx.compose.foundation.gestures.a_2.c(withOverscroll, state, orientation, localOverscrollFactory,
                enabled, effectiveReverse, flingBehavior, nestedScrollDispatcher, overscroll);
    }

    public static final void headerWithSubtitle(String title, String subtitle, j0.e_2 painter, boolean selected,
            K1.c_2 onToggle, S.a_2 switchContent, K.p_2 composer, int n) {
        composer.X(3438248);
        int dirty;
        // Each argument has a 3-bit slot in n. Where the caller left a slot empty, it is filled
        // with "changed" (4, 32, 256, ...) or "same" (2, 16, 128, ...).
        if ((n & 6) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.g(subtitle) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.g(painter) ? 256 : 128;
        }
        if ((n & 0xc00) == 0) {
            dirty |= composer.h(selected) ? 2048 : 1024;
        }
        if ((n & 0x6000) == 0) {
            dirty |= composer.i(onToggle) ? 16384 : 8192;
        }
        int flags = (0x30000 & n) == 0 ? dirty | (composer.i(switchContent) ? 131072 : 65536) : dirty;
        // 74898 is 0x12492: bit 0 is clear and all six argument slots read "same" (2, 16, 128,
        // 1024, 8192, 65536). Only then, and when composer.C() also agrees, is the body skipped.
        if ((flags & 0x12493) == 74898 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 modifier = W.n_2.a;
            W.q_2 fullWidth = androidx.compose.foundation.layout.a_2.g(modifier, 1.0F);
            // The same radius drives the clip, the background shape and the border, so their
            // outlines coincide.
            float cornerRadius = 16;
            W.q_2 clipped = m0.d_2.q(fullWidth, y.e_2.a(cornerRadius));
            boolean darkTheme = ThemeColors.isDark;
            W.q_2 cardModifier = androidx.compose.foundation.layout.a_2.o(addBorder(androidx.compose.foundation.a_2.b(
                    clipped, d0.q_2.c(ThemeColors.isDark ? 1712724514 : 1728053247), y.e_2.a(cornerRadius)), 1,
                    ThemeColors.outline(), y.e_2.a(cornerRadius)), 14);
            t.a_2 arrangement = t.h_2.c;
            W.g_2 alignment = W.b_2.p;
            t.v_2 columnPolicy = t_2.a(arrangement, alignment, composer, 0);
            int columnHash = composer.P;
            n0_2 columnLocals = composer.n();
            W.q_2 columnModifier = W.a_2.d(composer, cardModifier);
            u0.f_2 nodeConstructor = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, columnPolicy);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, columnLocals);
            u0.e_2 setHash = u0.g_2.g;
            // The hash is written only when the node is new or the stored value differs from
            // columnHash.
            if (composer.O || !L1.i_2.a(composer.L(), columnHash)) {
                C.j_2.D(columnHash, composer, columnHash, setHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, columnModifier);
            W.h_2 centerVertically = W.b_2.n;
            Z_2 rowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            n0_2 rowLocals = composer.n();
            W.q_2 rowModifier = W.a_2.d(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, rowPolicy);
            K.d_2.T(composer, setLocals, rowLocals);
            if (composer.O || !L1.i_2.a(composer.L(), rowHash)) {
                C.j_2.D(rowHash, composer, rowHash, setHash);
            }
            K.d_2.T(composer, setModifier, rowModifier);
            t.b0_2 rowScope = t.b0_2.a;
            W.q_2 iconBoxSize = androidx.compose.foundation.layout.a_2.t(modifier, 34);
            long iconBackground = v_2.c(ThemeColors.accent(), 0.16F);
            float innerSpacing = 10;
            // innerSpacing serves as both the icon box corner radius and the spacer width after
            // it.
            W.q_2 iconBox = androidx.compose.foundation.a_2.b(iconBoxSize, iconBackground, y.e_2.a(innerSpacing));
            s0.D_2 boxPolicy = t.m_2.e(W.b_2.h, false);
            int boxHash = composer.P;
            n0_2 boxLocals = composer.n();
            W.q_2 boxModifier = W.a_2.d(composer, iconBox);
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, boxPolicy);
            K.d_2.T(composer, setLocals, boxLocals);
            if (composer.O || !L1.i_2.a(composer.L(), boxHash)) {
                C.j_2.D(boxHash, composer, boxHash, setHash);
            }
            K.d_2.T(composer, setModifier, boxModifier);
            long tint = ThemeColors.accent();
            H.A_2.a(painter, null, androidx.compose.foundation.layout.a_2.t(modifier, 18), tint, composer,
                    flags >> 6 & 0xe | 0x1b0);
            // Closes the icon box; the closes at 263, 265 and 271 end the text column, the row and
            // the outer column in that order.
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, innerSpacing));
            W.q_2 textWeight = rowScope.a(modifier, 1.0F, true);
            t.v_2 textColumnPolicy = t_2.a(arrangement, alignment, composer, 0);
            int textHash = composer.P;
            n0_2 textLocals = composer.n();
            W.q_2 textModifier = W.a_2.d(composer, textWeight);
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, textColumnPolicy);
            K.d_2.T(composer, setLocals, textLocals);
            if (composer.O || !L1.i_2.a(composer.L(), textHash)) {
                C.j_2.D(textHash, composer, textHash, setHash);
            }
            K.d_2.T(composer, setModifier, textModifier);
            e0_2.b(title, null, ThemeColors.textPrimary(), l2.d_2.E(14), null, I0.l_2.i, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, flags & 0xe | 0x30c00, 0, 131026);
            e0_2.b(subtitle, null, ThemeColors.textSecondary(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L,
                    2, false, 2, 0, null, null, composer, flags >> 3 & 0xe | 0xc00, 3120, 120818);
            composer.q(true);
            // Passes the selected and onToggle slots (bits 10-15) as the callee's first two slots.
            ToggleChip(selected, onToggle, composer, flags >> 9 & 0x7e);
            composer.q(true);
            // The group is opened and closed whether or not switchContent runs, so the group
            // structure stays balanced.
            composer.V(-120326031);
            if (selected) {
                // Passes the switchContent slot (bits 16-18) as the callee's slot 0.
                switchContent.i(composer, flags >> 15 & 0xe);
            }
            composer.q(false);
            composer.q(true);
        }
        // A null scope skips this; otherwise the ChannelPanelContent gets the same arguments and
        // n.
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ChannelPanelContent(title, subtitle, painter, selected, onToggle, switchContent, n);
        }
    }

    /**
     * Subtracts padding once per dimension and clamps at zero; for example, 100x40 with padding 50
     * gives 50x0.
     */
    public static final long insetSize(long receiver, float padding) {
        float resWidth = Math.max(0.0F, c0.a_2.b(receiver) - padding);
        float resHeight = Math.max(0.0F, c0.a_2.c(receiver) - padding);
        return N1.a_2.a(resWidth, resHeight);
    }

    public static final void iconLabel(String text, boolean enabled, W.q_2 modifier, K1.a_2 onClick,
            K.p_2 composer, int n) {
        composer.X(472243520);
        int dirty;
        if ((n & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.h(enabled) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        int flags = (n & 0xc00) == 0 ? dirty | (composer.i(onClick) ? 2048 : 1024) : dirty;
        // 1170 is 0x492: the body is skipped only when all four slots read "same" and composer.C()
        // agrees.
        if ((flags & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            float cornerRadius = 12;
            W.q_2 chipModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7,
                    onClick, addBorder(androidx.compose.foundation.a_2.b(m0.d_2.q(modifier, y.e_2.a(cornerRadius)),
                    enabled ? v_2.c(ThemeColors.accent(), 0.18F) : v_2.f, y.e_2.a(cornerRadius)), 1,
                    enabled ? ThemeColors.accent() : ThemeColors.outline(), y.e_2.a(cornerRadius)), null, false),
                    0.0F, 9, 1);
            Z_2 rowPolicy = t.Y_2.b(t.h_2.d, W.b_2.n, composer, 54);
            int rowHash = composer.P;
            n0_2 rowLocals = composer.n();
            W.q_2 rowModifier = W.a_2.d(composer, chipModifier);
            u0.f_2 nodeConstructor = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, rowPolicy);
            K.d_2.T(composer, u0.g_2.e, rowLocals);
            u0.e_2 setHash = u0.g_2.g;
            if (composer.O || !L1.i_2.a(composer.L(), rowHash)) {
                C.j_2.D(rowHash, composer, rowHash, setHash);
            }
            K.d_2.T(composer, u0.g_2.d, rowModifier);
            composer.V(1973544645);
            // The check icon and its 5-unit spacer appear only while enabled, inside their own
            // group.
            if (enabled) {
                j0.e_2 checkIcon = l2.d_2.x();
                long tint = ThemeColors.accent();
                W.n_2 base = W.n_2.a;
                H.A_2.a(checkIcon, null, androidx.compose.foundation.layout.a_2.t(base, 14), tint, composer, 432);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(base, 5));
            }
            composer.q(false);
            e0_2.b(text, null, enabled ? ThemeColors.textPrimary() : ThemeColors.textMuted(), l2.d_2.E(12), null,
                    enabled ? I0.l_2.h : I0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    flags & 0xe | 0xc00, 0, 131026);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new LabeledTextBlock(n, onClick, modifier, text, enabled);
        }
    }

    public static V_2 defaultColor() {
        return new V_2(d0.q_2.d(1097716465663L));
    }

    public static IconPainter iconSpace;

    public static IconPainter iconMix;

    public static IconPainter iconPlay;

    /**
     * Draws the console card and swaps its content by title. changed and changed1 carry the
     * caller's per-parameter change bits for the first ten and last four parameters.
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
            // Bit 64 is the third bit of voice's slot. It selects an identity comparison instead
            // of an equality check.
            dirty |= ((changed & 64) == 0 ? composer.changed(voice) : composer.changedInstance(voice)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(fx) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInt(channelEffectTab) ? 2048 : 1024;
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
        // Each parameter uses a 3-bit slot starting at bit 1, and bit 0 forces recomposition. The
        // masks keep each slot's "same" bit and bit 0, so the body is skipped only when all
        // fourteen arguments are unchanged and nothing forces a rerun.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = ThemeColors.cardBackground();
            float cornerRadius = 18;
            Modifier border = SettingsHelper.scrollable(androidx.compose.foundation.layout.a_2.o(addBorder(androidx.compose.foundation.a_2.b(modifier, background, DpKt.rounded(cornerRadius)), 1, ThemeColors.border(), DpKt.rounded(cornerRadius)), 14), SettingsHelper.rememberScroll(composer));
            ColumnMeasureResult columnMeasureResult = ColumnFactory.columnPolicy(Arrangement.top, Alignment.columnAlignment, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.currentLocals();
            Modifier modifier2 = ComposedModifier.materialize(composer, border);
            NodeFactory nodeFactory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            // A new node is created while inserting. Otherwise the node already at this position
            // is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureResult);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocals, compositionContext);
            NodeSetter nodeSetter = ComposeNodeSetters.setKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant set on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.updateKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifier2);
            // dirty & 14 passes title's slot unchanged as the first argument. 27648 fills both
            // bits of slots 3 and 4, marking the constant "consoleTab" key and the lambda as
            // unchanged.
            AppHelpers.switchContent(title, null, MotionSpecs.contentTransition(), "consoleTab", ComposableLambdaKt.composableLambda(140810849, new ModeContent(voice, onBankSelected, onChannelEffectTab, fx, onEffectChanged, onPresetSelected, channelEffectTab, onCustomPresetRequested, bankOptions, hasCustomPreset, onCustomDialogRequested, onCloseRequested), composer), composer, dirty & 14 | 27648);
            composer.end(true);
        }
        // The restart block keeps the original changed values, so a recomposition of just this
        // scope replays the same call.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelContent(title, voice, fx, channelEffectTab, bankOptions, onBankSelected, onChannelEffectTab, onEffectChanged, onPresetSelected, onCustomPresetRequested, hasCustomPreset, onCustomDialogRequested, onCloseRequested, modifier, changed, changed1);
        }
    }

    public static void clearArrayElement(int index, Object[] array) {
        // Indices at or past the end are ignored. A negative index still throws.
        if (index < array.length) {
            array[index] = null;
        }
    }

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
        // Skipped only when selectedTitle, onSelected and modifier all report unchanged and bit 0
        // is clear.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = ThemeColors.cardBackground();
            float cornerRadius = 18;
            Modifier border = SettingsHelper.scrollable(androidx.compose.foundation.layout.a_2.o(addBorder(androidx.compose.foundation.a_2.b(modifier, background, DpKt.rounded(cornerRadius)), 1, ThemeColors.border(), DpKt.rounded(cornerRadius)), 8), SettingsHelper.rememberScroll(composer));
            ColumnMeasureResult columnMeasureResult = ColumnFactory.columnPolicy(Arrangement.spaced(6), Alignment.columnAlignment, composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.currentLocals();
            Modifier modifier2 = ComposedModifier.materialize(composer, border);
            NodeFactory nodeFactory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureResult);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocals, compositionContext);
            NodeSetter nodeSetter = ComposeNodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.updateKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifier2);
            IconPainter playIcon = CloseableKt.playIcon();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f);
            // Moves this row's change bits into the chip's parameter slots. selectedTitle's bits
            // (1-3) shift by 9 to slot 3 (bits 10-12), and onSelected's bits (4-6) shift by 12 to
            // slot 5 (bits 16-18). 24630 marks key, label and modifier as unchanged constants and
            // leaves the icon uncertain.
            int chipFlags = dirty << 12 & 458752 | (dirty << 9 & 7168 | 24630);
            // Keys are compared with selectedTitle. The second string is only the visible label.
            showLabeledChip("play", "演奏", playIcon, selectedTitle, rowModifier, onSelected, composer, chipFlags);
            showLabeledChip("tone", "音色", MathKt.toneIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("space", "空间", ColorKt.spaceIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("mix", "混合", MathKt.mixIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("preset", "预设", MathKt.presetIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 5 is passed to DeferredActionHandler along with the original arguments.
            scope.updateBlock = new DeferredActionHandler(selectedTitle, onSelected, modifier, changed, 5);
        }
    }

    /** Rethrows the exception held by a failed result; any other value is ignored. */
    public static final void throwIfFailed(Object result) {
        // The catch routes the held exception through sneakyThrow, so the method needs no throws
        // clause for checked types.
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void showLabeledChip(String key, String label, IconPainter iconPainter, String selectedTitle, Modifier modifier, Function1 onSelected, Composer composer, int changed) {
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
        // 74899 covers the "same" bit of all six slots plus bit 0.
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Selection compares against key, not the displayed label, so selectedTitle must hold
            // one of the ASCII keys.
            boolean equal = Intrinsics.areEqual(selectedTitle, key);
            // The selected chip gets a 0.18-alpha accent wash, and its icon box gets 0.22 below,
            // so the icon stands out slightly.
            Modifier b = androidx.compose.foundation.a_2.b(MathKt.clip(modifier, DpKt.rounded(12)), equal ? Brush.withAlpha(ThemeColors.accent(), 0.18f) : Brush.transparent, Color.defaultShape);
            composer.startReplaceGroup(1392408658);
            // (dirty & 14) == 4 means key changed, and (dirty & 458752) == 131072 means onSelected
            // changed. The click action is rebuilt only then, or on first composition.
            boolean changedAny = (dirty & 14) == 4 | (dirty & 458752) == 131072;
            Object value = composer.rememberedValue();
            if (changedAny || value == ComposerEmpty.EMPTY) {
                value = new SetValueAction(2, key, onSelected);
                composer.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            composer.end(false);
            Modifier clickable = androidx.compose.foundation.a_2.e(7, onClick, b, null, false);
            float padding = 10;
            Modifier modifier2 = androidx.compose.foundation.layout.a_2.p(clickable, padding, padding);
            VerticalAlignment alignment = Alignment.rowAlignment;
            BoxMeasureResult boxM = BoxKt.rowPolicy(Arrangement.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionContext n = composer.currentLocals();
            Modifier modifier3 = ComposedModifier.materialize(composer, modifier2);
            NodeFactory nodeFactory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, nodeSetter, boxM);
            NodeSetter nodeSetter2 = ComposeNodeSetters.setLocals;
            ComposeUpdater.set(composer, nodeSetter2, n);
            NodeSetter nodeSetter3 = ComposeNodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.updateKeyHash(keyHash, composer, keyHash, nodeSetter3);
            }
            NodeSetter nodeSetter4 = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, nodeSetter4, modifier3);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 28);
            long background = equal ? Brush.withAlpha(ThemeColors.accent(), 0.22f) : ThemeColors.chipBackground();
            float gap = 8;
            Modifier b2 = androidx.compose.foundation.a_2.b(rowModifier, background, DpKt.rounded(gap));
            MeasurePolicy measurePolicy = BoxLayout.boxPolicy(Alignment.boxAlignment, false);
            int keyHash2 = composer.compoundKeyHash;
            CompositionContext n2 = composer.currentLocals();
            Modifier modifier4 = ComposedModifier.materialize(composer, b2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nodeSetter, measurePolicy);
            ComposeUpdater.set(composer, nodeSetter2, n2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                CanvasDrawing.updateKeyHash(keyHash2, composer, keyHash2, nodeSetter3);
            }
            ComposeUpdater.set(composer, nodeSetter4, modifier4);
            long content = equal ? ThemeColors.accent() : ThemeColors.textSecondary();
            // Shifting by 6 moves iconPainter's slot 2 into slot 0. 432 marks the null description
            // and the size modifier as unchanged.
            IconKt.icon(iconPainter, null, androidx.compose.foundation.layout.a_2.t(modifierCompanion, 16), content, composer, (dirty >> 6 & 14) | 432);
            composer.end(true);
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, gap));
            // Shifting by 3 moves label's slot 1 into slot 0. 3072 marks the fixed 13sp size as
            // unchanged.
            TextKt.text(label, null, equal ? ThemeColors.textPrimary() : ThemeColors.textSecondary(), ColorKt.sp(13), null, equal ? FontWeightKt.strong : FontWeightKt.regular, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3 & 14) | 3072, 0, 131026);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProcessInvoker(key, label, iconPainter, selectedTitle, modifier, onSelected, changed);
        }
    }

    /** Writes value as a base-128 variable-length quantity, most significant group first. */
    public static void writeVarInt(ByteArrayOutputStream outputStream, int value) {
        // Four slots hold at most four 7-bit groups, so value must lie in 0..268435455 (28 bits);
        // a fifth group would index past the array. Example: 300 stores 44 in slot 0, then 2|128 =
        // 130 in slot 1, and is written as 130, 44.
        int[] varInt = new int[4];
        varInt[0] = value & 127;
        int count = 1;
        // Every group except slot 0 gets the 128 continuation bit, and slot 0 is written last, so
        // the final byte is the only one with the high bit clear.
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
     * Shows a percent slider fixed to 0..100 whose current position lives in remembered state.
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
            dirty |= composer.changedInt(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The range bounds and unit are fixed literals, so these checks run on constants. They
            // still fill their slots so the skip mask below can be matched.
            dirty |= composer.changedInt(0) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInt(100) ? 2048 : 1024;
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
        // The skip test is inverted: the body runs unless all nine slots report unchanged and the
        // composer allows skipping.
        if ((dirty & 38347923) != 38347922 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1498937636);
            Object obj = composer.rememberedValue();
            EmptyMarker obj2 = ComposerEmpty.EMPTY;
            if (obj == obj2) {
                // The slider state is seeded from value only on first composition. Later changes
                // to value do not reset it.
                obj = ComposeUpdater.mutableIntStateOf(value, EmptyMarker.defaultPolicy);
                composer.updateRememberedValue(obj);
            }
            MutableState mutableState = (MutableState) obj;
            composer.end(false);
            composer.startReplaceGroup(-1498933118);
            int onChangeFlags = dirty & 234881024;
            int settingsFlags = dirty & 458752;
            // The label handler is rebuilt only when label (slot 6), onChange1 (slot 8) or
            // initialValue (slot 5) reports a change. The remembered state object stays the same
            // instance.
            boolean zK = (dirty & 3670016) == 1048576 | onChangeFlags == 67108864 | settingsFlags == 131072;
            Object objL = composer.rememberedValue();
            if (zK || objL == obj2) {
                SliderValueHandler sliderValueHandler = new SliderValueHandler(label, onChange1, initialValue, mutableState, 0);
                composer.updateRememberedValue(sliderValueHandler);
                objL = sliderValueHandler;
            }
            Function1 function1 = (Function1) objL;
            composer.end(false);
            composer.startReplaceGroup(-1498930281);
            // Same rule as the label handler, but keyed on source (slot 7) instead of label.
            boolean zD = (dirty & 29360128) == 8388608 | onChangeFlags == 67108864 | settingsFlags == 131072;
            Object objL2 = composer.rememberedValue();
            if (zD || objL2 == obj2) {
                objL2 = new SliderValueHandler(source, onChange1, initialValue, mutableState, 1);
                composer.updateRememberedValue(objL2);
            }
            Function1 function12 = (Function1) objL2;
            composer.end(false);
            // 65534 keeps bits 1-15, the slots for desc, value, 0, 100 and "%". These are the
            // first five arguments passed here.
            CardComponents.sliderRow(desc, value, 0, 100, "%", function1, function12, composer, dirty & 65534);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelContentInvoker(desc, value, initialValue, label, source, onChange1, changed);
        }
    }

    public static vector.IconPainter headlineStyle;

    // Sum of 30 * k for every k below the given level.
    public static final int levelCost(int level) {
        return 30 * level * (level - 1) / 2;
    }

    /**
     * Draws a gradient pill reading "Lv.<level>". Bits 2, 4 and 8 of syntheticParamInfo mark
     * modifier, current and locked as omitted, and those fall back to the companion modifier,
     * false and false.
     */
    public static final void LevelLabel(int level, ui.Modifier modifier, boolean current, boolean locked, Composer $composer, int changed, int syntheticParamInfo) {
        int flags;
        $composer.startRestartGroup(807790360);
        // Each parameter owns a 3-bit slot in the flags: level uses bits 0-2, modifier 3-5,
        // current 6-8 and locked 9-11. In a slot, the value 4 means changed and 2 means unchanged.
        // A slot the caller already filled in is kept as given.
        if ((changed & 6) == 0) {
            flags = (($composer.changedInt(level) ? 4 : 2) | changed);
        } else {
            flags = changed;
        }
        // An omitted parameter is marked as settled (all slot bits set), so its default never
        // counts as a change.
        if ((syntheticParamInfo & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((syntheticParamInfo & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= $composer.changedBoolean(current) ? 256 : 128;
        }
        if ((syntheticParamInfo & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= $composer.changedBoolean(locked) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the low "unchanged" bit of every slot. The result equals 1170 only
        // when all four parameters are unchanged and no forced recompose is pending. Only then may
        // the body be skipped.
        if ((flags & 1171) == 1170 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults are applied after the skip test, so a skipped call never touches the
            // parameters.
            if ((syntheticParamInfo & 2) != 0) {
                modifier = ui.ModifierCompanion.INSTANCE;
            }
            if ((syntheticParamInfo & 4) != 0) {
                current = false;
            }
            if ((syntheticParamInfo & 8) != 0) {
                locked = false;
            }
            
            List<Brush> colors = CollectionsKt.listOf(new Brush[]{new Brush(Color.fromLong(4278879487L)), new Brush(Color.fromLong(4284374246L))});
            // locked takes precedence over current. Padding is 5x1 when locked, 6x1 when current
            // and 8x2 otherwise.
            float hPad = locked ? 5 : current ? 6 : 8;
            float vPad = locked || current ? 1 : 2;
            // The text size follows the same precedence: 8 when locked, 9 when current, 11
            // otherwise.
            long textColor = ColorKt.textUnit(locked ? 8 : current ? 9 : 11);
            ui.Modifier $this$then$iv = androidx.compose.foundation.a_2.a(modifier, new ItemRange(colors, 0L, 9187343241974906880L, 0), shape.DpKt.roundedShape(6), 4);
            ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.p($this$then$iv, hPad, vPad);
            ui.Alignment alignment = ui.Alignment.LABEL_ALIGNMENT;
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(alignment, false);
            int pending = $composer.compoundKeyHash;
            CompositionContext pending2 = $composer.getCurrentLocals();
            ui.Modifier modifierC = ui.ComposedModifier.materialize($composer, modifier2);
            ComposeNodeCompanion.INSTANCE.getClass();
            node.NodeFactory factory = node.ComposeNodeSetters.CONSTRUCTOR;
            // The node is created on first composition and reused afterwards. Measure policy and
            // locals are set on every pass through the updater.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            node.NodeSetter block = node.ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set($composer, block, measurePolicy);
            node.NodeSetter block2 = node.ComposeNodeSetters.SET_LOCALS;
            ComposeUpdater.set($composer, block2, pending2);
            node.NodeSetter block3 = node.ComposeNodeSetters.SET_KEY_HASH;
            // The key hash is pushed only on insert or when the remembered hash differs, which
            // avoids a write on every recomposition.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(pending))) {
                common.CanvasDrawing.updateKeyHash(pending, $composer, pending, block3);
            }
            node.NodeSetter block4 = node.ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set($composer, block4, modifierC);
            TextKt.Text("Lv." + level, null, Brush.LABEL_COLOR, textColor, null, font.FontWeightKt.HEADING_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196992, 0, 131026);
            $composer.end(true);
        }
        // The restart lambda keeps the caller's original changed and syntheticParamInfo bits, so a
        // restart resolves defaults the same way.
        RecomposeScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new KeyCardModifierRenderer(level, modifier, current, locked, changed, syntheticParamInfo);
        }
    }

    /**
     * Wraps the mixer content in a titled section. Five parameters fill slots 0-4 of the changed
     * bits.
     */
    public static final void BusSettingsPanel(int volume, Function1 onMixChange, FxSettings fxSettings, Function1 onFxChange, Function1 onVolChange, Composer $composer, int changed) {
        int flags;
        $composer.startRestartGroup(-1478562917);
        if ((changed & 6) == 0) {
            flags = (($composer.changedInt(volume) ? 4 : 2) | changed);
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
        // 9363 is the 1171 mask extended by 8192, the unchanged bit of onVolChange's slot.
        if ((flags & 9363) == 9362 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            vector.IconPainter iconPainterK = draw.MathKt.busIcon();
            $composer.startReplaceGroup(-1817978681);
            // The remembered ActionFunction has no keys, so it is built once per composition slot
            // and the same instance is passed on every recomposition.
            Object next = $composer.rememberedValue();
            if (next == ComposerEmpty.EMPTY) {
                next = new ActionFunction(21);
                $composer.updateRememberedValue(next);
            }
            Function1 function1 = (Function1) next;
            $composer.end(false);
            
            
            // The content lambda is keyed by a fixed constant, so its slot survives recomposition
            // while capturing the current arguments.
            headerWithSubtitle("总线", "主输出音量与干湿平衡。", iconPainterK, true, function1, 
                    lambda.ComposableLambdaKt.composableLambda(-1934451644, 
                            new MixerSettingsContent(volume, onMixChange, fxSettings, onFxChange, onVolChange), 
                            $composer), 
                    $composer, 224310);
        }
        RecomposeScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new ComposableCall(volume, onMixChange, fxSettings, onFxChange, onVolChange, changed);
        }
    }

    /**
     * A new ScrollConfig is returned on every call. Nothing here caches it.
     */
    public static final ScrollConfig createSettings() {
        return new ScrollConfig();
    }

    /**
     * Lists presets with a save button (function0), and per row a load action (function1) and a
     * delete action (function12), each given that row's preset.
     */
    public static final void PresetListPanel(List<Preset> list, Function0 function0, Function1 function1, Function1 function12, Composer composerX, int i) {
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
        // Skips only when the list and all three callbacks are reported unchanged.
        if ((flags & 1171) == 1170 && composerX.isSkipping()) {
            composerX.skipToGroupEnd();
        } else {
            BoxMeasureResult boxMeasureResultB = BoxKt.rowMeasurePolicy(Arrangement.ROW_ARRANGEMENT, ui.Alignment.ROW_ALIGNMENT, composerX, 48);
            int pending = composerX.compoundKeyHash;
            CompositionContext pending2 = composerX.getCurrentLocals();
            ui.ModifierCompanion modifierCompanion = ui.ModifierCompanion.INSTANCE;
            ui.Modifier modifierC = ui.ComposedModifier.materialize(composerX, modifierCompanion);
            ComposeNodeCompanion.INSTANCE.getClass();
            node.NodeFactory factory = node.ComposeNodeSetters.CONSTRUCTOR;
            composerX.startReusableNode();
            if (composerX.inserting) {
                composerX.createNode(factory);
            } else {
                composerX.useNode();
            }
            node.NodeSetter block = node.ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composerX, block, boxMeasureResultB);
            node.NodeSetter composition = node.ComposeNodeSetters.SET_LOCALS;
            ComposeUpdater.set(composerX, composition, pending2);
            node.NodeSetter block2 = node.ComposeNodeSetters.SET_KEY_HASH;
            if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), pending)) {
                common.CanvasDrawing.updateKeyHash(pending, composerX, pending, block2);
            }
            node.NodeSetter cmp = node.ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composerX, cmp, modifierC);
            RowScope2 rowScope = RowScope2.INSTANCE;
            float c = 8;
            vector.IconPainter iconPainterJ = draw.MathKt.presetIcon();
            long iconColor = ThemeColors.getAccentColor();
            IconKt.Icon(iconPainterJ, null, androidx.compose.foundation.layout.a_2.t(modifierCompanion, 18), iconColor, composerX, 432);
            SpacerKt.Spacer(composerX, androidx.compose.foundation.layout.a_2.y(modifierCompanion, c));
            long textColor = ThemeColors.getTextColor();
            long fontSize = ColorKt.textUnit(15);
            TextKt.Text("预设", null, textColor, fontSize, null, font.FontWeightKt.HEADING_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 199686, 0, 131026);
            ui.Modifier $this$then$iv = rowScope.weight(modifierCompanion, 1.0f, true);
            SpacerKt.Spacer(composerX, $this$then$iv);
            float c2 = 10;
            ui.Modifier modifierQ = draw.MathKt.clip(modifierCompanion, shape.DpKt.roundedShape(c2));
            long j = ThemeColors.getOverlayColor();
            ui.Modifier $this$then$iv2 = androidx.compose.foundation.a_2.b(modifierQ, j, shape.DpKt.roundedShape(c2));
            long j2 = ThemeColors.getAccentColor();
            ui.Modifier $this$then$iv3 = addBorder($this$then$iv2, 1, j2, shape.DpKt.roundedShape(c2));
            // The save button calls function0 directly with no arguments.
            ui.Modifier $this$then$iv4 = androidx.compose.foundation.a_2.e(7, function0, $this$then$iv3, null, false);
            float c3 = 12;
            ui.Modifier modifierP = androidx.compose.foundation.layout.a_2.p($this$then$iv4, c3, 7);
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ui.Alignment.BUTTON_ALIGNMENT, false);
            int pending3 = composerX.compoundKeyHash;
            CompositionContext pending4 = composerX.getCurrentLocals();
            ui.Modifier modifierC2 = ui.ComposedModifier.materialize(composerX, modifierP);
            composerX.startReusableNode();
            if (composerX.inserting) {
                composerX.createNode(factory);
            } else {
                composerX.useNode();
            }
            ComposeUpdater.set(composerX, block, measurePolicy);
            ComposeUpdater.set(composerX, composition, pending4);
            if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending3))) {
                common.CanvasDrawing.updateKeyHash(pending3, composerX, pending3, block2);
            }
            ComposeUpdater.set(composerX, cmp, modifierC2);
            long textColor2 = ThemeColors.getAccentColor();
            long c4 = ColorKt.textUnit(12);
            TextKt.Text("保存当前为预设", null, textColor2, c4, null, font.FontWeightKt.ACTION_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 199686, 0, 131026);
            // The first end closes the save-button box and the second closes the header row.
            // Everything emitted after this point sits below the header, not inside it.
            composerX.end(true);
            composerX.end(true);
            long textColor3 = ComposeUtils.resolveColor(modifierCompanion, 6, composerX);
            long fontSize3 = ColorKt.textUnit(11);
            TextKt.Text("保存/加载整套调音台参数（力度曲线 + 音色塑形 + FX）", null, textColor3, fontSize3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
            ui.Modifier modifierI = androidx.compose.foundation.layout.a_2.i(modifierCompanion, c2);
            SpacerKt.Spacer(composerX, modifierI);
            // The empty and non-empty branches use separate replace groups, so switching between
            // them discards the other branch's slots instead of misaligning them.
            if (list.isEmpty()) {
                composerX.startReplaceGroup(-632164415);
                TextKt.Text("暂无预设", null, ThemeColors.getHintColor(), ColorKt.textUnit(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
                composerX.end(false);
            } else {
                composerX.startReplaceGroup(-632041841);
                // Rows carry no key and are matched by position. When presets are removed or
                // reordered, a slot can receive a different preset, which is why the cached click
                // lambdas below also key on the preset.
                for (Preset preset : list) {
                    ui.Modifier $this$then$iv6 = androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f);
                    ui.Modifier modifierQ2 = androidx.compose.foundation.layout.a_2.q($this$then$iv6, 0.0f, 3, 1);
                    ui.Modifier $this$then$iv7 = draw.MathKt.clip(modifierQ2, shape.DpKt.roundedShape(c3));
                    long j3 = ThemeColors.getRowColor();
                    ui.Modifier $this$then$iv8 = androidx.compose.foundation.a_2.b($this$then$iv7, j3, shape.DpKt.roundedShape(c3));
                    long j4 = ThemeColors.getRowBorderColor();
                    ui.Modifier $this$then$iv9 = addBorder($this$then$iv8, 1, j4, shape.DpKt.roundedShape(c3));
                    ui.Modifier modifierP2 = androidx.compose.foundation.layout.a_2.p($this$then$iv9, c3, c2);
                    BoxMeasureResult measurePolicy2 = BoxKt.rowMeasurePolicy(Arrangement.ROW_ARRANGEMENT, ui.Alignment.ROW_ALIGNMENT, composerX, 48);
                    int pending5 = composerX.compoundKeyHash;
                    CompositionContext pending6 = composerX.getCurrentLocals();
                    ui.Modifier modifierC3 = ui.ComposedModifier.materialize(composerX, modifierP2);
                    composerX.startReusableNode();
                    if (composerX.inserting) {
                        composerX.createNode(factory);
                    } else {
                        composerX.useNode();
                    }
                    ComposeUpdater.set(composerX, block, measurePolicy2);
                    ComposeUpdater.set(composerX, composition, pending6);
                    if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending5))) {
                        common.CanvasDrawing.updateKeyHash(pending5, composerX, pending5, block2);
                    }
                    ComposeUpdater.set(composerX, cmp, modifierC3);
                    String str = preset.name;
                    long textColor4 = ThemeColors.getTextColor();
                    long fontSize2 = ColorKt.textUnit(13);
                    ui.Modifier $this$then$iv10 = rowScope.weight(modifierCompanion, 1.0f, true);
                    // The name takes the remaining row width (weight 1, fill), which pushes the
                    // load button and delete icon to the end.
                    TextKt.Text(str, $this$then$iv10, textColor4, fontSize2, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerX, 3072, 3120, 120816);
                    ui.Modifier modifierQ3 = draw.MathKt.clip(modifierCompanion, shape.DpKt.roundedShape(c));
                    long j5 = ThemeColors.getOverlayColor();
                    ui.Modifier $this$then$iv11 = androidx.compose.foundation.a_2.b(modifierQ3, j5, shape.DpKt.roundedShape(c));
                    composerX.startReplaceGroup(1191959519);
                    // The cached load lambda is rebuilt when this preset changes or when
                    // function1's slot (bits 6-8) reports a change, where 256 is the "changed"
                    // value. Otherwise the stored instance is reused.
                    boolean cache = composerX.changed(preset) | ((flags & 896) == 256);
                    Object next = composerX.rememberedValue();
                    if (cache || next == ComposerEmpty.EMPTY) {
                        next = new InvokeWithArgument(function1, preset, 0);
                        composerX.updateRememberedValue(next);
                    }
                    Function0 k = (Function0) next;
                    composerX.end(false);
                    // Tapping the load chip invokes function1 with this row's preset.
                    ui.Modifier $this$then$iv12 = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, k, $this$then$iv11, null, false), c2, 5);
                    MeasurePolicy measurePolicy3 = BoxLayout.boxMeasurePolicy(ui.Alignment.BUTTON_ALIGNMENT, false);
                    int pending7 = composerX.compoundKeyHash;
                    CompositionContext pending8 = composerX.getCurrentLocals();
                    ui.Modifier modifierC4 = ui.ComposedModifier.materialize(composerX, $this$then$iv12);
                    composerX.startReusableNode();
                    if (composerX.inserting) {
                        composerX.createNode(factory);
                    } else {
                        composerX.useNode();
                    }
                    ComposeUpdater.set(composerX, block, measurePolicy3);
                    ComposeUpdater.set(composerX, composition, pending8);
                    if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending7))) {
                        common.CanvasDrawing.updateKeyHash(pending7, composerX, pending7, block2);
                    }
                    ComposeUpdater.set(composerX, cmp, modifierC4);
                    long textColor5 = ThemeColors.getAccentColor();
                    long c8 = ColorKt.textUnit(12);
                    TextKt.Text("加载", null, textColor5, c8, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
                    // Closes the load-chip box. The spacer and delete icon that follow stay inside
                    // the row.
                    composerX.end(true);
                    ui.Modifier modifierY = androidx.compose.foundation.layout.a_2.y(modifierCompanion, c);
                    SpacerKt.Spacer(composerX, modifierY);
                    vector.IconPainter deleteIcon = CompareUtils.deleteIcon();
                    long h = ThemeColors.getDeleteColor();
                    ui.Modifier $this$then$iv13 = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 16);
                    composerX.startReplaceGroup(1191971841);
                    // Same rule for delete: 7168 masks function12's slot (bits 9-11), and 2048
                    // means it changed.
                    boolean cache2 = composerX.changed(preset) | ((flags & 7168) == 2048);
                    Object next2 = composerX.rememberedValue();
                    if (cache2 || next2 == ComposerEmpty.EMPTY) {
                        next2 = new InvokeWithArgument(function12, preset, 1);
                        composerX.updateRememberedValue(next2);
                    }
                    Function0 k2 = (Function0) next2;
                    composerX.end(false);
                    IconKt.Icon(deleteIcon, "删除", androidx.compose.foundation.a_2.e(7, k2, $this$then$iv13, null, false), h, composerX, 48);
                    // Closes this preset's row before the next one starts.
                    composerX.end(true);
                }
                composerX.end(false);
            }
        }
        RecomposeScope scopeU = composerX.endRestartGroup();
        if (scopeU != null) {
            // The restart lambda re-invokes the panel with the same arguments and the original
            // changed bits.
            scopeU.block = new InputEventHandler(list, function0, function1, function12, i);
        }
    }

    public static j0.e_2 primaryIcon;
    public static j0.e_2 secondaryIcon;
    public static j0.e_2 tertiaryIcon;

    public static final void ProfileScreen(String username, String nickname, String avatar, int level, int exp,
            long onlineMs, String badge, boolean highlighted, K1.a_2 onHome, K1.c_2 onSaveNickname,
            K1.e_2 onChangePassword, K1.a_2 onLogout, K1.a_2 onPickAvatar, K1.a_2 onCropCancel,
            K1.c_2 onCropConfirm, K.p_2 composer, int changed, int changed1) {
        String nicknameValue = nickname;
        L1.i_2.e(onHome, "onHome");
        L1.i_2.e(onSaveNickname, "onSaveNickname");
        L1.i_2.e(onChangePassword, "onChangePassword");
        L1.i_2.e(onLogout, "onLogout");
        L1.i_2.e(onPickAvatar, "onPickAvatar");
        L1.i_2.e(onCropCancel, "onCropCancel");
        L1.i_2.e(onCropConfirm, "onCropConfirm");
        composer.X(-781298121);
        int dirtyBits;
        // Each parameter owns a 3-bit slot, username starting at bit 1, nickname at bit 4, and so
        // on. When the caller already set bits in a slot, they are kept as they are. Only an empty
        // slot is filled from the composer check, with the slot's upper bit (here 4) on one result
        // and its lower bit (here 2) on the other.
        if ((changed & 6) == 0) {
            dirtyBits = changed | (composer.g(username) ? 4 : 2);
        } else {
            dirtyBits = changed;
        }
        // 32 is the upper bit of the second slot and 128 the lower bit of the third slot. They are
        // reused only for onLogout and onPickAvatar in changed1.
        int logoutChangedBit = 32;
        if ((changed & 0x30) == 0) {
            dirtyBits |= composer.g(nickname) ? 32 : 16;
        }
        int avatarSameBit = 128;
        if ((changed & 0x180) == 0) {
            dirtyBits |= composer.g(avatar) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBits |= composer.e(level) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBits |= composer.e(exp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyBits |= composer.f(onlineMs) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyBits |= composer.g(badge) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyBits |= composer.h(highlighted) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyBits |= composer.i(onHome) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyBits | (composer.i(onSaveNickname) ? 536870912 : 268435456) : dirtyBits;
        int dirtyBits1;
        if ((changed1 & 6) == 0) {
            dirtyBits1 = changed1 | (composer.i(onChangePassword) ? 4 : 2);
        } else {
            dirtyBits1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyBits1 |= !composer.i(onLogout) ? 16 : logoutChangedBit;
        }
        // In the skip test below, 0x12492492 has bits 1, 4, 7 and so on up to 28 set. Those are
        // the lower bits of the ten 3-bit parameter slots in changed. The mask 0x12492493 adds bit
        // 0, which must be clear. For changed1, 0x92 covers the slots of onChangePassword,
        // onLogout and onPickAvatar. Adding a parameter means widening both masks and both
        // expected values.
        int dirty1 = (changed1 & 0x180) == 0 ? dirtyBits1 | (composer.i(onPickAvatar) ? 256 : avatarSameBit) : dirtyBits1;
        // Nothing changed and the composer allows skipping.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            // The three text states are created only when their slot is empty. The nickname field
            // is therefore seeded from the nickname argument once, and a different nickname passed
            // later does not replace what is already in the field. A null nickname seeds "".
            composer.V(2031524721);
            Object nicknameSlot = composer.L();
            W_2 empty = K.l_2.a;
            if (nicknameSlot == empty) {
                nicknameSlot = K.d_2.M(nickname == null ? "" : nicknameValue);
                composer.f0(nicknameSlot);
            }
            c0_2 nicknameState = (c0_2) nicknameSlot;
            Object oldPasswordSlot = m0.a_2.q(2031526693, composer);
            if (oldPasswordSlot == empty) {
                oldPasswordSlot = K.d_2.M("");
                composer.f0(oldPasswordSlot);
            }
            c0_2 oldPasswordState = (c0_2) oldPasswordSlot;
            Object newPasswordSlot = m0.a_2.q(2031528293, composer);
            if (newPasswordSlot == empty) {
                newPasswordSlot = K.d_2.M("");
                composer.f0(newPasswordSlot);
            }
            c0_2 newPasswordState = (c0_2) newPasswordSlot;
            composer.t();
            W.n_2 baseModifier = W.n_2.a;
            W.q_2 columnModifier = g0.a_2.U(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.f(baseModifier), 24),
                    g0.a_2.M(composer));
            t.v_2 columnPolicy = t_2.a(t.h_2.c, W.b_2.p, composer, 0);
            int columnKey = K.d_2.E(composer);
            n0_2 columnLocals = composer.y();
            W.q_2 columnMaterialized = W.a_2.d(composer, columnModifier);
            u0.f_2 columnFactory = m0.a_2.w(u0.h_2.c, composer);
            if (composer.B()) {
                composer.m(columnFactory);
            } else {
                composer.i0();
            }
            u0.e_2 columnSetKey = m0.a_2.u(composer, columnPolicy, composer, columnLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), columnKey)) {
                C.j_2.D(columnKey, composer, columnKey, columnSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), columnMaterialized);
            W.h_2 verticalCenter = W.b_2.n;
            Z_2 headerPolicy = t.Y_2.b(t.h_2.a, verticalCenter, composer, 48);
            int headerKey = K.d_2.E(composer);
            n0_2 headerLocals = composer.y();
            W.q_2 headerMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 headerFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(headerFactory);
            } else {
                composer.i0();
            }
            u0.e_2 headerSetKey = m0.a_2.v(composer, headerPolicy, composer, headerLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), headerKey)) {
                C.j_2.D(headerKey, composer, headerKey, headerSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), headerMaterialized);
            t.b0_2 rowScope = t.b0_2.a;
            long titleColor = ThemeColors.textPrimary();
            long titleSize = l2.d_2.E(18);
            I0.l_2 titleWeight = I0.l_2.e;
            e0_2.b("\u6211\u7684\u4e3b\u9875", null, titleColor, titleSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, m0.a_2.F(rowScope, baseModifier, 1.0F));
            // dirty >> 21 & 0x70 moves onHome's slot (bits 25 to 27) into bits 4 to 6, the slot of
            // the button's second argument. For example, 0x4000000 becomes 0x20.
            PanelDefaults.ActionTextButton("\u4e3b\u9875", onHome, null, false, 0L, 0L, false, 12, null, null, composer, dirty >> 21 & 0x70 | 0xc00006, 892);
            composer.s();
            // This group is entered whether or not badge is null. The structure after it therefore
            // stays the same when the badge appears or disappears.
            composer.V(-895057107);
            if (badge != null) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 8));
                e0_2.b(badge, null, highlighted ? ThemeColors.highlight() : ThemeColors.textMuted(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3072, 0, 131058);
            }
            composer.t();
            float sectionGap = 16;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            e0_2.b("\u5934\u50cf", null, ThemeColors.accent(), l2.d_2.E(13), null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            float smallGap = 8;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            float avatarSize = 72;
            W.q_2 avatarSizeModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(baseModifier, avatarSize), avatarSize);
            long avatarBackground = ThemeColors.accent();
            // avatarRadius, 36, is half of avatarSize, 72, which is passed for both dimensions
            // above. The same variable is also passed for the nickname and new-password boxes, so
            // changing it changes those boxes too.
            float avatarRadius = 36;
            W.q_2 avatarModifier = androidx.compose.foundation.a_2.e(7, onPickAvatar,
                    androidx.compose.foundation.a_2.b(avatarSizeModifier, avatarBackground, y.e_2.a(avatarRadius)), null, false);
            W.i_2 center = W.b_2.h;
            s0.D_2 avatarPolicy = t.m_2.e(center, false);
            int avatarKey = K.d_2.E(composer);
            n0_2 avatarLocals = composer.y();
            W.q_2 avatarMaterialized = W.a_2.d(composer, avatarModifier);
            u0.f_2 avatarFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(avatarFactory);
            } else {
                composer.i0();
            }
            u0.e_2 avatarSetKey = m0.a_2.t(composer, avatarPolicy, composer, avatarLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), avatarKey)) {
                C.j_2.D(avatarKey, composer, avatarKey, avatarSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), avatarMaterialized);
            String placeholder = "?";
            // A null or empty avatar skips decoding and goes straight to the text fallback. Both
            // branches enter and leave their own groups, each with a distinct key.
            if (avatar != null && avatar.length() != 0) {
                composer.V(615029572);
                composer.V(-1642727989);
                // 256 is the upper bit of the avatar slot (mask 0x380). The string is decoded
                // again only then, or when nothing is stored yet; otherwise the stored bitmap is
                // reused on every pass.
                int avatarChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object bitmapSlot = composer.L();
                if (avatarChanged != 0 || bitmapSlot == empty) {
                    bitmapSlot = null;
                    // Only the Base64 payload after the comma is decoded; a bad image leaves the bitmap null.
                    try {
                        byte[] bytes = Base64.decode(T1.e_2.C0(avatar, ","), 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {}
                    // The result is stored even when it is null. A string that gives no bitmap is
                    // therefore not decoded again until the avatar slot carries its upper bit once
                    // more.
                    composer.f0(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.t();
                if (bitmap != null) {
                    composer.V(615397511);
                    h1.i_2.r(d0.q_2.n(bitmap), "\u5934\u50cf",
                            m0.d_2.q(androidx.compose.foundation.layout.a_2.f(baseModifier), y.e_2.c()), null, composer, 48, 248);
                    composer.t();
                } else {
                    composer.V(615707604);
                    // This branch runs when the avatar string is present but yields no bitmap. The
                    // text comes from the nickname, or from "?" when the nickname is null.
                    String initial = T1.e_2.E0(nickname != null ? nicknameValue : placeholder, 1);
                    int colorConstant = v_2.h;
                    long initialColor = d0.q_2.y();
                    long initialSize = l2.d_2.E(28);
                    I0.l_2 initialWeight = I0.l_2.e;
                    e0_2.b(initial, null, initialColor, initialSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            200064, 0, 131026);
                    composer.t();
                }
                composer.t();
            } else {
                composer.V(615895836);
                String initial = T1.e_2.E0(nickname != null ? nicknameValue : placeholder, 1);
                int colorConstant = v_2.h;
                e0_2.b(initial, null, d0.q_2.y(), l2.d_2.E(28), null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026);
                composer.t();
            }
            composer.s();
            float hintGap = 6;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, hintGap));
            e0_2.b("\u70b9\u51fb\u5934\u50cf\u66f4\u6362\uff08\u53ef\u6846\u9009\u88c1\u526a\uff09", null, ThemeColors.textHint(),
                    l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            long levelTitleColor = ThemeColors.accent();
            long levelTitleSize = l2.d_2.E(13);
            I0.l_2 levelTitleWeight = I0.l_2.e;
            e0_2.b("\u7b49\u7ea7", null, levelTitleColor, levelTitleSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131026);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            t.a_2 rowArrangement = t.h_2.a;
            Z_2 levelRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int levelRowKey = K.d_2.E(composer);
            n0_2 levelRowLocals = composer.y();
            W.q_2 levelRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 levelRowFactory = m0.a_2.w(u0.h_2.c, composer);
            if (composer.B()) {
                composer.m(levelRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 levelRowSetKey = m0.a_2.v(composer, levelRowPolicy, composer, levelRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), levelRowKey)) {
                C.j_2.D(levelRowKey, composer, levelRowKey, levelRowSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), levelRowMaterialized);
            // dirty >> 9 & 0xe moves level's slot (bits 10 to 12) into bits 1 to 3, the slot of
            // LevelLabel's first argument. For example, 0x800 becomes 0x4.
            LevelLabel(level, null, false, false, composer, dirty >> 9 & 0xe, 14);
            float fieldPadding = 10;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, fieldPadding));
            e0_2.b("\u7ecf\u9a8c " + exp, null, ThemeColors.textPrimary(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            m0.a_2.A(composer, baseModifier, smallGap, composer);
            // From level 99 upward only this text line is shown, with no bar and no
            // remaining-experience line.
            if (level >= 99) {
                composer.V(-1974533597);
                e0_2.b("\u5df2\u8fbe\u6700\u9ad8\u7b49\u7ea7", null, ThemeColors.textMuted(), l2.d_2.E(11), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.t();
            } else {
                composer.V(-1974407644);
                // Progress within the current level, out of level * 30 experience.
                int levelSpan = level * 30;
                int progressExp = m0.d_2.x(exp - levelCost(level), 0, levelSpan);
                // The guard keeps a level of 0 or below from dividing by zero; progress is then 0.
                // Example: level 5 gives a span of 150, and a progressExp of 75 gives 0.5.
                float progress = levelSpan > 0 ? (float) progressExp / levelSpan : 0.0F;
                W.q_2 trackModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.h(baseModifier), hintGap);
                long trackColor = ThemeColors.divider();
                float barRadius = 3;
                W.q_2 trackBackground = androidx.compose.foundation.a_2.b(trackModifier, trackColor, y.e_2.a(barRadius));
                s0.D_2 trackPolicy = t.m_2.e(W.b_2.d, false);
                int trackKey = K.d_2.E(composer);
                n0_2 trackLocals = composer.y();
                W.q_2 trackMaterialized = W.a_2.d(composer, trackBackground);
                u0.f_2 trackFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(trackFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 trackSetKey = m0.a_2.t(composer, trackPolicy, composer, trackLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), trackKey)) {
                    C.j_2.D(trackKey, composer, trackKey, trackSetKey);
                }
                K.d_2.T(composer, u0.g_2.d(), trackMaterialized);
                W.q_2 fillModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(baseModifier,
                        m0.d_2.w(progress, 0.0F, 1.0F)), hintGap);
                List gradientColors = z1.l_2.m0(new v_2[]{v_2.a(d0.q_2.d(4278879487L)), v_2.a(d0.q_2.d(4284374246L))});
                t.m_2.a(androidx.compose.foundation.a_2.a(fillModifier, new F(gradientColors, 0L, 9187343241974906880L, 0), y.e_2.a(barRadius),
                        4), composer, 0);
                composer.s();
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 4));
                e0_2.b(C.j_2.x("\u8ddd\u4e0b\u4e00\u7ea7\u8fd8\u9700 ", levelCost(level + 1) - exp, " \u7ecf\u9a8c"), null, ThemeColors.textHint(),
                        l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131058);
                composer.t();
            }
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 4));
            e0_2.b("\u7d2f\u8ba1\u5728\u7ebf " + formatDuration(onlineMs), null, ThemeColors.textHint(), l2.d_2.E(11), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            e0_2.b("\u8d26\u53f7", null, ThemeColors.accent(), l2.d_2.E(13), null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            Z_2 usernameRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int usernameRowKey = K.d_2.E(composer);
            n0_2 usernameRowLocals = composer.y();
            W.q_2 usernameRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 usernameRowFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(usernameRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 usernameRowSetKey = m0.a_2.v(composer, usernameRowPolicy, composer, usernameRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), usernameRowKey)) {
                C.j_2.D(usernameRowKey, composer, usernameRowKey, usernameRowSetKey);
            }
            long labelColor = m0.a_2.o(composer, usernameRowMaterialized);
            long labelSize = l2.d_2.E(13);
            float labelWidth = 80;
            e0_2.b("\u7528\u6237\u540d", androidx.compose.foundation.layout.a_2.y(baseModifier, labelWidth), labelColor, labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            e0_2.b(username == null ? "" : username, null, ThemeColors.textPrimary(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            m0.a_2.A(composer, baseModifier, smallGap, composer);
            Z_2 nicknameRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int nicknameRowKey = K.d_2.E(composer);
            n0_2 nicknameRowLocals = composer.y();
            W.q_2 nicknameRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 nicknameRowFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(nicknameRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 nicknameRowSetKey = m0.a_2.v(composer, nicknameRowPolicy, composer, nicknameRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), nicknameRowKey)) {
                C.j_2.D(nicknameRowKey, composer, nicknameRowKey, nicknameRowSetKey);
            }
            long nicknameLabelColor = m0.a_2.o(composer, nicknameRowMaterialized);
            long nicknameLabelSize = l2.d_2.E(13);
            e0_2.b("\u6635\u79f0", androidx.compose.foundation.layout.a_2.y(baseModifier, labelWidth), nicknameLabelColor, nicknameLabelSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            // The box's second dimension reuses avatarRadius (36). The new-password box below does
            // the same.
            W.q_2 nicknameFieldModifier = androidx.compose.foundation.layout.a_2.i(m0.a_2.F(rowScope, baseModifier, 1.0F), avatarRadius);
            float borderWidth = 1;
            W.q_2 nicknameBoxModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(nicknameFieldModifier, borderWidth, ThemeColors.divider(),
                    y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            W.i_2 centerStart = W.b_2.g;
            s0.D_2 nicknameBoxPolicy = t.m_2.e(centerStart, false);
            int nicknameBoxKey = K.d_2.E(composer);
            n0_2 nicknameBoxLocals = composer.y();
            W.q_2 nicknameBoxMaterialized = W.a_2.d(composer, nicknameBoxModifier);
            u0.f_2 nicknameBoxFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(nicknameBoxFactory);
            } else {
                composer.i0();
            }
            u0.e_2 nicknameBoxSetKey = m0.a_2.t(composer, nicknameBoxPolicy, composer, nicknameBoxLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), nicknameBoxKey)) {
                C.j_2.D(nicknameBoxKey, composer, nicknameBoxKey, nicknameBoxSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), nicknameBoxMaterialized);
            String nicknameText = (String) nicknameState.getValue();
            J_2 fieldTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(13), null, null, 0L, null, 0, 0L, 16777212);
            V_2 cursorBrush = new V_2(ThemeColors.accent());
            W.q_2 fieldModifier = androidx.compose.foundation.layout.a_2.h(baseModifier);
            composer.V(1283215966);
            Object nicknameChangeSlot = composer.L();
            c0_2 capturedNicknameState;
            // The change handler is created only once and captures the stored state object, so
            // later passes reuse the same handler. The two password handlers below follow the same
            // rule.
            if (nicknameChangeSlot == empty) {
                nicknameChangeSlot = new widgets.TextStateSetter(capturedNicknameState = nicknameState, 4);
                composer.f0(nicknameChangeSlot);
            } else {
                capturedNicknameState = nicknameState;
            }
            K1.c_2 onNicknameChange = (K1.c_2) nicknameChangeSlot;
            composer.t();
            z.h_2.a(nicknameText, onNicknameChange, fieldModifier, false, false, fieldTextStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer,
                    100663728, 0, 48856);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, smallGap));
            composer.V(-1642578168);
            // This reads onSaveNickname's slot (mask 0x70000000) and looks for its upper bit,
            // 0x20000000. The save action is rebuilt only then or when nothing is stored yet. It
            // is given the nickname state object, not the text the state held at this point.
            int saveChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object saveSlot = composer.L();
            if (saveChanged != 0 || saveSlot == empty) {
                saveSlot = new widgets.NicknameSaveAction(onSaveNickname, capturedNicknameState, 0);
                composer.f0(saveSlot);
            }
            K1.a_2 onSave = (K1.a_2) saveSlot;
            composer.t();
            PanelDefaults.ActionTextButton("\u4fdd\u5b58", onSave, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            e0_2.b("\u4fee\u6539\u5bc6\u7801", null, ThemeColors.accent(), l2.d_2.E(13), null, m0.d_2.G(), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            String oldPasswordText = (String) oldPasswordState.getValue();
            composer.V(-894872588);
            Object oldPasswordChangeSlot = composer.L();
            c0_2 capturedOldPasswordState;
            if (oldPasswordChangeSlot == empty) {
                oldPasswordChangeSlot = new widgets.TextStateSetter(capturedOldPasswordState = oldPasswordState, 0);
                composer.f0(oldPasswordChangeSlot);
            } else {
                capturedOldPasswordState = oldPasswordState;
            }
            K1.c_2 onOldPasswordChange = (K1.c_2) oldPasswordChangeSlot;
            composer.t();
            showTitledCard(oldPasswordText, onOldPasswordChange, composer, 432);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            Z_2 passwordRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int passwordRowKey = K.d_2.E(composer);
            n0_2 passwordRowLocals = composer.y();
            W.q_2 passwordRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 passwordRowFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(passwordRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 passwordRowSetKey = m0.a_2.v(composer, passwordRowPolicy, composer, passwordRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), passwordRowKey)) {
                C.j_2.D(passwordRowKey, composer, passwordRowKey, passwordRowSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), passwordRowMaterialized);
            W.q_2 newPasswordBoxModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(m0.a_2.F(rowScope,
                    baseModifier, 1.0F), avatarRadius), borderWidth, ThemeColors.divider(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            s0.D_2 newPasswordBoxPolicy = t.m_2.e(centerStart, false);
            int newPasswordBoxKey = K.d_2.E(composer);
            n0_2 newPasswordBoxLocals = composer.y();
            W.q_2 newPasswordBoxMaterialized = W.a_2.d(composer, newPasswordBoxModifier);
            u0.f_2 newPasswordBoxFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(newPasswordBoxFactory);
            } else {
                composer.i0();
            }
            u0.e_2 newPasswordBoxSetKey = m0.a_2.t(composer, newPasswordBoxPolicy, composer, newPasswordBoxLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), newPasswordBoxKey)) {
                C.j_2.D(newPasswordBoxKey, composer, newPasswordBoxKey, newPasswordBoxSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), newPasswordBoxMaterialized);
            String newPasswordText = (String) newPasswordState.getValue();
            J_2 newPasswordTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(13), null, null, 0L, null, 0, 0L, 16777212);
            V_2 newPasswordCursorBrush = new V_2(ThemeColors.accent());
            W.q_2 newPasswordFieldModifier = androidx.compose.foundation.layout.a_2.h(baseModifier);
            composer.V(1283261563);
            Object newPasswordChangeSlot = composer.L();
            c0_2 capturedNewPasswordState;
            if (newPasswordChangeSlot == empty) {
                newPasswordChangeSlot = new widgets.TextStateSetter(capturedNewPasswordState = newPasswordState, 1);
                composer.f0(newPasswordChangeSlot);
            } else {
                capturedNewPasswordState = newPasswordState;
            }
            K1.c_2 onNewPasswordChange = (K1.c_2) newPasswordChangeSlot;
            composer.t();
            z.h_2.a(newPasswordText, onNewPasswordChange, newPasswordFieldModifier, false, false, newPasswordTextStyle, null, null, true, 0, 0, null, null, null, newPasswordCursorBrush,
                    S.f_2.b(1997723534, new widgets.PasswordFieldSlot(capturedNewPasswordState, 2), composer), composer, 100663728, 196608, 16088);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, smallGap));
            composer.V(-1642524664);
            // The same rule applies to onChangePassword, which sits in the first slot of changed1:
            // mask 0xe, upper bit 4.
            int changePasswordChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object changePasswordSlot = composer.L();
            if (changePasswordChanged != 0 || changePasswordSlot == empty) {
                changePasswordSlot = new widgets.PasswordChangeAction(onChangePassword, capturedOldPasswordState, capturedNewPasswordState, 0);
                composer.f0(changePasswordSlot);
            }
            K1.a_2 onChange = (K1.a_2) changePasswordSlot;
            composer.t();
            // Enabled only when both the old and the new password are filled in.
            PanelDefaults.ActionTextButton("\u4fee\u6539", onChange, null, false, 0L, 0L,
                    ((String) capturedOldPasswordState.getValue()).length() > 0 && ((String) capturedNewPasswordState.getValue()).length() > 0, 12, null, null,
                    composer, 12582918, 828);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 20));
            W.q_2 logoutModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7, onLogout,
                    androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.g(baseModifier, 0.7F), borderWidth, ThemeColors.divider(),
                    y.e_2.a(smallGap)), ThemeColors.surface(), y.e_2.a(smallGap)), null, false), 0.0F, fieldPadding, 1);
            s0.D_2 logoutPolicy = t.m_2.e(center, false);
            int logoutKey = K.d_2.E(composer);
            n0_2 logoutLocals = composer.y();
            W.q_2 logoutMaterialized = W.a_2.d(composer, logoutModifier);
            u0.f_2 logoutFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(logoutFactory);
            } else {
                composer.i0();
            }
            u0.e_2 logoutSetKey = m0.a_2.t(composer, logoutPolicy, composer, logoutLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), logoutKey)) {
                C.j_2.D(logoutKey, composer, logoutKey, logoutSetKey);
            }
            e0_2.b("\u9000\u51fa\u767b\u5f55", null, m0.a_2.o(composer, logoutMaterialized), l2.d_2.E(13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.s();
            composer.s();
        }
        // ProfileScreenRestart receives every argument plus the caller's original changed and
        // changed1 words, not the computed dirty and dirty1. It is attached only when u() returns
        // a scope.
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.f(new widgets.ProfileScreenRestart(username, nickname, avatar, level, exp, onlineMs, badge, highlighted, onHome, onSaveNickname,
                    onChangePassword, onLogout, onPickAvatar, onCropCancel, onCropConfirm, changed, changed1));
        }
    }

    // Three effect panels side by side, each taking an equal share of the row.
    public static final void FxPanelRow(FxSettings fx, K1.c_2 onFxChange, K1.c_2 onFxCommit, K.p_2 composer, int changed) {
        composer.X(-1659015711);
        int dirty;
        // Each parameter has a 3-bit slot in changed (0x6, 0x30, 0x180, ...). When the low two
        // bits of a slot are 0, the argument is checked here and the slot becomes 4 or 2 (then 32
        // or 16, 256 or 128).
        if ((changed & 6) == 0) {
            dirty = (composer.g(fx) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onFxChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onFxCommit) ? 256 : 128;
        }
        // 0x93 masks the low two bits of all three slots. 146 is 2 + 16 + 128, so the body is
        // skipped only when every argument took the "2/16/128" side and composer.C() also holds.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 baseModifier = W.n_2.a;
            W.q_2 rowModifier = androidx.compose.foundation.layout.a_2.g(baseModifier, 1.0F);
            Z_2 rowPolicy = t.Y_2.b(t.h_2.g(10), W.b_2.m, composer, 6);
            int compoundKey = composer.P;
            n0_2 localMap = composer.n();
            W.q_2 materialized = W.a_2.d(composer, rowModifier);
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, rowPolicy);
            K.d_2.T(composer, u0.g_2.e, localMap);
            u0.e_2 setKeyHash = u0.g_2.g;
            // The compound key is written when composer.O is set or when the stored value differs
            // from composer.P. Otherwise the write is skipped.
            if (composer.O || !Intrinsics.areEqual(composer.L(), compoundKey)) {
                C.j_2.D(compoundKey, composer, compoundKey, setKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d, materialized);
            t.b0_2 rowScope = t.b0_2.a;
            W.q_2 leftModifier = rowScope.a(baseModifier, 1.0F, true);
            // 0x3fe keeps bits 1..9, the three parameter slots without bit 0. It can be passed
            // unchanged to all three panels because they take fx, onFxChange and onFxCommit in the
            // same order.
            int panelFlags = dirty & 0x3fe;
            FxPanels.LeftFxPanel(fx, onFxChange, onFxCommit, leftModifier, composer, panelFlags);
            FxPanels.MiddleFxPanel(fx, onFxChange, onFxCommit, rowScope.a(baseModifier, 1.0F, true), composer, panelFlags);
            FxPanels.RightFxPanel(fx, onFxChange, onFxCommit, rowScope.a(baseModifier, 1.0F, true), composer, panelFlags);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            // The restart lambda captures the caller's changed, not dirty. A rerun therefore
            // rechecks every argument.
            scope.d = new DeferredActionHandler(fx, onFxChange, onFxCommit, changed, 4);
        }
    }

    // Pill-shaped switch whose thumb slides to the end when checked.
    public static final void ToggleChip(boolean checked, K1.c_2 onToggle, K.p_2 composer, int changed) {
        composer.X(-715705543);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onToggle) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 baseModifier = W.n_2.a;
            W.q_2 trackModifier = androidx.compose.foundation.a_2.b(m0.d_2.q(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(baseModifier,
                    52), 30), y.e_2.a(15)), checked ? d0.q_2.d(4278879487L) : d0.q_2.c(872415231), d0.q_2.a_3);
            composer.V(2092980260);
            // The click lambda is rebuilt when the checked slot reads 4 or the onToggle slot reads
            // 32. Otherwise the remembered one is reused unless the slot still holds K.l_2.a.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object stored = composer.L();
            if (invalid != 0 || stored == K.l_2.a) {
                stored = new NegateFlagAction(onToggle, checked, 4);
                composer.f0(stored);
            }
            K1.a_2 onClick = (K1.a_2) stored;
            composer.q(false);
            W.q_2 clickableModifier = androidx.compose.foundation.a_2.e(7, onClick, trackModifier, null, false);
            s0.D_2 boxPolicy = t.m_2.e(W.b_2.d, false);
            int compoundKey = composer.P;
            n0_2 localMap = composer.n();
            W.q_2 materialized = W.a_2.d(composer, clickableModifier);
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, boxPolicy);
            K.d_2.T(composer, u0.g_2.e, localMap);
            u0.e_2 setKeyHash = u0.g_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.L(), compoundKey)) {
                C.j_2.D(compoundKey, composer, compoundKey, setKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d, materialized);
            W.q_2 thumbModifier = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.o(baseModifier,
                    3), 24), checked ? W.b_2.i : W.b_2.g);
            long thumbColor = v_2.c;
            y.d_2 thumbShape = y.e_2.a;
            // Thumb and border both use thumbShape, so the 1-unit outline follows the thumb's
            // outline.
            t.m_2.a(addBorder(androidx.compose.foundation.a_2.b(thumbModifier, thumbColor, thumbShape), 1, v_2.c(v_2.b, 0.06F), thumbShape), composer, 0);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SwitchableContent(checked, onToggle, changed, 1);
        }
    }

    public static final void VoiceEditorScreen(VoiceSettings voice, FxSettings fx, String statusText, boolean isBusy, int selectedIndex, List presets,
            K1.c_2 onVoiceChange, K1.c_2 onVoiceCommit, K1.c_2 onFxChange, K1.c_2 onFxCommit, K1.c_2 onMasterGain, K1.a_2 onSavePreset,
            K1.c_2 onLoadPreset, K1.c_2 onDeletePreset, K1.a_2 onClose, K.p_2 composer, int changed, int changed1) {
        composer.X(-1316051495);
        // changedBits0 and sameBits1..4 are 4, 16, 128, 1024 and 8192, the same values as the
        // literal branches. They keep dirtyHigh's slots encoded like dirty's.
        int changedBits0 = 4;
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the slot chooses composer.i over composer.g for voice. fx and the other
            // objects always use one fixed check.
            dirty = (((changed & 8) == 0 ? composer.g(voice) : composer.i(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sameBits1 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(fx) ? 32 : 16;
        }
        int sameBits2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(statusText) ? 256 : 128;
        }
        int sameBits3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(isBusy) ? 2048 : 1024;
        }
        int sameBits4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.e(selectedIndex) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(presets) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onVoiceChange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onVoiceCommit) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onFxChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onFxCommit) ? 536870912 : 268435456;
        }
        int dirtyHigh;
        if ((changed1 & 6) == 0) {
            dirtyHigh = changed1 | (!composer.i(onMasterGain) ? 2 : changedBits0);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= composer.i(onSavePreset) ? 32 : sameBits1;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= composer.i(onLoadPreset) ? 256 : sameBits2;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyHigh |= composer.i(onDeletePreset) ? 2048 : sameBits3;
        }
        int dirtyHighAll = (changed1 & 0x6000) == 0 ? dirtyHigh | (composer.i(onClose) ? 16384 : sameBits4) : dirtyHigh;
        // 0x12492493 covers the low two bits of ten slots and 306783378 is 0x12492492, every slot
        // at its "2" value. dirtyHighAll does the same for five slots with 0x2493 and 9362
        // (0x2492). Both must match before composer.C() is even consulted.
        if ((dirty & 0x12492493) == 306783378 && (dirtyHighAll & 0x2493) == 9362 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-612507608);
            Object stored = composer.L();
            // modeState has no invalidation bits. It is created with "play" once and then kept
            // across recompositions regardless of arguments.
            if (stored == K.l_2.a) {
                stored = K.d_2.L("play", W_2.i);
                composer.f0(stored);
            }
            c0_2 modeState = (c0_2) stored;
            composer.q(false);
            boolean darkTheme = ThemeColors.isDark;
            // Background color depends only on ThemeColors.isDark, read at composition time.
            long backgroundColor = d0.q_2.d(ThemeColors.isDark ? 4111274264L : 4126143223L);
            t.b_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, backgroundColor, d0.q_2.a_3), null,
                    false,
                    S.f_2.b(-1888047057,
                    new SoundSettingsLayout(voice, fx, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange, onFxCommit, onMasterGain,
                            onSavePreset, onLoadPreset, onDeletePreset, onClose, statusText, isBusy, modeState), composer), composer, 3072);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            // The restart passes both changed words so all fifteen arguments are rechecked on
            // rerun.
            scope.d = new VoiceEditorPanelBlock(voice, fx, statusText, isBusy, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange,
                    onFxCommit, onMasterGain, onSavePreset, onLoadPreset, onDeletePreset, onClose, changed, changed1);
        }
    }

    // Timbre shaping and pitch sections, separated by a 12dp spacer.
    public static final void VoiceShapingSection(VoiceSettings voice, K1.c_2 onVoiceChange, K1.c_2 onVoiceCommit, K.p_2 composer, int changed) {
        composer.X(-691390555);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(voice) : composer.i(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onVoiceChange) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.i(onVoiceCommit) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            j0.e_2 timbreIcon = m0.d_2.H();
            boolean timbreEnabled = voice.timbreEnabled;
            composer.V(1324961209);
            int voiceBits = dirtyAll & 0xe;
            int one = 1;
            // The voice counts as changed when its slot reads 4, or when bit 8 is set and
            // composer.i(voice) is true.
            int voiceChanged = voiceBits != 4 && ((dirtyAll & 8) == 0 || !composer.i(voice)) ? 0 : 1;
            int changeBits = dirtyAll & 0x70;
            int commitBits = dirtyAll & 0x380;
            // Any changed argument rebuilds the toggle handler, since it captures voice and both
            // callbacks.
            int invalid = voiceChanged | (changeBits == 32 ? 1 : 0) | (commitBits == 256 ? 1 : 0);
            Object stored = composer.L();
            W_2 empty = K.l_2.a;
            if (invalid != 0 || stored == empty) {
                // The trailing 0 and 1 on StyleToggleHandler and SettingsContent pair each handler
                // and content with its own card. Timbre uses 0 and pitch uses 1, so the indices
                // must stay matched within a card.
                stored = new StyleToggleHandler(voice, onVoiceChange, onVoiceCommit, 0);
                composer.f0(stored);
            }
            K1.c_2 onTimbreToggle = (K1.c_2) stored;
            composer.q(false);
            SectionCard("\u97f3\u8272\u5851\u5f62",
                    "\u5728\u4fdd\u7559\u539f\u59cb\u97f3\u8272\u7279\u5f81\u7684\u57fa\u7840\u4e0a\u5fae\u8c03\u3002",
                    timbreIcon, timbreEnabled, onTimbreToggle, S.f_2.b(2118610844, new SettingsContent(voice, onVoiceChange, onVoiceCommit, 0), composer), composer, 196662);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(W.n_2.a, 12));
            j0.e_2 pitchIcon = l2.d_2.A();
            composer.V(1325027287);
            int pitchVoiceChanged;
            if (voiceBits != 4 && ((dirtyAll & 8) == 0 || !composer.i(voice))) {
                pitchVoiceChanged = 0;
            } else {
                pitchVoiceChanged = 1;
            }
            int pitchInvalid = (changeBits == 32 ? 1 : 0) | pitchVoiceChanged | (commitBits != 256 ? 0 : one);
            Object pitchStored = composer.L();
            if (pitchInvalid != 0 || pitchStored == empty) {
                pitchStored = new StyleToggleHandler(voice, onVoiceChange, onVoiceCommit, 1);
                composer.f0(pitchStored);
            }
            K1.c_2 onPitchToggle = (K1.c_2) pitchStored;
            composer.q(false);
            S.a_2 pitchContent = S.f_2.b(-1599750445, new SettingsContent(voice, onVoiceChange, onVoiceCommit, 1), composer);
            SectionCard("\u97f3\u9ad8", "\u6574\u4f53\u97f3\u9ad8\u504f\u79fb\uff08\u534a\u97f3\uff09\u3002", pitchIcon, voice.pitchEnabled, onPitchToggle, pitchContent,
                    composer, 196662);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SliderSection(voice, onVoiceChange, onVoiceCommit, changed, 0);
        }
    }

    // Canvas drawing the voice waveform with theme-dependent fill and stroke colors.
    public static final void WaveformBackdrop(VoiceSettings voice, W.q_2 modifier, K.p_2 composer, int changed) {
        composer.X(-1477631475);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(voice) : composer.i(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            long white = v_2.c;
            boolean darkTheme = ThemeColors.isDark;
            // Fill alpha is 0.12 dark / 0.22 light and stroke alpha is 0.28 dark / 0.4 light. The
            // stroke stays more opaque than the fill in both themes.
            long fillColor = v_2.c(white, ThemeColors.isDark ? 0.12F : 0.22F);
            long strokeColor = v_2.c(white, ThemeColors.isDark ? 0.28F : 0.4F);
            long accent = ThemeColors.accentColor();
            W.q_2 canvasModifier = androidx.compose.foundation.a_2.b(m0.d_2.q(modifier, y.e_2.a(10)), v_2.c(v_2.b, 0.22F), d0.q_2.a_3);
            composer.V(1593582393);
            boolean colorsChanged = composer.f(fillColor) | composer.f(strokeColor);
            // The drawer captures the two colors, voice and accent. A change in any of them,
            // including a theme flip that changes the alphas, rebuilds it.
            boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.i(voice)) | colorsChanged | composer.f(accent);
            Object stored = composer.L();
            if (invalid || stored == K.l_2.a) {
                WaveformDrawer drawer = new WaveformDrawer(fillColor, strokeColor, voice, accent);
                composer.f0(drawer);
                stored = drawer;
            }
            K1.c_2 onDraw = (K1.c_2) stored;
            composer.q(false);
            g2.b_2.d(canvasModifier, onDraw, composer, 0);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new RecomposeRestarter(changed, 3, voice, modifier);
        }
    }

    public static final void VelocityCurveSection(VoiceSettings settings, K1.c_2 onToggle, K1.c_2 onChange,
            K.p_2 composer, int changed) {
        composer.X(248801771);
        int dirty;
        // When bit 8 of changed is set, settings is compared with i instead of g.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(settings) : composer.i(settings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onToggle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onChange) ? 256 : 128;
        }

        // 146 means all three parameters are unchanged and bit 0 is clear. Only then may the body
        // be skipped.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            j0.e_2 icon = a.a_2.E();
            boolean curveEnabled = settings.curveOn;

            composer.V(-136552143);
            // The toggle handler is rebuilt only when settings, onToggle or onChange changed, or
            // when the slot is still empty.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.i(settings)) ? 0 : 1)
                    | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) != 256 ? 0 : 1);
            Object remembered = composer.L();
            if (invalid != 0 || remembered == K.l_2.a) {
                remembered = new StyleToggleHandler(settings, onToggle, onChange, 2);
                composer.f0(remembered);
            }
            K1.c_2 onCheckedChange = (K1.c_2) remembered;
            composer.q(false);

            toggleSection(
                    "力度曲线",
                    "决定按键轻重如何映射为输出力度。",
                    icon,
                    curveEnabled,
                    onCheckedChange,
                    S.f_2.b(-874282974, new VelocityCurveContent(settings, onToggle, onChange, 2), composer),
                    composer,
                    196662
            );
        }

        s0_2 scope = composer.u();
        if (scope != null) {
            // This receives the caller's original changed value, not dirty.
            scope.d = new SliderSection(settings, onToggle, onChange, changed, 1);
        }
    }

    public static final void DortaVoItem(String name, int value, int min, int max, String unit,
            VoiceSettings settings, K1.c_2 onValueChange, K1.c_2 onReset, K1.e_2 onRemove, K.p_2 composer,
            int changed) {
        composer.X(-1073725630);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(min) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.e(max) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(unit) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.g(settings) : composer.i(settings)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onValueChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.i(onReset) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.i(onRemove) ? 67108864 : 33554432) : dirty;

        // Each parameter has a three-bit field. A low pair of 2 means unchanged, so this equals
        // 38347922 only when all nine parameters are unchanged and bit 0 is clear.
        if ((dirtyAll & 0x2492493) == 38347922 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-625504401);
            Object remembered = composer.L();
            W_2 empty = K.l_2.a;
            if (remembered == empty) {
                // The value state is created only while the slot is empty. A later change to value
                // does not reset it.
                remembered = K.d_2.L(value, W_2.i);
                composer.f0(remembered);
            }
            c0_2 valueState = (c0_2) remembered;
            composer.q(false);

            composer.V(-625499880);
            int removeBits = dirtyAll & 0xe000000;
            int settingsBits = dirtyAll & 0x70000;
            // The handler is rebuilt only when onValueChange, onRemove or settings changes.
            // Changes to value, min or max keep the old handler.
            int changeInvalid = ((dirtyAll & 0x380000) == 1048576 ? 1 : 0) | (removeBits == 67108864 ? 1 : 0)
                    | (settingsBits != 131072 && ((dirtyAll & 0x40000) == 0 || !composer.i(settings)) ? 0 : 1);
            Object changeHandler = composer.L();
            if (changeInvalid != 0 || changeHandler == empty) {
                changeHandler = new ValueSetter(onValueChange, onRemove, settings, valueState, 0);
                composer.f0(changeHandler);
            }
            K1.c_2 onSliderChange = (K1.c_2) changeHandler;
            composer.q(false);

            composer.V(-625496947);
            // The reset handler depends on onReset, onRemove and settings. It shares valueState
            // with the change handler.
            int resetInvalid = ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0) | (removeBits == 67108864 ? 1 : 0)
                    | (settingsBits != 131072 && ((dirtyAll & 0x40000) == 0 || !composer.i(settings)) ? 0 : 1);
            Object resetHandler = composer.L();
            if (resetInvalid != 0 || resetHandler == empty) {
                ValueSetter setter = new ValueSetter(onReset, onRemove, settings, valueState, 1);
                composer.f0(setter);
                resetHandler = setter;
            }
            K1.c_2 onSliderReset = (K1.c_2) resetHandler;
            composer.q(false);

            // 0xfffe keeps bits 1 to 15, which are the fields of the first five parameters. These
            // map onto SliderWithLabel's name, value, min, max and unit, with bit 0 cleared.
            CardComponents.SliderWithLabel(name, value, min, max, unit, onSliderChange, onSliderReset, composer,
                    dirtyAll & 0xfffe);
        }

        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ColorPickerContentArgs(name, value, min, max, unit, settings, onValueChange, onReset,
                    onRemove, changed);
        }
    }

    // Float bits in the high 32 bits, the flag in the low bits.
    public static final long pack(float value, boolean flag) {
        // The flag goes in the low 32 bits as 0 or 1 and the float bits in the high 32. For
        // example, pack(1.0f, true) gives 0x3F80000000000001. The shift by 32 discards the sign
        // extension of the int cast, so negative floats pack correctly.
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    public static final void skippableItem(flow.A_2 itemProvider, Object stateHolder, int index, Object key,
            K.p_2 composer, int changed) {
        composer.X(1439843069);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(stateHolder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(index) ? 256 : 128;
        }
        // 1170 marks all four parameters as unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.g(key) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.C()) {
            composer.Q();
        } else {
            ((T.c_2) stateHolder).c(key, S.f_2.b(980966366, new H.c0_2(index, key, itemProvider), composer),
                    composer, 48);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new S0.d_2(itemProvider, stateHolder, index, key, changed);
        }
    }

    // Binary search for the interval whose start index contains the given index.
    public static final int findIntervalIndex(int index, M.d_2 intervals) {
        // The starts must be sorted in ascending order. The result is the last interval whose
        // start is at or below index. With starts [0, 10, 20], index 15 gives 1, index 25 gives 2
        // and index 5 gives 0. An empty list also gives 0.
        int high = intervals.f - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] content = intervals.d;
            int start = ((v.h_2) content[mid]).a;
            if (start != index) {
                if (start >= index) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                // When the next interval starts after index, mid is the answer and the search
                // stops.
                if (index >= ((v.h_2) content[low]).a) {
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
    public static final W.p_2 nextNodeOfKind(u0.j_2 node, int mask) {
        W.p_2 current = ((W.p_2) node).d.i;
        W.p_2 none = null;
        // When the first node's g field lacks the mask, the chain is not walked at all.
        if (current != null && (current.g & mask) != 0) {
            for (; current != null; current = current.i) {
                int kind = current.f;
                // Kind 2 is tested first, so a node that has both bit 2 and the mask bit yields
                // null.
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
        File dir = AppIcons.cacheDir;
        if (dir == null) {
            throw new IllegalStateException("DortaVoStore not initialized");
        }
        // Every character that is not an ASCII word character, a CJK ideograph in this range or a
        // hyphen becomes an underscore. For example, "My Font.sf2" becomes "My_Font_sf2".
        Pattern pattern = Pattern.compile("[^\\w\\u4e00-\\u9fa5\\-]");
        String baseName = pattern.matcher(displayName).replaceAll("_");
        if (T1.e_2.q0(baseName)) {
            baseName = "dortavo";
        }
        String fileName = baseName.concat(".sf2");
        File target = new File(dir, fileName);
        int suffix = 1;
        // Existing names are never overwritten. When x.sf2 exists, the loop tries x_1.sf2, then
        // x_2.sf2, and so on.
        while (target.exists()) {
            String candidate = baseName + "_" + suffix + ".sf2";
            target = new File(dir, candidate);
            suffix++;
        }
        DortaVoInfo info = null;
        // Any exception from the copy or from building the info returns null instead of
        // propagating.
        try {
            I1.d_2.c0(source, target, false);
            String name = target.getName();
            // The title comes from the chosen file name, so it keeps any numeric suffix.
            String title = T1.e_2.x0(name, ".sf2");
            info = new DortaVoInfo(target, title);
        } catch (Exception e) {
            // A failed copy yields null.
        }
        return info;
    }

    public static j0.e_2 piano;

    /**
     * Login/register form. A null errorMessage hides the error line. A null or empty
     * registerAvatarB64 shows the "+" placeholder and blocks registration. While isLoading,
     * submitting is disabled and the button shows the wait text.
     */
    public static final void LoginScreen(
            String errorMessage,
            boolean isLoading,
            String registerAvatarB64,
            K1.a_2 onPickRegisterAvatar,
            K1.e_2 onLogin,
            K1.g_2 onRegister,
            K1.a_2 onHome,
            K.p_2 composer,
            int $changed
    ) {
        L1.i_2.e(onPickRegisterAvatar, "onPickRegisterAvatar");
        L1.i_2.e(onLogin, "onLogin");
        L1.i_2.e(onRegister, "onRegister");
        L1.i_2.e(onHome, "onHome");
        composer.X(1744617099);
        int $dirty;
        // Each parameter owns a 3-bit slot in $changed/$dirty, in declaration order: errorMessage
        // 6, isLoading 48, registerAvatarB64 384, onPickRegisterAvatar 3072, onLogin 24576,
        // onRegister 196608, onHome 1572864. Each mask is the previous one shifted left by 3, e.g.
        // 6 << 3 = 48. A slot is filled here only when the caller left it at zero.
        if (($changed & 6) == 0) {
            $dirty = (composer.g(errorMessage) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.h(isLoading) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.g(registerAvatarB64) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.i(onPickRegisterAvatar) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.i(onLogin) ? 16384 : 8192;
        }
        if ((196608 & $changed) == 0) {
            $dirty |= composer.i(onRegister) ? 131072 : 65536;
        }
        // onHome is the seventh slot, so its flags are 1048576 and 524288 (1 << 20 and 1 << 19).
        int $dirty2 = (1572864 & $changed) == 0 ? $dirty | (composer.i(onHome) ? 1048576 : 524288) : $dirty;
        // 599186 is the sum of the lower flag of all seven slots: 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288. Bit 0 of the mask must also be clear. The body is skipped only when
        // every parameter sits at that lower flag; any single higher flag forces the full body to
        // run.
        if ((599187 & $dirty2) == 599186 && composer.C()) {
            composer.Q();
        } else {
            // Remembered form state: mode, username, password and password confirmation
            composer.V(1398434645);
            // Mode starts as "login". Only the exact strings "login" and "register" are compared
            // below. Any other value lights neither tab, but the submit check and label treat it
            // like register.
            Object rememberedMode = composer.L();
            W_2 empty = K.l_2.a;
            W_2 statePolicy = W_2.i;
            if (rememberedMode == empty) {
                rememberedMode = K.d_2.L("login", statePolicy);
                composer.f0(rememberedMode);
            }
            c0_2 mode$delegate = (c0_2) rememberedMode;
            Object rememberedUsername = m0.a_2.r(composer, false, 1398436464);
            if (rememberedUsername == empty) {
                rememberedUsername = K.d_2.L("", statePolicy);
                composer.f0(rememberedUsername);
            }
            c0_2 username$delegate = (c0_2) rememberedUsername;
            Object rememberedPassword = m0.a_2.r(composer, false, 1398438128);
            if (rememberedPassword == empty) {
                rememberedPassword = K.d_2.L("", statePolicy);
                composer.f0(rememberedPassword);
            }
            c0_2 password$delegate = (c0_2) rememberedPassword;
            Object rememberedConfirm = m0.a_2.r(composer, false, 1398439792);
            if (rememberedConfirm == empty) {
                rememberedConfirm = K.d_2.L("", statePolicy);
                composer.f0(rememberedConfirm);
            }
            c0_2 confirm$delegate = (c0_2) rememberedConfirm;
            composer.q(false);
            W.n_2 emptyModifier = W.n_2.a;
            W.q_2 rootModifier = androidx.compose.foundation.layout.a_2.o(ScreenModifiers.applyScreenStyle(androidx.compose.foundation.layout.a_2.c,
                    ScreenModifiers.rememberScreenStyle(composer)), 24);
            W.g_2 columnAlignment = W.b_2.q;
            t.v_2 columnPolicy = t_2.a(t.h_2.d, columnAlignment, composer, 54);
            int columnKeyHash = composer.P;
            n0_2 columnLocals = composer.n();
            W.q_2 columnModifier = W.a_2.d(composer, rootModifier);
            u0.h_2.c.getClass();
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, columnPolicy);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, columnLocals);
            u0.e_2 setKeyHash = u0.g_2.g;
            if (composer.O || !L1.i_2.a(composer.L(), columnKeyHash)) {
                C.j_2.D(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, columnModifier);
            j0.e_2 pianoIcon = getPianoIcon();
            long iconTint = ThemeColors.accent();
            // 40 sizes both the piano icon and the height of every input box, so changing it
            // resizes both.
            float fieldHeight = 40;
            H.A_2.a(pianoIcon, null, androidx.compose.foundation.layout.a_2.t(emptyModifier, fieldHeight), iconTint, composer, 432);
            e0_2.b("合鸣 Piano", null, ThemeColors.textPrimary(), l2.d_2.E(20), null, I0.l_2.i, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            // 20 is both the spacer under the title and the horizontal padding of each tab.
            float tabPaddingH = 20;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, tabPaddingH));

            // Login / register tab row
            t.a_2 rowArrangement = t.h_2.a;
            Z_2 rowPolicy = t.Y_2.b(rowArrangement, W.b_2.m, composer, 0);
            int rowKeyHash = composer.P;
            n0_2 rowLocals = composer.n();
            W.q_2 rowModifier = W.a_2.d(composer, emptyModifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, rowPolicy);
            K.d_2.T(composer, setLocals, rowLocals);
            if (composer.O || !L1.i_2.a(composer.L(), rowKeyHash)) {
                C.j_2.D(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            K.d_2.T(composer, setModifier, rowModifier);
            StyleKind buttonKind = StyleKind.BUTTON;
            W.q_2 loginTabBase = buttonStyle(emptyModifier, buttonKind, true, composer, 438);
            // Tab fill, border and glow colours are derived from the mode on every pass. The
            // selected tab takes the accent colour for fill and border.
            long loginTabColor = L1.i_2.a((String) mode$delegate.getValue(), "login") ? ThemeColors.accent() : ThemeColors.surfaceColor();
            // 8 serves as the gap between tabs and fields and as the shape argument for every box,
            // tab and button.
            float smallGap = 8;
            W.q_2 loginTabBackground = androidx.compose.foundation.a_2.b(loginTabBase, loginTabColor, y.e_2.a(smallGap));
            float borderWidth = 1;
            W.q_2 loginTabStyled = pressGlow(addBorder(loginTabBackground, borderWidth,
                    L1.i_2.a((String) mode$delegate.getValue(), "login") ? ThemeColors.accent() : ThemeColors.borderColor(), y.e_2.a(smallGap)),
                    L1.i_2.a((String) mode$delegate.getValue(), "login") ? v_2.c : ThemeColors.accent(), composer, 0);
            composer.V(-1603908237);
            // The login selector is rebuilt when errorMessage's slot holds its higher flag (value
            // 4 within mask 14). The new instance then captures the current errorMessage rather
            // than a stale one.
            int errorChanged = ($dirty2 & 14) == 4 ? 1 : 0;
            Object rememberedSelectLogin = composer.L();
            c0_2 selectedMode;
            if (errorChanged == 0 && rememberedSelectLogin != empty) {
                selectedMode = mode$delegate;
            } else {
                // Both branches leave selectedMode pointing at the same remembered mode state.
                // Later code can use it whether or not the selector was rebuilt.
                rememberedSelectLogin = new app.ui2.NavigationAction(selectedMode = mode$delegate, errorMessage);
                composer.f0(rememberedSelectLogin);
            }
            K1.a_2 selectLogin = (K1.a_2) rememberedSelectLogin;
            composer.q(false);
            W.q_2 loginTabClickable = androidx.compose.foundation.a_2.e(7, selectLogin, loginTabStyled, null, false);
            // 6 is also reused as the padding of the back link at the bottom.
            float tabPaddingV = 6;
            W.q_2 loginTabPadded = androidx.compose.foundation.layout.a_2.p(loginTabClickable, tabPaddingH, tabPaddingV);
            W.i_2 tabAlignment = W.b_2.d;
            s0.D_2 loginTabPolicy = t.m_2.e(tabAlignment, false);
            int loginTabKeyHash = composer.P;
            n0_2 loginTabLocals = composer.n();
            W.q_2 loginTabModifier = W.a_2.d(composer, loginTabPadded);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, loginTabPolicy);
            K.d_2.T(composer, setLocals, loginTabLocals);
            if (composer.O || !L1.i_2.a(composer.L(), loginTabKeyHash)) {
                C.j_2.D(loginTabKeyHash, composer, loginTabKeyHash, setKeyHash);
            }
            K.d_2.T(composer, setModifier, loginTabModifier);
            e0_2.b("登录", null, L1.i_2.a((String) selectedMode.getValue(), "login") ? v_2.c : ThemeColors.textSecondary(),
                    l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, smallGap));
            W.q_2 registerTabStyled = pressGlow(addBorder(androidx.compose.foundation.a_2.b(buttonStyle(emptyModifier, buttonKind, true, composer, 438),
                    L1.i_2.a((String) selectedMode.getValue(), "register") ? ThemeColors.accent() : ThemeColors.surfaceColor(), y.e_2.a(smallGap)), borderWidth,
                    L1.i_2.a((String) selectedMode.getValue(), "register") ? ThemeColors.accent() : ThemeColors.borderColor(), y.e_2.a(smallGap)),
                    L1.i_2.a((String) selectedMode.getValue(), "register") ? v_2.c : ThemeColors.accent(), composer, 0);
            composer.V(-1603883773);
            Object rememberedSelectRegister = composer.L();
            // Unlike the login selector, the register selector is created once and never rebuilt,
            // because it captures only the mode state.
            if (rememberedSelectRegister == empty) {
                rememberedSelectRegister = new app.ui2.NavigationAction(selectedMode, 1);
                composer.f0(rememberedSelectRegister);
            }
            K1.a_2 selectRegister = (K1.a_2) rememberedSelectRegister;
            composer.q(false);
            W.q_2 registerTabPadded = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, selectRegister,
                    registerTabStyled, null, false), tabPaddingH, tabPaddingV);
            s0.D_2 registerTabPolicy = t.m_2.e(tabAlignment, false);
            int registerTabKeyHash = K.d_2.E(composer);
            n0_2 registerTabLocals = composer.y();
            W.q_2 registerTabModifier = W.a_2.d(composer, registerTabPadded);
            u0.f_2 registerTabFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(registerTabFactory);
            } else {
                composer.i0();
            }
            u0.e_2 registerTabSetKeyHash = m0.a_2.t(composer, registerTabPolicy, composer, registerTabLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), registerTabKeyHash)) {
                C.j_2.D(registerTabKeyHash, composer, registerTabKeyHash, registerTabSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), registerTabModifier);
            long registerTextColor;
            // Register text uses the light colour only when selected; otherwise it uses the muted
            // colour, not the secondary colour used by the login tab.
            if (L1.i_2.a(readMode(selectedMode), "register")) {
                int colorClassField = v_2.h;
                registerTextColor = d0.q_2.y();
            } else {
                registerTextColor = ThemeColors.textMuted();
            }
            e0_2.b("注册", null, registerTextColor, l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
            composer.s();
            composer.s();
            float fieldPadding = 12;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, fieldPadding));
            composer.V(-696183476);
            // With a null errorMessage, both the error text and its spacer are left out, so the
            // fields move up by 8.
            if (errorMessage != null) {
                e0_2.b(errorMessage, null, ThemeColors.errorColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131058);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, smallGap));
            }
            composer.t();

            // Username field
            W.q_2 usernameBox = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier,
                    0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            W.i_2 fieldAlignment = W.b_2.g;
            s0.D_2 usernameBoxPolicy = t.m_2.e(fieldAlignment, false);
            int usernameKeyHash = K.d_2.E(composer);
            n0_2 usernameLocals = composer.y();
            W.q_2 usernameModifier = W.a_2.d(composer, usernameBox);
            u0.f_2 usernameFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(usernameFactory);
            } else {
                composer.i0();
            }
            u0.e_2 usernameSetKeyHash = m0.a_2.t(composer, usernameBoxPolicy, composer, usernameLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), usernameKeyHash)) {
                C.j_2.D(usernameKeyHash, composer, usernameKeyHash, usernameSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), usernameModifier);
            String value = (String) username$delegate.getValue();
            J_2 usernameTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
            V_2 usernameCursor = new V_2(ThemeColors.accent());
            W.q_2 usernameFieldModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier);
            composer.V(-1603854439);
            Object rememberedUsernameChange = composer.L();
            c0_2 usernameState;
            c0_2 currentMode;
            if (rememberedUsernameChange == empty) {
                // Both branches bind currentMode and usernameState to the same remembered states.
                // The field content and submit action below rely on these names.
                rememberedUsernameChange = new app.ui2.GlassSettingsHandler(currentMode = selectedMode, usernameState = username$delegate, 0);
                composer.f0(rememberedUsernameChange);
            } else {
                usernameState = username$delegate;
                currentMode = selectedMode;
            }
            K1.c_2 onUsernameChange = (K1.c_2) rememberedUsernameChange;
            composer.t();
            z.h_2.a(value, onUsernameChange, usernameFieldModifier, false, false, usernameTextStyle, null, null, true, 0, 0, null, null,
                    null, usernameCursor, S.f_2.b(-80499278, new app.ui2.NoticeContent(usernameState, 0, currentMode), composer), composer,
                    100663728, 196608, 16088);
            m0.a_2.A(composer, emptyModifier, smallGap, composer);

            // Password field
            W.q_2 passwordBox = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier,
                    0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            s0.D_2 passwordBoxPolicy = t.m_2.e(fieldAlignment, false);
            int passwordKeyHash = K.d_2.E(composer);
            n0_2 passwordLocals = composer.y();
            W.q_2 passwordModifier = W.a_2.d(composer, passwordBox);
            u0.f_2 passwordFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(passwordFactory);
            } else {
                composer.i0();
            }
            u0.e_2 passwordSetKeyHash = m0.a_2.t(composer, passwordBoxPolicy, composer, passwordLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), passwordKeyHash)) {
                C.j_2.D(passwordKeyHash, composer, passwordKeyHash, passwordSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), passwordModifier);
            String value1 = (String) password$delegate.getValue();
            J_2 passwordTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
            V_2 passwordCursor = new V_2(ThemeColors.accent());
            W.q_2 passwordFieldModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier);
            composer.V(-1603814519);
            Object rememberedPasswordChange = composer.L();
            c0_2 passwordState;
            if (rememberedPasswordChange == empty) {
                rememberedPasswordChange = new ui2.StateUpdater(passwordState = password$delegate, 2);
                composer.f0(rememberedPasswordChange);
            } else {
                passwordState = password$delegate;
            }
            K1.c_2 onPasswordChange = (K1.c_2) rememberedPasswordChange;
            composer.t();
            z.h_2.a(value1, onPasswordChange, passwordFieldModifier, false, false, passwordTextStyle, null, null, true, 0, 0, null, null,
                    null, passwordCursor, S.f_2.b(-1310379941, new app.ui2.FormFieldContent(passwordState, 0), composer), composer,
                    100663728, 196608, 16088);
            composer.s();
            composer.V(-696102338);
            // The mode is read once here. That one value decides whether the confirmation field
            // and avatar row are present for this pass.
            boolean isRegister = L1.i_2.a(readMode(currentMode), "register");
            W.i_2 boxAlignment = W.b_2.h;
            c0_2 confirmState;
            if (isRegister) {
                // Confirmation field and avatar picker, shown only when registering
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, smallGap));
                W.q_2 confirmBox = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier,
                        0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
                s0.D_2 confirmBoxPolicy = t.m_2.e(fieldAlignment, false);
                int confirmKeyHash = K.d_2.E(composer);
                n0_2 confirmLocals = composer.y();
                W.q_2 confirmModifier = W.a_2.d(composer, confirmBox);
                u0.f_2 confirmFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(confirmFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 confirmSetKeyHash = m0.a_2.t(composer, confirmBoxPolicy, composer, confirmLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), confirmKeyHash)) {
                    C.j_2.D(confirmKeyHash, composer, confirmKeyHash, confirmSetKeyHash);
                }
                K.d_2.T(composer, u0.g_2.d(), confirmModifier);
                String value2 = (String) confirm$delegate.getValue();
                J_2 confirmTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
                V_2 confirmCursor = new V_2(ThemeColors.accent());
                W.q_2 confirmFieldModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier);
                composer.V(-1603777079);
                Object rememberedConfirmChange = composer.L();
                if (rememberedConfirmChange == empty) {
                    rememberedConfirmChange = new ui2.StateUpdater(confirmState = confirm$delegate, 3);
                    composer.f0(rememberedConfirmChange);
                } else {
                    confirmState = confirm$delegate;
                }
                K1.c_2 onConfirmChange = (K1.c_2) rememberedConfirmChange;
                composer.t();
                z.h_2.a(value2, onConfirmChange, confirmFieldModifier, false, false, confirmTextStyle, null, null, true, 0, 0, null, null,
                        null, confirmCursor, S.f_2.b(-1222462793, new app.ui2.FormFieldContent(confirmState, 1), composer), composer,
                        100663728, 196608, 16088);
                m0.a_2.A(composer, emptyModifier, smallGap, composer);
                W.h_2 avatarRowAlignment = W.b_2.n;
                W.q_2 avatarRowBase = androidx.compose.foundation.layout.a_2.g(emptyModifier, 0.7F);
                Z_2 avatarRowPolicy = t.Y_2.b(rowArrangement, avatarRowAlignment, composer, 48);
                int avatarRowKeyHash = K.d_2.E(composer);
                n0_2 avatarRowLocals = composer.y();
                W.q_2 avatarRowModifier = W.a_2.d(composer, avatarRowBase);
                u0.f_2 avatarRowFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(avatarRowFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 avatarRowSetKeyHash = m0.a_2.v(composer, avatarRowPolicy, composer, avatarRowLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), avatarRowKeyHash)) {
                    C.j_2.D(avatarRowKeyHash, composer, avatarRowKeyHash, avatarRowSetKeyHash);
                }
                K.d_2.T(composer, u0.g_2.d(), avatarRowModifier);
                W.q_2 avatarClip = m0.d_2.q(androidx.compose.foundation.layout.a_2.t(emptyModifier, 48), y.e_2.c());
                W.q_2 avatarClickable = androidx.compose.foundation.a_2.e(7, onPickRegisterAvatar,
                        androidx.compose.foundation.a_2.c(ThemeColors.accent(), avatarClip), null, false);
                s0.D_2 avatarBoxPolicy = t.m_2.e(boxAlignment, false);
                int avatarBoxKeyHash = K.d_2.E(composer);
                n0_2 avatarBoxLocals = composer.y();
                W.q_2 avatarBoxModifier = W.a_2.d(composer, avatarClickable);
                u0.f_2 avatarBoxFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(avatarBoxFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 avatarBoxSetKeyHash = m0.a_2.t(composer, avatarBoxPolicy, composer, avatarBoxLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), avatarBoxKeyHash)) {
                    C.j_2.D(avatarBoxKeyHash, composer, avatarBoxKeyHash, avatarBoxSetKeyHash);
                }
                K.d_2.T(composer, u0.g_2.d(), avatarBoxModifier);
                // A null or empty string goes straight to the placeholder without any decode
                // attempt.
                if (registerAvatarB64 != null && registerAvatarB64.length() != 0) {
                    composer.V(-510734794);
                    composer.V(-16474699);
                    // Decoding reruns only when the avatar string's slot holds its higher flag
                    // (256 within mask 896) or nothing has been remembered yet. Otherwise the
                    // earlier bitmap is reused.
                    int avatarChanged = ($dirty2 & 896) == 256 ? 1 : 0;
                    Object rememberedAvatar = composer.L();
                    if (avatarChanged != 0 || rememberedAvatar == empty) {
                        // Decode the part after the comma of the data URL; an invalid one shows the placeholder
                        Bitmap bitmap = null;
                        try {
                            // Base64 flag 0 is the default alphabet with line breaks allowed.
                            byte[] bytes = Base64.decode(T1.e_2.C0(registerAvatarB64, ","), 0);
                            // BitmapFactory returns null for bytes that are not an image, so bad
                            // data ends up on the placeholder path without throwing.
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception e) {}
                        // A null result is remembered too, so the same bad string is not decoded
                        // again until its slot reports a change.
                        composer.f0(bitmap);
                        rememberedAvatar = bitmap;
                    }
                    Bitmap avatar = (Bitmap) rememberedAvatar;
                    composer.t();
                    if (avatar != null) {
                        composer.V(-510318929);
                        h1.i_2.r(d0.q_2.n(avatar), "头像",
                                m0.d_2.q(androidx.compose.foundation.layout.a_2.f(emptyModifier), y.e_2.c()), null, composer, 48, 248);
                        composer.t();
                    } else {
                        composer.V(-509997428);
                        int colorClassField = v_2.h;
                        e0_2.b("+", null, d0.q_2.y(), l2.d_2.E(20), null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 3462, 0, 131058);
                        composer.t();
                    }
                    composer.t();
                } else {
                    composer.V(-509866732);
                    int colorClassField = v_2.h;
                    e0_2.b("+", null, d0.q_2.y(), l2.d_2.E(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3462, 0, 131058);
                    composer.t();
                }
                composer.s();
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, 10));
                e0_2.b("点击选择头像（必选）", null, ThemeColors.hintColor(), l2.d_2.E(12), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.s();
            } else {
                // In login mode confirmState is still bound to the remembered confirmation, so the
                // submit action can capture it. Text typed there earlier is kept across mode
                // switches because its state is remembered above this branch.
                confirmState = confirm$delegate;
            }
            composer.t();
            float sectionGap = 14;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, sectionGap));

            // Submit button: login needs username and password, register also a confirmation and an avatar
            boolean canSubmit = !isLoading && ((String) usernameState.getValue()).length() > 0 && ((String) passwordState.getValue()).length() > 0
                    && (L1.i_2.a(readMode(currentMode), "login")
                    || !T1.e_2.q0((String) confirmState.getValue()) && registerAvatarB64 != null && registerAvatarB64.length() != 0);
            // The submit background and both tabs use fixed or theme colours. Only the clickable's
            // last argument reflects whether submitting is allowed.
            W.q_2 submitBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.g(emptyModifier, 0.7F),
                    d0.q_2.d(4278879487L), y.e_2.a(smallGap));
            composer.V(-695994753);
            // The submit action is rebuilt when onRegister (131072), onLogin (16384) or
            // registerAvatarB64 (256) holds its higher flag. Changes to onPickRegisterAvatar,
            // onHome or isLoading keep the existing action.
            int submitChanged = ((458752 & $dirty2) == 131072 ? 1 : 0) | ((57344 & $dirty2) == 16384 ? 1 : 0)
                    | (($dirty2 & 896) == 256 ? 1 : 0);
            Object rememberedSubmit = composer.L();
            if (submitChanged != 0 || rememberedSubmit == empty) {
                app.ui2.SelectionToggleAction submitAction = new app.ui2.SelectionToggleAction(onLogin, onRegister, registerAvatarB64, currentMode,
                        usernameState, passwordState, confirmState, 0);
                app.ui2.SelectionToggleAction submitActionRef = submitAction;
                composer.f0(submitAction);
                rememberedSubmit = submitAction;
            }
            K1.a_2 onSubmit = (K1.a_2) rememberedSubmit;
            composer.t();
            // Only this clickable receives canSubmit. It is false while loading or when a field
            // required by the current mode is empty, e.g. register with a filled confirmation but
            // no avatar string.
            W.q_2 submitPadded = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(6, onSubmit, submitBackground, null,
                    canSubmit), 0.0F, 10, 1);
            s0.D_2 submitPolicy = t.m_2.e(boxAlignment, false);
            int submitKeyHash = K.d_2.E(composer);
            n0_2 submitLocals = composer.y();
            W.q_2 submitModifier = W.a_2.d(composer, submitPadded);
            u0.f_2 submitFactory = m0.a_2.w(u0.h_2.c, composer);
            if (composer.B()) {
                composer.m(submitFactory);
            } else {
                composer.i0();
            }
            u0.e_2 submitSetKeyHash = m0.a_2.t(composer, submitPolicy, composer, submitLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), submitKeyHash)) {
                C.j_2.D(submitKeyHash, composer, submitKeyHash, submitSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), submitModifier);
            // Loading takes precedence over mode, so the wait text replaces both labels. Outside
            // loading, any mode other than "login" shows the register label.
            String submitLabel = isLoading ? "请稍候…" : L1.i_2.a(readMode(currentMode), "login") ? "登录" : "注册";
            int colorClassField = v_2.h;
            e0_2.b(submitLabel, null, d0.q_2.y(), l2.d_2.E(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131058);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, sectionGap));
            long backColor = ThemeColors.textMuted();
            long backSize = l2.d_2.E(12);
            // The back link is shown in both modes and while loading. It passes onHome directly,
            // without a remembered wrapper.
            e0_2.b("返回主页（键盘模式无需登录）",
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(7, onHome, emptyModifier, null, false),
                    tabPaddingV), backColor, backSize, null, null, null, 0L, null, new O0.g_2(3), 0L, 0, false, 0, 0, null, null, composer,
                    3078, 0, 130544);
            composer.s();
        }
        s0_2 end = composer.u();
        if (end != null) {
            // The invoker receives the caller's original $changed, not $dirty2, so a rerun
            // recomputes every slot flag from the same starting point.
            end.f(new app.ui2.DelegatingInvoker(errorMessage, isLoading, registerAvatarB64, onPickRegisterAvatar, onLogin, onRegister,
                    onHome, $changed));
        }
    }
}
