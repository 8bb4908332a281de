/*
 * Fragment that shows the texts of one string-array resource in a ListView via an SMSAdapter. The
 * array is read on the main thread in init. The adapter is then created in a background task and
 * set on the list in onPostExecute, and onDestroyView closes it when it was created.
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

import com.melralio.adapter.SMSAdapter;
import com.melralio.lss.R;

public class FragmentBoyFriend extends Fragment {

	private Context context;
	private SMSAdapter smsAdapter;
	private ListView listviewSMS;
	private String smsTexts[];
	public  Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Throws if the container is null or its context is not an Activity.
		context = container.getContext();
		activity=(Activity) container.getContext();
		View v = inflater.inflate(R.layout.list_sms, container, false);
		listviewSMS = (ListView) v.findViewById(R.id.list_language);
		// init must run first, because the background task reads smsTexts.
		init();
		initData();
		return v;
	}

	public void init() {
		smsTexts = getResources().getStringArray(R.array.boy_friend_sms);
	}

	private void initData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
			}

			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute(Void result) {
				listviewSMS.setAdapter(smsAdapter);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Runs on a worker thread; the adapter reaches onPostExecute and onDestroyView
				// only through the smsAdapter field.
				smsAdapter = new SMSAdapter(context, 0, smsTexts);

				return null;
			}
		}
		.execute();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (smsAdapter != null) {
			smsAdapter.close();
		}
	}
}
