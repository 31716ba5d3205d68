/*
 * Drives MainActivity's home list against the content server. The tests cover: rows for every work
 * under free and paid zone titles, a free work opening its chapter list, an empty list when the
 * server is down, the monthly subscription flow through PayHelper, and the exit dialog on back.
 * startWithList waits for the adapter because the works load on a background thread. row builds a
 * fresh view for a position. tap clicks a row and returns the started activity's intent, or null
 * when the tap started none. Paid rows open only once the "baoyue" preference is true.
 */
package cn.evrerex.bcv;

import static cn.evrerex.bcv.ContentServerRule.waitFor;
import static cn.evrerex.bcv.StartpageActivityTest.click;
import static cn.evrerex.bcv.StartpageActivityTest.messageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrerex.entity.SharePreferenceUtils;
import cn.evrerex.http.RequestXMLResource;

import com.evrerex.dmtt.R;
import com.ffcs.inapppaylib.PaidAnswer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public ContentServerRule server = new ContentServerRule();

	private MainActivity main;
	private ListView list;

	private void startWithList() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = (ListView) main.findViewById(R.id.myList);
		waitFor(() -> list.getAdapter() != null);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private Intent tap(int position) {
		list.performItemClick(row(position), position, position);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void homeListShowsEveryWorkWithItsZones() throws Exception {
		startWithList();
		// Eleven works plus one row that holds no work, at position 0.
		assertEquals(1 + 11, list.getCount());
		View first = row(1);
		assertEquals("森林里的小熊", text(first, R.id.worksName));
		assertEquals("小熊和朋友们的森林日常。", text(first, R.id.worksAuthor));
		assertEquals("免费专区", text(first, R.id.title));
		assertEquals(View.GONE, first.findViewById(R.id.baoyue).getVisibility());
		// Row 2 is in the same zone as row 1, so it hides the zone title. Row 4 starts the paid
		// zone, so it shows both the title and the baoyue marker.
		assertEquals(View.GONE, row(2).findViewById(R.id.title).getVisibility());
		View fourth = row(4);
		assertEquals("机器人阿七", text(fourth, R.id.worksName));
		assertEquals("收费专区", text(fourth, R.id.title));
		assertEquals(View.VISIBLE, fourth.findViewById(R.id.baoyue).getVisibility());
		assertEquals("魔法自行车", text(row(11), R.id.worksName));
		// An unknown id yields no works element, and getWorksInfo folds the empty list into null.
		assertNull(RequestXMLResource.getInstance(main).getWorksInfo("999"));
	}

	@Test
	public void freeWorkOpensItsChapterList() throws Exception {
		startWithList();
		assertNull(tap(0));
		Intent intent = tap(2);
		assertEquals(ShowWorksListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("118", intent.getStringExtra("id"));

		ShowWorksListActivity chapters = Robolectric.buildActivity(ShowWorksListActivity.class, intent).setup().get();
		final ListView chapterList = (ListView) chapters.findViewById(R.id.myList);
		waitFor(() -> chapterList.getCount() == 2);
		assertEquals("第一话", text(chapterList.getAdapter().getView(0, null, chapterList), R.id.itemName));
		assertEquals("第二话", text(chapterList.getAdapter().getView(1, null, chapterList), R.id.itemName));
	}

	@Test
	public void withTheServerDownTheHomeListStaysEmpty() throws Exception {
		// Stopped before the activity starts, so every request fails. The progress dialog still
		// closes and no adapter is ever set.
		server.stop();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(RequestXMLResource.getInstance(main).getWorksInfo("125"));
		final Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> !progress.isShowing());
		assertNull(((ListView) main.findViewById(R.id.myList)).getAdapter());
	}

	/** Answers the latest purchase dialog with the given button. */
	private Dialog answer(String question, int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		if (question != null) {
			assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.dialog_tsy));
		}
		dialog.findViewById(button).performClick();
		return dialog;
	}

	/**
	 * Taps the first paid row, accepts both confirmation dialogs, types the phone number into the
	 * third dialog's field and confirms. It then waits for the toast posted once the billing
	 * handler answers.
	 */
	private void buy(String phone) throws Exception {
		assertNull(tap(4));
		answer("是否购买10元包月业务", R.id.btn_ok);
		answer("是否确认购买？", R.id.btn_ok);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tsy)).setText(phone);
		assertFalse(answer(null, R.id.btn_ok).isShowing());
		waitFor(() -> ShadowToast.getLatestToast() != null);
	}

	@Test
	public void subscriptionOpensThePaidWorksOnlyOncePaid() throws Exception {
		startWithList();
		assertNull(tap(4));
		assertFalse(answer("是否购买10元包月业务", R.id.btn_cancle).isShowing());
		assertNull(tap(5));
		answer("是否购买10元包月业务", R.id.btn_ok);
		assertFalse(answer("是否确认购买？", R.id.btn_cancle).isShowing());
		assertNull(tap(4));
		answer(null, R.id.btn_ok);
		answer(null, R.id.btn_ok);
		// An empty phone number keeps the dialog open and shows a toast instead of paying.
		assertTrue(answer(null, R.id.btn_ok).isShowing());
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(answer(null, R.id.btn_cancle).isShowing());

		// Clears earlier toasts so buy's wait can only end on the payment's own toast.
		ShadowToast.reset();
		buy("13800000000");
		// The toast joins res_code and res_message with ":". The unpaid answer leaves baoyue
		// false, so paid rows stay locked.
		assertEquals("-1:未支付: 计费服务不可用", ShadowToast.getTextOfLatestToast());
		assertFalse(SharePreferenceUtils.getBoolean(main, "baoyue"));

		PaidAnswer.set(true);
		// Resetting in finally keeps later tests on the unpaid answer even if buy fails.
		try {
			ShadowToast.reset();
			buy("13800000000");
		} finally {
			PaidAnswer.set(false);
		}
		assertEquals("0:支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(SharePreferenceUtils.getBoolean(main, "baoyue"));
		// Once subscribed, paid rows 4 and 11 open their chapter lists, and the free row 1 still
		// does.
		assertEquals("129", tap(4).getStringExtra("id"));
		assertEquals("126", tap(11).getStringExtra("id"));
		assertEquals("125", tap(1).getStringExtra("id"));
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// True means the back key is consumed, so the activity asks instead of closing.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您确认要退出《动漫天天》吗?", messageOf(dialog));
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The neutral button leaves; the negative button above only closed the dialog.
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(main.isFinishing());
	}
}
