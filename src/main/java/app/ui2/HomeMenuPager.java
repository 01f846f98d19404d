/*
 * Draws one page of a horizontal pager as a gradient card, choosing the icon, labels, colours and
 * click callback by the page number the pager passes in. Each page's card is built inside its own
 * replace group with a distinct key, so Compose can tell the pages apart. Page 1 also branches on
 * isLoggedIn, showing either the lobby entry with the room name and description or a sign-in card,
 * inside an outer group. Any page number other than 0 to 4 falls back to the same card as page 0.
 */
package app.ui2;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SizeKt;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

import java.util.List;

/**
 * Holds every label, flag and callback the pages need, fixed at construction, so changing any of
 * them requires a new instance.
 */
public final class HomeMenuPager implements Function4 {
    public final Function0 onPlayClick;
    /**
     * Chooses the page 1 card: true shows the lobby entry wired to onMusicClick, and false shows
     * the sign-in card wired to onLoginClick.
     */
    public final boolean isLoggedIn;
    public final Function0 onMusicClick;
    /**
     * Passed to a card, together with roomDescription, only on page 1 when logged in; every other
     * card gets null in both room positions.
     */
    public final String roomName;
    public final String roomDescription;
    public final Function0 onLoginClick;
    public final Function0 onLibraryClick;
    public final Function0 onFriendClick;
    /**
     * Forwarded to the card only on page 3; every other page passes 0 in that position.
     */
    public final int pageIndex;
    /**
     * Wired to the page 4 card's button; no other page uses it.
     */
    public final Function0 onRoomClick;

    public HomeMenuPager(Function0 onPlayClick, boolean isLoggedIn, Function0 onMusicClick, String roomName, String roomDescription, Function0 onLoginClick, Function0 onLibraryClick, Function0 onFriendClick, int pageIndex, Function0 onRoomClick) {
        this.onPlayClick = onPlayClick;
        this.isLoggedIn = isLoggedIn;
        this.onMusicClick = onMusicClick;
        this.roomName = roomName;
        this.roomDescription = roomDescription;
        this.onLoginClick = onLoginClick;
        this.onLibraryClick = onLibraryClick;
        this.onFriendClick = onFriendClick;
        this.pageIndex = pageIndex;
        this.onRoomClick = onRoomClick;
    }

    /**
     * Receives the pager scope, the page number, the composer and a change mask; the mask is
     * converted but not used, and there is no skip check, so the chosen card is composed on every
     * call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope HorizontalPager = (PagerScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        // Throws if the pager scope is null before any group is opened, so this failure cannot
        // leave a group unbalanced.
        Intrinsics.checkNotNullParameter(HorizontalPager, "$this$HorizontalPager");
        // Built once per call and shared by all branches; every card pads it with the same
        // arguments.
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // Each branch opens with its own startReplaceGroup key and closes with endReplaceGroup(). Keep them paired when
        // adding or moving a page.
        if (i == 0) {
            // Example: for page 0 this group opens, a two-entry gradient list is built from the
            // start and end colours, and the card's button is wired to onPlayClick.
            composer.startReplaceGroup(-259334598);
            ImageVector iconRenderer = AppIcons.getPianoIcon();
            Object startColor = adapters.ColorAdapter.box(ColorKt.Color(4278879487L));
            Object endColor = adapters.ColorAdapter.box(ColorKt.Color(4284374246L));
            List gradient = CollectionsKt.listOf(new Object[]{startColor, endColor});
            Modifier paddedModifier = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
            CardComponents.UserCard(iconRenderer, "键盘模式", "单机弹琴 · 节拍器", gradient, "开始弹琴", this.onPlayClick, paddedModifier, null, null, 0, composer, 1600944, 0, 896);
            composer.endReplaceGroup();
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // Fallback card is identical to page 0's but uses a different group key,
                        // so the two branches stay distinct groups.
                        composer.startReplaceGroup(-259248934);
                        ImageVector iconRenderer7 = AppIcons.getPianoIcon();
                        Object startColor7 = adapters.ColorAdapter.box(ColorKt.Color(4278879487L));
                        Object endColor7 = adapters.ColorAdapter.box(ColorKt.Color(4284374246L));
                        List gradient7 = CollectionsKt.listOf(new Object[]{startColor7, endColor7});
                        Modifier paddedModifier7 = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
                        CardComponents.UserCard(iconRenderer7, "键盘模式", "单机弹琴 · 节拍器", gradient7, "开始弹琴", this.onPlayClick, paddedModifier7, null, null, 0, composer, 1600944, 0, 896);
                        composer.endReplaceGroup();
                    } else {
                        // Page 4 uses the music icon and opens through onRoomClick.
                        composer.startReplaceGroup(-259261922);
                        ImageVector iconRenderer2 = AppIcons.getMusicIcon();
                        Object startColor2 = adapters.ColorAdapter.box(ColorKt.Color(4278879487L));
                        Object endColor2 = adapters.ColorAdapter.box(ColorKt.Color(4284797695L));
                        List gradient2 = CollectionsKt.listOf(new Object[]{startColor2, endColor2});
                        Modifier paddedModifier2 = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
                        CardComponents.UserCard(iconRenderer2, "瀑布流模式", "音符瀑布 · 粒子特效", gradient2, "进入瀑布流", this.onRoomClick, paddedModifier2, null, null, 0, composer, 1600944, 0, 896);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Page 3 is the only card given this.pageIndex, and its final argument also
                    // differs from that of pages 0, 2 and 4.
                    composer.startReplaceGroup(552381601);
                    ImageVector iconRenderer3 = AppIcons.getUsersIcon();
                    Object startColor3 = adapters.ColorAdapter.box(ColorKt.Color(4294942474L));
                    Object endColor3 = adapters.ColorAdapter.box(ColorKt.Color(4294915935L));
                    List gradient3 = CollectionsKt.listOf(new Object[]{startColor3, endColor3});
                    Modifier paddedModifier3 = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
                    CardComponents.UserCard(iconRenderer3, "好友", "找朋友一起弹琴", gradient3, "打开好友", this.onFriendClick, paddedModifier3, null, null, this.pageIndex, composer, 1600944, 0, 384);
                    composer.endReplaceGroup();
                }
            } else {
                // Page 2 opens the library through onLibraryClick.
                composer.startReplaceGroup(-259288524);
                ImageVector iconRenderer4 = AppIcons.getMusicIcon();
                Object startColor4 = adapters.ColorAdapter.box(ColorKt.Color(4281521995L));
                Object endColor4 = adapters.ColorAdapter.box(ColorKt.Color(4278879487L));
                List gradient4 = CollectionsKt.listOf(new Object[]{startColor4, endColor4});
                Modifier paddedModifier4 = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
                CardComponents.UserCard(iconRenderer4, "我的音乐", "录音与歌曲管理", gradient4, "打开曲库", this.onLibraryClick, paddedModifier4, null, null, 0, composer, 1600944, 0, 896);
                composer.endReplaceGroup();
            }
        } else {
            // The lobby page opens an outer group here and an inner one per login branch, so it
            // needs two endReplaceGroup() calls.
            composer.startReplaceGroup(-259321188);
            if (this.isLoggedIn) {
                // Logged-in lobby card: it is the only call that passes roomName and
                // roomDescription, and its final argument differs from the other cards'.
                composer.startReplaceGroup(550977084);
                ImageVector iconRenderer5 = AppIcons.getUsersIcon();
                Object startColor5 = adapters.ColorAdapter.box(ColorKt.Color(4284374246L));
                Object endColor5 = adapters.ColorAdapter.box(ColorKt.Color(4290730738L));
                List gradient5 = CollectionsKt.listOf(new Object[]{startColor5, endColor5});
                Modifier paddedModifier5 = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
                String curRoomName = this.roomName;
                String curRoomDesc = this.roomDescription;
                CardComponents.UserCard(iconRenderer5, "联机大厅", "四人间 · 合奏 · 聊天", gradient5, "进入大厅", this.onMusicClick, paddedModifier5, curRoomName, curRoomDesc, 0, composer, 1600944, 0, 512);
                composer.endReplaceGroup();
            } else {
                // Signed-out lobby card: same icon, title and gradient as the logged-in one, but
                // the button calls onLoginClick and both room fields are null.
                composer.startReplaceGroup(551520731);
                ImageVector iconRenderer6 = AppIcons.getUsersIcon();
                Object startColor6 = adapters.ColorAdapter.box(ColorKt.Color(4284374246L));
                Object endColor6 = adapters.ColorAdapter.box(ColorKt.Color(4290730738L));
                List gradient6 = CollectionsKt.listOf(new Object[]{startColor6, endColor6});
                Modifier paddedModifier6 = adapters.LayoutModifierAdapter.padding(fillMaxSize, 4, 0.0f, 2);
                CardComponents.UserCard(iconRenderer6, "联机大厅", "四人间 · 合奏 · 聊天", gradient6, "登录 / 注册", this.onLoginClick, paddedModifier6, null, null, 0, composer, 1600944, 0, 896);
                composer.endReplaceGroup();
            }
            // Closes the outer page 1 group after whichever inner group ran.
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
