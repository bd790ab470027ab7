/*
 * Shows a splash layout for one second, then opens Index and finishes itself. The Back key cannot
 * return to it, and every key is swallowed while it is shown.
 */
package xw.hh.readbook_m0001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

public class InitActivity extends Activity {

	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				    startActivity(new Intent(InitActivity.this,Index.class));
				    InitActivity.this.finish();
				break;

			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.initlay);

		// After 1000 ms, message 1 starts Index; finish() removes this screen from the back stack.
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	// 启动页屏蔽所有按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
}
