/*
 * Holds every argument of a profile-screen call and calls AppIcons.ProfileScreen again with the
 * same values each time it is invoked with a Composer. The screen's data fields and callbacks are
 * kept unchanged, so any new data needs a new instance. The two stored flag words are passed
 * through updateChangedFlags on each call. This class never invokes the callbacks itself.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AppIcons.ProfileScreen. Every argument is captured at construction and passed
 * again unchanged on each call.
 */
public final class ProfileScreenContent implements Function2 {
    /**
     * The account text fields, shown by the screen as given. Nothing here checks them for null or
     * empty values.
     */
    public final String username;
    public final String nickname;
    public final String avatar;
    public final int level;
    public final int exp;
    /**
     * A long, so large totals of online time do not overflow.
     */
    public final long onlineSeconds;
    public final String profileMessage;
    public final boolean profileError;
    /**
     * The screen's event callbacks. They are only forwarded, so what a tap does depends entirely
     * on the functions passed in.
     */
    public final Function0 onHome;
    public final Function1 onSaveNickname;
    public final Function2 onChangePassword;
    public final Function0 onLogout;
    public final Function0 onPickAvatar;
    public final Function0 onCropCancel;
    public final Function1 onCropConfirm;
    /**
     * Two flag words, because one int cannot cover the changed state of this many parameters. They
     * are forwarded in the same order: changed first, changed1 second.
     */
    public final int changed;
    public final int changed1;

    public ProfileScreenContent(String username, String nickname, String avatar, int level, int exp, long onlineSeconds, String profileMessage, boolean profileError, Function0 onHome, Function1 onSaveNickname, Function2 onChangePassword, Function0 onLogout, Function0 onPickAvatar, Function0 onCropCancel, Function1 onCropConfirm, int changed, int changed1) {
        this.username = username;
        this.nickname = nickname;
        this.avatar = avatar;
        this.level = level;
        this.exp = exp;
        this.onlineSeconds = onlineSeconds;
        this.profileMessage = profileMessage;
        this.profileError = profileError;
        this.onHome = onHome;
        this.onSaveNickname = onSaveNickname;
        this.onChangePassword = onChangePassword;
        this.onLogout = onLogout;
        this.onPickAvatar = onPickAvatar;
        this.onCropCancel = onCropCancel;
        this.onCropConfirm = onCropConfirm;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The second argument is required by the Function2 shape, but its value does not affect the
     * call.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer fails here with a ClassCastException.
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed and changed1 are separate changed-flag words, and only changed gets bit 0 set. The
        // Integer in p2 is unboxed and discarded.
        AppIcons.ProfileScreen(this.username, this.nickname, this.avatar, this.level, this.exp, this.onlineSeconds, this.profileMessage, this.profileError, this.onHome, this.onSaveNickname, this.onChangePassword, this.onLogout, this.onPickAvatar, this.onCropCancel, this.onCropConfirm, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        // Function2 must return an Object, so the Kotlin Unit singleton stands for "no result".
        return Unit.INSTANCE;
    }
}
