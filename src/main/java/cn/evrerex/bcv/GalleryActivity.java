/*
 * Shows a chapter's pictures as swipeable pages together with a "current/total" counter. onCreate
 * starts GetPictureAsync with the chapterId extra and shows a progress dialog. When the list
 * arrives, the task hides the dialog, stores the list and installs a TipsPagerAdapter; if nothing
 * came back, it shows a toast and finishes. Tapping the counter opens PasswActivity with the
 * current page, and the page it returns moves the pager there. currentPage is 1-based throughout,
 * while the pager uses 0-based positions.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrerex.adapter.TipsPagerAdapter;
import cn.evrerex.http.RequestXMLResource;

import com.evrerex.dmtt.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {
	private RequestXMLResource requestXMLResource;

	private ViewPager viewPager;
	private RelativeLayout viewPagerContainer;

	ProgressDialog dialog;

	/**
	 * Starts empty and is replaced by the loaded result. Its size bounds the page numbers accepted
	 * in onActivityResult and the total shown in the counter.
	 */
	ArrayList<Object> list = new ArrayList<Object>();

	private TextView tv;

	/**
	 * The 1-based page number shown in the counter. It stays 0 until the pictures load.
	 */
	int currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		requestXMLResource = RequestXMLResource.getInstance(this);
		dialog = new ProgressDialog(this);
		tv = (TextView) findViewById(R.id.current);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(GalleryActivity.this,
						PasswActivity.class);
				// The page is sent as a string, and request code 100 is matched in
				// onActivityResult.
				in.putExtra("current", currentPage + "");
				startActivityForResult(in, 100);
			}
		});
		Button btn = (Button) findViewById(R.id.back);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GalleryActivity.this.finish();

			}
		});
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPagerContainer = (RelativeLayout) findViewById(R.id.pager_layout);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Touches anywhere in the container are forwarded to the pager, so swipes outside the
		// pager's own bounds still turn pages.
		viewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return viewPager.dispatchTouchEvent(event);
			}
		});
		// The chapter id comes from the starting intent; the dialog stays up until onPostExecute
		// hides it.
		new GetPictureAsync(getIntent().getStringExtra("chapterId"))
				.execute();
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// onPostExecute only hides the dialog, so it is dismissed here when the activity goes
		// away.
		dialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && data != null) {
			String cur = data.getStringExtra("cur");

			int page = Integer.parseInt(cur);

			// The returned page is 1-based. With 12 pictures, "5" selects pager position 4, while
			// 0 or 13 shows the toast instead.
			if (page > 0 && page <= list.size()) {
				viewPager.setCurrentItem(page - 1);
			} else {
				Toast.makeText(this, "请选择结余漫画总页数之间的页码", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	public class GetPictureAsync extends AsyncTask<String, Void, List<Object>> {
		String id = "";

		public GetPictureAsync(String chapterId) {
			this.id = chapterId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Object> doInBackground(String... params) {
			return requestXMLResource.getPictore(id);
		}

		@Override
		protected void onPostExecute(List<Object> result) {
			super.onPostExecute(result);
			dialog.hide();
			if (result != null && result.size() > 0) {
				// The stored list is the same object given to the adapter, so the counter total
				// and the page count always match.
				list = (ArrayList<Object>) result;
				viewPager.setAdapter(new TipsPagerAdapter(result,
						GalleryActivity.this));
				// The pager starts on its first page, so the counter starts at 1.
				tv.setText("1/" + result.size());
				currentPage = 1;
			} else {
				Toast.makeText(GalleryActivity.this, "没有数据", Toast.LENGTH_LONG)
						.show();
				GalleryActivity.this.finish();
			}
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageSelected(int position) {
			Log.d("TipsPagerAdapter", "select is called   " + position);
			System.out.println(position);
			// Converts the pager's 0-based position to the 1-based counter. For example, position
			// 0 with 12 pictures shows "1/12".
			currentPage = position + 1;
			tv.setText(currentPage + "/" + list.size());
			if (viewPagerContainer != null) {
				viewPagerContainer.invalidate();
			}
		}

		public void onPageScrolled(int position, float offset, int offsetPixels) {

			// The container is redrawn on every scroll step as well as on each page selection.
			if (viewPagerContainer != null) {
				viewPagerContainer.invalidate();
			}
		}

		public void onPageScrollStateChanged(int state) {

		}

	}

}
