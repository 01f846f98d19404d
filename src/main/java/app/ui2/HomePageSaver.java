/*
 * A stateless flow collector, shared through INSTANCE, that writes each emitted page number to
 * shared preferences under "homePage" by way of putClampedInt, called with the values 0 and 4.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import android.content.SharedPreferences;

public final class HomePageSaver implements FlowCollector {
    public static final HomePageSaver INSTANCE = new HomePageSaver();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any Number is accepted, and intValue truncates a fractional value, so 2.9 is saved as 2.
        int page = ((Number) value).intValue();
        SharedPreferences prefs = app.util.AppHelpers.prefs;
        // prefs is a late-initialised static. Collecting before it is set throws
        // UninitializedPropertyAccessException and writes nothing.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        } else {
            app.util.UiActions.putClampedInt(page, 0, 4, prefs.edit(), "homePage");
            return Unit.INSTANCE;
        }
    }
}
