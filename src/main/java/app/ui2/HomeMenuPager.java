package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

import java.util.List;

/**
 * Renders one page of the home pager. Index 0 is keyboard, 1 is the online lobby, 2 is my music, 3
 * is friends and 4 is the waterfall. Any other index repeats the keyboard card.
 */
public final class HomeMenuPager implements K1.g_2 {
    public final K1.a_2 onPlayClick;
    public final boolean isLoggedIn;
    public final K1.a_2 onMusicClick;
    public final String roomName;
    public final String roomDescription;
    public final K1.a_2 onLoginClick;
    public final K1.a_2 onLibraryClick;
    public final K1.a_2 onFriendClick;
    public final int pageIndex;
    public final K1.a_2 onRoomClick;

    public HomeMenuPager(K1.a_2 onPlayClick, boolean isLoggedIn, K1.a_2 onMusicClick, String roomName, String roomDescription, K1.a_2 onLoginClick, K1.a_2 onLibraryClick, K1.a_2 onFriendClick, int pageIndex, K1.a_2 onRoomClick) {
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

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        w.y_2 HorizontalPager = (w.y_2) obj;
        // The fourth argument is unboxed but not used.
        int i = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        ((Number) obj4).intValue();
        L1.i_2.e(HorizontalPager, "$this$HorizontalPager");
        FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
        // Each branch opens with its own V key and closes with q(false). Keep them paired when
        // adding or moving a page.
        if (i == 0) {
            composer.V(-259334598);
            j0.e_2 iconRenderer = AppIcons.getPianoIcon();
            d0.v_2 startColor = new d0.v_2(d0.q_2.d(4278879487L));
            d0.v_2 endColor = new d0.v_2(d0.q_2.d(4284374246L));
            List gradient = z1.l_2.m0(new d0.v_2[]{startColor, endColor});
            W.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
            // The keyboard card has no room name or description and passes 0 as the int before the
            // composer.
            CardComponents.UserCard(iconRenderer, "键盘模式", "单机弹琴 · 节拍器", gradient, "开始弹琴", this.onPlayClick, paddedModifier, null, null, 0, composer, 1600944, 896);
            composer.q(false);
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Negative or out-of-range indices fall here and draw the same card as page 0.
                    if (i != 4) {
                        composer.V(-259248934);
                        j0.e_2 iconRenderer7 = AppIcons.getPianoIcon();
                        d0.v_2 startColor7 = new d0.v_2(d0.q_2.d(4278879487L));
                        d0.v_2 endColor7 = new d0.v_2(d0.q_2.d(4284374246L));
                        List gradient7 = z1.l_2.m0(new d0.v_2[]{startColor7, endColor7});
                        W.q_2 paddedModifier7 = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
                        CardComponents.UserCard(iconRenderer7, "键盘模式", "单机弹琴 · 节拍器", gradient7, "开始弹琴", this.onPlayClick, paddedModifier7, null, null, 0, composer, 1600944, 896);
                        composer.q(false);
                    } else {
                        composer.V(-259261922);
                        j0.e_2 iconRenderer2 = AppIcons.getMusicIcon();
                        d0.v_2 startColor2 = new d0.v_2(d0.q_2.d(4278879487L));
                        d0.v_2 endColor2 = new d0.v_2(d0.q_2.d(4284797695L));
                        List gradient2 = z1.l_2.m0(new d0.v_2[]{startColor2, endColor2});
                        W.q_2 paddedModifier2 = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
                        // The waterfall card opens through onRoomClick, not a waterfall-specific
                        // callback.
                        CardComponents.UserCard(iconRenderer2, "瀑布流模式", "音符瀑布 · 粒子特效", gradient2, "进入瀑布流", this.onRoomClick, paddedModifier2, null, null, 0, composer, 1600944, 896);
                        composer.q(false);
                    }
                } else {
                    composer.V(552381601);
                    j0.e_2 iconRenderer3 = AppIcons.getUsersIcon();
                    d0.v_2 startColor3 = new d0.v_2(d0.q_2.d(4294942474L));
                    d0.v_2 endColor3 = new d0.v_2(d0.q_2.d(4294915935L));
                    List gradient3 = z1.l_2.m0(new d0.v_2[]{startColor3, endColor3});
                    W.q_2 paddedModifier3 = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
                    // Only the friends card forwards pageIndex, and it uses 384 instead of 896 as
                    // the last flag value.
                    CardComponents.UserCard(iconRenderer3, "好友", "找朋友一起弹琴", gradient3, "打开好友", this.onFriendClick, paddedModifier3, null, null, this.pageIndex, composer, 1600944, 384);
                    composer.q(false);
                }
            } else {
                composer.V(-259288524);
                j0.e_2 iconRenderer4 = AppIcons.getMusicIcon();
                d0.v_2 startColor4 = new d0.v_2(d0.q_2.d(4281521995L));
                d0.v_2 endColor4 = new d0.v_2(d0.q_2.d(4278879487L));
                List gradient4 = z1.l_2.m0(new d0.v_2[]{startColor4, endColor4});
                W.q_2 paddedModifier4 = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
                CardComponents.UserCard(iconRenderer4, "我的音乐", "录音与歌曲管理", gradient4, "打开曲库", this.onLibraryClick, paddedModifier4, null, null, 0, composer, 1600944, 896);
                composer.q(false);
            }
        } else {
            // The lobby page opens an outer group here and an inner one per login branch, so it
            // needs two q(false) calls.
            composer.V(-259321188);
            // When logged in, the card shows the current room name and description and enters the
            // lobby through onMusicClick.
            if (this.isLoggedIn) {
                composer.V(550977084);
                j0.e_2 iconRenderer5 = AppIcons.getUsersIcon();
                d0.v_2 startColor5 = new d0.v_2(d0.q_2.d(4284374246L));
                d0.v_2 endColor5 = new d0.v_2(d0.q_2.d(4290730738L));
                List gradient5 = z1.l_2.m0(new d0.v_2[]{startColor5, endColor5});
                W.q_2 paddedModifier5 = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
                String curRoomName = this.roomName;
                String curRoomDesc = this.roomDescription;
                CardComponents.UserCard(iconRenderer5, "联机大厅", "四人间 · 合奏 · 聊天", gradient5, "进入大厅", this.onMusicClick, paddedModifier5, curRoomName, curRoomDesc, 0, composer, 1600944, 512);
                composer.q(false);
            } else {
                // When logged out, the card looks the same, but the button reads "log in /
                // register" and calls onLoginClick.
                composer.V(551520731);
                j0.e_2 iconRenderer6 = AppIcons.getUsersIcon();
                d0.v_2 startColor6 = new d0.v_2(d0.q_2.d(4284374246L));
                d0.v_2 endColor6 = new d0.v_2(d0.q_2.d(4290730738L));
                List gradient6 = z1.l_2.m0(new d0.v_2[]{startColor6, endColor6});
                W.q_2 paddedModifier6 = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 4, 0.0f, 2);
                CardComponents.UserCard(iconRenderer6, "联机大厅", "四人间 · 合奏 · 聊天", gradient6, "登录 / 注册", this.onLoginClick, paddedModifier6, null, null, 0, composer, 1600944, 896);
                composer.q(false);
            }
            // Closes the outer lobby group opened above.
            composer.q(false);
        }
        return y1.m_2.a;
    }
}
