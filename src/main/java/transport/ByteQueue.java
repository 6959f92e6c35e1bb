/*
 * Reads from a fixed byte array, counting readableBytes down so callers can check what is left
 * before asking for more.
 */
package transport;

/** Bytes not yet taken into the checksum reader's buffer; readableBytes counts what is left. */
public class ByteQueue {

    private final byte[] data;
    private int position;
    public int readableBytes;

    public ByteQueue(byte[] data) {
        this.data = data;
        this.readableBytes = data.length;
    }

    public int readUnsignedByte() {
        // The result is in the range 0 to 255. An empty queue throws instead of returning -1.
        if (this.readableBytes <= 0) {
            throw new IndexOutOfBoundsException();
        }
        this.readableBytes--;
        return this.data[this.position++] & 0xff;
    }

    public void readBytes(byte[] dest, int offset, int length) {
        // The length is checked before copying, so a read that would overrun leaves the position
        // and the count unchanged.
        if (length > this.readableBytes) {
            throw new IndexOutOfBoundsException();
        }
        System.arraycopy(this.data, this.position, dest, offset, length);
        this.position += length;
        this.readableBytes -= length;
    }
}
