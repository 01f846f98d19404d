/*
 * Composes one row of a lazy chat list for the message at the given index. The row starts with the
 * sender's name in bold, coloured from a fixed accent slot or from colorState and the sender's
 * pid. After it comes either an image thumbnail or the message text. Image data arrives as a
 * Base64 string, is decoded once per distinct string and remembered in the composition. A tap on
 * the thumbnail runs a MessageClickAction built from the message and sizeState, and a placeholder
 * text replaces the image when decoding fails.
 */
package app.ui2;

import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.api.ChatMessage;
import app.chat.MessageClickAction;
import app.dortavo.ui.AppIcons;
import androidx.compose.ui.draw.ClipKt;
import kotlin.text.StringsKt;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Invoked by the lazy list with the item scope, the item index, the composer and the changed
 * flags, in that order.
 */
public final class MessageItem extends Lambda implements Function4 {
    public final List messages;
    public final MutableState colorState;
    public final MutableState sizeState;

    public MessageItem(List messages, MutableState colorState, MutableState sizeState) {
        super(4);
        this.messages = messages;
        this.colorState = colorState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        LazyItemScope LazyColumn = (LazyItemScope) o;
        int index = ((Number) o2).intValue();
        Composer $composer = (Composer) o3;
        int $changed = ((Number) o4).intValue();
        int $dirty = $changed;
        // Compose change flags: for the scope, 4 marks it changed and 2 unchanged, and for the
        // index 32 and 16; they are computed here only when the caller left them undecided.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(LazyColumn) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Equality with 146 means neither the scope nor the index changed, so when the composer
        // allows skipping the row stays as last composed.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // index must lie inside messages, otherwise get throws.
            ChatMessage message = (ChatMessage) this.messages.get(index);
            $composer.startReplaceGroup(-465027284);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = adapters.LayoutModifierAdapter.padding(modifierCompanion, 0.0F, 3, 1);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, $composer, 48);
            int compositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = $composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 node = ComposeUiNode.Companion.getConstructor();
            // The node is created on first insertion and reused on recomposition; its measure
            // policy, locals, key hash and modifier are then set in this order before any children
            // are emitted.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(node);
            } else {
                $composer.useNode();
            }
            adapters.UpdaterAdapter.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            adapters.UpdaterAdapter.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                $composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                $composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            adapters.UpdaterAdapter.set($composer, ComposeUiNode.Companion.getSetModifier(), materialize);
            String prefix = message.name + ": ";
            Number colorIndex = message.slot;
            long nickColor;
            // An explicit colorIndex wraps modulo 4, so 6 picks slot 2. That means accentColors
            // must hold at least four entries. Without a colorIndex, the colour comes from
            // colorState and the sender's pid.
            if (colorIndex != null) {
                int slotIndex = colorIndex.intValue();
                nickColor = adapters.ColorAdapter.unbox(PanelDefaults.accentColors.get(slotIndex % 4));
            } else {
                nickColor = PanelDefaults.getNoteDelay(this.colorState, message.pid);
            }
            // Sender prefix in 13sp bold with a shadow at Offset(0, 1).
            adapters.TextAdapter.text(prefix, null, nickColor, TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    adapters.TextStyleAdapter.create(0L, 0L, null, null, 0L, adapters.ShadowAdapter.create(ColorKt.Color(855638016), OffsetKt.Offset(0.0F, 1.0F), 2.0F), 0,
                    0L, 16769023), $composer, 199680, 1572864, 65490);
            String imgData;
            // The image branch needs kind equal to "image" and non-null image data; an image
            // message with null data falls through to the text branch.
            if (Intrinsics.areEqual(message.kind, "image") && (imgData = message.image) != null) {
                $composer.startReplaceGroup(226858776);
                $composer.startReplaceGroup(1115696995);
                // The decoded bitmap is remembered keyed on imgData, so Base64 and bitmap decoding
                // run again only when the string changes.
                boolean invalid = $composer.changed(imgData);
                Object remembered = $composer.rememberedValue();
                Object emptyMarker = Composer.Companion.getEmpty();
                if (invalid || remembered == emptyMarker) {
                    remembered = null;
                    try {
                        // substringAfter drops everything up to the first comma, such as a data
                        // URI header; with no comma the whole string is decoded. decodeByteArray
                        // returns null for bytes it cannot read, and invalid Base64 throws, which
                        // the catch turns into null.
                        byte[] bytes = Base64.decode(StringsKt.substringAfter(imgData, ",", imgData), 0);
                        remembered = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception e) {
                        remembered = null;
                    }
                    // A null result is remembered as well, so a broken string is not decoded again
                    // on every recomposition.
                    $composer.updateRememberedValue(remembered);
                }
                Bitmap bitmap = (Bitmap) remembered;
                $composer.endReplaceGroup();
                if (bitmap != null) {
                    $composer.startReplaceGroup(227440987);
                    float ratio = ((float) bitmap.getHeight()) / bitmap.getWidth();
                    ImageBitmap bitmapHolder = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                    String imgDescription = message.name + " 的图片";
                    // Thumbnails are 160 high and 160 divided by height/width wide; a 320x160
                    // bitmap has ratio 0.5 and gets 320 by 160, and a zero ratio falls back to a
                    // 160 square.
                    Modifier sizedModifier = adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(modifierCompanion,
                            ratio > 0.0F ? 160 / ratio : 160), 160);
                    float f = 10;
                    // Clip and one-unit border use the same rounded shape of radius 10, so the
                    // border follows the clipped corners.
                    Modifier borderedModifier = AppIcons.addBorder(ClipKt.clip(sizedModifier, adapters.RoundedCornerShapeAdapter.roundedCornerShape(f)), 1, ColorKt.Color(536870911), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f));
                    $composer.startReplaceGroup(1115744484);
                    // The click action is rebuilt only when the message changes.
                    boolean invalid2 = $composer.changed(message);
                    Object remembered2 = $composer.rememberedValue();
                    if (invalid2 || remembered2 == emptyMarker) {
                        remembered2 = new MessageClickAction(message, this.sizeState);
                        $composer.updateRememberedValue(remembered2);
                    }
                    Function0 onClick = (Function0) remembered2;
                    $composer.endReplaceGroup();
                    CardComponents.BitmapImage(bitmapHolder, imgDescription, adapters.BackgroundClickableAdapter.clickable(7, onClick, borderedModifier, null, false), null, $composer, 0, 248);
                    $composer.endReplaceGroup();
                } else {
                    // Placeholder text shown when the image string could not be decoded into a
                    // bitmap.
                    $composer.startReplaceGroup(228460546);
                    adapters.TextAdapter.text("[图片]", null, ThemeColors.getSubtleTextColor(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(228671036);
                // Null text renders as an empty line instead of failing.
                String body = message.text == null ? "" : message.text;
                adapters.TextAdapter.text(body, null, ThemeColors.getPrimaryTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        adapters.TextStyleAdapter.create(0L, 0L, null, null, 0L, adapters.ShadowAdapter.create(ColorKt.Color(855638016), OffsetKt.Offset(0.0F, 1.0F), 2.0F),
                        0, 0L, 16769023), $composer, 3072, 1572864, 65522);
                $composer.endReplaceGroup();
            }
            // Ends the row node, then closes the group opened before the row.
            $composer.endNode();
            $composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
