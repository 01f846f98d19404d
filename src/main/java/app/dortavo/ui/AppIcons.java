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

public abstract class AppIcons {
    public static File storedFile;
    public static SharedPreferences prefs;
    public static String storedText;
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
}
