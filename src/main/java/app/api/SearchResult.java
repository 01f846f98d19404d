/*
 * Value type for one found user; toString, hashCode and equals are all derived from username,
 * nickname and avatar.
 */
package app.api;

import java.util.Objects;

/** 用户搜索结果 */
public final class SearchResult {
    public final String username, nickname, avatar;
    public SearchResult(String username, String nickname, String avatar) {
        this.username = username; this.nickname = nickname; this.avatar = avatar;
    }
    public String toString() {
        return "SearchResult(username=" + this.username + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ")";
    }
    /**
     * Objects.hash accepts null fields, so a result without an avatar still hashes in step with
     * equals.
     */
    public int hashCode() {
        return Objects.hash(this.username, this.nickname, this.avatar);
    }
    /**
     * Two results are equal only when all three strings match or are both null.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchResult)) return false;
        SearchResult o = (SearchResult) obj;
        return Objects.equals(this.username, o.username) && Objects.equals(this.nickname, o.nickname) && Objects.equals(this.avatar, o.avatar);
    }
}
