/*
 * Binds a list of WoresInfo items to rows of the works_info layout, reusing inflated rows through
 * a ViewHolder kept in each row's tag. getView loads the cover image through one ImageLoader
 * created with the adapter, sets the title and brief text, and shows a section heading only on the
 * rows at positions 0 and 3.
 */
package cn.evrerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrerex.entity.WoresInfo;

import com.imageload.core.ImageLoader;
import com.evrerex.dmtt.R;

import java.util.List;

public class MainListAdapter extends BaseAdapter {

	private Context mContext; 
	private List<WoresInfo> list;
	private ImageLoader mImageLoader;
	public MainListAdapter(Context mContext, List<WoresInfo> array) {
		this.mContext = mContext;
		this.list = array;
		// Created once with a null second argument, so every row this adapter binds goes through
		// the same loader.
		mImageLoader = new ImageLoader(mContext,null);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
		// a new row is inflated.
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.works_info, null);

			holder = new ViewHolder();
			holder.img = (ImageView) convertView
					.findViewById(R.id.playInfoBookCover);
			holder.baoyue = (TextView) convertView.findViewById(R.id.baoyue);
			holder.name = (TextView) convertView.findViewById(R.id.worksName);

			holder.auther = (TextView) convertView
					.findViewById(R.id.worksAuthor);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		WoresInfo info = list.get(position);
	
		 mImageLoader.display(info.getSmallPic(),
		 holder.img,0, null);
	
		holder.name.setText(info.getTitle());

		// The author field shows the item's brief, not a separate author value.
		holder.auther.setText(info.getBrief());

		// Rows are recycled, so every branch sets the visibility of both title and baoyue.
		// Position 0 shows the first heading with baoyue hidden, and position 3 shows the second
		// heading with baoyue visible. Every other row hides both, so a reused heading row does
		// not keep its heading.
		if (position == 0) {
			holder.title.setText("免费专区");
			holder.title.setVisibility(View.VISIBLE);
			holder.baoyue.setVisibility(View.GONE);
		} else {
			if (position == 3) {
				holder.title.setText("收费专区");
				holder.title.setVisibility(View.VISIBLE);
				holder.baoyue.setVisibility(View.VISIBLE);
			} else {
				holder.title.setVisibility(View.GONE);
				holder.baoyue.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView img;

		TextView name;
		TextView auther;

		TextView title;
		TextView baoyue;
	}

}
