/*
 * Stand-in for CircleFlowIndicator of the ViewFlow library, which no registry serves.
 * Written from this app's callers: one circle per page of its flow, the current one filled.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private noViewFlow flow;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	public void setViewFlow(noViewFlow flow) {
		this.flow = flow;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (flow == null || flow.getAdapter() == null) {
			return;
		}
		int count = flow.getAdapter().getCount();
		float step = Math.min(getHeight(), (float) getWidth() / count);
		float left = (getWidth() - step * count + step) / 2;
		for (int k = 0; k < count; k++) {
			paint.setStyle(k == flow.getSelectedItemPosition() ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + k * step, getHeight() / 2f, step / 3, paint);
		}
	}
}
