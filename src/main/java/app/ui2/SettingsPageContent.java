/*
 * Re-runs CardComponents.ActionButton whenever invoked with a Composer. It passes a stored title,
 * enabled flag, click callback, Modifier and two long values.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsPageContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier state;
    public final long startTime;
    public final long endTime;
    public final int width;
    public final int height;

    public SettingsPageContent(String title, boolean enabled, Function0 onClick, Modifier state, long startTime, long endTime, int width, int height) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The width field serves as the changed-flags word, with its lowest bit set through
        // updateChangedFlags. height goes unchanged into the last int parameter. The incoming int
        // is ignored.
        CardComponents.ActionButton(this.title, this.enabled, this.onClick, this.state, this.startTime, this.endTime, $composer, RecomposeScopeImplKt.updateChangedFlags(this.width | 1), this.height);
        return Unit.INSTANCE;
    }
}
