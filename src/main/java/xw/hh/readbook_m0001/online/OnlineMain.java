/*
 * Activity that only shows the online bookstore layout; the menu test reads its first content view
 * as the title.
 */
package xw.hh.readbook_m0001.online;

import android.app.Activity;
import android.os.Bundle;

import xw.hh.readbook_m0001.R;

public class OnlineMain extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcard_online);
	}
}
