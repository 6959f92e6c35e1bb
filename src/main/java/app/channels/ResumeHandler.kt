package app.channels

import app.coroutines.PendingContinuation
import app.sync.CancelHandle

/**
 * One-argument callback; [kind] selects what is done with [target].
 */
class ResumeHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // When value is the target itself, a fixed label is returned instead of calling its
        // toString, which avoids recursing into a collection that contains itself. A null value
        // prints as "null".
        when (kind) {
            0 -> {
                (target as PendingContinuation).resumeWith(Result.success(Unit))
                return Unit
            }
            1 -> {
                (target as CancelHandle).cancel()
                return Unit
            }
            else -> return if (value === target) "(this Collection)" else value.toString()
        }
    }
}
