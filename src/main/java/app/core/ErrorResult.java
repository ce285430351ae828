/*
 * Image-load failure result carrying an optional drawable, its Coil request and the cause of the
 * failure. Equality compares all three fields.
 */
package app.core;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

/** Holds an optional drawable, the request it belongs to and the error that occurred. */
public final class ErrorResult extends DrawableProvider {

  public final Drawable drawable;
  public final ImageRequest request;
  public final Throwable error;

  public ErrorResult(Drawable drawable, ImageRequest request, Throwable error) {
    this.drawable = drawable;
    this.request = request;
    this.error = error;
  }

  @Override
  public final Drawable getDrawable() {
    return drawable;
  }

  @Override
  public final ImageRequest getBackgroundShape() {
    return request;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ErrorResult
        && Intrinsics.areEqual(drawable, ((ErrorResult) other).drawable)
        && Intrinsics.areEqual(request, ((ErrorResult) other).request)
        && Intrinsics.areEqual(error, ((ErrorResult) other).error);
  }

  @Override
  public final int hashCode() {
    // A null drawable contributes 0, but request and error are dereferenced and must be non-null.
    // With no drawable the result is 31 × request hash + error hash.
    int result = drawable != null ? drawable.hashCode() : 0;
    result = 31 * result + request.hashCode();
    result = 31 * result + error.hashCode();
    return result;
  }
}
