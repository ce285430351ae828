/*
 * Exposes an ImageView's image matrix as an android.util.Property, so the matrix can be read and
 * set by name.
 */
package app.core;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class MatrixProperty extends Property {

    public final Matrix matrix;

    public MatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }

    @Override
    public final Object get(Object obj) {
        ImageView imageView = (ImageView) obj;
        // One Matrix instance is reused for every get, so each returned value is overwritten by
        // the next call. Callers must copy it to keep it.
        Matrix matrix = this.matrix;
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((ImageView) obj).setImageMatrix((Matrix) obj2);
    }
}
