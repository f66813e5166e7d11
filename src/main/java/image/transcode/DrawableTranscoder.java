/*
 * Routes a drawable resource to one of two downstream transformers according to its runtime type.
 * A BitmapDrawable has its bitmap wrapped in a Glide BitmapResource tied to the shared pool and
 * sent to the bitmap transformer. A ShareCallback drawable is passed on as the same resource to
 * the other transformer.
 */
package image.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import engine.Resource;
import gif.ShareCallback;
import load.Options;
import pool.BitmapPool;

public final class DrawableTranscoder implements ResourceTransformer {
    private final BitmapPool bitmapPool;
    private final ResourceTransformer bitmapTransformer;
    private final ResourceTransformer gifTransformer;

    public DrawableTranscoder(
            BitmapPool bitmapPool,
            ResourceTransformer bitmapTransformer,
            ResourceTransformer gifTransformer) {
        this.bitmapPool = bitmapPool;
        this.bitmapTransformer = bitmapTransformer;
        this.gifTransformer = gifTransformer;
    }

    @Override
    public Resource transform(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return bitmapTransformer.transform(com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                    bitmapPool), options);
        } else if (drawable instanceof ShareCallback) {
            return gifTransformer.transform(identity(toTranscode), options);
        } else {
            // Any other drawable type produces null rather than an exception, so callers must
            // handle a null result.
            return null;
        }
    }

    /**
     * Returns its argument unchanged, so the ShareCallback branch forwards the original resource
     * object.
     */
    private static Resource identity(Resource toTranscode) {
        return toTranscode;
    }
}
