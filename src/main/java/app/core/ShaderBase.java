package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** One piece of a shape's shadow; localMatrix is scratch space for the transform while drawing. */
public abstract class ShaderBase {
    public final Matrix localMatrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowDrawParams shadowParams, int shadowRadius, Canvas canvas);
}
