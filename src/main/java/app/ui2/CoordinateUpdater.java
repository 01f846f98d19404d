package app.ui2;

import java.util.ArrayList;
import java.util.List;

import K1.Function1;
import y1.Unit;

/**
 * Both kinds write the same four-float entry at index; they differ only in where the array is
 * built.
 */
public final class CoordinateUpdater implements Function1 {
    public final int kind;
    public final K.c0_2 originState;
    public final K.c0_2 rectsState;
    public final int index;

    public CoordinateUpdater(K.c0_2 originState, K.c0_2 rectsState, int index, int kind) {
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
                s0.o_2 coordinates = (s0.o_2) value;
                long origin = PanelDefaults.readLong(this.originState);
                long position = coordinates.B(0L);
                // The entry holds the offset from the origin on each axis, then the high and low
                // 32 bits of A(), each cast to int. For 0x0000006400000032 those give 100 and 50.
                float[] rect = {c0.c_2.f(position) - c0.c_2.f(origin), c0.c_2.g(position) - c0.c_2.g(origin), (int) (coordinates.A() >> 32), (int) (0xffffffffL & coordinates.A())};
                // A new list is stored instead of editing the held one, so the state receives a
                // different instance. index must already exist in the list, or set throws
                // IndexOutOfBoundsException.
                ArrayList list = z1.k_2.N0((List) this.rectsState.getValue());
                list.set(this.index, rect);
                this.rectsState.setValue(list);
                return unit;
            }
            default: {
                s0.o_2 coordinates = (s0.o_2) value;
                long origin = PanelDefaults.readLong(this.originState);
                long position = coordinates.B(0L);
                ArrayList list = z1.k_2.N0((List) this.rectsState.getValue());
                list.set(this.index, new float[]{c0.c_2.f(position) - c0.c_2.f(origin), c0.c_2.g(position) - c0.c_2.g(origin), (int) (coordinates.A() >> 32), (int) (0xffffffffL & coordinates.A())});
                this.rectsState.setValue(list);
                return unit;
            }
        }
    }
}
