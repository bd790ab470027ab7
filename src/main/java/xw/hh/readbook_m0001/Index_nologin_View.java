/*
 * Main screen: an image carousel fed by ImageAdapter_no with a circle indicator, buttons that
 * start other activities, and a side panel animated by width. The "open" button sends message 0 or
 * 1 depending on isopen. The handler then grows or shrinks the panel by 25 pixels every 5 ms,
 * clamped between 0 and half of sc.getWidth(). isok works as a lock: the button clears it, and the
 * handler sets it again only once the target width is reached, so a second tap during an animation
 * is ignored. The static state is reset in onCreate because it outlives each instance.
 */
package xw.hh.readbook_m0001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.noViewFlow;

import xw.hh.readbook_m0001.about.AboutHH;
import xw.hh.readbook_m0001.about.SayHH;
import xw.hh.readbook_m0001.online.OnlineMain;

public class Index_nologin_View extends Activity {

	Screen sc;
	TextView slidePanel;
	TextView ttttt;
	private noViewFlow viewFlow; //   公告栏1（顶部滑动部分）
	RelativeLayout btn02, btn03, btn04, btn05;
	// 侧边面板当前宽度
	public static int panelWidth = 0;
	/**
	 * isok true means no animation is running; isopen records the direction of the last step.
	 */
	public static boolean isok = true,isopen = false;
	ImageAdapter_no iadapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sc = new Screen(Index_nologin_View.this);
		// Statics keep values from an earlier instance, so they are reset before the panel is
		// sized.
		isok = true;
		isopen = false;
		panelWidth = 0;
		this.setContentView(R.layout.index_nologin_layout);

		slidePanel = (TextView) findViewById(R.id.a);
		ViewGroup.LayoutParams mLayout1 = slidePanel.getLayoutParams();
		// The panel starts at zero width, matching panelWidth = 0.
		mLayout1.width = 0;
		slidePanel.setLayoutParams(mLayout1);

		viewFlow = (noViewFlow) this.findViewById(R.id.viewflow);	// 公告栏
		viewFlow.setHandler(handler);
		iadapter = new ImageAdapter_no(this, handler,
				new int[] { 
				R.drawable.a001, R.drawable.a002, R.drawable.a003,
				R.drawable.a004, R.drawable.a005, R.drawable.a006,
				R.drawable.a007, R.drawable.a008, R.drawable.a009,
				R.drawable.a010, R.drawable.a011, R.drawable.a012, 
				R.drawable.a013, R.drawable.a014, R.drawable.a015,
				R.drawable.a016, R.drawable.a017, R.drawable.a018,
				R.drawable.a019, R.drawable.a020, R.drawable.a025,				
				R.drawable.a026, R.drawable.a027, R.drawable.a028,
				R.drawable.a029, R.drawable.a030, R.drawable.a031 
				});
		viewFlow.setAdapter(iadapter);
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);

		Button more = (Button) findViewById(R.id.open);
		more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A tap while isok is false, during an animation, is dropped.
				if (isok) {
					if (isopen) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(0);
					}
					// Cleared after sending, and set again only by the handler's final message for
					// this animation.
					isok = false;
				}
			}
		});
		
		btn02=(RelativeLayout) findViewById(R.id.btn02);
		btn03=(RelativeLayout) findViewById(R.id.btn03);
		btn04=(RelativeLayout) findViewById(R.id.btn04);
		btn05=(RelativeLayout) findViewById(R.id.btn05);
		
		btn02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Index_nologin_View.this,
						OnlineMain.class));
			}
		});
		btn05.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Index_nologin_View.this,
						AboutHH.class));
			}
		});
		btn04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Index_nologin_View.this,
						SayHH.class));
			}
		});
	}

	// 0：逐步展开侧边面板；1：逐步收起侧边面板
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// If sc.getWidth() is 720, the target is 360: 14 steps reach 350, the 15th gives
				// 375 and is clamped to 360, and the next message lands here and sets isok.
				if (panelWidth < sc.getWidth() / 2) {
					ViewGroup.LayoutParams mLayout1 = slidePanel.getLayoutParams();
					panelWidth += 25;
					if (panelWidth >= sc.getWidth() / 2) {
						panelWidth = sc.getWidth() / 2;
					}
					mLayout1.width = panelWidth;
					slidePanel.setLayoutParams(mLayout1);
					// Each step schedules the next one 5 ms later; the chain ends only through the
					// else branch.
					handler.sendEmptyMessageDelayed(0, 5);
					isopen = true;
				} else {
					isok = true;
				}
				break;
			case 1:
				// From 360: 14 steps reach 10, the 15th gives -15 and is clamped to 0, then one
				// more message sets isok.
				if (panelWidth > 0) {
					ViewGroup.LayoutParams mLayout1 = slidePanel.getLayoutParams();
					panelWidth -= 25;
					if (panelWidth <= 0) {
						panelWidth = 0;
					}
					mLayout1.width = panelWidth;
					slidePanel.setLayoutParams(mLayout1);
					isopen = false;
					// Same 5 ms self-scheduling as opening; isopen flips to false on the first
					// closing step.
					handler.sendEmptyMessageDelayed(1, 5);
				} else {
					isok = true;
				}
				break;
			}
		}
	};

}
