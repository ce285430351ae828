/*
 * Abstract text-view operations that subclasses implement: all-caps, the transformation method,
 * single-line mode and the input filter chain.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextViewAdapter {
	public abstract boolean isAllCaps();

	public abstract void setAllCaps(boolean allCaps);

	/**
	 * Takes a transformation method and returns one, as the subclass decides.
	 */
	public abstract TransformationMethod setTransformation(TransformationMethod method);

	public abstract void setSingleLine(boolean singleLine);
	public abstract InputFilter[] applyFilters(InputFilter[] filterChain);
}
