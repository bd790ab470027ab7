/*
 * Supplies one image per drawable id in the array passed to the constructor. The list length comes
 * from that array, and getView fills each row's ImageView from it. A row layout is inflated only
 * when no recycled view is offered. Its ImageView is cached in a CustomView holder stored as the
 * view's tag, so reused rows skip the lookup.
 */
package xw.hh.readbook_m0001;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageAdapter_no extends BaseAdapter {

	private Handler handler;

	private static final int[] ids = { 
		R.drawable.a001, R.drawable.a001, R.drawable.a001,
		R.drawable.a001, R.drawable.a001, R.drawable.a001,
		R.drawable.a001, R.drawable.a001, R.drawable.a001,
		R.drawable.a001, R.drawable.a001, R.drawable.a001,
		R.drawable.a001
		};
	private LayoutInflater mInflater;
	private Context context;
	int[] pictures;

	public ImageAdapter_no(Context context, Handler handler, int pictures[]) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
		this.context = context;
		this.pictures = pictures;
	}
	
	@Override
	// 这里是返回需要显示的总的条数
	public int getCount() {
		// A null pictures array throws here, so the constructor must get a real array; an empty
		// one shows no rows.
		return pictures.length;
	}

	@Override
	// 获取索引为position的对象
	public Object getItem(int position) {
		// The item is the boxed position itself, not the drawable id at that position.
		return position;
	}

	@Override
	// 获取指定行对应的ID
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomView cv;
		// A null convertView means there is no recycled row, so a new one is built and tagged;
		// otherwise the tag must already hold a CustomView.
		if (convertView == null) {
			cv = new CustomView();
			
			convertView = mInflater.inflate(R.layout.index_item_no, null);// 实例化列表项布局文件
			cv.img = (ImageView) convertView.findViewById(R.id.showimg);

			// Storing the holder lets the else branch get the ImageView back without another
			// findViewById call.
			convertView.setTag(cv);// 设置自定义对象为组件的tag
		} else {
			// 当convertView被重用时，直接从其getTag()
			// 方法返回结果赋值给自定义对象
			cv = (CustomView) convertView.getTag();
			
		}

		// 为列表项中的组件元素赋值
		cv.img.setImageResource(pictures[position]);

		return convertView;
	}

	// 自定义组件对象
	class CustomView {
		TextView text;
		ImageView img;
	}
}
