/*
 * Decodes animated images through ImageDecoder from either a ByteBuffer (decodeType 0) or an
 * InputStream (any other value). handles() first checks the image header with the ButtonBinding's
 * parsers, and decode() then hands an ImageDecoder source to ButtonBinding.decodeBitmap.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamOrBufferDecoder implements ResourceDecoder {
    public final int decodeType;
    public final ButtonBinding decodeHelper;

    public StreamOrBufferDecoder(ButtonBinding decodeHelper, int decodeBy) {
        // This value fixes the input class: 0 requires a ByteBuffer, and anything else requires an
        // InputStream. Passing the other class fails the casts.
        this.decodeType = decodeBy;
        this.decodeHelper = decodeHelper;
    }

    @Override
    public final Resource decode(Object inputData, int width, int height, DecodeOptions options) throws IOException {
        switch (this.decodeType) {
            case 0:
                return ButtonBinding.decodeBitmap(ImageDecoder.createSource((ByteBuffer) inputData), width, height, options);
            default:
                // The whole stream is read into a buffer first, because the source is always built
                // from a ByteBuffer.
                ByteBuffer readToByteBuffer = StreamUtils.readToByteBuffer((InputStream) inputData);
                ImageDecoder.Source createSource = ImageDecoder.createSource(readToByteBuffer);
                return ButtonBinding.decodeBitmap(createSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object inputData, DecodeOptions options) throws IOException {
        switch (this.decodeType) {
            case 0:
                ByteBuffer inputData2 = (ByteBuffer) inputData;
                ButtonBinding imageTypeParser = this.decodeHelper;
                ImageHeaderParser.ImageType parseBufferType = ImageTypeParser.parseBufferType(
                    (ArrayList) imageTypeParser.parsers, inputData2);
                // Returns true for animated WebP, and for animated AVIF only on Android S or
                // newer. Every other type, including static images, returns false.
                if (parseBufferType != ImageHeaderParser.ImageType.ANIMATED_WEBP
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || parseBufferType != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    return false;
                }
                return true;
            default:
                InputStream inputData3 = (InputStream) inputData;
                ButtonBinding imageTypeParser2 = this.decodeHelper;
                ImageHeaderParser.ImageType parseStreamType = ImageTypeParser.parseStreamType(
                    (ArrayList) imageTypeParser2.parsers, inputData3, (ArrayPool) imageTypeParser2.arrayPool);
                if (parseStreamType != ImageHeaderParser.ImageType.ANIMATED_WEBP
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || parseStreamType != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    return false;
                }
                return true;
        }
    }
}
