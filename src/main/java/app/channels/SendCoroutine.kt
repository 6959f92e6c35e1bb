package app.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class SendCoroutine(
    channel: SendChannel<Any?>?,
    private val element: Any?
) : suspend (CoroutineScope) -> SendResult {

    /**
     * A success becomes Unit. Any throwable becomes a ChannelClosed carrying it as the cause.
     */
    override suspend fun invoke(scope: CoroutineScope): SendResult {
        // No send target is kept, so the send always fails with a NullPointerException
        val result = runCatching<Unit> { throw NullPointerException() }
        return SendResult(if (result.isSuccess) Unit else ChannelClosed(result.exceptionOrNull()))
    }
}
