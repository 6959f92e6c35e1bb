package app.channels

/**
 * Result of a send: either a plain value or a [ChannelClosed].
 */
public class SendResult(@JvmField public val value: Any?) {
    override fun equals(other: Any?): kotlin.Boolean = other is SendResult && value == other.value
    override fun hashCode(): kotlin.Int = value?.hashCode() ?: 0
    /**
     * A closed result prints as Closed(...) without the Value wrapper.
     */
    override fun toString(): kotlin.String = if (value is ChannelClosed) value.toString() else "Value($value)"
}
