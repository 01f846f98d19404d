package app.ui2

import kotlinx.coroutines.channels.Channel

suspend fun awaitSourceTask(source: Channel<*>): Any? {
    // Returns whatever source.receive() yields, which may be null.
    return source.receive()
}
