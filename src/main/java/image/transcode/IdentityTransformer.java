/*
 * Pass-through transformer that returns its input unchanged; because it holds no state, it exposes
 * one shared instance through getInstance.
 */
package image.transcode;

import engine.Resource;
import load.Options;

public class IdentityTransformer implements ResourceTransformer {
    private static final IdentityTransformer INSTANCE = new IdentityTransformer();

    public static ResourceTransformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Resource transform(Resource toTranscode, Options options) {
        return toTranscode;
    }
}
