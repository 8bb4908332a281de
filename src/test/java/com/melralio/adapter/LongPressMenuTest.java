/*
 * Drives the long-press popup of message lists under Robolectric. Each test starts a screen,
 * long-presses a row, and taps a popup entry by its title. It then checks the clipboard, the
 * started intent, the Favorite list, the favourites database or the closing of cursors and
 * connections. AsyncTasks go to a paused executor, so start and the tests drain it and idle the
 * main looper before reading a list. That way, queued background work and its main-thread results
 * have run first.
 */
package com.melralio.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melralio.allsms.LoveSMS;
import com.melralio.lss.Favorite;
import com.melralio.lss.R;
import com.melralio.sqlite.FavoriteDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LongPressMenuTest {

	private PausedExecutorService executor;
	private Application app;
	private String[] love;

	@Before
	public void setUp() {
		// Installed anew before each test so that AsyncTasks queue until runAll instead of running
		// on their own.
		ShadowPausedAsyncTask.overrideExecutor(executor = new PausedExecutorService());
		app = RuntimeEnvironment.getApplication();
		// The expected texts: row i of the LoveSMS list must show love[i], so copying row 1 must
		// yield love[1].
		love = app.getResources().getStringArray(R.array.love_sms);
	}

	private ListView start(Class<? extends Activity> screen, int listId) {
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// list is laid out.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(listId);
	}

	/** Long-presses the row and taps the menu entry with that title in the popup it opens. */
	private void choose(ListView list, int row, int titleRes) {
		// getChildAt indexes the rows currently on screen, so only visible rows can be chosen this
		// way.
		list.getChildAt(row).performLongClick();
		// The popup opened by this long press is the latest window the application shadow
		// recorded.
		View menu = shadowOf(app).getLatestPopupWindow().getContentView();
		ArrayList<View> entries = new ArrayList<View>();
		menu.findViewsWithText(entries, app.getString(titleRes), View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view may carry the title, so a duplicate entry or a missing entry fails here
		// before any click.
		assertEquals(1, entries.size());
		entries.get(0).performClick();
		// Runs main-thread work posted by the tap, such as a list refresh, before the caller
		// inspects the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String clipboardText() {
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// getPrimaryClip gives null when nothing was copied, so this throws instead of returning
		// stale text.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	private static String rowText(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.txt_word)).getText().toString();
	}

	@Test
	public void copyPutsTheMessageOnTheClipboard() {
		choose(start(LoveSMS.class, R.id.list_all_language), 1, R.string.copy_it);
		assertEquals(love[1], clipboardText());
	}

	@Test
	public void shareStartsAChooserWithTheMessage() {
		choose(start(LoveSMS.class, R.id.list_all_language), 2, R.string.share_it);
		// The share action wraps its ACTION_SEND intent in a chooser, and the inner intent is read
		// back through EXTRA_INTENT.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(love[2], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private ListView addTwoAndOpenFavorites() {
		ListView category = start(LoveSMS.class, R.id.list_all_language);
		// Rows 0 and 2 are added, then Favorite is started as a second activity of the same
		// application, reading the same database.
		choose(category, 0, R.string.add_to_favoritelist);
		choose(category, 2, R.string.add_to_favoritelist);
		return start(Favorite.class, R.id.listview_favorit_sms);
	}

	@Test
	public void addedMessagesAreListedOnTheFavoriteScreen() {
		ListView favorites = addTwoAndOpenFavorites();
		// Both added messages appear in insertion order: love[0] first, then love[2].
		assertEquals(2, favorites.getAdapter().getCount());
		assertEquals(love[0], rowText(favorites, 0));
		assertEquals(love[2], rowText(favorites, 1));
	}

	@Test
	public void removeDropsTheFavoriteAndCopyCopiesIt() {
		ListView favorites = addTwoAndOpenFavorites();
		// Removing row 0 must update the list on screen and the stored rows. Column index 1 of the
		// stored cursor holds the message text.
		choose(favorites, 0, R.string.remove_from_favoritelist);
		assertEquals(1, favorites.getAdapter().getCount());
		assertEquals(love[2], rowText(favorites, 0));
		Cursor stored = new FavoriteDatabaseHelper(app).getAllData();
		assertEquals(1, stored.getCount());
		stored.moveToFirst();
		assertEquals(love[2], stored.getString(1));

		// Copy must act on the refreshed list, where row 0 is now love[2].
		choose(favorites, 0, R.string.copy_it);
		assertEquals(love[2], clipboardText());
	}

	@Test
	public void leavingFavoritesClosesItsCursorAndDatabases() {
		ListView category = start(LoveSMS.class, R.id.list_all_language);
		choose(category, 0, R.string.add_to_favoritelist);
		choose(category, 1, R.string.add_to_favoritelist);
		// The controller is kept so the test can destroy the Favorite screen itself.
		ActivityController<Favorite> screen = Robolectric.buildActivity(Favorite.class).setup();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		ListView favorites = (ListView) screen.get().findViewById(R.id.listview_favorit_sms);
		// The cursor is captured before the removal and again after it. This lets the test check
		// that destroy closes the cursor last shown and the connections behind both.
		SQLiteCursor first = (SQLiteCursor) ((CursorAdapter) favorites.getAdapter()).getCursor();
		choose(favorites, 0, R.string.remove_from_favoritelist);
		SQLiteCursor shown = (SQLiteCursor) ((CursorAdapter) favorites.getAdapter()).getCursor();

		screen.destroy();
		assertTrue(shown.isClosed());
		assertFalse(first.getDatabase().isOpen());
		assertFalse(shown.getDatabase().isOpen());
	}

	@Test
	public void deleteAllEmptiesTheFavorites() {
		FavoriteDatabaseHelper helper = new FavoriteDatabaseHelper(app);
		helper.insertData("one");
		helper.insertData("two");
		helper.deleteAll();
		// moveToFirst returns false only on an empty cursor, so two inserts followed by deleteAll
		// must leave no rows.
		assertFalse(helper.getAllData().moveToFirst());
	}
}
