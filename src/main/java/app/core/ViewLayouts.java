/*
 * Static helpers: one gives every child of a CameraView the same bounds, and another checks the
 * first length array entries for null.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import io.fotoapparat.view.CameraView;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import java.util.Iterator;

public abstract class ViewLayouts
	{

	public static final void layoutChildren(CameraView receiver, Rect layout) {
		Iterator iterator = RangesKt.until(0, receiver.getChildCount()).iterator();
		while (iterator.hasNext()) {
			View child = receiver.getChildAt(((IntIterator) iterator).nextInt());
			child.layout(
				layout.left,
				layout.top,
				layout.right,
				layout.bottom
			);
		}
	}

	public static void checkElementsNotNull(
		int length,
		Object[] elements
		) {
		for (int index = 0; index < length; index += 1) {
			if (elements[index] == null) {
				// Capacity 9 is the length of "at index "; for index 4 the message is "at index
				// 4".
				final String message = new StringBuilder(9 + String.valueOf(index).length())
					.append("at index ")
					.append(index)
					.toString();
				throw new NullPointerException(message);
			}
		}
	}

}
