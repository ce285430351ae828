/*
 * Extends the base task with a bounds field. Only the Paint constructor allocates it, as a RectF.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.RectF;

public class RectPaint extends BaseReportTask {

	public Object bounds;

	public RectPaint(Paint paint, LayoutParams motionAttr) {
		super(paint, motionAttr);
		this.bounds = new RectF();

	}

	public RectPaint(Object title, Object keyArray) {
		// This constructor leaves bounds null.
		super(title, keyArray);

	}
}
