/*
 * Bundles what joining a room needs, namely room, name, password, MIDI device, token and title, as
 * an immutable value with equality over all six fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 加入房间所需信息 */
public final class JoinInfo {
    public final String room, name, midiDevice, pass, token, title;
    /**
     * The constructor takes pass before midiDevice, unlike the field declaration order; swapping
     * the two String arguments still compiles.
     */
    public JoinInfo(String room, String name, String pass, String midiDevice, String token, String title) {
        this.room = room; this.name = name; this.pass = pass;
        this.midiDevice = midiDevice; this.token = token; this.title = title;
    }
    public String toString() {
        return "JoinInfo(room=" + this.room + ", name=" + this.name + ", pass=" + this.pass + ", midiDevice=" + this.midiDevice + ", token=" + this.token + ", title=" + this.title + ")";
    }
    public int hashCode() {
        // room and name must be non-null to hash; the other four fields may be null and each adds
        // 0.
        int h = ((this.room.hashCode() * 31 + this.name.hashCode()) * 31) + (this.pass == null ? 0 : this.pass.hashCode());
        String m = this.midiDevice, t = this.token, ti = this.title;
        h = h * 31 + (m == null ? 0 : m.hashCode());
        h = h * 31 + (t == null ? 0 : t.hashCode());
        return h * 31 + (ti == null ? 0 : ti.hashCode());
    }
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JoinInfo)) return false;
        JoinInfo j = (JoinInfo) o;
        // Stops at the first differing field, checking in constructor order.
        return Intrinsics.areEqual(this.room, j.room) && Intrinsics.areEqual(this.name, j.name) && Intrinsics.areEqual(this.pass, j.pass) && Intrinsics.areEqual(this.midiDevice, j.midiDevice) && Intrinsics.areEqual(this.token, j.token) && Intrinsics.areEqual(this.title, j.title);
    }
}
