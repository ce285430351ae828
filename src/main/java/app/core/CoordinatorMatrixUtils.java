package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal bufferCache = new ThreadLocal();

    /**
     * Builds into {@code out} the matrix that maps the target's coordinates to the
     * parent's coordinates, taking scroll offsets, positions and view transformations
     * of the views in between into account.
     */
    public static void getDescendantMatrix(final CoordinatorLayout parent, final View target, final Matrix out) {
        final ViewParent parentView = target.getParent();
        // Stops at the parent or a non-View ancestor, so outer ancestors are applied first.
        if (parentView instanceof View && parentView != parent) {
            final View vp = (View) parentView;
            getDescendantMatrix(parent, vp, out);
            // Undoes the scroll of the view in between after its own placement.
            out.preTranslate((float) (-vp.getScrollX()), (float) (-vp.getScrollY()));
        }

        // Example: target left 10 under a view scrolled by 4 maps x 0 to 6.
        out.preTranslate((float) target.getLeft(), (float) target.getTop());

        final Matrix matrix = target.getMatrix();
        if (!matrix.isIdentity()) {
            out.preConcat(matrix);
        }

    }
}
