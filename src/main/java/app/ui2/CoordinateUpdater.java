/*
 * Records where a laid-out element sits relative to a stored origin by writing an x, y, width,
 * height float array into one slot of a list held in MutableState. Both kinds run identical steps.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class CoordinateUpdater implements Function1 {
    public final int kind;
    public final MutableState originState;
    public final MutableState rectsState;
    public final int index;

    public CoordinateUpdater(MutableState originState, MutableState rectsState, int index, int kind) {
        this.kind = kind;
        this.originState = originState;
        this.rectsState = rectsState;
        this.index = index;
    }

    // Stores the element's position relative to the origin and its packed size at the given index.
    @Override
    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                // Both points are in root coordinates, so subtracting gives the offset from the
                // origin. For example, position (120, 80) with origin (20, 30) stores x 100 and y
                // 50.
                long origin = PanelDefaults.readLong(this.originState);
                long position = LayoutCoordinatesKt.positionInRoot(coordinates);
                // The size is one long with width in the high 32 bits and height in the low 32.
                // Shifting right by 32 and masking with 0xffffffff split them, so a 300 by 40
                // element stores 300.0 and 40.0.
                float[] rect = {adapters.OffsetAdapter.x(position) - adapters.OffsetAdapter.x(origin), adapters.OffsetAdapter.y(position) - adapters.OffsetAdapter.y(origin), (int) (adapters.LayoutCoordinatesAdapter.size(coordinates) >> 32), (int) (0xffffffffL & adapters.LayoutCoordinatesAdapter.size(coordinates))};
                // The list is copied and a new list is written back, rather than editing in place,
                // so the state receives a new value. index must be below the list size, or set
                // throws IndexOutOfBoundsException.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((List) this.rectsState.getValue());
                list.set(this.index, rect);
                this.rectsState.setValue(list);
                return unit;
            }
            default: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                long origin = PanelDefaults.readLong(this.originState);
                long position = LayoutCoordinatesKt.positionInRoot(coordinates);
                ArrayList list = (ArrayList) CollectionsKt.toMutableList((List) this.rectsState.getValue());
                list.set(this.index, new float[]{adapters.OffsetAdapter.x(position) - adapters.OffsetAdapter.x(origin), adapters.OffsetAdapter.y(position) - adapters.OffsetAdapter.y(origin), (int) (adapters.LayoutCoordinatesAdapter.size(coordinates) >> 32), (int) (0xffffffffL & adapters.LayoutCoordinatesAdapter.size(coordinates))});
                this.rectsState.setValue(list);
                return unit;
            }
        }
    }
}
