/*
 * Captures every argument of AppIcons.showConsoleTab, so the console tab can be called again later
 * with only a Composer. invoke casts its second argument to Integer and discards it, then rebuilds
 * the two changed masks from the captured ones. Unlike HeaderContent, no third mask is captured or
 * passed, so the call ends with the composer and the two adjusted masks. The fields are final, and
 * each call repeats the tab with the title, settings, item list and callbacks it held at
 * construction. The return value is always Unit.
 */
package app.ui2;

import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PanelContent implements Function2 {
    public final String title;
    public final VoiceSettings state;
    public final FxSettings config;
    public final int count;
    public final List items;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function1 onRename;
    public final Function1 onMove;
    public final Function1 onToggle;
    public final Function0 onAction;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final Modifier modifier;
    public final int changedA;
    public final int changedB;

    public PanelContent(String title, VoiceSettings state, FxSettings config, int count, List items, Function1 onSelect, Function1 onDelete, Function1 onRename, Function1 onMove, Function1 onToggle, Function0 onAction, Function1 onCancel, Function1 onConfirm, Modifier modifier, int changedA, int changedB) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is OR-ed only into the first mask, which marks the repeated call as forced; the
        // second mask goes through updateChangedFlags as captured.
        int flaggedA = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
        int flaggedB = RecomposeScopeImplKt.updateChangedFlags(this.changedB);
        // The order must match showConsoleTab exactly. Many arguments share the Function1 type, so
        // swapping two of them still compiles.
        AppIcons.showConsoleTab(this.title, this.state, this.config, this.count, this.items, this.onSelect, this.onDelete, this.onRename, this.onMove, this.onToggle, this.onAction, this.onCancel, this.onConfirm, this.modifier, composer, flaggedA, flaggedB);
        return Unit.INSTANCE;
    }
}
