/*
 * Adapts one of three actions to a one-argument function: kind 0 resumes a Continuation target
 * with Unit, kind 1 disposes a DisposableHandle target, and any other kind renders the argument as
 * text, marking self-reference.
 */
package app.channels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

/**
 * One-argument callback; [kind] selects what is done with [target].
 */
class ResumeHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            1 -> {
                (target as DisposableHandle).dispose()
                return Unit
            }
            else -> return if (value === target) "(this Collection)" else value.toString()
        }
    }
}
