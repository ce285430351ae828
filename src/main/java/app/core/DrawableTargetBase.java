/*
 * Base class for Glide targets. It keeps the Request that Glide assigns through setRequest and
 * returns it from getRequest, and its load and lifecycle callbacks do nothing by default. onStop
 * is final, so subclasses cannot react to it. The other Target methods, such as onResourceReady
 * and getSize, are left to subclasses.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

public abstract class DrawableTargetBase implements Target {
	public Request request;
	public DrawableTargetBase() {
	}
	@Override
	public void setRequest(Request request) {this.request = request;}
	@Override
	public Request getRequest() {return request;}
	@Override
	public void onLoadStarted(Drawable drawable) {
	}
	@Override
	public void onLoadFailed(Drawable drawable) {
	}
	@Override
	public void onLoadCleared(Drawable drawable) {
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
