/*
 * Draws one of two pieces of Compose UI, selected by mode, which each constructor fixes. Mode 0
 * builds a log panel: a full-width column at 85 percent height with rounded background, border and
 * padding. It holds a header row with a title, copy and refresh text buttons and a close icon,
 * then a scrollable column listing each log string, or a placeholder when the list is empty. Mode
 * 1 draws a single text button whose callback is a PanelCommandTask built from two functions, the
 * context and the state holder. closeAction and logs hold different types per mode, so invoke's
 * casts are valid only for the mode that set them.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Function;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class LogScreen implements Function2 {
    /**
     * Set to 0 by the constructor taking Context first and to 1 by the one taking two functions
     * first. invoke treats any value other than 0 like 1.
     */
    public final int mode;
    /**
     * Declared as the common Function supertype so it can hold the Function0 close handler in mode
     * 0 and the first Function1 in mode 1.
     */
    public final Function closeAction;
    /**
     * Holds the List of log strings in mode 0 and the second Function1 in mode 1.
     */
    public final Object logs;
    public final Context context;
    /**
     * Passed to the refresh callback in mode 0 and to PanelCommandTask in mode 1.
     */
    public final MutableState copyAction;

    public LogScreen(Context context, Function0 closeAction, MutableState copyAction, List logs) {
        this.mode = 0;
        this.context = context;
        this.closeAction = closeAction;
        this.copyAction = copyAction;
        this.logs = logs;
    }

    public LogScreen(Function1 first, Function1 second, Context context, MutableState copyAction) {
        this.mode = 1;
        this.closeAction = first;
        this.logs = second;
        this.context = context;
        this.copyAction = copyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // The skip path is taken only when the low two bits equal 2 (bit 2 set, bit 1
                // clear) and composer.getSkipping() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // fillMaxWidth(1.0) then fillMaxHeight(0.85) gives full available width and 85
                    // percent of available height, for example 680 of 800 height units.
                    Modifier panelSize = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 1.0F), 0.85F);
                    long backgroundColor = ThemeColors.backgroundColor();
                    float cornerRadius = 14;
                    // The same 14-unit rounded shape is used for the background and the border, so
                    // their corners line up.
                    Modifier background = adapters.BackgroundClickableAdapter.background(panelSize, backgroundColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
                    float thinSpacing = 1;
                    // The padding comes last in the chain, so the 1-unit border sits outside it
                    // and content starts 16 units inside the border.
                    Modifier panelModifier = adapters.LayoutModifierAdapter.padding(adapters.BorderAdapter.border(background, thinSpacing, ThemeColors.borderColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 16);
                    Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifiers against this composer before
                    // the result is set on the node.
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, panelModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Three nodes are opened in this method, and each startReusableNode is matched
                    // by an endNode below. The header row closes first, then the log column and
                    // the outer column in reverse order of opening.
                    composer.startReusableNode();
                    // On first composition a layout node is created from the factory. On later
                    // passes the existing node is reused and only its properties are updated.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    adapters.UpdaterAdapter.set(composer, setLocalMap, localMap);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is kept in a slot and applied to the node only when inserting
                    // or when it differs from the stored value, so an unchanged hash costs no node
                    // update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
                    // header row: title, actions and close icon
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // The row places children from the start and centers them vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
                    adapters.UpdaterAdapter.set(composer, setLocalMap, rowLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        composer.updateRememberedValue(Integer.valueOf(rowKeyHash));
                composer.apply(Integer.valueOf(rowKeyHash), setKeyHash);
                    }
                    adapters.UpdaterAdapter.set(composer, setModifier, rowModifier);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    adapters.TextAdapter.text("运行日志", null, ThemeColors.titleTextColor(), TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // A weight-1 spacer with fill takes the row's free width, pushing the two
                    // buttons and the close icon to the row end.
                    SpacerKt.Spacer(rowScope.weight(modifier, 1.0F, true), composer, 0);
                    composer.startReplaceGroup(-1597116124);
                    Context context = this.context;
                    boolean changed = composer.changedInstance(context);
                    Object nextSlot = composer.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    // The copy callback is rebuilt when the context instance changes. It captures
                    // only the context, not the log list.
                    if (changed || nextSlot == emptyMarker) {
                        nextSlot = new ClipboardAction(context, 3);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function0 onCopy = (Function0) nextSlot;
                    composer.endReplaceGroup();
                    PanelDefaults.ActionTextButton("复制全部", onCopy, null, false, 0L, 0L, false, 11, null, null, composer, 12582918, 892);
                    float buttonSpacing = 6;
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, buttonSpacing), composer, 0);
                    composer.startReplaceGroup(-1597100219);
                    Object nextSlot2 = composer.rememberedValue();
                    // The refresh callback is built once with copyAction and has no change check.
                    if (nextSlot2 == emptyMarker) {
                        nextSlot2 = new StateResetAction(this.copyAction, 14);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Function0 onRefresh = (Function0) nextSlot2;
                    composer.endReplaceGroup();
                    PanelDefaults.ActionTextButton("刷新", onRefresh, null, false, 0L, 0L, false, 11, null, null, composer, 12582966, 892);
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, buttonSpacing), composer, 0);
                    ImageVector closeIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long iconTint = ThemeColors.secondaryTextColor();
                    Modifier iconSize = adapters.LayoutModifierAdapter.size(modifier, 18);
                    composer.startReplaceGroup(-1597092028);
                    // The cast holds in mode 0 because the first constructor stored a Function0
                    // here.
                    Function0 onClose = (Function0) this.closeAction;
                    boolean closeChanged = composer.changed(onClose);
                    Object nextSlot3 = composer.rememberedValue();
                    // Rebuilt when the close handler is unequal to the one recorded, so passing a
                    // fresh lambda on each composition rebuilds this callback each time.
                    if (closeChanged || nextSlot3 == emptyMarker) {
                        nextSlot3 = new InvokeDelegateAction(onClose, 4);
                        composer.updateRememberedValue(nextSlot3);
                    }
                    Function0 onCloseClick = (Function0) nextSlot3;
                    composer.endReplaceGroup();
                    // The click area is the 18-unit icon itself, and the text argument is the
                    // icon's content description.
                    adapters.IconAdapter.icon(closeIcon, "关闭", adapters.BackgroundClickableAdapter.clickable(7, onCloseClick, iconSize, null, false), iconTint, composer, 48, 0);
                    // Closes the header row, so the spacer and scrollable column that follow are
                    // children of the outer column.
                    composer.endNode();
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, 10), composer, 0);
                    // scrollable log lines
                    Modifier scrollModifier = ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    MeasurePolicy logColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                    int logKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap logLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier logModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, setMeasurePolicy, logColumnPolicy);
                    adapters.UpdaterAdapter.set(composer, setLocalMap, logLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logKeyHash)) {
                        composer.updateRememberedValue(Integer.valueOf(logKeyHash));
                composer.apply(Integer.valueOf(logKeyHash), setKeyHash);
                    }
                    adapters.UpdaterAdapter.set(composer, setModifier, logModifier);
                    // Elements are cast to String only when drawn, so a non-String element throws
                    // ClassCastException at that point.
                    List logList = (List) this.logs;
                    // The empty and non-empty cases open groups with different keys, so switching
                    // between them replaces one layout rather than patching it.
                    if (logList.isEmpty()) {
                        composer.startReplaceGroup(2029946824);
                        adapters.TextAdapter.text("暂无日志", null, ThemeColors.secondaryTextColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2030056750);
                        Iterator iterator = logList.iterator();
                        while (iterator.hasNext()) {
                            // Lines are drawn in list order at 10 sp, each followed by a 1-unit
                            // spacer.
                            adapters.TextAdapter.text((String) iterator.next(), null, ThemeColors.secondaryTextColor(), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, thinSpacing), composer, 0);
                        }
                        composer.endReplaceGroup();
                    }
                    // These two endNode calls close the log column and then the outer column.
                    // Removing either leaves the node tree unbalanced.
                    composer.endNode();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same skip rule as mode 0, tested on the low two bits of the flags.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1302915046);
                    Function1 first = (Function1) this.closeAction;
                    boolean firstChanged = composer.changed(first);
                    Function1 second = (Function1) this.logs;
                    // The single | makes every change check run, so each check's stored value
                    // stays in step.
                    boolean changed = firstChanged | composer.changed(second);
                    Context context = this.context;
                    boolean anyChanged = changed | composer.changedInstance(context);
                    Object nextSlot = composer.rememberedValue();
                    if (anyChanged || nextSlot == Composer.Companion.getEmpty()) {
                        // The task captures both functions, the context and copyAction. It is
                        // rebuilt when either function or the context instance changes, but
                        // copyAction is not checked.
                        composer.updateRememberedValue(nextSlot = new PanelCommandTask(first, second, (Object) context, (Object) this.copyAction, 10));
                    }
                    Function0 onConfirm = (Function0) nextSlot;
                    composer.endReplaceGroup();
                    // A text button whose click handler is the cached task.
                    PanelDefaults.ActionTextButton("确定恢复", onConfirm, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
