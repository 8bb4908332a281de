/*
 * Backs a list of SMS texts with a String array, reusing rows through a ViewHolder kept in each
 * view's tag. A long press records the row's text in selectedSms and opens a popup menu with this
 * adapter as listener. onItemSelected then copies or shares that text, or inserts it into
 * favorites through the adapter's own FavoriteDatabaseHelper. That helper must be released with
 * close when the list is gone.
 */
package com.melralio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Vibrator;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melralio.lss.R;
import com.melralio.popupmenu.MenuItem;
import com.melralio.popupmenu.PopupMenu;
import com.melralio.sqlite.FavoriteDatabaseHelper;

public class SMSAdapter extends ArrayAdapter<String> implements
		PopupMenu.OnItemSelectedListener {
	/**
	 * Item ids of the menu that getView builds, matched in onItemSelected.
	 */
	private static final int COPY_SELECTION = 0;
	private static final int SHARE_TO_SELECTION = 1;
	private static final int ADD_TO_FAVORITELIST = 2;
	private LayoutInflater mInflater = null;
	/**
	 * The same array given to the base class. getView and the long-press handler read it directly
	 * by position.
	 */
	private String[] smsTexts = null;
	private Context context;
	private FavoriteDatabaseHelper favoriteDatabaseHelper;
	private Cursor cursor;
	/**
	 * Text of the row last long-pressed; each menu action uses it.
	 */
	private String selectedSms;
	private int myposition;

	public SMSAdapter(Context context, int textViewResourceId, final String[] smsTexts) {
		// Passes 0 as the row resource, since getView inflates its own layout and never calls
		// super.getView.
		super(context, 0, smsTexts);
		this.smsTexts = smsTexts;
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		favoriteDatabaseHelper = new FavoriteDatabaseHelper(context);

	}

	/** Closes this adapter's favorites connection; its screen calls it when its list goes. */
	public void close() {
		favoriteDatabaseHelper.close();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		// A null convertView means a new row must be inflated and its views cached. Otherwise the
		// holder comes back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_sms, null);
			holder = new ViewHolder();
			holder.txtSms = (TextView) convertView
					.findViewById(R.id.txt_word);
			holder.relativeLanguage = (RelativeLayout) convertView
					.findViewById(R.id.relative_language);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Set on every call, because a recycled view still shows its previous row's text.
		holder.txtSms.setText(smsTexts[position]);

		
		// Replaced on each getView call so that the captured position matches the row the view now
		// shows.
		holder.relativeLanguage.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				  myposition = position;
				final Vibrator vibrate = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrate.vibrate(30);
				// Stored before the menu opens, because onItemSelected receives only the MenuItem.
				selectedSms = smsTexts[position];
				PopupMenu menu = new PopupMenu(context);
				menu.setHeaderTitle(
						context.getString(R.string.title_popup));
				menu.setOnItemSelectedListener(SMSAdapter.this);
				menu.add(COPY_SELECTION, R.string.copy_it).setIcon(context.getResources().getDrawable(R.drawable.ic_action_copy));
				
				menu.add(SHARE_TO_SELECTION, R.string.share_it).setIcon(context.getResources().getDrawable(R.drawable.ic_action_share_popup));
				menu.add(ADD_TO_FAVORITELIST, R.string.add_to_favoritelist).setIcon(context.getResources().getDrawable(R.drawable.ic_favorite));
				
				menu.show(v);
				
				
				// Returning false leaves the long press unconsumed for the view's default
				// handling.
				return false;
			}
		});
		
		return convertView;
	}

	@Override
	public void onItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case COPY_SELECTION:
			copyToClipBoard();
			break;
		case SHARE_TO_SELECTION:
			try {
				
				shareSelection();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		case ADD_TO_FAVORITELIST:
			// Adds the last long-pressed text to favorites. This list's own contents do not
			// change.
			favoriteDatabaseHelper.insertData(selectedSms);
			Toast.makeText(context, "Added to favorite", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	
	}

	/**
	 * share title 
	 */
	private void shareSelection() {
		final String urlPackage = "";
		final String subjectPackage = "Love SMS";
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		// The flag is needed because callers may pass an application context, as the SMS screens
		// do.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { urlPackage });
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectPackage);
		i.putExtra(Intent.EXTRA_TEXT, selectedSms);

		 



		try {
			// The chooser intent gets the flag too, since it is the intent actually started from
			// the possibly non-Activity context.
			context.startActivity(Intent.createChooser(i, "Share to").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

		} catch (android.content.ActivityNotFoundException ex) {

		}
	}
   @SuppressLint("NewApi")
private void  copyToClipBoard () {
	   try {
			
		   // Before Honeycomb the legacy text clipboard is used. Later versions store a ClipData
		   // labelled with title_popup.
		   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			   android.text.ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
			   clipboard.setText(selectedSms);
			   Toast.makeText(context, "SMS Copied", Toast.LENGTH_SHORT).show();

		   } else {
			   android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE); 
		 android.content.ClipData clip = android.content.ClipData.newPlainText(this.context.getResources().getString(R.string.title_popup), selectedSms);
		 clipboard.setPrimaryClip(clip);
		 Toast.makeText(context, "SMS Copied", Toast.LENGTH_SHORT).show();

		   }
	} catch (Exception e) {
		
		// Failures are only printed, and no toast is shown.
		e.printStackTrace();
	}
	  }
	/**
	 * Caches a row's views so that findViewById runs only when the row is first inflated.
	 */
	class ViewHolder {
		TextView txtSms;
		TextView txtsinger;
		RelativeLayout relativeLanguage;

	}

}
