/*
 * Splash screen that checks connectivity on every resume and offers a button that moves on to
 * MainActivity. In airplane mode it shows a message whose OK closes the screen. With no usable
 * network it offers either a settings shortcut or quitting the process. InitDataAsyTask holds a
 * delayed route to MainActivity that also records a first-run marker in preferences. The back key
 * ends the whole process rather than just this screen.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.evrerex.dmtt.R;

public class StartpageActivity extends Activity {

	ImageView imageView;
	String firstStartApp="FIRST_START_APP";
	String firstKey="FIRST_KEY";
	int alllength=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both window calls come before setContentView, which the no-title request requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_page);
		imageView = (ImageView) findViewById(R.id.ivimgage);
		Button tn = (Button) findViewById(R.id.btn_str);
		tn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(StartpageActivity.this,
						MainActivity.class));
				// Finishing keeps the splash screen off the back stack.
				StartpageActivity.this.finish();
			}
		});
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}

	
	/**
	 * Returns true only when the storage state equals MEDIA_MOUNTED, and any exception gives
	 * false.
	 */
	public boolean IsCanUseSdCard() {
		try {
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public class InitDataAsyTask extends AsyncTask<String, Bitmap, String> {
		@Override
		protected String doInBackground(String... arg0) {
			try {
				// A fixed 1.5 second pause runs before onPostExecute moves on.
				Thread.sleep(1500l);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return "";
		}
		@Override
		protected void onProgressUpdate(Bitmap... values) {
			if (values[0] != null) {
				imageView.setImageBitmap(values[0]);
			}
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			SharedPreferences sharedPreferences = getSharedPreferences(firstStartApp, MODE_PRIVATE);  
			// A value of 0 means the key was never written. The first run writes 1 and later runs
			// read 1, and both paths open MainActivity and finish this screen.
			int first= sharedPreferences.getInt(firstKey, 0);
			if(first==0){
				startActivity(new Intent(StartpageActivity.this, MainActivity.class));
				SharedPreferences sharedata=getSharedPreferences(firstStartApp, MODE_PRIVATE);
				SharedPreferences.Editor editor=sharedata.edit();
				editor.putInt(firstKey, 1);
				editor.commit();
			}else{
				startActivity(new Intent(StartpageActivity.this, MainActivity.class));
			}
			StartpageActivity.this.finish();
		}
	}
	 
	public boolean isAirMode(){
	    // Any nonzero AIRPLANE_MODE_ON value counts as airplane mode, and a missing setting
	    // defaults to 0.
	    return Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}
	
	@Override
	protected void onResume() {
		// This runs on every resume, so returning from the settings screen repeats the test.
		// Airplane mode shows its own message instead of the network prompt.
		if(isAirMode()){
			show_msg("请不要在飞行模式下使用本软件.");
		} else{
			ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
	        // Either no active network or one that reports itself unavailable triggers the prompt.
	        if (networkinfo == null || !networkinfo.isAvailable()) {
	        	setNetworkMethod();	
	        }
		} 
		super.onResume();
	}
	
	 private void setNetworkMethod(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
			// The dialog is not cancelable, so the user must choose either settings or quit.
			builder.setCancelable(false);
			builder.setTitle("提示:").
			setMessage("您现在网络不可用,是否进行设置?").
			setNegativeButton("设置", new android.content.DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					 Intent intent=null;
			        // Releases newer than GINGERBREAD_MR1 open the general settings screen.
			        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
			            intent=new Intent(Settings.ACTION_SETTINGS);
			        }else{
			            // older releases: open the wireless settings screen directly
			            intent = new Intent();
			            ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
			            intent.setComponent(component);
			            intent.setAction(Intent.ACTION_VIEW);
			        }
			        startActivity(intent);
				}
			}).
			setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Cancel ends the whole process, not just this activity.
					android.os.Process.killProcess(android.os.Process.myPid());	
				}
			}).show();
		}
    
	public void show_msg(String msg){
		new AlertDialog.Builder(this) 
		.setTitle("提示:")
		.setMessage(msg)
		.setMessage(msg)
		.setIcon(R.drawable.ic_launcher)
		.setPositiveButton("确定", new DialogInterface.OnClickListener(){ 
			public void onClick(DialogInterface dialog, int whichButton)
			{ 
				// OK on this message closes only the splash screen.
				StartpageActivity.this.finish();
			} 
		})
		.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // killProcess on the app's own process stops it at once, so the super call is not
			 // reached for the back key.
			 android.os.Process.killProcess(android.os.Process.myPid());
		 }
		 return super.onKeyDown(keyCode, event);
	}
	protected void onDestroy() {
		super.onDestroy();
	}
}
