package tokens;

/** Token types 1 (number) to 11 (end of file) as their zero-based ordinals. */
public final class TokenType {

    private TokenType() {
    }

    public static int typeOf(int tokenType) {
        return tokenType - 1;
    }
}
