package messages;

import com.lowagie.text.error_messages.MessageLocalization;

/** The PDF library's error texts, looked up by key. */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String format(String key) {
        return MessageLocalization.getComposedMessage(key);
    }

    public static String format(String key, Object arg) {
        return MessageLocalization.getComposedMessage(key, arg);
    }
}
