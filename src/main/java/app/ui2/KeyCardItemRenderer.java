/*
 * Indexed item callback that builds one Compose row for friends.get(index), emitting the layout
 * nodes by hand through the Composer. The row's click handler and the decoded avatar bitmap are
 * cached with rememberedValue, so each is rebuilt only when its inputs change. roomClient and
 * selectedState play no part in drawing; they are only handed to the ChatActionTask that a click
 * runs.
 */
package app.ui2;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import app.api.FriendInfo;
import app.api.RemoteRoomClient;
import app.dortavo.ui.AppIcons;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the row for the friend at position index: avatar or initial, nickname, level badge, then a
 * dot and a label. A click goes to ChatActionTask.
 */
public final class KeyCardItemRenderer implements Function4 {
    /**
     * Read by position only; an index outside its size throws from get.
     */
    public final ArrayList friends;
    public final RemoteRoomClient roomClient;
    public final MutableState selectedState;

    public KeyCardItemRenderer(ArrayList friends, RemoteRoomClient roomClient, MutableState selectedState) {
        this.friends = friends;
        this.roomClient = roomClient;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 4 and 5 carry the index's change state. When both are unset they are filled with 32
        // if composer.changed(index) is true and with 16 if not. The body is skipped only when the
        // masked value is 144 and the composer is skipping. For example, changed 128 with an
        // unchanged index gives 144, while changed 0 gives 16 and always recomposes.
        if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x91) == 144
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FriendInfo friend = (FriendInfo) friends.get(index);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            long cardColor = ThemeColors.cardBackground();
            float spacing = 10;
            Modifier background = adapters.BackgroundClickableAdapter.background(fillWidth, cardColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(spacing));
            composer.startReplaceGroup(1508022098);
            RemoteRoomClient roomClient = this.roomClient;
            // The handler is recreated when roomClient is a different instance or friend compares
            // unequal, so a click acts on the current friend. Otherwise the remembered instance is
            // reused and clickable receives the same function object.
            boolean invalid = composer.changedInstance(roomClient) | composer.changed(friend);
            Object onClickValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || onClickValue == empty) {
                onClickValue = new ChatActionTask(roomClient, friend, selectedState);
                composer.updateRememberedValue(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            composer.endReplaceGroup();
            Modifier rowModifier = adapters.LayoutModifierAdapter.padding(
                    adapters.BackgroundClickableAdapter.clickable(7, onClick, background, null, false), 12, spacing);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Row node emission starts here: createNode on first composition, or useNode when
            // updating the existing node. The measure policy, composition locals, key hash and
            // modifier are then set on it, and the final endNode in this method closes the row
            // after all its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied to the node only when the node is new or the remembered hash
            // differs, which avoids a redundant update on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String avatar = friend.avatar;
            composer.startReplaceGroup(-177035886);
            boolean avatarChanged = composer.changed(avatar);
            Object avatarValue = composer.rememberedValue();
            // Decoding runs only when avatar's value changed or nothing is remembered yet. A
            // failed decode's null is remembered too, so a bad avatar is not retried until the
            // avatar value changes.
            if (avatarChanged || avatarValue == empty) {
                // The avatar is a base64 data URL; invalid data leaves no bitmap
                Bitmap decoded = null;
                try {
                    // Only the text after the first comma is decoded, and a string without a comma
                    // is decoded whole. Any exception from base64 or bitmap decoding is caught and
                    // leaves decoded null, and decodeByteArray itself returns null for bytes that
                    // are not an image.
                    byte[] bytes = Base64.decode(StringsKt.substringAfter(friend.avatar, ",", friend.avatar), 0);
                    decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception ignored) {}
                composer.updateRememberedValue(decoded);
                avatarValue = decoded;
            }
            Bitmap bitmap = (Bitmap) avatarValue;
            composer.endReplaceGroup();
            String nickname = friend.nickname;
            // The image and placeholder branches use different replace-group keys, so switching
            // between them replaces the subtree rather than reusing it.
            if (bitmap != null) {
                composer.startReplaceGroup(-1192606636);
                adapters.ImageAdapter.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), nickname,
                        ClipKt.clip(adapters.LayoutModifierAdapter.size(modifier, 36), RoundedCornerShapeKt.getCircleShape()), null, null, 1.0f, null, 1, composer, 0,
                        248);
                composer.endReplaceGroup();
            } else {
                // Without an avatar, show the first letter of the nickname on a colored circle
                composer.startReplaceGroup(-1192061315);
                // index % 4 + 1 cycles through entries 1 to 4 of accentColors by position, so
                // index 5 gives entry 2 and the list needs at least five entries. A radius of 18,
                // half the size of 36, makes the placeholder a circle.
                Modifier placeholder = adapters.BackgroundClickableAdapter.background(
                        adapters.LayoutModifierAdapter.size(modifier, 36),
                        adapters.ColorAdapter.unbox(PanelDefaults.accentColors.get(index % 4 + 1)), adapters.RoundedCornerShapeAdapter.roundedCornerShape(18));
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, placeholder);
                Function0 boxFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocalMap);
                Function2 boxKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    composer.updateRememberedValue(Integer.valueOf(boxKeyHash));
                composer.apply(Integer.valueOf(boxKeyHash), boxKeyHashSetter);
                }
                adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), boxMaterialized);
                // take(nickname, 1) yields at most the first character, so an empty nickname
                // leaves the circle without a letter.
                adapters.TextAdapter.text(StringsKt.take(nickname, 1), null, adapters.ColorAdapter.White, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                // Closes the placeholder box node; the row node stays open until the endNode after
                // the status texts.
                composer.endNode();
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, spacing), composer, 0);
            long nameColor = ThemeColors.primaryText();
            long nameSize = TextUnitKt.getSp(14);
            // With weight 1 and fill true, the nickname takes all width left by the avatar,
            // spacers, badge and status texts, which pushes the badge and texts to the row's right
            // end.
            adapters.TextAdapter.text(nickname, rowScope.weight(modifier, 1.0F, true), nameColor, nameSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, 6), composer, 0);
            AppIcons.LevelLabel(friend.level, null, true, false, composer, 384, 10);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, 8), composer, 0);
            adapters.TextAdapter.text("\u25cf", null, ThemeColors.onlineIndicator(), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            adapters.TextAdapter.text(" \u5728\u7ebf", null, ThemeColors.secondaryText(), TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
