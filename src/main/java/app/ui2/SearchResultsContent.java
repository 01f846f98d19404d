/*
 * Composes the search results panel: a bordered column with a header row and, below it, one of
 * three states. While searching is true a progress text is shown; an empty result list shows a
 * no-results text. Otherwise each SearchResult becomes a row with an avatar, nickname, username
 * and a trailing status. That status comes from the current account in AuthSession and the friends
 * and pendingRequests lists, all matched by username, and only unmatched users get an add button
 * wired through PanelActionTask to onAdd.
 */
package app.ui2;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.api.AuthSession;
import app.api.FriendInfo;
import app.api.SearchResult;
import app.dortavo.ui.AppIcons;
import kotlin.text.StringsKt;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Invoked with the composer and the changed flags; every other input is a captured field.
 */
public final class SearchResultsContent implements Function2 {
    /**
     * When true, the progress text replaces the results even if results is non-empty.
     */
    public final boolean searching;
    public final List results;
    public final MutableState queryState;
    /**
     * friends and pendingRequests hold FriendInfo entries compared with each result by username;
     * they decide which status a row shows.
     */
    public final List friends;
    public final List pendingRequests;
    /**
     * Reached only through the PanelActionTask built for a row's add button.
     */
    public final Function1 onAdd;

    public SearchResultsContent(boolean searching, List results, MutableState queryState, List friends, List pendingRequests, Function1 onAdd) {
        this.searching = searching;
        this.results = results;
        this.queryState = queryState;
        this.friends = friends;
        this.pendingRequests = pendingRequests;
        this.onAdd = onAdd;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Low bits equal to 2 mean the caller reports nothing changed, so when skipping is allowed
        // the whole panel keeps its last composition.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The panel fills 90% of the available width, further bounded by widthIn with a 480
            // limit.
            Modifier widthModifier = adapters.LayoutModifierAdapter.widthIn(SizeKt.fillMaxWidth(modifierCompanion, 0.9F),
                    0.0F, 480, 1);
            long panelColor = ColorKt.Color(4279967269L);
            float cornerRadius = 14;
            // Background and border share one rounded shape of radius 14 so their edges line up.
            Modifier backgroundModifier = adapters.BackgroundClickableAdapter.background(widthModifier, panelColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
            float borderWidth = 1;
            // The same value 14 is also passed as the panel's padding.
            Modifier panelModifier = adapters.LayoutModifierAdapter.padding(AppIcons.addBorder(backgroundModifier, borderWidth, ThemeColors.getCardColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), cornerRadius);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            // This constructor, and the setters fetched below, are reused for the header row's
            // node.
            Function0 node = ComposeUiNode.Companion.getConstructor();
            // Column node: created on first insertion and reused afterwards, then given its
            // measure policy, locals, key hash and modifier in this order before children are
            // emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setCompositionLocals, compositionLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, materialized);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Header row holding the title, a weighted spacer and the close icon, all centred
            // vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
            adapters.UpdaterAdapter.set(composer, setCompositionLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(rowKeyHash)); composer.apply(Integer.valueOf(rowKeyHash), setCompositeKeyHash);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, rowMaterialized);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            adapters.TextAdapter.text("搜索结果", null, ThemeColors.getPrimaryTextColor(), TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // Weight 1 with fill takes all remaining width, pushing the close icon to the row's
            // end.
            SpacerKt.Spacer(rowScope.weight(modifierCompanion, 1.0F, true), composer, 0);
            ImageVector closeIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
            long iconTint = ThemeColors.getSecondaryTextColor();
            Modifier iconModifier = adapters.LayoutModifierAdapter.size(modifierCompanion, 18);
            composer.startReplaceGroup(-1574994098);
            // Remembered with no key, so the action is built once and keeps the queryState
            // captured at that first composition for as long as this group lives.
            Object closeAction = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (closeAction == emptyMarker) {
                closeAction = new NavigationAction(this.queryState, 5);
                composer.updateRememberedValue(closeAction);
            }
            Function0 onClose = (Function0) closeAction;
            composer.endReplaceGroup();
            adapters.IconAdapter.icon(closeIcon, "关闭搜索结果",
                    adapters.BackgroundClickableAdapter.clickable(7, onClose, iconModifier, null, false), iconTint, composer, 48, 0);
            // Ends the header row node; the spacer and content that follow belong to the column.
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, 10), composer, 0);
            // Exactly one of three groups is emitted, each with its own key, so moving between the
            // searching, empty and listed states replaces the content rather than reusing it.
            if (this.searching) {
                composer.startReplaceGroup(-1909994581);
                long textColor = ThemeColors.getSecondaryTextColor();
                long fontSize = TextUnitKt.getSp(13);
                adapters.TextAdapter.text("搜索中…", null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
                composer.endReplaceGroup();
            } else {
                List resultList = this.results;
                if (resultList.isEmpty()) {
                    composer.startReplaceGroup(-1909859700);
                    long textColor = ThemeColors.getMutedTextColor();
                    long fontSize = TextUnitKt.getSp(13);
                    adapters.TextAdapter.text("无结果", null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3078, 0, 131058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1909664028);
                    // Every element must be a SearchResult, or the cast throws while iterating.
                    for (SearchResult result : (List<SearchResult>) resultList) {
                        Modifier itemWidth = adapters.LayoutModifierAdapter.padding(SizeKt.fillMaxWidth(modifierCompanion,
                                1.0F), 0.0F, 3, 1);
                        long borderColor = ThemeColors.getCardColor();
                        float itemSpacing = 8;
                        // Border and background share a rounded shape of radius 8, and 8 is reused
                        // as the row padding and as the gap after the avatar.
                        Modifier itemModifier = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.background(AppIcons.addBorder(itemWidth,
                                borderWidth, borderColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(itemSpacing)), ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(itemSpacing)), itemSpacing, 5);
                        MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int itemKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                        Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                        Function0 itemNode = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemNode);
                        } else {
                            composer.useNode();
                        }
                        Function2 itemSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, itemPolicy);
                        Function2 itemSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        adapters.UpdaterAdapter.set(composer, itemSetLocals, itemLocals);
                        Function2 itemSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemKeyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(itemKeyHash)); composer.apply(Integer.valueOf(itemKeyHash), itemSetKeyHash);
                        }
                        Function2 itemSetModifier = ComposeUiNode.Companion.getSetModifier();
                        adapters.UpdaterAdapter.set(composer, itemSetModifier, itemMaterialized);
                        // A 30-unit box with corner radius 15, half its size, makes the avatar
                        // background a circle.
                        Modifier avatarModifier = adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.size(modifierCompanion, 30),
                                ThemeColors.getAccentColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(15));
                        // Box policy centres either the avatar image or the initial inside the
                        // circle.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, avatarModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemNode);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, itemSetMeasurePolicy, boxPolicy);
                        adapters.UpdaterAdapter.set(composer, itemSetLocals, boxLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(boxKeyHash)); composer.apply(Integer.valueOf(boxKeyHash), itemSetKeyHash);
                        }
                        adapters.UpdaterAdapter.set(composer, itemSetModifier, boxMaterialized);
                        String avatar = result.avatar;
                        composer.startReplaceGroup(-1792721814);
                        // The decoded avatar is remembered keyed on the avatar string, so decoding
                        // runs again only when that string changes.
                        boolean avatarChanged = composer.changed(avatar);
                        Object avatarBitmap = composer.rememberedValue();
                        if (avatarChanged || avatarBitmap == emptyMarker) {
                            avatarBitmap = null;
                            try {
                                // Anything up to the first comma is dropped and the rest is
                                // decoded as Base64; without a comma the whole string is decoded.
                                byte[] bytes = Base64.decode(StringsKt.substringAfter(result.avatar, ",", result.avatar), 0);
                                avatarBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            } catch (Exception e) {
                                // undecodable avatar: the initial is shown instead
                            }
                            // A failed decode is remembered as null, so it is not retried until
                            // the avatar string changes.
                            composer.updateRememberedValue(avatarBitmap);
                        }
                        Bitmap bitmap = (Bitmap) avatarBitmap;
                        composer.endReplaceGroup();
                        String nickname = result.nickname;
                        if (bitmap != null) {
                            composer.startReplaceGroup(260657013);
                            // The bitmap fills the 30-unit box and is clipped to a circle.
                            CardComponents.BitmapImage(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), nickname,
                                    ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1f), RoundedCornerShapeKt.getCircleShape()), null, composer, 0, 248);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(261065004);
                            // The first character of the nickname in white at 12sp; an empty
                            // nickname yields an empty text.
                            adapters.TextAdapter.text(StringsKt.take(nickname, 1), null, adapters.ColorAdapter.White, TextUnitKt.getSp(12), null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, itemSpacing), composer, 0);
                        // The info column takes all width between the avatar and the trailing
                        // status.
                        Modifier weightModifier = rowScope.weight(modifierCompanion, 1.0F, true);
                        MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                        int infoKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
                        Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
                        Function0 infoNode = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(infoNode);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), infoPolicy);
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), infoLocals);
                        Function2 infoSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoKeyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(infoKeyHash)); composer.apply(Integer.valueOf(infoKeyHash), infoSetKeyHash);
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), infoMaterialized);
                        adapters.TextAdapter.text(nickname, null, ThemeColors.getPrimaryTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131058);
                        String username = result.username;
                        // Second line: the username after the 账号： label, in smaller secondary
                        // text.
                        adapters.TextAdapter.text("账号：".concat(username), null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(10), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endNode();
                        composer.startReplaceGroup(1094141318);
                        // A row for the signed-in user's own account shows no status and no
                        // button; username must be non-null, since concat and equals are called on
                        // it.
                        if (!username.equals(AuthSession.username)) {
                            List friendList = this.friends;
                            // Labelled blocks order the checks: a friend match shows its label and
                            // leaves status, no friend match breaks to the pending check, a
                            // pending match likewise leaves status, and only when both fail is the
                            // add button emitted.
                            status: {
                                notFriend: {
                                    // A List is always a Collection, so this only tests for a
                                    // non-empty list; an empty friends list goes straight to the
                                    // pending check.
                                    if (!(friendList instanceof Collection) || !friendList.isEmpty()) {
                                        Iterator iterator = friendList.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notFriend;
                                            }
                                        } while (!((FriendInfo) iterator.next()).username.equals(username));
                                        composer.startReplaceGroup(-441252883);
                                        adapters.TextAdapter.text("已是好友", null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(11), null, null,
                                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                                                131058);
                                        composer.endReplaceGroup();
                                        break status;
                                    }
                                }
                                List pendingList = this.pendingRequests;
                                notPending: {
                                    // Same non-empty test and username scan as for friends,
                                    // applied to the pending requests.
                                    if (!(pendingList instanceof Collection) || !pendingList.isEmpty()) {
                                        Iterator iterator = pendingList.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notPending;
                                            }
                                        } while (!((FriendInfo) iterator.next()).username.equals(username));
                                        composer.startReplaceGroup(-441060466);
                                        adapters.TextAdapter.text("已申请", null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(11), null, null, null, 0L,
                                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                                        composer.endReplaceGroup();
                                        break status;
                                    }
                                }
                                composer.startReplaceGroup(-440923105);
                                composer.startReplaceGroup(1094157451);
                                Function1 onAddCallback = this.onAdd;
                                // The non-short-circuit | makes both changed calls run every time,
                                // keeping the composer's recorded values for onAdd and result in
                                // step; the action is rebuilt when either differs.
                                boolean addChanged = composer.changed(onAddCallback) | composer.changed(result);
                                Object addAction = composer.rememberedValue();
                                if (addChanged || addAction == emptyMarker) {
                                    // The task pairs onAdd with kind 1 and this result.
                                    addAction = new PanelActionTask(onAddCallback, 1, result);
                                    composer.updateRememberedValue(addAction);
                                }
                                Function0 onAddClick = (Function0) addAction;
                                composer.endReplaceGroup();
                                PanelDefaults.ActionTextButton("添加", onAddClick, null, false, 0L, 0L, false, 11, null, null, composer, 12582918, 892);
                                composer.endReplaceGroup();
                            }
                        }
                        // Closes the status group, which is opened for every row, the own-account
                        // row included, so groups stay balanced; then the item row node ends.
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    // Closes the group that wraps the whole result loop.
                    composer.endReplaceGroup();
                }
            }
            // Ends the outer column node opened for the panel.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
