/*
 * Reads the ByteBuffer held by a ShareCallback drawable, copies it into a byte array via
 * ByteBufferUtil and returns that array as a BytesResource; the input resource is not recycled
 * here.
 */
package image.transcode;

import app.bytes.BytesResource;

import engine.Resource;
import gif.ShareCallback;
import load.Options;
import util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifBufferEncoder implements ResourceTransformer {

    @Override
    public Resource transform(Resource toEncode, Options options) {
        ShareCallback gifDrawable = (ShareCallback) toEncode.get();
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
