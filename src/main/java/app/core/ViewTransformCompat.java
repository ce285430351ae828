/*
 * Calls view transform operations through helper classes, each guarded by a static flag that
 * starts true. The flags are static, so once a call fails anywhere in the process, every instance
 * skips it afterwards and the operation silently does nothing.
 */
package app.core;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

// Each flag is cleared once the corresponding call throws NoSuchMethodError, so it is not tried again.
public class ViewTransformCompat extends ViewTransformBase {
    public static boolean hasSetAnimationMatrix = true;
    public static boolean hasSetLeftTopRightBottom = true;
    public static boolean hasTransformMatrixToLocal = true;
    public static boolean hasSetTransitionVisibility = true;

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        // On API level 28 the superclass handles transition visibility and the flag is never
        // consulted.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(view, visibility);
        } else if (hasSetTransitionVisibility) {
            try {
                TransitionVisibility.setTransitionVisibility(view, visibility);
            } catch (NoSuchMethodError e) {
                hasSetTransitionVisibility = false;
            }
        }
    }

    /**
     * After the flag is cleared, the matrix is no longer applied and no error is reported.
     */
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (hasSetAnimationMatrix) {
            try {
                MatrixCompat.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                hasSetAnimationMatrix = false;
            }
        }
    }

    /**
     * The four edges are passed in left, top, right, bottom order to ViewBoundsUtil.setBounds.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (hasSetLeftTopRightBottom) {
            try {
                ViewBoundsUtil.setBounds(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                hasSetLeftTopRightBottom = false;
            }
        }
    }

    /**
     * Passes the matrix to MatrixCompat.transformMatrixToLocal while the flag is true; after the
     * flag is cleared, the matrix is left as it was.
     */
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (hasTransformMatrixToLocal) {
            try {
                MatrixCompat.transformMatrixToLocal(view, matrix);
            } catch (NoSuchMethodError e) {
                hasTransformMatrixToLocal = false;
            }
        }
    }
}
