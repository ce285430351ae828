package app.core;

import com.google.android.material.color.utilities.ColorUtils;
import java.util.Arrays;
import java.util.Objects;

/** Argument checks and lightness/luminance conversions. */
public abstract class Preconditions2 {

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param message the exception message to use if the check fails.
     * @param expression a boolean expression.
     * @throws IllegalArgumentException if {@code expression} is false.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures that an object reference passed to the calling method is not null.
     *
     * @param reference an object reference.
     * @throws NullPointerException if {@code reference} is null.
     */
    public static void checkNotNull(Object reference) {
        // Uses a fixed default message.
        checkNotNullMessage(reference, "Argument must not be null");
    }

    /**
     * Ensures that an object reference passed to the calling method is not null.
     *
     * @param reference an object reference.
     * @param message the exception message to use if the check fails.
     * @throws NullPointerException if {@code reference} is null.
     */
    public static void checkNotNullMessage(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNull(Object reference, String message) {
        checkNotNullMessage(reference, message);
    }

    /** Null checks of Kotlin-compiled code: a parameter, then the value of an expression. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(formatMessage(name));
            trimStackTrace(exception, Preconditions2.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(expression + " must not be null");
            trimStackTrace(exception, Preconditions2.class.getName());
            throw exception;
        }
    }

    public static String formatMessage(String name) {
        return "Parameter specified as non-null is null: parameter " + name;
    }

    /** Drops the frames up to and including the last one of className. */
    public static <T extends Throwable> T trimStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    public static void throwUninitialized(String propertyName) {
        throw trimStackTrace(new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized"), Preconditions2.class.getName());
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) { return areEqual(first, second); }
    public static boolean isEqual(Object first, Object second) { return areEqual(first, second); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { throwUninitialized(propertyName); }
    public static void throwUninitializedProperty(String propertyName) { throwUninitialized(propertyName); }
    public static void checkParameterNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameterIsNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkArgumentNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkNotNullNamed(Object value, String name) { checkNotNullParameter(value, name); }
    public static void requireNonNullParam(Object value, String name) { checkNotNullParameter(value, name); }
    public static void requireNotNullParam(Object value, String name) { checkNotNullParameter(value, name); }
    public static void requireNotNullParameter(Object value, String name) { checkNotNullParameter(value, name); }
    public static void requireNonNullArg(Object value, String name) { checkNotNullParameter(value, name); }
    public static void requireNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkExpressionNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionValueIsNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void requireNonNullValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void requireNotNullValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    /**
     * Maps CIE XYZ to cone responses. coneToXyz holds the inverse.
     */
    public static final float[][] xyzToCone = {
            { 0.401288f, 0.650173f, -0.0514610f },
            { -0.250268f, 1.204414f, 0.045854f },
            { -0.002079f, 0.048952f, 0.953127f }
    };

    public static final float[][] coneToXyz = {
            { 1.8620678f, -1.0112547f, 0.14918678f },
            { 0.38752654f, 0.62144744f, -0.00897398f },
            { -0.0158415f, -0.03412294f, 1.0499644f }
    };

    /**
     * D65 reference white in XYZ, scaled so that Y = 100.
     */
    public static final float[] whitePoint = { 95.047f, 100.0f, 108.883f };

    /**
     * Linear sRGB to XYZ. The middle row gives relative luminance: Y = 0.2126 R + 0.7152 G +
     * 0.0722 B.
     */
    public static final float[][] rgbToXyz = {
            { 0.41233894f, 0.35762063f, 0.18051042f },
            { 0.2126f, 0.7152f, 0.0722f },
            { 0.01932141f, 0.11916382f, 0.95034480f }
    };

    /**
     * Linearizes an 8-bit sRGB channel value.
     *
     * @param channel the channel value in [0, 255].
     * @return the linear channel value scaled to [0, 100].
     */
    public static float linearizeChannel(final int channel) {
        // sRGB transfer curve: a linear segment up to 0.04045, then a 2.4 power curve. Examples: 0
        // gives 0, 10 gives about 0.30, 255 gives 100.
        float normalized = channel / 255.0f;
        return 100.0f * (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f));
    }

    /**
     * Converts an L* lightness to the ARGB color of the gray with that lightness.
     *
     * @param lightness L* in [0, 100].
     * @return the ARGB color; black below 1, white above 99.
     */
    public static int lightnessToArgb(final float lightness) {
        // Clamps the ends so that values near 0 and 100 return pure black and white.
        if (lightness < 1.0f) {
            return 0xFF000000;
        } else if (lightness > 99.0f) {
            return 0xFFFFFFFF;
        }
        float fy = (lightness + 16) / 116.0f;
        float fyNormalized = lightness > 8.0f ? fy * fy * fy : lightness / 903.2963f;
        // For a gray, a* and b* are 0, so fx and fz equal fy. The same inverse is applied, using
        // the 0.008856452 cutoff on the cube.
        float cube = fy * fy * fy;
        boolean xNormalized = cube > 0.008856452f;
        float fx = xNormalized ? cube : ((116.0f * fy) - 16) / 903.2963f;
        float fz = !xNormalized ? ((116.0f * fy) - 16) / 903.2963f : cube;
        // Scaling by the white point makes the result a neutral gray under D65.
        float x = fx * whitePoint[0];
        float y = fyNormalized * whitePoint[1];
        float z = fz * whitePoint[2];

        return ColorUtils.argbFromXyz(x, y, z);
    }

    /**
     * Returns the relative luminance Y for the mid-gray lightness L* = 50.
     *
     * @return Y in [0, 100]
     */
    public static float midGrayLuminance() {
        // Equals the Y from lightnessToArgb at L* = 50, about 18.42.
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }
}
