/*
 * Lays the adapter's pages side by side, each one view-width wide, and scrolls the whole row
 * horizontally. Touch moves drag the row. On release, snapToPage picks a page from the fling speed
 * or the nearest position, clamps it, and starts a Scroller animation that computeScroll advances
 * frame by frame. mCurrent is the page state shared by layout, selection and the attached
 * indicator, and the indicator is redrawn after each snap.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

// 横向翻页的图片栏：一次显示适配器的一页，左右滑动翻到下一页或上一页
public class noViewFlow extends AdapterView<Adapter> {

	/**
	 * Fling speed in pixels per second, since velocity is computed over 1000 ms. Above it, a
	 * release turns exactly one page whatever the scroll position.
	 */
	private static final int SNAP_VELOCITY = 1000;

	private Adapter mAdapter;
	private Handler handler;
	private CircleFlowIndicator mIndicator;
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private float mLastMotionX;
	// 当前页
	private int mCurrent = 0;

	public noViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		mIndicator = indicator;
		mIndicator.setViewFlow(this);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		removeAllViewsInLayout();
		// Every adapter view is created once, up front, and kept as a child; the index passed to
		// addViewInLayout keeps child order equal to page order.
		for (int k = 0; k < adapter.getCount(); k++) {
			addViewInLayout(adapter.getView(k, null, this), k, generateDefaultLayoutParams(), true);
		}
		mCurrent = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(mCurrent);
	}

	@Override
	public int getSelectedItemPosition() {
		return mCurrent;
	}

	@Override
	public void setSelection(int position) {
		mCurrent = position;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child is measured at exactly the flow's own size, so one page fills the view.
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int k = 0; k < getChildCount(); k++) {
			getChildAt(k).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		for (int k = 0; k < getChildCount(); k++) {
			// Child k spans x from k*w to (k+1)*w; with w = 480, page 2 sits at 960 to 1440.
			getChildAt(k).layout(k * w, 0, (k + 1) * w, b - t);
		}
		// Relayout jumps straight to the current page without animation, e.g. after setSelection.
		scrollTo(mCurrent * w, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger left (x decreasing) gives a positive delta and scrolls toward
			// later pages.
			scrollBy((int) (mLastMotionX - x), 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocity = mVelocityTracker.getXVelocity();
			// Nearest page by rounding: width 480 and scrollX 250 give (250 + 240) / 480 = 1.
			int page = (getScrollX() + getWidth() / 2) / getWidth();
			// Positive velocity is a rightward fling and goes back a page; a fast fling overrides
			// the rounded position.
			if (velocity > SNAP_VELOCITY) {
				page = mCurrent - 1;
			} else if (velocity < -SNAP_VELOCITY) {
				page = mCurrent + 1;
			}
			snapToPage(page);
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		}
		return true;
	}

	// 滚到指定页并停在那里，通知指示器
	private void snapToPage(int page) {
		// Clamped to 0..count-1; with no children, count-1 is -1 and max gives 0.
		mCurrent = Math.max(0, Math.min(page, getChildCount() - 1));
		int dx = mCurrent * getWidth() - getScrollX();
		// Duration in ms equals the distance in pixels, so a 480 px snap takes 480 ms.
		mScroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
		if (mIndicator != null) {
			mIndicator.invalidate();
		}
	}

	@Override
	public void computeScroll() {
		// True while the animation runs; each step scrolls and asks for another frame until the
		// Scroller reports done.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
