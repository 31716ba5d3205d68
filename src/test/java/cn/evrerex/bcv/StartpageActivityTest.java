/*
 * Checks StartpageActivity without a content server, since the start screen fetches nothing. A
 * normal start has a full-screen window, a picture, no dialog, and a button that opens
 * MainActivity and finishes. In airplane mode an alert appears whose positive button finishes the
 * activity. With no active network, the alert's negative button opens system settings and its
 * positive button kills the process. Robolectric's ShadowProcess records the kill rather than
 * ending the test run.
 */
package cn.evrerex.bcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerex.dmtt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StartpageActivityTest {

	@Test
	public void opensFullScreenAndItsButtonOpensTheHomeList() {
		StartpageActivity start = Robolectric.buildActivity(StartpageActivity.class).setup().get();
		assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(((ImageView) start.findViewById(R.id.ivimgage)).getDrawable());
		// A null here shows no warning dialog was raised while the network is available.
		assertNull(ShadowDialog.getLatestDialog());

		start.findViewById(R.id.btn_str).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void warnsInAirplaneModeAndWithoutNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		// Only the system setting is changed; the activity is expected to read it while starting.
		Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		StartpageActivity start = Robolectric.buildActivity(StartpageActivity.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("请不要在飞行模式下使用本软件.", messageOf(dialog));
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(start.isFinishing());

		// Airplane mode is turned off first so the start reaches the network check, and a null
		// active network then means no connection.
		Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		start = Robolectric.buildActivity(StartpageActivity.class).setup().get();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您现在网络不可用,是否进行设置?", messageOf(dialog));
		assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
		// The same dialog is used again after the settings button, so its positive button must
		// still act.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button listeners run through posted messages, so the looper is idled before
		// checking their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String messageOf(AlertDialog dialog) {
		// Idles first so anything posted while the dialog was being shown has run before the
		// message is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}
}
