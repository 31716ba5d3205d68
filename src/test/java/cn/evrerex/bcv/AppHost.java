/*
 * Starts StartpageActivity under Robolectric while ContentServerRule serves on the app's
 * server_url port. It then prints the view tree under the content frame, one line per view
 * indented by depth. Each line gives the view's class, its resource entry name, and either its
 * text or "picture" for an image view holding a drawable. Nothing is asserted.
 */
package cn.evrerex.bcv;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part in starting the app (README): with the content-server stand-in running,
 * launches StartpageActivity under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Rule
	public ContentServerRule server = new ContentServerRule();

	@Test
	public void start() {
		Activity activity = Robolectric.buildActivity(StartpageActivity.class).setup().get();
		System.out.println(activity.getClass().getSimpleName() + " shows:");
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id skip the lookup, which has no entry name to return for NO_ID.
		if (view.getId() != View.NO_ID) {
			line += " " + view.getResources().getResourceEntryName(view.getId());
		}
		// Buttons and edit fields are TextView subclasses, so their labels and contents print too.
		if (view instanceof TextView) {
			line += ": " + ((TextView) view).getText();
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			line += ": picture";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
