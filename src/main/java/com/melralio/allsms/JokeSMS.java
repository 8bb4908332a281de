/*
 * Lists the message texts from the joke_sms string array under a pink action bar whose title is a
 * custom TextView; no ad is loaded. onCreate reads the array and then starts an AsyncTask that
 * builds the SMSAdapter on a worker thread and attaches it to the ListView on the UI thread.
 * onDestroy closes the adapter if it exists.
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

import com.melralio.adapter.SMSAdapter;
import com.melralio.lss.R;

public class JokeSMS extends AppCompatActivity {
	private String[] smsTexts;
	/**
	 * Null until the background task assigns it, which is why onDestroy checks it.
	 */
	private SMSAdapter smsAdapter;
	private ListView listviewSMS;
	private Context context;
	private TextView customTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_sms_all);

	  	BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.action_bar_pink);
	   	getSupportActionBar().setBackgroundDrawable(bg);
	   	getSupportActionBar().setDisplayUseLogoEnabled(true);
	   	getSupportActionBar().setDisplayShowTitleEnabled(false);
	   	getSupportActionBar().setDisplayShowHomeEnabled(true);
	   	// The background task passes this application context, not the activity, to the adapter.
	   	context = getApplication();
	   	getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Inflated with no parent and set as the action bar's custom view, replacing the default
        // title hidden above.
        customTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
        customTitle.setText(getString(R.string.all_joke_sms));
        getSupportActionBar().setCustomView(customTitle);
	    getSupportActionBar().setIcon(R.drawable.icon_main);
		
	    listviewSMS = (ListView) findViewById(R.id.list_all_language);
	    
	    // Must come before initData, because the background task reads smsTexts.
	    init();
	    initData();
	}
	
	
	public void init() 
	{
		smsTexts = getResources().getStringArray(R.array.joke_sms);	
	}
	@SuppressLint("NewApi")
	private void initData() 
	{
			// The adapter is made on a worker thread, and onPostExecute, running on the UI thread
			// after doInBackground returns, gives it to the list.
			new AsyncTask<Void, Void,Void>(){
			@Override
			protected void onPreExecute(){
			}
			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute(Void result) {
				listviewSMS.setAdapter(smsAdapter);
			}
			@Override
			protected Void doInBackground(Void... arg0) {
				smsAdapter = new SMSAdapter(context, 0, smsTexts);

				return null;
			}
		}.execute();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Still null if the activity is destroyed before doInBackground creates the adapter.
	    if (smsAdapter != null) {
	        smsAdapter.close();
	    }
	}

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    this.finish();
	}
}
