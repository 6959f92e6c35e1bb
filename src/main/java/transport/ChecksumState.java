package transport;

import java.util.zip.CRC32;

/** A gzip header reader's state: the buffered input window, the source behind it, the CRC and the byte count. */
public class ChecksumState {

    public final byte[] input;
    public int inputStart;
    public int inputEnd;
    public final ByteQueue source;
    public final CRC32 crc = new CRC32();
    public int bytesConsumed;

    public ChecksumState(byte[] input, ByteQueue source) {
        this.input = input;
        this.source = source;
    }
}
