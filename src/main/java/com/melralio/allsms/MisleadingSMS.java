/*
 * Lists the entries of the misleading_sms string array under a pink action bar with a custom title
 * view, and loads a banner ad. onCreate sets up the bar, then init() loads the array, initData()
 * builds an SMSAdapter on a background thread and attaches it on the UI thread, and showadd()
 * requests an ad. The adapter field is shared by that task and by onDestroy, which closes it if it
 * exists.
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

public class MisleadingSMS extends AppCompatActivity {

	private ListView listviewSMS;
	private Context context;
	private String[] smsTexts;
	private TextView customTitle;
	private SMSAdapter smsAdapter;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_sms_all);
		
		// The cast throws ClassCastException unless this resource is a bitmap; getDrawable(int) is
		// deprecated, hence the SuppressWarnings on onCreate.
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.action_bar_pink);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		context =  getApplication();
		
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// Inflated with no parent, so the root of actionbar_layout_text must itself be a TextView
		// for this cast to succeed.
		customTitle =  (TextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
		customTitle.setText(getString(R.string.all_misleading_sms));
		getSupportActionBar().setCustomView(customTitle);
		getSupportActionBar().setIcon(R.drawable.icon_main);

		listviewSMS = (ListView) findViewById(R.id.list_all_language);

		// init() must run first. The background task reads smsTexts, and onPostExecute reads
		// listviewSMS, which is assigned above.
		init();
		initData();
		showadd();

	}
	private void showadd() {
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void init(){
		smsTexts =  getResources().getStringArray(R.array.misleading_sms);
	}
	

	@SuppressLint("NewApi")
	private void initData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {

			}
			@SuppressWarnings("deprecation")
			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute(Void result) {
				// Runs on the UI thread only after doInBackground returns, so smsAdapter has been
				// assigned by then.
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
		// Still null if the activity is destroyed before the background task has built the
		// adapter.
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
