package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AppIcons.ProfileScreen. Every argument is captured at construction and passed
 * again unchanged on each call.
 */
public final class MainScreenContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final int width;
    public final int height;
    public final long duration;
    public final String path;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function0 onLongClick;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final Function1 onRefresh;
    public final int flags;
    public final int mode;

    public MainScreenContent(String title, String subtitle, String hint, int width, int height, long duration, String path, boolean enabled, Function0 onClick, Function1 onSelect, Function2 content, Function0 onLongClick, Function0 onCancel, Function0 onSubmit, Function1 onRefresh, int flags, int mode) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.path = path;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.content = content;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
        this.onRefresh = onRefresh;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // flags and mode are separate changed-flag words, and only flags gets bit 0 set. The
        // Integer in p2 is unboxed and discarded.
        AppIcons.ProfileScreen(this.title, this.subtitle, this.hint, this.width, this.height, this.duration, this.path, this.enabled, this.onClick, this.onSelect, this.content, this.onLongClick, this.onCancel, this.onSubmit, this.onRefresh, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.mode));
        return Unit.INSTANCE;
    }
}
