/*
 * Immutable announcement value holding its text and whether it is enabled, compared on both.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 公告 */
public final class NoticeInfo {
    public final String text;
    public final boolean enabled;
    public NoticeInfo(String text, boolean enabled) { this.text = text; this.enabled = enabled; }
    public String toString() {
        return "NoticeInfo(text=" + this.text + ", enabled=" + this.enabled + ")";
    }
    public int hashCode() {
        // text must be non-null to hash; a notice with the same text but a different enabled flag
        // is unequal.
        return this.text.hashCode() * 31 + Boolean.hashCode(this.enabled);
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeInfo)) {
            return false;
        }
        NoticeInfo noticeInfo = (NoticeInfo) obj;
        boolean isEqual = Intrinsics.areEqual(this.text, noticeInfo.text);
        if (!isEqual) {
            return false;
        }
        return this.enabled == noticeInfo.enabled;
    }
}
