/*
 * Records where a laid-out element sits relative to a shared start point, keyed by a name, as a
 * layout callback that receives LayoutCoordinates. When enabled is true, each call reads the start
 * offset from startPoint, the element's root position and its packed size, and writes a four-float
 * entry into the map held by gestureMap. When enabled is false, the call does nothing.
 */
package app.ui2;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class GestureRecorder implements Function1 {
    public final boolean enabled;
    public final MutableState gestureMap;
    public final String paramName;
    public final MutableState startPoint;

    public GestureRecorder(boolean enabled, MutableState gestureMap, String paramName, MutableState startPoint) {
        this.enabled = enabled;
        this.gestureMap = gestureMap;
        this.paramName = paramName;
        this.startPoint = startPoint;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutCoordinates coords = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(coords, "coords");
        if (enabled) {
            long start = PanelDefaults.readLong(startPoint);
            long position = LayoutCoordinatesKt.positionInRoot(coords);
            MutableState map = gestureMap;
            Map value = (Map) map.getValue();
            // offset from the start point, then the packed width and height
            float[] bounds = {adapters.OffsetAdapter.x(position) - adapters.OffsetAdapter.x(start), adapters.OffsetAdapter.y(position) - adapters.OffsetAdapter.y(start), (int) (adapters.LayoutCoordinatesAdapter.size(coords) >> 32),
                    (int) (adapters.LayoutCoordinatesAdapter.size(coords) & 0xffffffffL)};
            // MapsKt.plus returns a new map, so a second call with the same paramName replaces the
            // old bounds. Assigning that fresh map to the state lets its readers see the change.
            map.setValue(MapsKt.plus(value, new Pair(paramName, bounds)));
        }
        return Unit.INSTANCE;
    }
}
