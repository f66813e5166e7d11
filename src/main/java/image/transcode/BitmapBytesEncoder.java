/*
 * Turns a bitmap resource into a byte-array resource by compressing the bitmap into an in-memory
 * stream with the chosen format and quality, which default to JPEG at 100.
 */
package image.transcode;

import android.graphics.Bitmap;

import app.bytes.BytesResource;

import engine.Resource;
import load.Options;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder implements ResourceTransformer {
    private final Bitmap.CompressFormat format;

    private final int quality;

    public BitmapBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource transform(Resource toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toTranscode.get();
        bitmap.compress(format, quality, os);
        // Compression must finish before the input is recycled, because the bitmap is read from
        // that resource.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
