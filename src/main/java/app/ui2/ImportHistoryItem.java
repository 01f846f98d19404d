/*
 * Draws one chat-style entry of a lazy list. The invoke callback takes the item scope, an index,
 * the Composer and change flags, reads the DmMsg at that index from records, and compares its
 * sender with AuthSession.username. It then opens a full-width outer column aligned to the end or
 * start edge. Inside it sits a rounded bubble column with the message text and an HH:mm time, and
 * both nodes are closed in reverse order. Each node setup runs the same sequence of measure
 * policy, composition locals, key hash and modifier, and each startReusableNode must be matched by
 * one endNode.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.api.AuthSession;
import app.api.DmMsg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Renders one message record per index. Records from the current user align to one side with the
 * overlay background and a half-alpha accent border; others use the surface colour and adapters.ColorAdapter.Transparent.
 */
public final class ImportHistoryItem implements Function4 {
    /**
     * Indexed by the position passed to invoke. Each element is cast to DmMsg, so another element
     * type throws ClassCastException, and an index out of range throws from List.get.
     */
    public final List records;

    public ImportHistoryItem(List records) {
        this.records = records;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        LazyItemScope $this$items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When bits 16 and 32 of changed are both clear, one of them is set from
        // composer.changed(index). The body below runs unless the masked value is 144 and composer.getSkipping()
        // returns true.
        if ((changed & 48) == 0) {
            dirty = changed | (composer.changed(index) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if ((dirty & 145) != 144 || !composer.getSkipping()) {
            DmMsg record = (DmMsg) this.records.get(index);
            // String.equals is called on the sender, so a null sender throws NullPointerException,
            // while a null AuthSession.username just makes isMe false.
            boolean isMe = record.from.equals(AuthSession.username);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier colModifier = adapters.LayoutModifierAdapter.padding(
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 3, 1);
            // Own messages sit at the end edge and others at the start edge. The inner bubble
            // column below is always start-aligned, so text inside the bubble begins at the start
            // edge either way.
            Alignment.Horizontal horizontal = isMe ? Alignment.Companion.getEnd() : Alignment.Companion.getStart();
            MeasurePolicy colLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 0);
            // The key hash, composition locals and materialized modifier are read before the node
            // is opened and are applied to it right after.
            int colHash = composer.getCompoundKeyHash();
            CompositionLocalMap colLocals = composer.getCurrentCompositionLocalMap();
            Modifier finalColMod = ComposedModifierKt.materializeModifier(composer, colModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On the first composition of this slot a new layout node is created with the shared
            // factory; on later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, colLayout);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocals, colLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the stored hash differs. The
            // stored copy is refreshed before apply, so the next pass compares against it.
            if (composer.getInserting() || !(Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(colHash))) ? true : false) {
                composer.updateRememberedValue(Integer.valueOf(colHash));
                composer.apply(Integer.valueOf(colHash), setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, finalColMod);
            long bubbleColor = isMe ? ThemeColors.getOverlayColor() : ThemeColors.getSurfaceColor();
            // The radius 10 shapes both the background and the border, and the same value is the
            // first padding argument of the bubble.
            float cornerRadius = 10;
            Modifier bubbleModifier = adapters.BackgroundClickableAdapter.background(modifierCompanion, bubbleColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
            Modifier bubbleModifier2 = adapters.BorderAdapter.border(bubbleModifier, 1, isMe ? adapters.ColorCopyAdapter.withAlpha(ThemeColors.getAccentColor(), 0.5f) : adapters.ColorAdapter.Transparent, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
            Modifier framedModifier = adapters.LayoutModifierAdapter.padding(bubbleModifier2, cornerRadius, 6);
            MeasurePolicy colLayout2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int colHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap colLocals2 = composer.getCurrentCompositionLocalMap();
            Modifier finalColMod2 = ComposedModifierKt.materializeModifier(composer, framedModifier);
            // This node is opened while the outer column is still open, which makes the bubble its
            // child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, colLayout2);
            adapters.UpdaterAdapter.set(composer, setLocals, colLocals2);
            if (composer.getInserting() || !(Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(colHash2))) ? true : false) {
                composer.updateRememberedValue(Integer.valueOf(colHash2));
                composer.apply(Integer.valueOf(colHash2), setHash);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, finalColMod2);
            adapters.TextAdapter.text(record.text, null, ThemeColors.getTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // record.at is read as epoch milliseconds and formatted with a 24-hour pattern in the
            // default locale and time zone; with a UTC default zone, an at of 3600000 gives 01:00.
            // A new formatter is built on each pass through this code.
            String dateStr = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(record.at));
            Intrinsics.checkNotNullExpressionValue(dateStr, "format(...)");
            adapters.TextAdapter.text(dateStr, null, ColorKt.Color(4285231744L), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // The first endNode closes the bubble and the second closes the outer column, matching
            // the two startReusableNode calls in reverse.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
