package app.chat;

import androidx.compose.runtime.MutableState;
import app.api.ChatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on an image message in the chat list: puts the message's image data into the state that
 * the full-size image preview reads.
 */
public final class MessageClickAction implements Function0 {
    public final ChatMessage message;
    public final MutableState previewState;

    public MessageClickAction(ChatMessage message, MutableState previewState) {
        this.message = message;
        this.previewState = previewState;
    }

    @Override
    public final Object invoke() {
        this.previewState.setValue(this.message.image);
        return Unit.INSTANCE;
    }
}
