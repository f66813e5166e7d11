/*
 * Reads an InputStream fully into one byte array. readAll fills a queue of chunks whose sizes
 * grow, and joinChunks then copies the chunks into the result. The total is capped at 2147483639
 * bytes, and any longer input raises OutOfMemoryError. The class also holds an output stream that
 * discards everything it is given but still checks its arguments.
 */
package io;

import app.clock.Preconditions;

import math.IntMath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public abstract class ByteStreams {

    private static final OutputStream NULL_OUTPUT_STREAM =
            new OutputStream() {
                /** Discards the specified byte. */
                @Override
                public void write(int b) {
                }

                /** Discards the specified byte array. */
                @Override
                public void write(byte[] b) {
                    Preconditions.checkNotNull(b);
                }

                /** Discards the specified byte array. */
                @Override
                public void write(byte[] b, int off, int len) {
                    Preconditions.checkNotNull(b);
                    // Rejects null arrays and any range off..off+len that falls outside the array,
                    // even though nothing is written.
                    Preconditions.checkPositionIndexes(off, off + len, b.length);
                }

                @Override
                public String toString() {
                    return "ByteStreams.nullOutputStream()";
                }
            };

    /**
     * Chunks are taken in queue order, and totalLen may be smaller than their combined size
     * because the last chunk can be partly filled. Example: chunks of 128 and 512 bytes with
     * totalLen 300 give a copy of the first chunk widened to 300, followed by 172 bytes from the
     * second. When the first chunk is exactly totalLen, it is returned without copying.
     */
    private static byte[] joinChunks(Queue<byte[]> chunks, int totalLen) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = chunks.remove();
        if (first.length == totalLen) {
            return first;
        }
        int remaining = totalLen - first.length;
        byte[] result = Arrays.copyOf(first, totalLen);
        int offset = first.length;
        while (remaining > 0) {
            byte[] nextChunk = chunks.remove();
            int copyLen = Math.min(remaining, nextChunk.length);
            System.arraycopy(nextChunk, 0, result, offset, copyLen);
            offset += copyLen;
            remaining -= copyLen;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        Preconditions.checkNotNull(in);
        return readAll(in, new ArrayDeque<>(20), 0);
    }

    // Reads the stream into growing chunks, capped at 2147483639 bytes in total.
    private static byte[] readAll(InputStream in, Queue<byte[]> bufs, int totalLen) throws IOException {
        // With totalLen 0, highestOneBit gives 0, so the first chunk has 128 bytes. Later sizes
        // grow by 4 while below 4096 and by 2 after that: 128, 512, 2048, 8192, 16384, and so on.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLen) * 2));
        while (totalLen < 2147483639) {
            // The last chunk is trimmed so that the total never passes the cap.
            int bufLen = Math.min(bufSize, 2147483639 - totalLen);
            byte[] buf = new byte[bufLen];
            bufs.add(buf);
            int bufOff = 0;
            while (bufOff < bufLen) {
                int r = in.read(buf, bufOff, bufLen - bufOff);
                // totalLen counts only the bytes actually read, so joinChunks drops the unused
                // tail of the current chunk.
                if (r == -1) {
                    return joinChunks(bufs, totalLen);
                }
                bufOff += r;
                totalLen += r;
            }
            bufSize = IntMath.saturatedMultiply(bufSize, bufSize < 4096 ? 4 : 2);
        }
        // Once the cap is filled, one more byte is probed, and only a real extra byte causes the
        // error.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(bufs, 2147483639);
    }
}
