/*
 * Maps a rectangle from a descendant view's own coordinates into an ancestor ViewGroup's
 * coordinates, taking layout offsets, scrolling and each view's transform into account.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewRectUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    /**
     * Recurses first so the matrix is built from the outermost ancestor below root down to view,
     * and each parent's scroll is subtracted after its own chain. root's position, scroll and
     * transform are never included.
     */
    public static void concatParentMatrix(ViewGroup root, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != root) {
            View parentView = (View) parent;
            concatParentMatrix(root, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (view.getMatrix().isIdentity()) {
            return;
        }
        matrix.preConcat(view.getMatrix());
    }

    /**
     * out is both input and output: it holds the rect in view's coordinates and is overwritten
     * with the mapped rect. The Matrix and RectF are reused per thread, which is why the matrix is
     * reset first.
     */
    public static void getDescendantRect(ViewGroup root, View view, Rect out) {
        Matrix matrix;
        ThreadLocal threadLocal = matrixCache;
        matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            matrix.reset();
        }
        concatParentMatrix(root, view, matrix);
        ThreadLocal rectThreadLocal = rectFCache;
        RectF rectF = (RectF) rectThreadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectThreadLocal.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before the cast rounds: 10.4 gives 10 and 10.6 gives 11. The cast truncates
        // toward zero, so -0.7 gives 0.
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
