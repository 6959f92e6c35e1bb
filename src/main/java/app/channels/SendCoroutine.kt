package app.channels

import app.coroutines.TaskScope

class SendCoroutine(
    channel: MessageChannel?,
    private val element: Any?
) : suspend (TaskScope) -> SendResult {

    /**
     * A success becomes Unit. Any throwable becomes a ChannelClosed carrying it as the cause.
     */
    override suspend fun invoke(scope: TaskScope): SendResult {
        // No send target is kept, so the send always fails with a NullPointerException
        val result = runCatching<Unit> { throw NullPointerException() }
        return SendResult(if (result.isSuccess) Unit else ChannelClosed(result.exceptionOrNull()))
    }
}
