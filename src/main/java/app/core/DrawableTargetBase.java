package app.core;

import android.graphics.drawable.Drawable;

/**
 * Stores its Request and ignores every drawable and lifecycle callback. Subclasses may override
 * any of them except onStop, which is final.
 */
public abstract class DrawableTargetBase implements Target {
	public Request request;
	public DrawableTargetBase() {
	}
	@Override
	public void setRequest(Request request) {this.request = request;}
	@Override
	public Request getRequest() {return request;}
	@Override
	public void onPlaceholder(Drawable drawable) {
	}
	@Override
	public void onFailure(Drawable drawable) {
	}
	@Override
	public void onCleared(Drawable drawable) {
	}

	@Override
	public void onStart() {
	}
	@Override
	public final void onStop() {
	}
	@Override
	public void onDestroy() { }
}
