package app.channels

/**
 * Failure result of a closed channel, holding the cause if there is one.
 */
public class ChannelClosed(@JvmField public val cause: Throwable?) {
    override fun equals(other: Any?): Boolean = other is ChannelClosed && cause == other.cause
    /**
     * A null cause hashes to 0 through Kotlin's nullable hashCode, which agrees with equals
     * treating two null causes as equal.
     */
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
