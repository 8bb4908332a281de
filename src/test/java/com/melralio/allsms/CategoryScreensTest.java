/*
 * Opens every category screen in turn and checks three things: its action-bar title, one list row
 * per entry of its message array in array order, and that leaving it closes the favourites
 * connection held by its list adapter. The SCREENS table is also read by MainActivityTest. There,
 * row i must match the i-th category of the All tab, both for its message count and for the screen
 * a tap starts. AsyncTasks run only when drained, so each screen's list is read after its queued
 * work has finished.
 */
package com.melralio.allsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melralio.lss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

	/** Each screen with the title string and the message array it must show. */
	public static final Object[][] SCREENS = {
			{ LoveSMS.class, R.string.all_love_sms, R.array.love_sms },
			{ BirthdaySMS.class, R.string.all_birthday_sms, R.array.birthday_sms },
			{ FriendShipSMS.class, R.string.all_friendship_sms, R.array.friendship_sms },
			{ FunnySMS.class, R.string.all_funny_sms, R.array.funny_sms },
			{ MissYouSMS.class, R.string.all_missu_sms, R.array.miss_u_sms },
			{ AdviceSMS.class, R.string.all_advice_sms, R.array.advice_sms },
			{ AngrySMS.class, R.string.all_angry_sms, R.array.angry_sms },
			{ BreakUpSMS.class, R.string.all_breakup_sms, R.array.break_up_sms },
			{ ChristmasSMS.class, R.string.all_christmas_sms, R.array.christmas_sms },
			{ CoolSMS.class, R.string.all_cool_sms, R.array.cool_sms },
			{ DreamSMS.class, R.string.all_dreams_sms, R.array.dream_sms },
			{ FacebookSMS.class, R.string.all_facebook_sms, R.array.facebook_sms },
			{ JokeSMS.class, R.string.all_joke_sms, R.array.joke_sms },
			{ LoveQuotesSMS.class, R.string.all_love_quotes, R.array.love_quotes },
			{ MarriageSMS.class, R.string.all_marriage_sms, R.array.marriage_sms },
			{ MisleadingSMS.class, R.string.all_misleading_sms, R.array.misleading_sms },
			{ MotherdaySMS.class, R.string.all_motherday_sms, R.array.mother_day_sms },
			{ MotivationalSMS.class, R.string.all_motivational_sms, R.array.motivational_sms },
			{ NewYearSMS.class, R.string.all_newyear_sms, R.array.newyear_sms },
			{ NaughtySMS.class, R.string.all_naughty_sms, R.array.naughty_sms },
			{ RomaticSMS.class, R.string.all_romatic_sms, R.array.romatic_sms },
			{ RelationShipQuotesSMS.class, R.string.all_relationship_quotes_sms, R.array.relationship_quoutes_sms },
			{ RoseDaySMS.class, R.string.all_rose_day_sms, R.array.rose_day_sms },
			{ SadSMS.class, R.string.all_sad_sms, R.array.sad_sms },
			{ SmileSMS.class, R.string.all_smile_sms, R.array.smile_sms },
			{ SorrySMS.class, R.string.all_sorry_sms, R.array.sorry_sms },
			{ SundaySMS.class, R.string.all_sunday_sms, R.array.sunday_sms },
			{ ValentineDaySMS.class, R.string.all_valentineday_sms, R.array.valentineday_sms },
			{ WishSMSQuotes.class, R.string.all_wish_sms_quotes, R.array.wish_sms_quotes },
			{ WifeAndHusbandSMS.class, R.string.all_wife_and_husband_sms, R.array.wife_and_husband_sms },
	};

	/**
	 * Created in runAsyncTasksOnDemand and drained after each screen starts.
	 */
	private PausedExecutorService executor;

	@Before
	public void runAsyncTasksOnDemand() {
		// A fresh paused executor per test keeps one test's queued tasks from leaking into
		// another.
		ShadowPausedAsyncTask.overrideExecutor(executor = new PausedExecutorService());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void everyScreenShowsItsTitleAndAllItsMessagesAndClosesItsDatabaseWhenLeft() {
		// Screens are handled one after another in a single test. Each is destroyed before the
		// next starts, so a failure names the first broken row.
		for (Object[] screen : SCREENS) {
			ActivityController<? extends AppCompatActivity> controller = Robolectric
					.buildActivity((Class<? extends AppCompatActivity>) screen[0]).setup();
			AppCompatActivity activity = controller.get();
			executor.runAll();
			shadowOf(Looper.getMainLooper()).idle();

			// The title is read from the custom action-bar view, which must be a TextView.
			TextView title = (TextView) activity.getSupportActionBar().getCustomView();
			assertEquals(activity.getString((Integer) screen[1]), title.getText().toString());
			ListView list = (ListView) activity.findViewById(R.id.list_all_language);
			assertListShows(list, (Integer) screen[2]);
			// Beyond the adapter check, the first laid-out child must show the first message, so
			// the list on screen is bound to the same data.
			TextView firstShown = (TextView) list.getChildAt(0).findViewById(R.id.txt_word);
			String[] messages = activity.getResources().getStringArray((Integer) screen[2]);
			assertEquals(messages[0], firstShown.getText().toString());

			controller.destroy();
			// After destroy, the adapter's helper must have closed its connection.
			assertFalse(favoritesDatabaseOf(list.getAdapter()).isOpen());
		}
	}

	/** The connection held by the FavoriteDatabaseHelper of a message list's adapter. */
	public static SQLiteDatabase favoritesDatabaseOf(ListAdapter adapter) {
		// Reads private state by field name: the adapter's favoriteDatabaseHelper, then that
		// helper's database. Renaming either field breaks this at run time, not at compile time.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(adapter, "favoriteDatabaseHelper"), "database");
	}

	/** Asserts that the list's adapter gives one row per message of the array, in its order. */
	public static void assertListShows(ListView list, int arrayRes) {
		// The expected rows come from the list's own resources, so they follow the same
		// configuration as the screen.
		String[] messages = list.getResources().getStringArray(arrayRes);
		ListAdapter adapter = list.getAdapter();
		// The count must match exactly; an extra or a missing row fails before any text is
		// compared.
		assertEquals(messages.length, adapter.getCount());
		for (int i = 0; i < messages.length; i++) {
			// A null convertView makes the adapter build a fresh row for every position, so rows
			// beyond the visible ones are checked too.
			TextView row = (TextView) adapter.getView(i, null, list).findViewById(R.id.txt_word);
			assertEquals(messages[i], row.getText().toString());
		}
	}
}
