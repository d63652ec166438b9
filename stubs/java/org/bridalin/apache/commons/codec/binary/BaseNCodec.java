// Stand-in for the org.bridalin.apache.commons.codec library (its BaseNCodec), written from its two
// callers BaseNCodecInputStream and BaseNCodecOutputStream: a codec that takes input through
// encode/decode (a negative length means end of input) and buffers its output until readResults
// takes it; readResults returns 0 while more input is needed and -1 once the input has ended and
// everything has been read.
package org.bridalin.apache.commons.codec.binary;

import java.util.Arrays;

public abstract class BaseNCodec {

    private byte[] buffer = new byte[0];
    private int readPos;
    private int writePos;
    /** Set by a subclass once encode or decode was given end of input (a negative length). */
    protected boolean eof;

    /** Encodes length bytes of input from offset into the output buffer; negative length ends the input. */
    public abstract void encode(byte[] input, int offset, int length);

    /** Decodes length bytes of input from offset into the output buffer; negative length ends the input. */
    public abstract void decode(byte[] input, int offset, int length);

    /** Subclasses put their output here. */
    protected void addResults(byte[] output, int offset, int length) {
        if (writePos + length > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, writePos + length));
        }
        System.arraycopy(output, offset, buffer, writePos, length);
        writePos += length;
    }

    public boolean hasData() {
        return writePos > readPos;
    }

    public int available() {
        return writePos - readPos;
    }

    /** Moves at most length buffered bytes into target at offset; 0 if none yet, -1 at the end. */
    public int readResults(byte[] target, int offset, int length) {
        if (!hasData()) {
            return eof ? -1 : 0;
        }
        int count = Math.min(available(), length);
        System.arraycopy(buffer, readPos, target, offset, count);
        readPos += count;
        if (readPos == writePos) {
            readPos = 0;
            writePos = 0;
        }
        return count;
    }
}
