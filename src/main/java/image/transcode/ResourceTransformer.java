/*
 * Common contract: convert one Resource into another, given load options.
 */
package image.transcode;

import engine.Resource;
import load.Options;

public interface ResourceTransformer {
    Resource transform(Resource toTranscode, Options options);
}
