/*
 * Screen listing the birthday SMS texts from the birthday_sms string array. After styling the
 * action bar and loading the array, onCreate starts a background task whose doInBackground creates
 * an SMSAdapter. Its onPostExecute sets that adapter on the ListView on the main thread. A banner
 * ad is then requested, and onDestroy closes the adapter's favorites helper if one was created.
 */
package com.melralio.allsms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melralio.adapter.SMSAdapter;
import com.melralio.lss.R;

public class BirthdaySMS extends AppCompatActivity {
	private ListView  listviewSMS;
	private String smsTexts[];
	private SMSAdapter smsAdapter;
	private TextView customTitle;
	private Context context;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_sms_all);
		
		
		BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.action_bar_pink);
		getSupportActionBar().setBackgroundDrawable(bg);
		
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The adapter gets the application context rather than the activity, so it starts
		// activities with FLAG_ACTIVITY_NEW_TASK.
		context = this.getApplication();
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		// The inflated TextView replaces the default action bar title, which is hidden by
		// setDisplayShowTitleEnabled(false).
		customTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		customTitle.setText(getString(R.string.all_birthday_sms));
		getSupportActionBar().setCustomView(customTitle);
		getSupportActionBar().setIcon(R.drawable.icon_main);
		listviewSMS = (ListView) findViewById(R.id.list_all_language);
		
		// init must run first, because the background task in initData reads smsTexts.
		init();
		initData();
		showadd();
	}
	/**
	 * load ad banner 
	 */
	private void showadd () {
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
    	AdRequest adRequest1 = new AdRequest.Builder().build();
    	adView.loadAd(adRequest1); 
	}
	 public void init () {
	    	Resources mres = getResources();
	    	smsTexts = mres.getStringArray(R.array.birthday_sms);
	    	
	    }
	   @SuppressLint("NewApi")
	private void initData() {
			// Building the adapter opens a database helper, so it runs in the background. Only
			// onPostExecute, on the main thread, touches the ListView.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected void onPreExecute() {
					
				}

				@SuppressLint("NewApi")
				@Override
				protected void onPostExecute(Void result) {
					// doInBackground has finished by this point, so the adapter field is set.
					listviewSMS.setAdapter(smsAdapter);
					
				}

				@Override
				protected Void doInBackground(Void... params) {
					smsAdapter = new SMSAdapter(context, 0, smsTexts);
					return null;
				}
			}.execute();

		}
	   
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// smsAdapter is still null if the screen closes before the background task runs.
			if (smsAdapter != null) {
				smsAdapter.close();
			}
		}

	   @Override
		public void onBackPressed() {
			super.onBackPressed();
			finish();
		}
}
