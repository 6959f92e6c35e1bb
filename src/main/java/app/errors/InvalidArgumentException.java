/*
 * An IllegalArgumentException subtype that carries only a message.
 */
package app.errors;

public final class InvalidArgumentException extends IllegalArgumentException {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
