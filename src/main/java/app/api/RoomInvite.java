/*
 * Immutable invitation to a room, holding the sender's id and display name plus the room's id and
 * title, with equality over all four strings.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 房间邀请 */
public final class RoomInvite {
    public final String from, fromName, room, roomTitle;
    public RoomInvite(String from, String fromName, String room, String roomTitle) {
        this.from = from; this.fromName = fromName; this.room = room; this.roomTitle = roomTitle;
    }
    /**
     * Only fromName, room and roomTitle have getters; from is read as a public field.
     */
    public final String getFromName() { return this.fromName; }
    public final String getRoom() { return this.room; }
    public final String getRoomTitle() { return this.roomTitle; }
    public String toString() {
        return "RoomInvite(from=" + this.from + ", fromName=" + this.fromName + ", room=" + this.room + ", roomTitle=" + this.roomTitle + ")";
    }
    public int hashCode() {
        // All four strings are dereferenced, so none may be null when hashing.
        int a = this.from.hashCode() * 31 + this.fromName.hashCode();
        return ((a * 31 + this.room.hashCode()) * 31) + this.roomTitle.hashCode();
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomInvite)) {
            return false;
        }
        RoomInvite inv = (RoomInvite) obj;
        // Stops at the first differing field, in declaration order.
        return Intrinsics.areEqual(from, inv.from) && Intrinsics.areEqual(fromName, inv.fromName) && Intrinsics.areEqual(room, inv.room) && Intrinsics.areEqual(roomTitle, inv.roomTitle);
    }
}
