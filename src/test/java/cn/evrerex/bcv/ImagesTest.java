/*
 * Checks that pictures from the content server reach their views. The tests cover the home list
 * row's cover, the pinned list's icon, which shows ic_launcher until its picture arrives, and a
 * gallery page. The page fades in when its picture first loads but not when the page is rebuilt.
 * Loads are recognised by bitmap width, because each served picture has a different width.
 */
package cn.evrerex.bcv;

import static cn.evrerex.bcv.ContentServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.evrerex.dmtt.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pictures come from the content-server stand-in: cover.png is 60 wide, big.png 160, page4.png 123. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
	@Rule
	public ContentServerRule server = new ContentServerRule();

	private static int widthOf(ImageView view) {
		// Gives 0 when there is no drawable or it is not a bitmap, so a wait holds only once a
		// bitmap of the expected width is set.
		return view.getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
	}

	private static int resourceOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void rowsShowTheirWorksPictures() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView mainList = (ListView) main.findViewById(R.id.myList);
		waitFor(() -> mainList.getAdapter() != null);
		// Position 1 is the first work; position 0 holds no work.
		final ImageView cover = (ImageView) mainList.getAdapter().getView(1, null, mainList)
				.findViewById(R.id.playInfoBookCover);
		waitFor(() -> widthOf(cover) == 60);

		PinnedHeaderListViewActivity pinned = Robolectric.buildActivity(PinnedHeaderListViewActivity.class).setup().get();
		final ListView list = (ListView) pinned.findViewById(R.id.listview);
		waitFor(() -> list.getCount() == 6);
		final ImageView big = (ImageView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.content_icon);
		// Checked right after the row is built, before any waiting, while the placeholder is still
		// showing.
		assertEquals(R.drawable.ic_launcher, resourceOf(big));
		waitFor(() -> widthOf(big) == 160);
	}

	@Test
	public void pageShowsItsPictureAndFadesInOnlyOnItsFirstDisplay() throws Exception {
		GalleryActivity gallery = GalleryActivityTest.open("11701");
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewPager);
		final ImageView page = (ImageView) pager.getChildAt(0);
		waitFor(() -> widthOf(page) == 123);
		assertNotNull(page.getAnimation());
		// Clears the first fade so the null check below can only see an animation started by the
		// reload.
		page.clearAnimation();

		// the page leaves the pager and comes back: the placeholder until it loads again, without a fade
		PagerAdapter adapter = pager.getAdapter();
		// Destroying and re-instantiating page 0 is expected to reuse the same ImageView. It
		// resets the view to the loadpic placeholder and loads it again.
		adapter.destroyItem(pager, 0, page);
		adapter.instantiateItem(pager, 0);
		assertEquals(R.drawable.loadpic, resourceOf(page));
		waitFor(() -> widthOf(page) == 123);
		assertNull(page.getAnimation());
	}
}
