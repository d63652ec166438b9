package org.bridalin.apache.commons.codec.binary;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Provides Base32 and Base64 data streams encoding and decoding.
 */
public class BaseNCodecInputStream extends FilterInputStream {

    private final BaseNCodec baseNCodec;

    private final boolean doEncode;
    /**
     * Scratch buffer reused by every read() call, so single-byte reads allocate nothing.
     */
    private final byte[] singleByte = new byte[1];

    /**
     * Constructs a new BaseNCodecInputStream.
     *
     * @param inputStream the BaseNCodec byte[] source stream to be filtered
     * @param baseNCodec  the BaseNCodec to be used
     * @param doEncode    true to encode (Base64/32 commons-codec byte[] input to base-N), false to decode.
     */
    protected BaseNCodecInputStream(final InputStream inputStream, final BaseNCodec baseNCodec, final boolean doEncode) {
        super(inputStream);
        this.doEncode = doEncode;
        this.baseNCodec = baseNCodec;
    }

    /**
     * BaseNCodecInputStream doesn't support the mark() and reset() methods.
     * markSupported() returns false.
     *
     * @return always returns false.
     */
    @Override
    public boolean markSupported() {
        // Buffered codec state cannot be rewound, so marks are refused.
        return false; // not an easy job to support marks
    }

    /**
     * Attempts to read a single byte from the underlying stream. This method blocks until some input is available, an I/O error occurs, or the end of the stream is
     * detected.
     *
     * @return the (positive) byte read from the stream, or -1 if a byte could not be read at EOF
     * @throws IOException if an I/O error occurs
     */
    @Override
    public int read() throws IOException {
        // Loop until we get some data or the end of the stream
        int c = read(singleByte, 0, 1);
        // A zero count is retried, never returned as if it were a byte.
        while (c == 0) {
            c = read(singleByte, 0, 1);
        }
        // Maps the signed byte to 0..255 so data cannot look like EOF: byte -1 becomes 255.
        return c > 0 ? singleByte[0] < 0 ? 256 + singleByte[0] : singleByte[0] : -1;
    }

    /**
     * Attempts to read some bytes from the underlying stream. This method blocks until some input is available, an I/O error occurs, or the end of the stream is
     * detected.
     *
     * @param buffer An array of bytes to write the decoded or encoded data
     * @param offset    The starting position to write to the array of bytes
     * @param len      The maximum amount of bytes to return
     * @return The amount of bytes read or -1 if there are no more bytes
     * @throws NullPointerException     if the byte array parameter is null
     * @throws IndexOutOfBoundsException if offset, len or buffer size are invalid
     * @throws IOException              if an I/O error occurs
     */
    @Override
    public int read(final byte[] buffer, final int offset, final int len) throws IOException {
        Objects.requireNonNull(buffer);
        // Range checks come before any input is consumed from the wrapped stream.
        if (offset < 0 || len < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (offset > buffer.length || offset + len > buffer.length) {
            throw new IndexOutOfBoundsException();
        }

        // Special case
        if (len == 0) {
            // Without this, readResults would keep returning 0 and the loop below would never end.
            return 0;
        }
        int readLen = 0;
        /*
         * Keep feeding the codec from the underlying stream until it yields a result: a positive byte count, or -1 once
         * the end of the stream has been reached.
         */
        while (readLen == 0) {
            // New input is pulled only after earlier codec output is drained, keeping results in
            // order.
            if (!baseNCodec.hasData()) {
                // For Base64, a 4096-byte chunk encodes to 5464 characters before line breaks.
                final byte[] c = new byte[doEncode ? 4096 : 8192];
                // At EOF readCount is -1 and is passed on unchanged; the codec takes negative as
                // end of input.
                final int readCount = in.read(c);
                if (doEncode) {
                    baseNCodec.encode(c, 0, readCount);
                } else {
                    baseNCodec.decode(c, 0, readCount);
                }
            }
            // Copies at most len bytes. 0 means more input is needed; -1 ends the loop.
            readLen = baseNCodec.readResults(buffer, offset, len);
        }
        return readLen;
    }
}
