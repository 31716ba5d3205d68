/*
 * A JUnit rule that starts a ContentServer on the port taken from server_url before each test and
 * stops it afterwards. A test may call stop() itself to make the server unreachable; after() then
 * finds nothing to stop. waitFor drives Robolectric's main looper by hand, because results from
 * background threads arrive there as posted tasks.
 */
package cn.evrerex.bcv;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.evrerex.dmtt.R;

import contentserver.ContentServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Runs the content-server stand-in on the port of the app's server_url setting during each test. */
public class ContentServerRule extends ExternalResource {
	private ContentServer server;

	@Override
	protected void before() throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		// Uri.getPort gives -1 when the URL names no port, so server_url must carry an explicit
		// one.
		server = new ContentServer(Uri.parse(url).getPort());
	}

	@Override
	protected void after() {
		stop();
	}

	public void stop() {
		// The null check makes a second stop, such as after() following a test's own stop(), do
		// nothing.
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/**
	 * Runs the main looper's tasks one at a time until the condition holds: the app's AsyncTasks
	 * and image loads run on real threads and post their results to it.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before every task, so the loop stops as soon as it holds.
		while (!condition.call()) {
			if (!looper.isIdle()) {
				looper.runOneTask();
			} else if (System.currentTimeMillis() < end) {
				Thread.sleep(10);
			} else {
				throw new AssertionError("timed out");
			}
		}
	}
}
