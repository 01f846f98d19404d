/*
 * Immutable direct-message value with a sender, a text and a long timestamp, compared and hashed
 * on all three fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 私聊消息 */
public final class DmMsg {
    public final String from, text;
    public final long at;
    public DmMsg(String from, String text, long at) { this.from = from; this.text = text; this.at = at; }
    public String toString() {
        return "DmMsg(from=" + this.from + ", text=" + this.text + ", at=" + this.at + ")";
    }
    public int hashCode() {
        // from and text are dereferenced directly, so both must be non-null to hash; Long.hashCode
        // folds the high and low 32 bits of at together.
        return (this.from.hashCode() * 31 + this.text.hashCode()) * 31 + Long.hashCode(this.at);
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DmMsg)) {
            return false;
        }
        DmMsg dmMsg = (DmMsg) obj;
        boolean isEqual = Intrinsics.areEqual(this.from, dmMsg.from);
        if (!isEqual) {
            return false;
        }
        boolean isEqual2 = Intrinsics.areEqual(this.text, dmMsg.text);
        if (!isEqual2) {
            return false;
        }
        // Timestamps are compared exactly, so the same text sent at two different instants gives
        // two unequal messages.
        return this.at == dmMsg.at;
    }
}
