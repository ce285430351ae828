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
     * Hands the result's drawable to the target through OooO0o0. Any result that is neither
     * DrawableResult2 nor FailedResult leaves the target untouched.
     */
    @Override
    public final void release() {
        DrawableProvider drawableResult = this.result;
        if (drawableResult instanceof DrawableResult2) {
            this.target.OooO0o0(((DrawableResult2) drawableResult).drawable);
        } else if (drawableResult instanceof FailedResult) {
            this.target.OooO0o0(((FailedResult) drawableResult).drawable);
        }
    }
}
