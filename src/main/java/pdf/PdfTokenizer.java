package pdf;

/** The state of a PDF token reader over a byte source: the current token's type and text. */
public class PdfTokenizer {

    // Indexed by character + 1, so that end of input, -1, is entry 0.
    public static final boolean[] delimiters = new boolean[257];

    static {
        delimiters[0] = true;
        for (int ch : new int[] {0, 9, 10, 12, 13, 32, 37, 40, 41, 47, 60, 62, 91, 93}) {
            delimiters[ch + 1] = true;
        }
    }

    public final ByteSource source;
    public final StringBuilder buffer = new StringBuilder();
    public String stringValue;
    public int tokenType;
    public boolean hexString;

    public PdfTokenizer(ByteSource source) {
        this.source = source;
    }

    public static boolean isWhitespace(int ch) {
        return ch == 0 || ch == 9 || ch == 10 || ch == 12 || ch == 13 || ch == 32;
    }

    public static int getHex(int ch) {
        if (ch >= 48 && ch <= 57) {
            return ch - 48;
        }
        if (ch >= 65 && ch <= 70) {
            return ch - 55;
        }
        if (ch >= 97 && ch <= 102) {
            return ch - 87;
        }
        return -1;
    }

    public void pushBack(int ch) {
        if (ch != -1) {
            this.source.pushBack(ch);
        }
    }

    public void throwError(String error) {
        throw new IllegalStateException(error);
    }
}
