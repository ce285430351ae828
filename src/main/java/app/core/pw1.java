package app.core;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * The bottom sheet's background shape; OooOOo sets how far its corners are drawn (0 square, 1 round).
 */
public class pw1 extends MaterialShapeDrawable {

    public void OooOOo(float interpolation) {
        setInterpolation(interpolation);
    }
}
