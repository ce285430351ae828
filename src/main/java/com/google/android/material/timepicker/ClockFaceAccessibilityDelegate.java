/*
 * Gives each label view of a ClockFaceView its accessibility info and turns an accessibility click
 * into a synthetic tap. initNodeInfo reads the label's position from its material_value_index tag
 * and links it in traversal order to the previous label in clockFaceView.oo000o. performAction
 * measures the label's hit rectangle in the shared rect o00Ooo and sends a down and up touch at
 * its center to o00Oo0.
 */
package com.google.android.material.timepicker;

import app.core.AccessibilityHelper;
import app.core.ActionType;
import app.core.CollectionInfoCompat;
import app.core.NodeInfoCompat;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.jalretix.gblkenya.ui.R;

/**
 * Accessibility delegate for the labels of a {@link ClockFaceView}. A click action is passed on to
 * the clock hand as a touch at the center of the label.
 */
public final class ClockFaceAccessibilityDelegate extends AccessibilityHelper {
	public final ClockFaceView clockFaceView;

	public ClockFaceAccessibilityDelegate(ClockFaceView clockFace) {
		clockFaceView = clockFace;
	}

	@Override
	public final void initNodeInfo(View host, NodeInfoCompat info) {
		// The original delegate fills in the default node info first, so the settings below are
		// added on top of it.
		View.AccessibilityDelegate delegate = originalDelegate;
		AccessibilityNodeInfo nodeInfo = info.nodeInfo;
		delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

		// Every label must carry this tag, because unboxing a missing tag into an int throws.
		int index = (int) host.getTag(R.id.material_value_index);

		// The first label has no predecessor; the label at index 3 is read after the view at
		// position 2 in oo000o.
		if (index > 0) {
			nodeInfo.setTraversalAfter((View) clockFaceView.oo000o.get(index - 1));
		}

		info.setCollectionItemInfo(
			CollectionInfoCompat.createCollectionItem(host.isSelected(), 0, 1, index, 1));

		nodeInfo.setClickable(true);
		info.addAction(ActionType.ACTION_CLICK);
	}

	@Override
	public final boolean performAction(View host, int action, Bundle args) {
		if (action == AccessibilityNodeInfo.ACTION_CLICK) {
			long downTime = SystemClock.uptimeMillis();
			// The hit rect is written into the view's shared o00Ooo rect, which each click
			// overwrites.
			host.getHitRect(clockFaceView.o00Ooo);
			float edgeX = clockFaceView.o00Ooo.centerX();
			float edgeY = clockFaceView.o00Ooo.centerY();
			// The down and up events share one timestamp and one point, so the receiver sees an
			// instant tap at the label's center.
			clockFaceView.o00Oo0.onTouchEvent(
				MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, edgeX, edgeY, /* metaState= */ 0));
			clockFaceView.o00Oo0.onTouchEvent(
				MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, edgeX, edgeY, /* metaState= */ 0));
			return true;
		}
		// Every action other than a click goes to the base helper.
		return super.performAction(host, action, args);
	}
}
