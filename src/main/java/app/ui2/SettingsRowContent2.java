/*
 * Replays one call to Panels.SettingsRow from stored arguments. The constructor captures every
 * argument and both change-flag words. invoke takes a Composer and calls SettingsRow again with
 * the same values, and the second invoke argument is not used for the call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.Panels;

import java.util.List;
import java.util.Map;

public final class SettingsRowContent2 implements Function2 {
    public final List entries;
    public final String subtitle;
    public final String hint;
    public final String tag;
    public final int minLines;
    public final int maxLines;
    public final long color;
    public final List actions;
    public final Function0 onClick;
    public final Map extras;
    public final boolean selected;
    public final String contentDescription;
    public final String label;
    public final Function0 onLongClick;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function0 onDismiss;
    /**
     * The two packed change-flag words from the captured call. They are transformed in invoke
     * before being handed back to SettingsRow.
     */
    public final int changed;
    public final int changed1;

    public SettingsRowContent2(List entries, String subtitle, String hint, String tag, int minLines, int maxLines,
            long color, List actions, Function0 onClick, Map extras, boolean selected, String contentDescription,
            String label, Function0 onLongClick, Function2 leading, Function2 trailing, Function0 onDismiss, int changed,
            int changed1) {
        this.entries = entries;
        this.subtitle = subtitle;
        this.hint = hint;
        this.tag = tag;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.color = color;
        this.actions = actions;
        this.onClick = onClick;
        this.extras = extras;
        this.selected = selected;
        this.contentDescription = contentDescription;
        this.label = label;
        this.onLongClick = onLongClick;
        this.leading = leading;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The low bit is set only on the first flags word. The second word passes through updateChangedFlags
        // as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // The argument order matches the constructor. The flags come last, after the composer.
        Panels.SettingsRow(entries, subtitle, hint, tag, minLines, maxLines, color, actions, onClick, extras,
                selected, contentDescription, label, onLongClick, leading, trailing, onDismiss, composer,
                changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
