package app.core;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads image type and orientation from either a ByteBuffer or an InputStream. The orientation
 * variants also take an ArrayPool.
 */
public interface ImageHeaderReader {
    ImageHeaderParser.ImageType parseType(ByteBuffer byteBuffer) throws IOException;
    int parseOrientation(InputStream inputStream, ArrayPool bufferPool) throws IOException;
    ImageHeaderParser.ImageType parseStreamType(InputStream inputStream) throws IOException;
    int parseBufferOrientation(ByteBuffer byteBuffer, ArrayPool bufferPool) throws IOException;
}
