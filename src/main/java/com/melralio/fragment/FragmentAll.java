/*
 * Fragment that fills a ListView with the category names from one string-array resource.
 * onCreateView inflates the layout and calls init, which reads the array. It then calls initData,
 * which builds the AllSMSAdapter on a background thread and sets it on the list from onPostExecute
 * on the main thread.
 */
package com.melralio.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.melralio.adapter.AllSMSAdapter;
import com.melralio.lss.R;

public class FragmentAll extends Fragment {

	private Context context;
	private AllSMSAdapter allSMSAdapter;
	private ListView listviewSMS;
	private String categories[];
	private ShareActionProvider mShareActionProvider;
	public  Activity activity;
	private TextView customTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Requires a non-null container whose context is an Activity; otherwise these two lines
		// throw.
		context = container.getContext();
		activity=(Activity) container.getContext();
		View v = inflater.inflate(R.layout.list_sms, container, false);
		listviewSMS = (ListView) v.findViewById(R.id.list_language);
		init();
		initData();
		
		return v;
	}

	public void init() {
		categories = getResources().getStringArray(R.array.allsms);
	}

	private void initData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
			}

			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute(Void result) {
				listviewSMS.setAdapter(allSMSAdapter);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Built off the main thread from categories, which init has already filled; the
				// list receives it only after this returns.
				allSMSAdapter = new AllSMSAdapter(context, 0, categories);

				return null;
			}
		}

		.execute();
	}
	
}
