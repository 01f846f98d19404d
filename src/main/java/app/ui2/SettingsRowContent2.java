package app.ui2;

import screens.Panels;

import java.util.List;
import java.util.Map;

/**
 * Holds every argument of one SettingsRow call so the same call can be replayed. The field order
 * must match SettingsRow's parameter order, because the fields are passed positionally.
 */
public final class SettingsRowContent2 implements K1.e_2 {
    public final List entries;
    public final String subtitle;
    public final String hint;
    public final String tag;
    public final int minLines;
    public final int maxLines;
    public final long color;
    public final List actions;
    public final K1.a_2 onClick;
    public final Map extras;
    public final boolean selected;
    public final String contentDescription;
    public final String label;
    public final K1.a_2 onLongClick;
    public final K1.e_2 leading;
    public final K1.e_2 trailing;
    public final K1.a_2 onDismiss;
    public final int changed;
    public final int changed1;

    public SettingsRowContent2(List entries, String subtitle, String hint, String tag, int minLines, int maxLines,
            long color, List actions, K1.a_2 onClick, Map extras, boolean selected, String contentDescription,
            String label, K1.a_2 onLongClick, K1.e_2 leading, K1.e_2 trailing, K1.a_2 onDismiss, int changed,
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
    public final Object i(Object o, Object o1) {
        K.p_2 composer = (K.p_2) o;
        ((Integer) o1).getClass();
        // The low bit is set only on the first flags word. The second word passes through K.d_2.X
        // as stored.
        int changedFlags = K.d_2.X(changed | 1);
        int changedFlags1 = K.d_2.X(changed1);
        Panels.SettingsRow(entries, subtitle, hint, tag, minLines, maxLines, color, actions, onClick, extras,
                selected, contentDescription, label, onLongClick, leading, trailing, onDismiss, composer,
                changedFlags, changedFlags1);
        return y1.m_2.a;
    }
}
