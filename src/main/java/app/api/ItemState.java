/*
 * Value holder for one lobby room entry. toString, hashCode and equals are built from all seven
 * fields, so two entries with the same data compare equal.
 */
package app.api;

import java.util.List;
import java.util.Objects;

/** 大厅房间列表中的一项（数据包 11） */
public final class ItemState {
    /** The room code. */
    public final String id;
    public final String title, host;
    /**
     * playerCount is stored separately from members, and nothing here ties it to the list size.
     */
    public final int playerCount;
    public final boolean locked, hasPass;
    /**
     * The constructor keeps the caller's list by reference, so later changes to that list show in
     * equals and hashCode.
     */
    public final List<RoomPlayer> members;
    public ItemState(String id, String title, String host, int playerCount, boolean locked, boolean hasPass, List<RoomPlayer> members) {
        this.id = id; this.title = title; this.host = host; this.playerCount = playerCount;
        this.locked = locked; this.hasPass = hasPass; this.members = members;
    }
    public String toString() {
        return "ItemState(id=" + this.id + ", title=" + this.title + ", host=" + this.host + ", playerCount=" + this.playerCount + ", locked=" + this.locked + ", hasPass=" + this.hasPass + ", members=" + this.members + ")";
    }
    public int hashCode() {
        return Objects.hash(this.id, this.title, this.host, this.playerCount, this.locked, this.hasPass, this.members);
    }
    /**
     * Objects.equals lets a null field match a null field.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemState)) return false;
        ItemState o = (ItemState) obj;
        return Objects.equals(this.id, o.id) && Objects.equals(this.title, o.title) && Objects.equals(this.host, o.host) && this.playerCount == o.playerCount
            && this.locked == o.locked && this.hasPass == o.hasPass && Objects.equals(this.members, o.members);
    }
}
