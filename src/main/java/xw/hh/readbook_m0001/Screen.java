/*
 * Reports the display width in pixels from the given context's resources; the picture test halves
 * it for the open panel width.
 */
package xw.hh.readbook_m0001;

import android.content.Context;

public class Screen {

	Context context;

	public Screen(Context context) {
		this.context = context;
	}

	// 屏幕宽度（像素）
	public int getWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
