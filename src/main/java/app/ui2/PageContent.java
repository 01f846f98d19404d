/*
 * Re-enters AppContextHolder.renderUserPanel when called with a Composer. It forwards the stored
 * settings state, three booleans, a title, five callbacks and a content function in the order they
 * were captured. The int passed in is unboxed and dropped.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.api.SettingsState;
import app.panels.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AppContextHolder.renderUserPanel. The captured config, flags and callbacks
 * are passed unchanged on every call.
 */
public final class PageContent implements Function2 {
    public final SettingsState config;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final String title;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onCancel;
    public final Function1 onSubmit;
    public final Function0 onRefresh;
    public final Function1 content;
    /**
     * Goes through updateChangedFlags with its lowest bit set.
     */
    public final int flags;
    /**
     * Goes through updateChangedFlags unchanged, without the extra bit, as a second flags
     * argument.
     */
    public final int mode;

    public PageContent(SettingsState config, boolean flagA, boolean flagB, boolean flagC, String title, Function0 onClick, Function1 onSelect, Function1 onCancel, Function1 onSubmit, Function0 onRefresh, Function1 content, int flags, int mode) {
        this.config = config;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.title = title;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
        this.onRefresh = onRefresh;
        this.content = content;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Both flag words come from fields, so the panel sees the same flags on every
        // re-invocation whatever int the caller passes.
        AppContextHolder.renderUserPanel(this.config, this.flagA, this.flagB, this.flagC, this.title, this.onClick, this.onSelect, this.onCancel, this.onSubmit, this.onRefresh, this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.mode));
        return Unit.INSTANCE;
    }
}
