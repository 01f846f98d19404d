// Adapter: the code's R8 name W1.f_2 for kotlinx.coroutines.channels.SendChannel.trySend (trySend-JP2dKIU); Java can't call the mangled names.
package W1

import kotlinx.coroutines.channels.SendChannel

object f_2 {
    /** channel.trySend(value); the ChannelResult is dropped, as at the code's call sites (`channel.m(value)`). */
    @JvmStatic fun m(channel: SendChannel<Any?>, value: Any?) {
        channel.trySend(value)
    }
}
