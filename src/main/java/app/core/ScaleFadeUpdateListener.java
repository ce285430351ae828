package app.core;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

/**
 * Animation update listener that:
 * <ul>
 *   <li>Animates alpha over the first 20% of the animation and scaleX, scaleY over all of it.</li>
 *   <li>Interpolates between two values and writes the resulting transformation into a
 *       {@link Matrix} which is applied to the action‑mode view via {@link ActionModeOwner#setImageMatrix(Matrix)}.</li>
 * </ul>
 */
public final class ScaleFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Holder whose actionMode view gets alpha, scale and the image matrix, and whose
     * animatedFraction is overwritten on every frame.
     */
    public final ActionModeHolder owner;

    // All fields are final and must be provided at construction time.
    public final float startAlpha;
    public final float endAlpha;

    public final float startScaleX;
    /**
     * Shared target for both axes, so scaleX and scaleY end equal even when their start values
     * differ.
     */
    public final float endScale;

    public final float startScaleY;

    /**
     * Set from the tx and ty constructor arguments; the interpolated value goes to both
     * animatedFraction and applyMatrix.
     */
    public final float startTranslation;
    public final float endTranslation;
    /**
     * The same matrix is rewritten on every frame; no new one is allocated per update.
     */
    public final Matrix matrix;

    /**
     * @param owner       the holder that owns the action‑mode view
     * @param alphaMin    start alpha value
     * @param alphaMax    target alpha value
     * @param sx          start scale‑x
     * @param scale       target scale for both axes
     * @param sy          start scale‑y
     * @param tx          start value passed to the matrix calculation
     * @param ty          target value passed to the matrix calculation
     * @param matrix      the shared matrix that will be used to apply transformations
     */
    public ScaleFadeUpdateListener(ActionModeHolder owner,
                                   float alphaMin, float alphaMax,
                                   float sx, float scale,
                                   float sy,
                                   float tx, float ty,
                                   Matrix matrix) {
        this.owner    = owner;
        this.startAlpha    = alphaMin;
        this.endAlpha      = alphaMax;
        this.startScaleX   = sx;
        this.endScale      = scale;
        this.startScaleY   = sy;
        this.startTranslation   = tx;
        this.endTranslation     = ty;
        this.matrix        = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        ActionModeHolder owner = this.owner;

        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float f = ((Float) animator.getAnimatedValue()).floatValue();

        // map 0→0.2 to alpha
        float mappedAlpha = Interpolators.mapRange(startAlpha, endAlpha,
                                                   /*inputStart*/0.0F,
                                                   /*inputEnd*/0.2F,
                                                   f);

        ActionModeOwner view = owner.actionMode;

        view.setAlpha(mappedAlpha);

        // scale animation
        view.setScaleX(Interpolators.lerp(startScaleX, endScale, f));
        view.setScaleY(Interpolators.lerp(startScaleY, endScale, f));

		// Holds the interpolated translation value, not the raw fraction f.
		owner.animatedFraction = Interpolators.lerp(startTranslation, endTranslation, f);

        float translation = Interpolators.lerp(startTranslation, endTranslation, f);
        // Must run before setImageMatrix, which reads the matrix this call fills.
        owner.applyMatrix(translation,
						  matrix);   // writes directly into the shared Matrix

        view.setImageMatrix(matrix);          // apply to the action‑mode image view
    }
}
