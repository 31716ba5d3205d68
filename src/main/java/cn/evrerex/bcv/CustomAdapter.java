/*
 * Binds WoresInfo items to listview_item121 rows that show a title, a brief and a cover image
 * loaded from the item's big picture URL. Rows are recycled through a ViewHolder stored in the
 * view's tag, and the rows at positions 0 and 3 carry a section heading. setList swaps in new data
 * and refreshes the view on request.
 */
package cn.evrerex.bcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrerex.entity.WoresInfo;

import com.imageload.core.ImageLoader;
import com.evrerex.dmtt.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ImageLoader mImageLoader;
	private List<WoresInfo> alColumns = new ArrayList<WoresInfo>();

	public CustomAdapter(Context pContext) {
		mContext = pContext;
		mLayoutInflater = LayoutInflater.from(mContext);
		mImageLoader = new ImageLoader(mContext,null);
	}

	/**
	 * Stores the given list reference. A null list is accepted, and getCount and getItem then
	 * report no items.
	 */
	public void setList(List<WoresInfo> alObjects, boolean refresh) {
		alColumns = alObjects;
		if (refresh) {
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return alColumns != null ? alColumns.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the list is null or the position is at or past the count. For example,
		// position 5 with five items gives null.
		return alColumns != null && position < getCount() ? alColumns
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a newly inflated row runs findViewById; a recycled row reuses the ViewHolder from
		// its tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.listview_item121,
					null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.content);
			viewHolder.jianjie = (TextView) convertView
					.findViewById(R.id.jianjie);
			viewHolder.contentIcon = (ImageView) convertView
					.findViewById(R.id.content_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		WoresInfo itemEntity = (WoresInfo) getItem(position);
		// The text fields are bound from the item fetched through getItem on each call, so
		// recycled rows never keep the previous item's text.
		viewHolder.content.setText(itemEntity.getTitle());
		viewHolder.jianjie.setText(itemEntity.getBrief());
		/** 下载显示图片 **/
		 mImageLoader.display(itemEntity.getBigPic(),
		 viewHolder.contentIcon,R.drawable.ic_launcher, null);

		// Rows are recycled, so the heading's visibility is set on every call. Only positions 0
		// and 3 show a heading, and all other rows hide it.
		if (position == 0) {
			viewHolder.title.setText("免费专区");
			viewHolder.title.setVisibility(View.VISIBLE);
		} else {
			if (position == 3) {
				viewHolder.title.setText("收费专区");
				viewHolder.title.setVisibility(View.VISIBLE);
			} else {
				viewHolder.title.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		TextView content;
		ImageView contentIcon;
		TextView jianjie;
		TextView title;
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
