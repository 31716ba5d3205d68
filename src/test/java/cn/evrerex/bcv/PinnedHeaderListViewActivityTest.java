/*
 * Checks that PinnedHeaderListViewActivity lists five works once loading finishes, with one row
 * before them. Row 1 shows the first work's title and brief. Each zone title appears only on the
 * first row of its zone.
 */
package cn.evrerex.bcv;

import static cn.evrerex.bcv.ContentServerRule.waitFor;
import static cn.evrerex.bcv.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.evrerex.dmtt.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinnedHeaderListViewActivityTest {
	@Rule
	public ContentServerRule server = new ContentServerRule();

	@Test
	public void showsItsFiveWorksInTheirZones() throws Exception {
		PinnedHeaderListViewActivity activity = Robolectric.buildActivity(PinnedHeaderListViewActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.listview);
		// Waits on the count because the works load on a background thread. This list has 5 works
		// where the home list has 11.
		waitFor(() -> list.getCount() == 1 + 5);
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("森林里的小熊", text(first, R.id.content));
		assertEquals("小熊和朋友们的森林日常。", text(first, R.id.jianjie));
		assertEquals("免费专区", text(first, R.id.title));
		assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.title).getVisibility());
		View fourth = list.getAdapter().getView(4, null, list);
		assertEquals("机器人阿七", text(fourth, R.id.content));
		assertEquals("收费专区", text(fourth, R.id.title));
		// Position 5 is the last of the five works.
		assertEquals("纸飞机", text(list.getAdapter().getView(5, null, list), R.id.content));
	}
}
