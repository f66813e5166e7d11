/*
 * Wraps a bitmap resource in Glide's LazyBitmapDrawableResource bound to the given Resources and
 * ignores the options. A null Resources is rejected through Checks.checkNotNull when the
 * transformer is built.
 */
package image.transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import engine.Resource;
import load.Options;
import util.Checks;

public class ResourceDrawableTransformer implements ResourceTransformer {
    private final Resources resources;

    public ResourceDrawableTransformer(Resources resources) {
        this.resources = Checks.checkNotNull(resources);
    }

    @Override
    public Resource transform(Resource toTranscode, Options options) {
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
