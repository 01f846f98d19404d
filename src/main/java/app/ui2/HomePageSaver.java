package app.ui2;

import android.content.SharedPreferences;

public final class HomePageSaver implements X1.f_2 {
    public static final HomePageSaver INSTANCE = new HomePageSaver();

    @Override
    public final Object a(Object value, C1.d_2 continuation) {
        int page = ((Number) value).intValue();
        SharedPreferences prefs = z1.y_2.a;
        // If prefs is unset, nothing is written and the method throws instead of returning.
        if (prefs == null) {
            L1.i_2.i("prefs");
            throw null;
        } else {
            m0.a_2.y(page, 0, 4, prefs.edit(), "homePage");
            return y1.m_2.a;
        }
    }
}
