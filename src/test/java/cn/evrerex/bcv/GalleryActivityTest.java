/*
 * Drives GalleryActivity against the content server. The tests cover opening a chapter from
 * ShowWorksListActivity, the page counter, the toast and close for a chapter without pages, and
 * jumping to a typed page through PasswActivity. open waits until the pager has an adapter or the
 * activity is finishing, so it returns for chapters with and without pages. jump replays the
 * result round trip by hand: it builds PasswActivity from the recorded intent and hands its result
 * code and data back to the gallery.
 */
package cn.evrerex.bcv;

import static cn.evrerex.bcv.ContentServerRule.waitFor;
import static cn.evrerex.bcv.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.evrerex.dmtt.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	@Rule
	public ContentServerRule server = new ContentServerRule();

	static GalleryActivity open(String chapterId) throws Exception {
		final GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				new Intent().putExtra("chapterId", chapterId)).setup().get();
		final ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewPager);
		// The chapter's pages load on a background thread, so nothing is there right after setup.
		waitFor(() -> pager.getAdapter() != null || gallery.isFinishing());
		return gallery;
	}

	@Test
	public void chapterOpensItsPagesAndTheCounterFollowsThem() throws Exception {
		ShowWorksListActivity chapters = Robolectric.buildActivity(ShowWorksListActivity.class,
				new Intent().putExtra("id", "125")).setup().get();
		final ListView list = (ListView) chapters.findViewById(R.id.myList);
		waitFor(() -> list.getCount() == 2);
		// The first chapter row of work 125 is expected to start the gallery with chapterId
		// "12501".
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = shadowOf(chapters).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("12501", intent.getStringExtra("chapterId"));

		GalleryActivity gallery = open(intent.getStringExtra("chapterId"));
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewPager);
		// Chapter 12501 has three pages. The counter is the 1-based page over the count, so item 1
		// shows "2/3".
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("1/3", text(gallery.getWindow().getDecorView(), R.id.current));
		pager.setCurrentItem(1);
		assertEquals("2/3", text(gallery.getWindow().getDecorView(), R.id.current));
		gallery.findViewById(R.id.back).performClick();
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void chapterWithoutPagesSaysSoAndCloses() throws Exception {
		// Chapter 11802 has no pages, so the gallery shows a toast and finishes instead of showing
		// an empty pager.
		GalleryActivity gallery = open("11802");
		assertTrue(gallery.isFinishing());
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
	}

	/** Taps the counter, types the page in PasswActivity and presses the given button. */
	private static void jump(GalleryActivity gallery, String page, int button) {
		gallery.findViewById(R.id.current).performClick();
		ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
		// 100 is the request code the gallery is expected to use when it asks PasswActivity for a
		// page.
		assertEquals(100, request.requestCode);
		PasswActivity passw = Robolectric.buildActivity(PasswActivity.class, request.intent).setup().get();
		EditText field = (EditText) passw.findViewById(R.id.numberPicker);
		// The field must start with the current page number, the part of the counter before "/".
		assertEquals(text(gallery.getWindow().getDecorView(), R.id.current).split("/")[0],
				field.getText().toString());
		field.setText(page);
		passw.findViewById(button).performClick();
		assertTrue(passw.isFinishing());
		// Robolectric does not pass results between separately built activities, so the result is
		// delivered here explicitly.
		shadowOf(gallery).receiveResult(request.intent, shadowOf(passw).getResultCode(),
				shadowOf(passw).getResultIntent());
	}

	@Test
	public void counterJumpsToTheTypedPageWithinTheChapter() throws Exception {
		GalleryActivity gallery = open("12501");
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewPager);
		// Typed page 3 maps to pager item 2, because pages are 1-based and items are 0-based.
		jump(gallery, "3", R.id.confirm);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("3/3", text(gallery.getWindow().getDecorView(), R.id.current));

		// Page 4 lies outside 1 to 3, so the gallery is expected to show a toast and stay on page
		// 3.
		jump(gallery, "4", R.id.confirm);
		assertEquals("请选择结余漫画总页数之间的页码", ShadowToast.getTextOfLatestToast());
		jump(gallery, "1", R.id.cancle);
		// Both cancel and an empty confirm leave PasswActivity's result unset, so the gallery must
		// not move.
		jump(gallery, "", R.id.confirm);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("3/3", text(gallery.getWindow().getDecorView(), R.id.current));
	}
}
