/*
 * Holds a shared default ImageRequestOptions built once at class load, and decides from a
 * request's precision ordinal, headers and target whether isValidRequestTarget accepts it.
 */
package app.core;

import android.graphics.Bitmap;

import coil.target.GenericViewTarget;

public abstract class ImageDefaults {
    public static final ImageRequestOptions DEFAULTS;

    static {
        RequestOptions2 requestOptions2 = Constants.DEFAULT_VALUE;
        Transformations transformations = ImageTransformer.DEFAULT.transformations;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        ViewTargetFactory viewTargetFactory = ViewTargetFactory2.DEFAULT;
        MatchMode matchMode = MatchMode.AUTOMATIC;
        Bitmap.Config config = UriChecker.DEFAULT_BITMAP_CONFIG;
        CacheSetting cacheSetting = CacheSetting.ENABLED;
        // The same ioDispatcher is passed for three consecutive arguments and the same
        // cacheSetting for the last three, while three other arguments are null.
        DEFAULTS = new ImageRequestOptions(transformations, ioDispatcher, ioDispatcher, ioDispatcher, viewTargetFactory, matchMode, config, true, false, null, null, null, cacheSetting, cacheSetting, cacheSetting);
    }

    public static final boolean isValidRequestTarget(ImageRequest imageRequest) {
        // Ordinal 0 gives false and 1 gives true. Ordinal 2 gives true only when headers is a
        // ScreenSizeCacheFactory, or an ImageViewTarget2 whose view is the same object as a
        // non-null target.OooO0O0(). Any other ordinal throws IllegalArgumentError(9).
        int ordinal = imageRequest.precision.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return true;
            }
            if (ordinal != 2) {
                throw new IllegalArgumentError(9);
            } else if ((imageRequest.headers instanceof ScreenSizeCacheFactory) || (imageRequest.target != null && (imageRequest.headers instanceof ImageViewTarget2) && imageRequest.target.OooO0O0() != null && imageRequest.target.OooO0O0() == ((ImageViewTarget2) imageRequest.headers).view)) {
                return true;
            }
        }
        return false;
    }
}
