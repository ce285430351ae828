/*
 * Builds 3x3 projective matrices between quadrilaterals. squareToQuad gives the matrix taking the
 * unit square's corners (0,0), (1,0), (1,1), (0,1) to four given points. multiply combines two
 * such results, through the adjugate of the first, into one matrix taking the first quad to the
 * second. Results are immutable and defined only up to a common scale factor.
 */
package app.core;

/**
 * Fields are named m<row><column> and the constructor takes them row by row, so a point (x, y)
 * maps to ((m00 x + m01 y + m02) / w, (m10 x + m11 y + m12) / w) with w = m20 x + m21 y + m22.
 */
public final class Matrix3x3 {
    public final float m00;
    public final float m10;
    public final float m20;
    public final float m01;
    public final float m11;
    public final float m21;
    public final float m02;
    public final float m12;
    public final float m22;

    public Matrix3x3(final float m00,
                     final float m01,
                     final float m02,
                     final float m10,
                     final float m11,
                     final float m12,
                     final float m20,
                     final float m21,
                     final float m22) {
        this.m00 = m00;
        this.m10 = m10;
        this.m20 = m20;
        this.m01 = m01;
        this.m11 = m11;
        this.m21 = m21;
        this.m02 = m02;
        this.m12 = m12;
        this.m22 = m22;
    }

    public static Matrix3x3 multiply(float x0,
                                     float y0,
                                     float x1,
                                     float y1,
                                     float x2,
                                     float y2,
                                     float x3,
                                     float y3,
                                     float x4,
                                     float y4,
                                     float x5,
                                     float y5,
                                     float x6,
                                     float y6,
                                     float x7,
                                     float y7) {
        // Product of the second mapping and the adjugate of the first one.
        final Matrix3x3 matrix1 = squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3);
        // The adjugate equals the inverse times the determinant, so using it avoids a division.
        // That scale cancels when the homogeneous result is divided by w.
        final float a11 = matrix1.m11;
        final float a22 = matrix1.m22;
        final float a21 = matrix1.m21;
        final float a12 = matrix1.m12;
        final float adj00 = a11 * a22 - a21 * a12;
        final float a02 = matrix1.m02;
        final float a01 = matrix1.m01;
        final float adj01 = a21 * a02 - a01 * a22;
        final float adj02 = a01 * a12 - a11 * a02;
        final float a20 = matrix1.m20;
        final float a10 = matrix1.m10;
        final float adj10 = a20 * a12 - a10 * a22;
        final float a00 = matrix1.m00;
        final float adj11 = a22 * a00 - a20 * a02;
        final float adj12 = a02 * a10 - a12 * a00;
        final float adj20 = a10 * a21 - a20 * a11;
        final float adj21 = a20 * a01 - a21 * a00;
        final float adj22 = a00 * a11 - a10 * a01;
        final Matrix3x3 matrix2 = squareToQuad(x4, y4, x5, y5, x6, y6, x7, y7);
        final float b00 = matrix2.m00;
        final float b01 = matrix2.m01;
        final float b02 = matrix2.m02;
        final float b10 = matrix2.m10;
        final float b11 = matrix2.m11;
        final float b12 = matrix2.m12;
        final float b20 = matrix2.m20;
        final float b21 = matrix2.m21;
        final float b22 = matrix2.m22;
        // Row i, column j of the result is row i of the second matrix times column j of the
        // adjugate.
        return new Matrix3x3((b00 * adj00) + (b01 * adj10) + (b02 * adj20),
                (b00 * adj01) + (b01 * adj11) + (b02 * adj21),
                (b00 * adj02) + (b01 * adj12) + (b02 * adj22),
                (b10 * adj00) + (b11 * adj10) + (b12 * adj20),
                (b10 * adj01) + (b11 * adj11) + (b12 * adj21),
                (b10 * adj02) + (b11 * adj12) + (b12 * adj22),
                (b20 * adj00) + (b21 * adj10) + (b22 * adj20),
                (b20 * adj01) + (b21 * adj11) + (b22 * adj21),
                (b20 * adj02) + (b21 * adj12) + (b22 * adj22));
    }

    public static Matrix3x3 squareToQuad(float x0,
                                         float y0,
                                         float x1,
                                         float y1,
                                         float x2,
                                         float y2,
                                         float x3,
                                         float y3) {
        // sumDx and sumDy are both zero exactly when p0 - p1 + p2 - p3 vanishes, which makes the
        // quad a parallelogram; the map is then affine with bottom row 0, 0, 1. For example,
        // (0,0), (2,0), (2,2), (0,2) gives sums of 0 and the matrix [2 0 0; 0 2 0; 0 0 1], a scale
        // by 2.
        final float sumDx = x0 - x1 + x2 - x3;
        final float sumDy = y0 - y1 + y2 - y3;
        if ((sumDx == 0.0F) && (sumDy == 0.0F)) {
            return new Matrix3x3(x1 - x0, x2 - x1, x0,
                    y1 - y0, y2 - y1, y0, 0.0F, 0.0F, 1.0F);
        }
        // Otherwise g and h, the perspective terms of the bottom row, solve a 2x2 system by
        // Cramer's rule. denom is zero when the edges from p2 to p1 and to p3 are parallel, and
        // the float division then gives infinity or NaN instead of throwing.
        final float dx1 = x1 - x2;
        final float dx2 = x3 - x2;
        final float dy1 = y1 - y2;
        final float dy2 = y3 - y2;
        final float denom = (dx1 * dy2) - (dx2 * dy1);
        final float g = ((dy2 * sumDx) - (dx2 * sumDy)) / denom;
        final float h = ((dx1 * sumDy) - (dy1 * sumDx)) / denom;
        return new Matrix3x3((g * x1) + (x1 - x0), (h * x3) + (x3 - x0), x0,
                (g * y1) + (y1 - y0), (h * y3) + (y3 - y0), y0, g, h, 1.0F);
    }
}
