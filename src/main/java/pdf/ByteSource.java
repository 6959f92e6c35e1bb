package pdf;

/** Bytes read one at a time, -1 at the end, with room to push one byte back. */
public class ByteSource {

    private final byte[] data;
    private int position;
    private int back;
    private boolean hasBack;

    public ByteSource(byte[] data) {
        this.data = data;
    }

    public int read() {
        if (this.hasBack) {
            this.hasBack = false;
            return this.back & 0xff;
        }
        return this.position < this.data.length ? this.data[this.position++] & 0xff : -1;
    }

    public void pushBack(int b) {
        this.back = b;
        this.hasBack = true;
    }
}
