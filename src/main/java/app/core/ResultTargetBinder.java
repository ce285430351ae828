package app.core;

import coil.target.GenericViewTarget;

public final class ResultTargetBinder implements Disposable3 {
    public final GenericViewTarget target;
    public final DrawableProvider result;

    public ResultTargetBinder(GenericViewTarget viewTarget2, DrawableProvider value) {
        this.target = viewTarget2;
        this.result = value;
    }

    /**
     * Hands the result's drawable to the target: onSuccess for a DrawableResult2, onError for an
     * ErrorResult. Any other result leaves the target untouched.
     */
    @Override
    public final void release() {
        DrawableProvider drawableResult = this.result;
        if (drawableResult instanceof DrawableResult2) {
            this.target.onSuccess(((DrawableResult2) drawableResult).drawable);
        } else if (drawableResult instanceof ErrorResult) {
            this.target.onError(((ErrorResult) drawableResult).drawable);
        }
    }
}
