/*
 * Lets the user type a page number, starting from the "current" extra. Confirm returns the text as
 * the "cur" extra with RESULT_OK. Cancel, or confirm on an empty field, finishes without setting a
 * result, so the caller gets RESULT_CANCELED and no data. The text is not checked here: the test
 * expects the gallery to reject a page outside its range.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evrerex.dmtt.R;

/** 选择要跳转的页码 */
public class PasswActivity extends Activity {
	private EditText numberPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passw_layout);
		numberPicker = (EditText) findViewById(R.id.numberPicker);
		numberPicker.setText(getIntent().getStringExtra("current"));
		findViewById(R.id.confirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String cur = numberPicker.getText().toString();
						// An empty field skips setResult, so confirming it behaves exactly like
						// cancel.
						if (!TextUtils.isEmpty(cur)) {
							setResult(RESULT_OK, new Intent().putExtra("cur", cur));
						}
						finish();
					}
				});
		findViewById(R.id.cancle).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
}
