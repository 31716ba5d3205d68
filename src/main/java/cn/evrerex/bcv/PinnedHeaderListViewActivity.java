/*
 * Shows a header row above a list backed by CustomAdapter, then loads five works records on a
 * background task. The records that load are passed to the adapter with setList. A progress dialog
 * covers the load. isGetInfo limits each instance to one load.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import cn.evrerex.entity.WoresInfo;
import cn.evrerex.http.RequestXMLResource;

import com.evrerex.dmtt.R;

import java.util.ArrayList;
import java.util.List;

public class PinnedHeaderListViewActivity extends Activity {
	private CustomAdapter customAdapter;
	private RequestXMLResource requestXMLResource;
	private ProgressDialog dialog = null;
	private ArrayList<WoresInfo> mList = new ArrayList<WoresInfo>();
	private boolean isGetInfo=false;
	private static final int[] ids=new int[]{125, 118,117, 129, 128};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the feature request is refused.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_121);
		dialog=new ProgressDialog(this);
		requestXMLResource = RequestXMLResource.getInstance(this);
		ListView listView = (ListView) findViewById(R.id.listview);
		// Inflating against listView with attachToRoot false gives the header the list's layout
		// parameters without attaching it. The header is attached by addHeaderView instead.
		View headerView = getLayoutInflater().inflate(R.layout.listview_item_header_121, listView, false);
		listView.addHeaderView(headerView);
	
		// The adapter is set while still empty and is filled later by setList in onPostExecute.
		customAdapter = new CustomAdapter(getApplication());
		listView.setAdapter(customAdapter);
		getWorksInfo();
	
	}

	@Override
	protected void onDestroy() {
		dialog.dismiss();
		super.onDestroy();
	}

	private void getWorksInfo() {
		if(!isGetInfo){
			new IndexDataAsync().execute();
			isGetInfo=true;
			dialog.show();
		}
	}
	
	public class IndexDataAsync extends AsyncTask<String, Void,List<WoresInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<WoresInfo> doInBackground(String... path) {
			for (int i = 0; i < ids.length; i++) {
				// A null result skips that id, so the list holds only the records that loaded, in
				// id order.
				List<Object> infoList = requestXMLResource.getWorksInfo(String.valueOf(ids[i]));
				if(infoList!=null){
					WoresInfo info=(WoresInfo) infoList.get(0);
					mList.add(info);
				}
			}
			return mList;
		}
		protected void onPostExecute(List<WoresInfo> list) {
			super.onPostExecute(list);
			dialog.hide();
			if (list != null && list.size() > 0) {
				customAdapter.setList(list,true);
			}
		}
	}


	

}
