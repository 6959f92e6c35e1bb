/*
 * A runtime exception carrying only a message, whose getCause always returns null.
 */
package app.errors;

public final class UncausedRuntimeException extends RuntimeException {

    /**
     * Overridden so no cause is reported, even one set through initCause.
     */
    @Override
    public final Throwable getCause() {
        return null;
    }

    public UncausedRuntimeException(String message) {
        super(message);
    }
}
