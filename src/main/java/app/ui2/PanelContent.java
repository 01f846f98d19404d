package app.ui2;

import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;
import java.util.List;

/**
 * Captures every argument of one showConsoleTab call so the tab can be run again with a new
 * composer.
 */
public final class PanelContent implements K1.e_2 {
    public final String title;
    public final VoiceSettings state;
    public final FxSettings config;
    public final int count;
    public final List items;
    public final K1.c_2 onSelect;
    public final K1.c_2 onDelete;
    public final K1.c_2 onRename;
    public final K1.c_2 onMove;
    public final K1.c_2 onToggle;
    public final K1.a_2 onAction;
    public final K1.c_2 onCancel;
    public final K1.c_2 onConfirm;
    public final W.q_2 modifier;
    public final int changedA;
    public final int changedB;

    public PanelContent(String title, VoiceSettings state, FxSettings config, int count, List items, K1.c_2 onSelect, K1.c_2 onDelete, K1.c_2 onRename, K1.c_2 onMove, K1.c_2 onToggle, K1.a_2 onAction, K1.c_2 onCancel, K1.c_2 onConfirm, W.q_2 modifier, int changedA, int changedB) {
        this.title = title;
        this.state = state;
        this.config = config;
        this.count = count;
        this.items = items;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onMove = onMove;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced only in the first changed word. changedB is passed on without it.
        int flaggedA = K.d_2.X(this.changedA | 1);
        int flaggedB = K.d_2.X(this.changedB);
        // The order must match showConsoleTab exactly. Many arguments share the K1.c_2 type, so
        // swapping two of them still compiles.
        AppIcons.showConsoleTab(this.title, this.state, this.config, this.count, this.items, this.onSelect, this.onDelete, this.onRename, this.onMove, this.onToggle, this.onAction, this.onCancel, this.onConfirm, this.modifier, composer, flaggedA, flaggedB);
        return y1.m_2.a;
    }
}
