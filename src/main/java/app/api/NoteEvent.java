/*
 * Value type for a room state packet; toString, hashCode and equals all use roomId, locked and
 * members.
 */
package app.api;

import java.util.ArrayList;
import java.util.Objects;

/** 房间状态（数据包 2）：房间号、是否加锁与成员列表 */
public final class NoteEvent {
    public final String roomId;
    public final boolean locked;
    /**
     * members is held by reference; equality compares the SettingsState entries in order through
     * ArrayList.equals.
     */
    public final ArrayList<SettingsState> members;
    public NoteEvent(String roomId, boolean locked, ArrayList<SettingsState> members) {
        this.roomId = roomId; this.locked = locked; this.members = members;
    }
    public String toString() {
        return "NoteEvent(roomId=" + this.roomId + ", locked=" + this.locked + ", members=" + this.members + ")";
    }
    public int hashCode() {
        return Objects.hash(this.roomId, this.locked, this.members);
    }
    /**
     * Anything that is not a NoteEvent, including null, fails the instanceof check and is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NoteEvent)) return false;
        NoteEvent o = (NoteEvent) obj;
        return Objects.equals(this.roomId, o.roomId) && this.locked == o.locked && Objects.equals(this.members, o.members);
    }
}
