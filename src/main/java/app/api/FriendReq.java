/*
 * Pairs the requesting friend's FriendInfo with an optional message text as an immutable value;
 * equality and hashing defer to FriendInfo for the sender.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 好友申请 */
public final class FriendReq {
    public final FriendInfo from;
    public final String text;
    public FriendReq(FriendInfo from, String text) { this.from = from; this.text = text; }
    public String toString() {
        return "FriendReq(from=" + this.from + ", text=" + this.text + ")";
    }
    public int hashCode() {
        // from must be non-null to hash; a null text adds 0.
        return this.from.hashCode() * 31 + (this.text == null ? 0 : this.text.hashCode());
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendReq)) {
            return false;
        }
        FriendReq friendReq = (FriendReq) obj;
        boolean isEqual = Intrinsics.areEqual(this.from, friendReq.from);
        if (!isEqual) {
            return false;
        }
        return Intrinsics.areEqual(this.text, friendReq.text);
    }
}
