/*
 * Launches MainActivity and prints the action-bar title, each tab title, and each row of the first
 * tab with its count. It then draws the window into a PNG under target. It asserts nothing and
 * only reports what the main screen shows.
 */
package com.melralio.lss;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in its host here: launches MainActivity, prints what the main screen shows and
 * saves it as target/main-screen.png. Run it with: mvn -B -q test -Dtest=ShowMainScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainScreen {

	@Test
	public void show() throws Exception {
		// AsyncTasks are queued on a paused executor and drained, then the main looper idles, so
		// the list is filled before printing.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Title: " + ((TextView) activity.getSupportActionBar().getCustomView()).getText());
		PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		for (int i = 0; i < tabs.getCount(); i++) {
			System.out.println("Tab: " + tabs.getPageTitle(i));
		}
		// The first fragment the manager holds is taken to be the All tab.
		ListView all = (ListView) activity.getSupportFragmentManager().getFragments().get(0)
				.getView().findViewById(R.id.list_language);
		for (int i = 0; i < all.getAdapter().getCount(); i++) {
			View row = all.getAdapter().getView(i, null, all);
			System.out.println("  " + ((TextView) row.findViewById(R.id.txt_word)).getText() + " "
					+ ((TextView) row.findViewById(R.id.txt_number_of_sms)).getText());
		}

		View decor = activity.getWindow().getDecorView();
		// createBitmap throws when the width or height is zero, so the decor must already be laid
		// out, which setup() provides.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels are drawn only because the class runs in native graphics mode.
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target directory must exist, or
		// opening the stream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/main-screen.png");
	}
}
