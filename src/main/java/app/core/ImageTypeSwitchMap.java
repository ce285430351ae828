/*
 * Builds a table indexed by Glide ImageType ordinal that maps WEBP to 1, WEBP_A to 2 and
 * ANIMATED_WEBP to 3, with every other type left at 0, for use as switch case numbers.
 */
package app.core;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType;

    static {
        int[] iArr = new int[ImageHeaderParser.ImageType.values().length];
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = iArr;
        // Each entry sits in its own try, so a constant missing from the Glide library at runtime
        // leaves its slot at 0 without stopping the others.
        try {
            iArr[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
