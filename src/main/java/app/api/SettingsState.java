/*
 * Value type for one room member. toString, hashCode and equals use all seven fields, so a change
 * to any of them, such as level or device, gives a different value.
 */
package app.api;

import java.util.Objects;

/** 房间成员：座位 id、显示名、是否房主、账号、MIDI 设备、头像与等级 */
public final class SettingsState {
    public final int id;
    public final String name;
    public final boolean isOwner;
    /**
     * Any of these strings may be null; equals and hashCode accept that.
     */
    public final String username, midiDevice, avatar;
    public final int level;
    public SettingsState(int id, String name, boolean isOwner, String username, String midiDevice, String avatar, int level) {
        this.id = id; this.name = name; this.isOwner = isOwner; this.username = username;
        this.midiDevice = midiDevice; this.avatar = avatar; this.level = level;
    }
    /**
     * getName is the only accessor; the other fields are read directly.
     */
    public final String getName() { return this.name; }
    public String toString() {
        return "SettingsState(id=" + this.id + ", name=" + this.name + ", isOwner=" + this.isOwner + ", username=" + this.username + ", midiDevice=" + this.midiDevice + ", avatar=" + this.avatar + ", level=" + this.level + ")";
    }
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.isOwner, this.username, this.midiDevice, this.avatar, this.level);
    }
    /**
     * Primitive fields are compared with ==, strings with Objects.equals, so a null username,
     * midiDevice or avatar matches only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SettingsState)) return false;
        SettingsState o = (SettingsState) obj;
        return this.id == o.id && Objects.equals(this.name, o.name) && this.isOwner == o.isOwner && Objects.equals(this.username, o.username)
            && Objects.equals(this.midiDevice, o.midiDevice) && Objects.equals(this.avatar, o.avatar) && this.level == o.level;
    }
}
