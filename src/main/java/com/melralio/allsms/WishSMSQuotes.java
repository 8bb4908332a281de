/*
 * Displays message texts from one string-array resource as a list beneath a pink action bar with a
 * custom text title, plus an ad banner. After the action bar is styled, init fills smsTexts and
 * initData creates the SMSAdapter off the main thread. onPostExecute then sets the adapter on the
 * ListView, and showadd requests an ad. onDestroy closes the adapter only if the background task
 * has already built it.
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

public class WishSMSQuotes extends AppCompatActivity {

	private Context context;
	/**
	 * Written by the worker thread and null until then, which is why onDestroy checks it before
	 * closing.
	 */
	private SMSAdapter smsAdapter;
	private ListView listviewSMS;
	private String smsTexts[];
	private TextView customTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list_sms_all);
		BitmapDrawable bg=(BitmapDrawable)getResources().getDrawable(R.drawable.action_bar_pink);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The adapter receives the application context, not the activity.
		context=getApplication();
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		customTitle=(TextView)LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		customTitle.setText(getString(R.string.all_wish_sms_quotes));
		getSupportActionBar().setCustomView(customTitle);
		getSupportActionBar().setIcon(R.drawable.icon_main);
		listviewSMS=(ListView)findViewById(R.id.list_all_language);
		// init must run before initData, because the background task reads smsTexts.
		init();
		initData();
		showadd();

	}
	private void showadd()
	{
		 // A new default ad request is built and loaded each time the activity is created.
		 AdView adView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest1 = new AdRequest.Builder().build();
	        adView.loadAd(adRequest1);
	        
	}
	public void init() {
		smsTexts=getResources().getStringArray(R.array.wish_sms_quotes);
	}

	@SuppressLint("NewApi")
	private void initData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
			}

			@Override
			@SuppressLint("NewApi")
			protected void onPostExecute(Void result) {
				listviewSMS.setAdapter(smsAdapter);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Runs off the main thread and only constructs the adapter; no view is touched
				// here.
				smsAdapter=new SMSAdapter(context,0,smsTexts);
				
				return null;
			}
		}
		.execute();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
