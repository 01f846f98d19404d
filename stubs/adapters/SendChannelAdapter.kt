// Adapter for kotlinx.coroutines.channels.SendChannel.trySend (trySend-JP2dKIU); Java can't call the mangled names.
package adapters

import kotlinx.coroutines.channels.SendChannel

object SendChannelAdapter {
    /** channel.trySend(value); the ChannelResult is dropped, as at the code's call sites (`channel.m(value)`). */
    @JvmStatic fun trySend(channel: SendChannel<Any?>, value: Any?) {
        channel.trySend(value)
    }
}
