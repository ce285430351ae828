package app.core;

import android.util.Rational;
import android.util.Size;

/** Static utility class for all things related to aspect ratios. */
public abstract class AspectRatioUtil {


    /** A [Rational] to represent the ratio 4/3. */
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    /** A [Rational] to represent the ratio 3/4. */
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    /** A [Rational] to represent the ratio 16/9. */
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    /** A [Rational] to represent the ratio 9/16. */
    public static final Rational RATIO_9_16 = new Rational(9, 16);
    /**
     * Determines whether a user-supplied aspect ratio is valid for a given target resolution.
     *
     * <p>Valid means the ratio either matches the resolution exactly, or it can be reached by
     * cropping up to 16 pixels off a single axis whose other dimension is a multiple of 16.
     * Resolutions smaller in area than the reference size are never valid.
     *
     * @param aspectRatio user-provided {@link Rational} aspect ratio.
     * @param targetResolution user-provided desired output resolution.
     * @return whether or not this aspect ratio is valid for camera.
     */
    public static boolean isValidAspectRatio(Rational aspectRatio, Size targetResolution) {
        Size vgaSize = PreviewSizes.VGA;
        if (aspectRatio == null) {
            return false;
        }
        // An exact match is accepted before the area check, so this path also accepts resolutions
        // smaller than VGA.
        if (aspectRatio.equals(new Rational(targetResolution.getWidth(), targetResolution.getHeight()))) {
            return true;
        }

        if (!(targetResolution.getWidth() * targetResolution.getHeight() >= PreviewSizes.area(vgaSize))) {
            return false;
        }
        int original = targetResolution.getWidth();
        int otherDim = targetResolution.getHeight();

        Rational flippedRatio = new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());

        // If only one side is a multiple of 16, only the other side is tested against the ratio.
        // If neither side is, the ratio is rejected.
        if (original % 16 != 0 || otherDim % 16 != 0) {
            if (original % 16 == 0) {
                // Example: 16/9 with a width of 1920 and a height of 1075 gives 16 * 1075 / 9 =
                // 1911.1, which is inside (1904, 1936), so it is valid.
                return isWithinAspectRatioTolerance(otherDim, original, aspectRatio);
            } else if (otherDim % 16 == 0) {
                return isWithinAspectRatioTolerance(original, otherDim, flippedRatio);
            } else {
                return false;
            }

        } else {
            // Both sides are multiples of 16: first try 16 off the height, then 16 off the width
            // with the flipped ratio. Example: 16/9 at 1920x1088 gives 16 * 1072 / 9 = 1905.8,
            // which is in range.
            if (isWithinAspectRatioTolerance(

                    /* aspectCandidate= */ Math.max(0, otherDim - 16),
                    /* aspectNumerator= */ original,
                    aspectRatio)) {
                return true;
            }

            return isWithinAspectRatioTolerance(

                    /* aspectCandidate= */ Math.max(0, original - 16),
                    /* aspectNumerator= */ otherDim,
                    flippedRatio);
        }
    }

    public static boolean isWithinAspectRatioTolerance(
            int aspectCandidate,
            int aspectNumerator,
            Rational aspectRatio
    ) {
        // Every caller above passes a side already checked to be a multiple of 16.
        Preconditions3.checkArgument(aspectNumerator % 16 == 0);

        // The product is computed in int before widening, so numerator * candidate must stay
        // within int range.
        double resultAspect = (double) (aspectRatio.getNumerator() * aspectCandidate)
                / aspectRatio.getDenominator();

        // Both bounds are exclusive. The scaled candidate must land strictly within 16 of
        // aspectNumerator, and the lower bound never drops below 0.
        return resultAspect > Math.max(0, aspectNumerator - 16)
                && resultAspect < aspectNumerator + 16;

    }

}
