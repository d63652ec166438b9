package org.bridalin.apache.commons.codec.binary;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Provides Base32 and Base64 data streams encoding and decoding.
 */
public class BaseNCodecOutputStream extends FilterOutputStream {

    private final BaseNCodec baseNCodec;
    private final boolean doEncode;
    /**
     * Reused by write(int) and as the placeholder array for the close() EOF call.
     */
    private final byte[] singleByte = new byte[1];

    /**
     * Constructs a new BaseNCodecOutputStream.
     *
     * @param outputStream   the BaseNCodec byte[] target stream
     * @param baseNCodec     the BaseNCodec
     * @param doEncode       true if we should encode all byte[] defined by this stream, false if we should decode
     */
    public BaseNCodecOutputStream(final OutputStream outputStream, final BaseNCodec baseNCodec, final boolean doEncode) {
        super(outputStream);
        this.baseNCodec = baseNCodec;
        this.doEncode = doEncode;
    }

    /**
     * Closes this output stream and releases any system resources associated with the stream.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        // Notify the BaseNCodec of EOF by passing in a negative value.
        if (doEncode) {
            // This must come before flush() so the final partial block is written out.
            baseNCodec.encode(singleByte, 0, -1);
        } else {
            baseNCodec.decode(singleByte, 0, -1);
        }
        flush();
        // The wrapped stream closes last, after the codec's remaining output reaches it.
        out.close();
    }

    /**
     * Flushes this output stream and forces any buffered output bytes to be written out to the stream. If propagate is true, the wrapped stream will also be flushed.
     *
     * @param propagate boolean flag to indicate whether the wrapped OutputStream should also be flushed.
     * @throws IOException if an I/O error occurs
     */
    private void flush(final boolean propagate) throws IOException {
        // Sizes the buffer to exactly the pending codec output.
        final int avail = baseNCodec.available();
        if (avail > 0) {
            final byte[] buf = new byte[avail];
            // Only the count actually returned is written, even if it is less than avail.
            final int c = baseNCodec.readResults(buf, 0, avail);
            if (c > 0) {
                out.write(buf, 0, c);
            }
        }
        // Writes pass false, so the wrapped stream is flushed only by flush() or close().
        if (propagate) {
            out.flush();
        }
    }

    /**
     * Flushes this output stream and forces any buffered output bytes to be written out to the stream. The propagate flag is set to true.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void flush() throws IOException {
        flush(true);
    }

    /**
     * Writes <code>len</code> bytes from the specified byte array starting at <code>offset</code> to this output stream.
     *
     * @param buffer the data.
     * @param offset the start offset in the data.
     * @param len the number of bytes to write.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(final byte[] buffer, final int offset, final int len) throws IOException {
        Objects.requireNonNull(buffer);
        if (offset < 0 || len < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Range checks run before any bytes reach the codec.
        if (offset > buffer.length || offset + len > buffer.length) {
            throw new IndexOutOfBoundsException();
        }
        // Empty writes touch neither the codec nor the wrapped stream.
        if (len > 0) {
            if (doEncode) {
                baseNCodec.encode(buffer, offset, len);
            } else {
                baseNCodec.decode(buffer, offset, len);
            }
            // Pending output is drained after every write so it cannot pile up inside the codec.
            flush(false);
        }
    }

    /**
     * Writes the specified byte to this output stream.
     *
     * @param i source byte
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(final int i) throws IOException {
        // Only the low 8 bits are kept: 0x141 writes 0x41.
        singleByte[0] = (byte) i;
        write(singleByte, 0, 1);
    }

}
