/*
 * Base for operations that apply a matrix to a path, with each instance holding its own Matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class MatrixPathOp {
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix matrix, Path transformedPath);
}
