/*
 * Starts MainActivity before each test, with paused AsyncTasks drained. It then checks the tab
 * titles, the thirty categories of the All tab with their message counts, the screen each category
 * tap starts, the message lists of two tabs, the closing of a paged-out tab's database, and the
 * favourites action. CategoryScreensTest.SCREENS is the index-aligned source for category i: its
 * class and its message array.
 */
package com.melralio.lss;

import static com.melralio.allsms.CategoryScreensTest.assertListShows;
import static com.melralio.allsms.CategoryScreensTest.favoritesDatabaseOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melralio.allsms.CategoryScreensTest;
import com.melralio.fragment.FragmentAll;
import com.melralio.fragment.FragmentApology;
import com.melralio.fragment.FragmentSweetSMS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private PausedExecutorService executor;
	private MainActivity activity;

	@Before
	public void startMainScreen() {
		ShadowPausedAsyncTask.overrideExecutor(executor = new PausedExecutorService());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tab lists fill through AsyncTasks, so they must be drained before any list is read.
		runTasks();
	}

	private void runTasks() {
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only fragments the manager currently holds are searched, so the tab must be within the
	 * pager's loaded range, or an AssertionError names it.
	 */
	private ListView listOf(Class<? extends Fragment> tab) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (tab.isInstance(fragment)) {
				return (ListView) fragment.getView().findViewById(R.id.list_language);
			}
		}
		throw new AssertionError(tab.getSimpleName() + " is not shown");
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsFiveTabsAndEveryCategoryWithItsCount() {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// The expected titles are literal English, so this depends on the default string
		// resources.
		String[] titles = { "All", "Apology", "Boyfriend", "Girlfriend", "Sweet SMS" };
		assertEquals(titles.length, pager.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
		}

		ListView list = listOf(FragmentAll.class);
		String[] names = activity.getResources().getStringArray(R.array.allsms);
		// Thirty is the number of SCREENS rows. Row i is paired with names[i].
		assertEquals(30, list.getAdapter().getCount());
		for (int i = 0; i < 30; i++) {
			View row = list.getAdapter().getView(i, null, list);
			int count = activity.getResources().getStringArray((Integer) CategoryScreensTest.SCREENS[i][2]).length;
			assertEquals(names[i], text(row, R.id.txt_word));
			// The count is shown in brackets: a category whose array has 12 messages must show
			// "(12)".
			assertEquals("(" + count + ")", text(row, R.id.txt_number_of_sms));
		}
	}

	@Test
	public void tappingACategoryStartsItsScreen() {
		ListView list = listOf(FragmentAll.class);
		for (int i = 0; i < 30; i++) {
			// performClick on a freshly built row fires only listeners set on that row, so the
			// adapter must wire navigation on the row view itself.
			list.getAdapter().getView(i, null, list).performClick();
			assertEquals(((Class<?>) CategoryScreensTest.SCREENS[i][0]).getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void tabsListTheirOwnMessagesAndCloseTheirDatabaseWhenPagedOut() {
		// The Apology adapter is kept before paging away so its helper can still be checked
		// afterwards.
		ListAdapter apology = listOf(FragmentApology.class).getAdapter();
		assertListShows(listOf(FragmentApology.class), R.array.apology_sms);
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(4, false);
		// Jumping to position 4 loads the Sweet SMS tab and moves Apology out of the pager's
		// loaded range. Its queued work runs here.
		runTasks();
		assertListShows(listOf(FragmentSweetSMS.class), R.array.sweet_sms);
		// The paged-out Apology tab must have closed its favourites connection.
		assertFalse(favoritesDatabaseOf(apology).isOpen());
	}

	@Test
	public void favoritesItemStartsFavorite() {
		ArrayList<View> found = new ArrayList<View>();
		// The action is shown as an icon, so it is found by a content description equal to the
		// menu title; exactly one match is expected.
		activity.getWindow().getDecorView().findViewsWithText(found,
				activity.getString(R.string.my_favorite), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		assertEquals(1, found.size());
		found.get(0).performClick();
		assertEquals(Favorite.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
