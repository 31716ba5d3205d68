/*
 * Pages a list of CartoonPicture items in a ViewPager, one image per page, and loads each
 * picture's link URL through an ImageLoader. Inflated page views are cached by position in a map,
 * so a page that is destroyed and later instantiated again reuses its view and ViewHolder. One
 * callback, shared across the whole process, fades an image in only the first time its URI
 * finishes loading.
 */
package cn.evrerex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.evrerex.entity.CartoonPicture;

import com.imageload.core.ImageLoader;
import com.imageload.display.FadeInBitmapDisplayer;
import com.evrerex.dmtt.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TipsPagerAdapter extends PagerAdapter {
	Context mContext;

	/**
	 * Keyed by page position. Entries are never removed, so a position keeps its view after
	 * destroyItem detaches it.
	 */
	private Map<Integer, View> listViews = new HashMap<Integer, View>();
	private LayoutInflater inflater = null;
	private List<Object> list;
	private ImageLoader mImageLoader;
	private LoadImageCallBack loadImageCallBack;
	
	public TipsPagerAdapter(List<Object> pictures, Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		list = pictures;
		mImageLoader = new ImageLoader(context,null);
		loadImageCallBack = new LoadImageCallBack();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity
		// comparison is enough.
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		Log.d("TipsPagerAdapter", "destroyItem is called   " + position);
		// This only detaches the view from the pager; the view stays in listViews so a later
		// instantiateItem can reuse it.
		if (listViews.containsKey(position))
			((ViewPager) container).removeView(listViews.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Log.d("TipsPagerAdapter", "instantiateItem is called   " + position);
		ViewHolder viewHolder = null;
		View convertView = null;
		// If a cached view exists it is reused with its tagged ViewHolder; otherwise a new page is
		// inflated and tagged.
		if (listViews.containsKey(position))
			convertView = listViews.get(position);

		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.view_pager_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		}
		// The list is typed as Object, so every element must be a CartoonPicture for this cast to
		// succeed.
		CartoonPicture item = (CartoonPicture) list.get(position);
		Log.d("fmz", "url = " + item.getLinkUrl());
		mImageLoader.display(item.getLinkUrl(), viewHolder.image,R.drawable.loadpic,loadImageCallBack);
		((ViewPager) container).addView(convertView, 0);
		// Stores the view under its position so that destroyItem can find it and a later call can
		// reuse it.
		listViews.put(position, convertView);
		return convertView;
	}
	
	private static class LoadImageCallBack implements ImageLoader.ImageLoadCallback{
		/**
		 * This list is static, so the set of already animated URIs is shared by every adapter
		 * instance for the life of the process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
		@Override
		public void imageLoadFinish(ImageView imageView,Bitmap loadedImage, String imageUri) {
			boolean firstDisplay = !displayedImages.contains(imageUri);
			// A null bitmap is neither animated nor recorded, so a later successful load of the
			// same URI still fades in.
			if(loadedImage!=null && firstDisplay){
				FadeInBitmapDisplayer.animate(imageView, 2000);
				displayedImages.add(imageUri);
			}
		}
		
	}

	private class ViewHolder {
		ImageView image;

	}

	@Override
	public void startUpdate(View arg0) {

	}

}
