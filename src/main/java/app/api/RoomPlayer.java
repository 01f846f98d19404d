/*
 * Value pair of a name and an avatar, compared and hashed on both fields.
 */
package app.api;

import java.util.Objects;

/** 房间列表中一位玩家的昵称与头像（头像可为 null） */
public final class RoomPlayer {
    public final String name, avatar;
    public RoomPlayer(String name, String avatar) { this.name = name; this.avatar = avatar; }
    public String toString() {
        return "RoomPlayer(name=" + this.name + ", avatar=" + this.avatar + ")";
    }
    public int hashCode() {
        return Objects.hash(this.name, this.avatar);
    }
    /**
     * A null avatar equals only another null avatar, since Objects.equals treats two nulls as
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RoomPlayer)) return false;
        RoomPlayer o = (RoomPlayer) obj;
        return Objects.equals(this.name, o.name) && Objects.equals(this.avatar, o.avatar);
    }
}
