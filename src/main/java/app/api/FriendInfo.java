/*
 * Immutable value describing a friend: account name, display name, avatar, online flag, a text
 * line and a level, with equality over all six fields. Only level and nickname have getters; the
 * other fields are read directly as public finals.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 好友信息 */
public final class FriendInfo {
    public final String username, nickname, avatar;
    public final boolean online;
    public final String text;
    public final int level;
    /**
     * The sig parameter is stored in the field text, so toString prints it as text=.
     */
    public FriendInfo(String username, String nickname, String avatar, boolean online, String sig, int level) {
        this.username = username; this.nickname = nickname; this.avatar = avatar;
        this.online = online; this.text = sig; this.level = level;
    }
    public final int getLevel() { return this.level; }
    public final String getNickname() { return this.nickname; }
    public String toString() {
        return "FriendInfo(username=" + this.username + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ", online=" + this.online + ", text=" + this.text + ", level=" + this.level + ")";
    }
    public int hashCode() {
        // The online flag folds in as 1231 or 1237, the values Boolean.hashCode uses; username,
        // nickname and avatar must be non-null here.
        int h = (((this.username.hashCode() * 31 + this.nickname.hashCode()) * 31 + this.avatar.hashCode()) * 31 + (this.online ? 1231 : 1237)) * 31;
        // A null text adds 0, and level is added as its raw int value.
        return (h + (this.text == null ? 0 : this.text.hashCode())) * 31 + this.level;
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendInfo)) {
            return false;
        }
        FriendInfo friendInfo = (FriendInfo) obj;
        boolean isEqual = Intrinsics.areEqual(this.username, friendInfo.username);
        if (!isEqual) {
            return false;
        }
        boolean isEqual2 = Intrinsics.areEqual(this.nickname, friendInfo.nickname);
        if (!isEqual2) {
            return false;
        }
        boolean isEqual3 = Intrinsics.areEqual(this.avatar, friendInfo.avatar);
        if (!isEqual3) {
            return false;
        }
        // The same friend going online or offline makes an unequal value.
        if (this.online != friendInfo.online) {
            return false;
        }
        boolean isEqual4 = Intrinsics.areEqual(this.text, friendInfo.text);
        if (!isEqual4) {
            return false;
        }
        return this.level == friendInfo.level;
    }
}
