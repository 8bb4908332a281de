/*
 * Builds the launcher screen. The support action bar gets a pink bitmap background, an icon, and
 * an inflated text view that shows the app name in place of the built-in title. A pager then gets
 * five tab fragments, each titled from the tabs string array at the same position. The options
 * menu holds one favourites action, and selecting any item starts the Favorite screen.
 */
package com.melralio.lss;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.melralio.fragment.FragmentAll;
import com.melralio.fragment.FragmentApology;
import com.melralio.fragment.FragmentBoyFriend;
import com.melralio.fragment.FragmentGirlFriend;
import com.melralio.fragment.FragmentSweetSMS;

/**
 * The launcher screen: the five tab fragments in a pager under the pink action bar, whose
 * favourites item opens the Favorite screen.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The cast throws ClassCastException if this drawable resource is ever changed to
		// something other than a bitmap.
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.action_bar_pink);
		getSupportActionBar().setBackgroundDrawable(bg);
		// The built-in title is hidden and custom display switched on; without DISPLAY_SHOW_CUSTOM
		// the view set at setCustomView would not be drawn.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// Inflated with a null parent, so the layout params of the layout's root are dropped and
		// the action bar applies its own.
		TextView customTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		customTitle.setText(getString(R.string.app_name));
		getSupportActionBar().setCustomView(customTitle);
		getSupportActionBar().setIcon(R.drawable.icon_main);

		// Tabs and fragments pair by index: the tabs array needs at least five entries, or
		// getPageTitle throws for the later positions.
		final String[] tabs = getResources().getStringArray(R.array.tabs);
		// The five instances are made once per onCreate. FragmentPagerAdapter calls getItem only
		// when the fragment manager holds no fragment for that position yet.
		final Fragment[] fragments = { new FragmentAll(), new FragmentApology(),
				new FragmentBoyFriend(), new FragmentGirlFriend(), new FragmentSweetSMS() };
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return tabs[position];
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.my_favorite).setIcon(R.drawable.ic_action_favorite)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the favourites item is ever added, so every selection opens Favorite.
		startActivity(new Intent(this, Favorite.class));
		return true;
	}
}
