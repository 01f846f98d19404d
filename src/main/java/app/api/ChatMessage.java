/*
 * Holds one chat message as an immutable value: sender id, name, text, kind, image and an optional
 * slot, with equals, hashCode and toString over all six fields. Two messages with the same field
 * values are equal and hash alike, so they act as one key in sets and maps.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 聊天消息 */
public final class ChatMessage {
    public final int pid;
    public final String name, text, kind, image;
    /**
     * slot is a boxed Integer and may be null; equality and hashing treat null as a value of its
     * own.
     */
    public final Integer slot;
    public ChatMessage(int pid, String name, String text, String kind, String image, Integer slot) {
        this.pid = pid; this.name = name; this.text = text; this.kind = kind;
        this.image = image; this.slot = slot;
    }
    public String toString() {
        return "ChatMessage(pid=" + this.pid + ", name=" + this.name + ", text=" + this.text + ", kind=" + this.kind + ", image=" + this.image + ", slot=" + this.slot + ")";
    }
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order; name is dereferenced directly
        // and must be non-null here, while a null text, kind, image or slot adds 0.
        return (((((Integer.hashCode(this.pid) * 31 + this.name.hashCode()) * 31 + (this.text == null ? 0 : this.text.hashCode())) * 31 + (this.kind == null ? 0 : this.kind.hashCode())) * 31 + (this.image == null ? 0 : this.image.hashCode())) * 31 + (this.slot != null ? this.slot.hashCode() : 0));
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        // The primitive pid is checked first, before any of the string comparisons.
        if (this.pid != chatMessage.pid) {
            return false;
        }
        boolean isEqual = Intrinsics.areEqual(this.name, chatMessage.name);
        if (!isEqual) {
            return false;
        }
        boolean isEqual2 = Intrinsics.areEqual(this.text, chatMessage.text);
        if (!isEqual2) {
            return false;
        }
        boolean isEqual3 = Intrinsics.areEqual(this.kind, chatMessage.kind);
        if (!isEqual3) {
            return false;
        }
        boolean isEqual4 = Intrinsics.areEqual(this.image, chatMessage.image);
        if (!isEqual4) {
            return false;
        }
        return Intrinsics.areEqual(this.slot, chatMessage.slot);
    }
}
