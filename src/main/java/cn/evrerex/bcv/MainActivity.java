/*
 * Builds the home screen: a list with a header row, filled from works records that are fetched one
 * id at a time on a background task. Tapping a row either opens ShowWorksListActivity for that
 * record or leads the user through a chain of purchase dialogs that ends in a phone-number prompt
 * and a PayHelper payment call. The background task fills mList, and the click handler reads from
 * it, so row positions map to mList shifted by one for the header. Payment results come back
 * through handler, which sets the "baoyue" preference that the click handler checks before opening
 * rows above 3.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrerex.adapter.MainListAdapter;
import cn.evrerex.adapter.WorksListViewAdapter;
import cn.evrerex.entity.SharePreferenceUtils;
import cn.evrerex.entity.WoresInfo;
import cn.evrerex.entity.WorksList;
import cn.evrerex.http.RequestXMLResource;

import com.ffcs.inapppaylib.PayHelper;
import com.ffcs.inapppaylib.bean.response.BaseResponse;
import com.imageload.core.ImageLoader;
import com.evrerex.dmtt.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
	private RequestXMLResource requestXMLResource;
	private WorksListViewAdapter adapter;
	private ListView myListView;
	ArrayList<Object> alist;
	private boolean isGetInfo = false, isGetList = false;
	WorksList worksList1;
	private TextView worksAuthor, worksDate, playInfoTitle;
	private EditText yanzheng;
	private MainListAdapter listAdapter;
	private ImageLoader mImageLoader;
	private ImageView img;
	private ProgressDialog dialog = null;
	/**
	 * The background task fills this list, and it is then handed to MainListAdapter. onItemClick
	 * reads it at position minus one, so its order must match the rows on screen.
	 */
	private ArrayList<WoresInfo> mList = new ArrayList<WoresInfo>();
	/**
	 * IndexDataAsync requests these ids in order, and each id yields at most one row. 125 sits in
	 * both the first and the tenth slot, so it is requested twice.
	 */
	private static final int[] ids=new int[]{125, 118,117, 129, 128,
		121, 122, 123, 124, 125, 126};
	Button btngoumai, btncaiyin;
	private String serviceid, tradename, price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		requestXMLResource = RequestXMLResource.getInstance(this);
		mImageLoader = new ImageLoader(this, null);
		dialog = new ProgressDialog(this);
		// The header is added before setAdapter, which older ListView versions require. It takes
		// position 0, so onItemClick ignores 0 and subtracts 1 from every other position.
		View headerView = getLayoutInflater().inflate(
				R.layout.listview_item_header_121, null, false);
		myListView = (ListView) findViewById(R.id.myList);
		myListView.addHeaderView(headerView);
		myListView.setOnItemClickListener(this);
		// Loading starts only after the list exists, because onPostExecute sets the adapter on
		// myListView.
		getWorksInfo();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here stops the progress window from outliving the activity if the activity is
		// destroyed mid-load.
		dialog.dismiss();
		super.onDestroy();
	}

	private void getWorksInfo() {
		// isGetInfo is never reset, so each activity instance runs at most one load.
		if (!isGetInfo) {
			new IndexDataAsync().execute();
			isGetInfo = true;
			dialog.show();
		}
	}

	public class IndexDataAsync extends
			AsyncTask<String, Void, List<WoresInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<WoresInfo> doInBackground(String... path) {
			for (int i = 0; i < ids.length; i++) {
				// Each id makes one blocking request. A null result skips that id, so later
				// records move up one row. Only the first element of each result is kept.
				List<Object> infoList = requestXMLResource.getWorksInfo(String.valueOf(ids[i]));
				if (infoList != null) {
					WoresInfo info=(WoresInfo) infoList.get(0);
					mList.add(info);
				}
			}
			// This returns the shared mList itself, so onPostExecute and onItemClick work on the
			// same records.
			return mList;
		}

		/**
		 * The signature matches the task's generic result type, so this overrides and runs on the
		 * UI thread. hide() keeps the dialog object for the dismiss in onDestroy. An empty result
		 * leaves only the header on screen.
		 */
		protected void onPostExecute(List<WoresInfo> list) {
			super.onPostExecute(list);
			dialog.hide();
			if (list != null && list.size() > 0) {
				listAdapter = new MainListAdapter(MainActivity.this, list);
				myListView.setAdapter(listAdapter);
			}

		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		int item = arg2;
		Log.d("fmz", "item = " + item);
		// position 0 is the list header
		if(item==0){
		}else{
			// Without the "baoyue" flag, rows 1 to 3 open directly and any higher row asks for a
			// purchase. For example, tapping row 5 shows MyDialog, while tapping row 2 opens
			// mList.get(1).
			if (!SharePreferenceUtils.getBoolean(getBaseContext(), "baoyue")) {
				if (item > 3) {
					new MyDialog(this, item).show();
				} else {
					WoresInfo wifo = (WoresInfo) mList.get(item - 1);
					Intent intent = new Intent(this,
							ShowWorksListActivity.class);
					intent.putExtra("id", wifo.getId());
					startActivity(intent);
				}
			} else {
				// With the flag set, every row opens, still read from mList.get(item - 1).
				WoresInfo wifo = (WoresInfo) mList.get(item - 1);
				Intent intent = new Intent(this, ShowWorksListActivity.class);
				intent.putExtra("id", wifo.getId());
				startActivity(intent);
			}
		}
		
	}

	public void changeButton() {
	}

	public void onPayMonth(String pnone) {
		PayHelper payHelper = PayHelper.getInstance(this);
		payHelper.init("YOUR_APP_ID",
				"YOUR_APP_SECRET");
		// handler is passed to pay so that payment results come back as messages to this activity.
		payHelper.settimeout(120000);
		payHelper.pay(this, "90213794", pnone, handler, "hkajsd");

	}

	/**
	 * The handler is created with the activity on the main thread, so its messages run there. Each
	 * handled code shows a toast of code:message with duration 0, which is Toast.LENGTH_SHORT.
	 * Only code 292 also stores the "baoyue" flag.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 292: {
				BaseResponse resp = (BaseResponse) msg.obj;
				Toast.makeText(
						MainActivity.this,
						new StringBuilder()
								.append(resp.getRes_code())
								.append(":")
								.append(resp.getRes_message()).toString(), 0)
						.show();
				// Once stored, this flag makes onItemClick open rows above 3 instead of showing
				// MyDialog.
				SharePreferenceUtils.setBoolean(true, "baoyue",
						MainActivity.this);
			}
				break;
			case 293: {
				BaseResponse resp = (BaseResponse) msg.obj;
				Toast.makeText(
						MainActivity.this,
						new StringBuilder()
								.append(resp.getRes_code())
								.append(":")
								.append(resp.getRes_message()).toString(), 0)
						.show();
			}
				break;
			case 294: {
				BaseResponse resp = (BaseResponse) msg.obj;
				Toast.makeText(
						MainActivity.this,
						new StringBuilder()
								.append(resp.getRes_code())
								.append(":")
								.append(resp.getRes_message()).toString(), 0)
						.show();
			}
				break;
			}
		}
	};

	/**
	 * This is the first purchase step. It is not cancelable, so only its buttons close it, and OK
	 * replaces it with MyDialog2.
	 */
	private class MyDialog extends Dialog {
		int item = 0;

		public MyDialog(Context context, int item) {
			super(context, R.style.transceiver_dialog);
			this.item = item;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.popview);
			setCancelable(false);
			Button okButton = (Button) findViewById(R.id.btn_ok);
			Button cancleButton = (Button) findViewById(R.id.btn_cancle);
			TextView tsy = (TextView) findViewById(R.id.dialog_tsy);
			tsy.setText("是否购买10元包月业务");
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyDialog.this.dismiss();
					new MyDialog2(MainActivity.this, 1).show();
				}
			});
			cancleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyDialog.this.dismiss();
				}
			});
		}

		/**
		 * This is the second confirmation. Its context is MainActivity.this, and OK swaps it for
		 * MyDialogEditText to collect the phone number.
		 */
		private class MyDialog2 extends Dialog {
			public MyDialog2(Context context, int theme) {
				super(context, R.style.transceiver_dialog);
			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.popviewtwo);
				setCancelable(false);
				Button okButton = (Button) findViewById(R.id.btn_ok);
				Button cancleButton = (Button) findViewById(R.id.btn_cancle);
				TextView tsy = (TextView) findViewById(R.id.dialog_tsy);
				tsy.setText("是否确认购买？");
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyDialog2.this.dismiss();
						new MyDialogEditText(MainActivity.this, 1).show();
					}
				});
				cancleButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyDialog2.this.dismiss();
					}
				});
			}
		}
	}

	/**
	 * This is the last step, which takes the phone number and calls onPayMonth. It does not call
	 * setCancelable(false), so the back key can close it.
	 */
	private class MyDialogEditText extends Dialog {
		public MyDialogEditText(Context context, int theme) {
			super(context, R.style.transceiver_dialog);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.popview_edittext);
			Button okButton = (Button) findViewById(R.id.btn_ok);
			Button cancleButton = (Button) findViewById(R.id.btn_cancle);
			final EditText tx = (EditText) findViewById(R.id.dialog_tsy);
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String phones = tx.getText().toString();
					// Only emptiness is checked, and any other text goes to PayHelper unchanged.
					// On empty input the dialog stays open and shows a toast.
					if (!TextUtils.isEmpty(phones)) {
						onPayMonth(phones);
						MyDialogEditText.this.dismiss();
					} else {
						Toast.makeText(MainActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
			cancleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyDialogEditText.this.dismiss();
				}
			});
		}
	}

	private class MyDialog3 extends Dialog {
		public MyDialog3(Context context, int theme) {
			super(context, R.style.transceiver_dialog);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.popview);
			Button okButton = (Button) findViewById(R.id.btn_ok);
			Button cancleButton = (Button) findViewById(R.id.btn_cancle);
			TextView tsy = (TextView) findViewById(R.id.dialog_tsy);
			tsy.setText("计费成功。");
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyDialog3.this.dismiss();
				}
			});
		}
	}

	public void showDialog() {
		Dialog dialog = new AlertDialog.Builder(MainActivity.this)
				.setTitle("提示")
				.setMessage(
						"您确认要退出《" + getResources().getString(R.string.app_name)
								+ "》吗?")
				.setCancelable(false)
				.setNeutralButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Confirming finishes the activity and cancels notification id 0.
								MainActivity.this.finish();
								((NotificationManager) MainActivity.this.getSystemService(Context.NOTIFICATION_SERVICE))
										.cancel(0);
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).create();
		// This later call overrides the builder's setCancelable(false), so the back key can still
		// dismiss the dialog.
		dialog.setCancelable(true);
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back is consumed by returning true, so the activity closes only through the confirm
		// button in showDialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	Format format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

	// order id: current timestamp padded with zeros to 30 characters
	private String getOrder1() {
		String orderId = format.format(new Date());
		StringBuffer oid = new StringBuffer(orderId);
		int datelength = orderId.length();
		// The date pattern gives 17 characters, so the loop appends 13 zeros to reach 30.
		int maxlong = 30;
		for (int i = 0; i < maxlong - datelength; i++) {
			oid.append('0');
		}
		Log.d("fmz", "oid = " + oid.toString());
		return oid.toString();

	}

	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			SharePreferenceUtils.setBoolean(true, itemp + "",
					MainActivity.this);
			btngoumai.setText("已购买");
		}
	};
	private int itemp;
}
