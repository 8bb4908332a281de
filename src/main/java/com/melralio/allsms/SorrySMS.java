/*
 * Displays the texts of one string-array resource in a list, with a pink action bar, a custom
 * TextView title and a banner ad. onCreate sets up the bar and loads the array into smsTexts
 * before calling initData. initData's task builds SMSAdapter off the main thread and attaches it
 * in onPostExecute. onDestroy closes the adapter if it was built by then.
 */
package com.melralio.allsms;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class SorrySMS extends AppCompatActivity {
	private ListView listviewSMS;
	private SMSAdapter smsAdapter;
	private Context context;
	private TextView customTitle;
	private String[] smsTexts;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_sms_all);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.action_bar_pink);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The application context, not this activity, is the one later handed to the adapter.
		context = SorrySMS.this.getApplication();
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// Without a parent, the inflated root is returned directly, so it must be a TextView.
		customTitle = (TextView)LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		customTitle.setText(getString(R.string.all_sorry_sms));
		getSupportActionBar().setCustomView(customTitle);
		getSupportActionBar().setIcon(R.drawable.icon_main);
		listviewSMS = (ListView) findViewById(R.id.list_all_language);
		init();
		// init() must run before initData(): the background task reads smsTexts, and onPostExecute
		// needs listviewSMS already found.
		initData();
		showadd();
	}
	private void showadd() {
  	  com.google.android.gms.ads.AdView adView = (AdView)this.findViewById(R.id.adView);
      AdRequest adRequest1 = new AdRequest.Builder().build();
      adView.loadAd(adRequest1);
}
	public void init(){
		// Loads every entry of the array at once; re-running init swaps smsTexts but does not
		// rebuild an adapter already created.
		smsTexts = getResources().getStringArray(R.array.sorry_sms);
	}

	@SuppressLint("NewApi")
	private void initData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {									
			}
			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute (Void result){	
				// Called on the main thread only after doInBackground has returned, so smsAdapter
				// is set by this point.
				listviewSMS.setAdapter(smsAdapter);				
			}
			@Override
			protected Void doInBackground(Void... params) {			
				 smsAdapter = new SMSAdapter(context,0,smsTexts);
				return null;
			}
		}.execute();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter stays null if the activity ends before the background task assigned it,
		// hence the check.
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
