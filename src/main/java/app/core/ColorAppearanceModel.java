/*
 * Holds viewing-condition parameters for a colour appearance model, with DEFAULT computed once at
 * class load from the white point, mid-grey luminance and XYZ-to-cone matrix supplied by
 * Preconditions2. The static block moves the white point into cone space and derives the degree of
 * adaptation, the luminance-level factor fl and the background terms. It then stores them through
 * the constructor.
 */
package app.core;

public final class ColorAppearanceModel {
    public static final ColorAppearanceModel DEFAULT;

    static {
        float[] whitePoint = Preconditions2.whitePoint;
        float luminance = (float) (Preconditions2.midGrayLuminance() * 63.66197723675813 / 100.0);
        float[][] m9 = Preconditions2.xyzToCone;
        // Multiplies the white point by the 3x3 matrix row by row to get its three cone responses.
        float[] xyz = new float[]{(whitePoint[0] * m9[0][0] + whitePoint[1] * m9[0][1] + whitePoint[2] * m9[0][2]), (whitePoint[0] * m9[1][0] + whitePoint[1] * m9[1][1] + whitePoint[2] * m9[1][2]), (whitePoint[0] * m9[2][0] + whitePoint[1] * m9[2][1] + whitePoint[2] * m9[2][2])};
        // Both sides of the comparison are constants, so c is always 0.69.
        float c = 1.0F >= 0.9 ? 0.69F : 0.655F;
        float f = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        // Clamping f into 0..1 keeps each rgbD factor, f times 100 over the cone response plus 1
        // minus f, between 1 and 100 divided by that response.
        if (f > 1.0F) {
            f = 1.0F;
        } else if (f < 0.0F) {
            f = 0.0F;
        }

        float[] rgbD = new float[]{f * (100.0F / xyz[0]) + 1.0F - f, f * (100.0F / xyz[1]) + 1.0F - f, f * (100.0F / xyz[2]) + 1.0F - f};
        float k = 1.0F / (5.0F * luminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * luminance + 0.1F * k4F * k4F * (float) Math.cbrt((double) 5.0F * (double) luminance);
        float n = Preconditions2.midGrayLuminance() / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgb = new float[]{(float) Math.pow(rgbD[0] * fl * xyz[0] / 100.0, 0.42), (float) Math.pow(rgbD[1] * fl * xyz[1] / 100.0, 0.42), (float) Math.pow(rgbD[2] * fl * xyz[2] / 100.0, 0.42)};
        float[] rgbA = new float[]{400.0F * rgb[0] / (rgb[0] + 27.13F), 400.0F * rgb[1] / (rgb[1] + 27.13F), 400.0F * rgb[2] / (rgb[2] + 27.13F)};
        float a = (0.05F * rgbA[2] + (2.0F * rgbA[0] + rgbA[1])) * nbb;
        // The first two constructor slots receive n and the achromatic response a, whatever the
        // field names suggest, and nBb and ncb both receive the same nbb value.
        DEFAULT = new ColorAppearanceModel(n, a, nbb, nbb, c, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public final float luminanceAdapt;
    public final float chromaticity;
    public final float nBb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float zValue;

    public ColorAppearanceModel(float luminanceAdapt, float chromaticity, float nBb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float zValue) {
        this.luminanceAdapt = luminanceAdapt;
        this.chromaticity = chromaticity;
        this.nBb = nBb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.zValue = zValue;
    }

}
