/*
 * Activity that only shows the say layout; the menu test reads its first content view as the
 * title.
 */
package xw.hh.readbook_m0001.about;

import android.app.Activity;
import android.os.Bundle;

import xw.hh.readbook_m0001.R;

public class SayHH extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.say);
	}
}
