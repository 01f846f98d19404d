package app.ui2;

import android.graphics.Bitmap;

public final class SliderValueMapper implements K1.c_2 {
    public final int $id;
    public final K1.c_2 $next;

    public SliderValueMapper(int id, K1.c_2 next) {
        $id = id;
        $next = next;
    }

    @Override
    public final Object j(Object index) {
        switch ($id) {
            case 0:
                Bitmap cropped = (Bitmap) index;
                L1.i_2.e(cropped, "cropped");
                $next.j(cropped);
                return y1.m_2.a;
            case 1:
                int sliderIndex = (Integer) index;
                // Float division: index 3 gives 0.6 and index 5 gives 1.0.
                $next.j(Float.valueOf(sliderIndex / 5.0f));
                return y1.m_2.a;
            case 2:
                int sliderIndex3 = (Integer) index;
                $next.j(Float.valueOf(sliderIndex3 / 5.0f));
                return y1.m_2.a;
            case 3:
                int sliderIndex4 = (Integer) index;
                // Index 200 gives 0.5; index 400 gives 1.0.
                $next.j(Float.valueOf(sliderIndex4 / 400.0f));
                return y1.m_2.a;
            case 4:
                Boolean randomizeRequested = (Boolean) index;
                // A null Boolean throws here before anything is forwarded.
                randomizeRequested.getClass();
                $next.j(randomizeRequested);
                return y1.m_2.a;
            case 5:
                Boolean randomizeRequested2 = (Boolean) index;
                randomizeRequested2.getClass();
                $next.j(randomizeRequested2);
                return y1.m_2.a;
            case 6:
                int sliderIndex5 = (Integer) index;
                // Maps 0..100 linearly onto 0.1..2.0: index 0 gives 0.1, 50 gives 1.05, 100 gives
                // 2.0. The result and both bounds then go through m0.d_2.w.
                $next.j(m0.d_2.w((sliderIndex5 / 100.0f) * 1.9f + 0.1f, 0.1f, 2.0f));
                return y1.m_2.a;
            default:
                Integer sliderIndex6 = (Integer) index;
                // Unboxing throws on null, so a null Integer is never forwarded.
                sliderIndex6.intValue();
                $next.j(sliderIndex6);
                return y1.m_2.a;
        }
    }
}
