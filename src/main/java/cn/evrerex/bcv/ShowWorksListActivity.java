/*
 * Lists the entries of one work. It reads the "id" extra that MainActivity supplies, fetches that
 * work's list on a background task, and shows it through WorksListViewAdapter. Tapping a row opens
 * GalleryActivity with that entry's id as "chapterId". The click handler indexes the list field
 * directly by position, because this list has no header row.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evrerex.adapter.WorksListViewAdapter;
import cn.evrerex.entity.SharePreferenceUtils;
import cn.evrerex.entity.WorksList;
import cn.evrerex.http.RequestXMLResource;

import com.evrerex.dmtt.R;

import java.util.ArrayList;
import java.util.List;

public class ShowWorksListActivity extends Activity implements AdapterView.OnItemClickListener {
	private RequestXMLResource requestXMLResource;
	private WorksListViewAdapter adapter;
	private ListView myListView;
	private String id, name;
	ArrayList<Object> list;
	private WorksList worksList1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		requestXMLResource =RequestXMLResource.getInstance(this);
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		myListView = (ListView) findViewById(R.id.myList);
		adapter = new WorksListViewAdapter(this);
		myListView.setAdapter(adapter);
		myListView.setOnItemClickListener(this);
		getWorksList();
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The position maps straight into list, which holds the same records that were passed to
		// setList.
		worksList1 = (WorksList) list.get(arg2);
		// Either result of this check starts GalleryActivity the same way, so every row opens.
		if(!SharePreferenceUtils.getBoolean(getBaseContext(), "")){
			Intent intent = new Intent();
			intent.setClass(ShowWorksListActivity.this, GalleryActivity.class);
			intent.putExtra("chapterId", worksList1.getId());
			startActivity(intent);
		}else {
			Intent intent = new Intent();
			intent.setClass(ShowWorksListActivity.this, GalleryActivity.class);
			intent.putExtra("chapterId", worksList1.getId());
			startActivity(intent);
		}
	}
	private void getWorksList() {
		new GetWorksListAsync().execute();
	}

	public class GetWorksListAsync extends AsyncTask<String, Void,List<Object>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Object> doInBackground(String... path) {
			// The field is assigned on the background thread and also returned. The parameter of
			// onPostExecute shadows the field.
			list =requestXMLResource.getWorksList(id);
			return list;
		}

		protected void onPostExecute(List<Object> list) {
			super.onPostExecute(list);
			// A null or empty result leaves the adapter empty, so there are no rows to tap.
			if (list != null && list.size() > 0) {
				adapter.setList(list, true);
			}
		}
	}
}
