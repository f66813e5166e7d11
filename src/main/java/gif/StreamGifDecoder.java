/*
 * Decodes a GIF from an InputStream by reading the whole stream into memory. The bytes are wrapped
 * in a ByteBuffer and handed to the byte-buffer decoder given at construction. handles() accepts a
 * stream only when the ANIMATE option is false and the header parsers classify the data as GIF;
 * the parsers and array pool serve only that type check. A read failure yields a null resource
 * instead of an exception.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import engine.Resource;
import load.Options;
import load.ResourceDecoder;
import pool.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder {

    private final ResourceDecoder byteBufferDecoder;
    private final ArrayPool arrayPool;
    private final List parsers;

    public StreamGifDecoder(List parsers,
                               ResourceDecoder byteBufferDecoder,
                               ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object stream, Options options) throws IOException {
        // The generic interface methods cast the Object to InputStream; any other type fails with
        // ClassCastException.
        return isGifStream((InputStream) stream, options);
    }

    @Override
    public Resource decode(Object stream, int width, int height, Options options) throws IOException {
        return decode((InputStream) stream, width, height, options);
    }

    /**
     * Width, height and options are passed through unchanged to the byte-buffer decoder.
     */
    public Resource decode(InputStream stream, int width, int height, Options options) throws IOException {
        byte[] data = readStream(stream);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    public boolean isGifStream(InputStream is, Options options) throws IOException {
        Object state = options.get(GifOptions.ANIMATE);
        // Because && short-circuits, the header parsers only read the stream when animation is
        // off; with ANIMATE true the method returns false without touching the stream.
        return !(Boolean) state && ImageHeaderParserUtils.getType(parsers, is, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    private static byte[] readStream(InputStream is) {
        // The output buffer starts at one chunk and grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFFER_SIZE);

        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // read returns -1 at end of stream. For example, a 40000-byte stream arrives in chunks
            // of at most 16384 bytes, so at least three reads run before -1.
            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            baos.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            return null;
        }
        return baos.toByteArray();
    }

    private static final int BUFFER_SIZE = 16384;

    private static final String TAG = "StreamGifDecoder";
}
