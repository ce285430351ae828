/*
 * Composite shape that draws each child shader in list order.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawableGroup extends ShaderBase {
    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowDrawParams paint, int userSpaceToCanvas, Canvas canvas) {
        // Each child receives this group's own matrix rather than the matrix argument, so list
        // order is paint order.
        for (ShaderBase shaderBase : (ArrayList<ShaderBase>) this.children) {
            shaderBase.draw(this.matrix, paint, userSpaceToCanvas, canvas);
        }
    }
}
