/*
 * Shows the rows of a favorites cursor in a list, taking each row's text from column 1 and its key
 * from "_id". A long press on a row vibrates, stores that row's id and text in the shared fields,
 * and opens a popup menu whose choice comes back to onItemSelected. Copy, share and delete all
 * read those fields, so they act on the row whose popup was opened last. Delete removes the row
 * through the helper, and updateList then swaps in a fresh cursor from getAllData. The owner must
 * call close to release the helper.
 */
package com.melralio.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Vibrator;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melralio.lss.R;
import com.melralio.popupmenu.MenuItem;
import com.melralio.popupmenu.PopupMenu;
import com.melralio.sqlite.FavoriteDatabaseHelper;

public class CustomCursorFavoriteAdapter extends CursorAdapter implements
									PopupMenu.OnItemSelectedListener{
	   /**
	    * Item ids of the menu that bindView builds, matched in onItemSelected.
	    */
	   private static final int COPY_SELECTION = 0;
	    private static final int SHARE_TO_SELECTION = 1;
	    private static final 
	    int DELETE_FROM_FAVORITELIST = 2;
	    /**
	     * Text of the row last long-pressed. It is written in onLongClick and read by
	     * copyToClipBoard and shareSelection.
	     */
	    private String title;
	   
	    /**
	     * "_id" of the row last long-pressed, which delete_byID uses when the delete item is
	     * chosen.
	     */
	    private int id;
	 /**
	  * Created once per adapter in the constructor. It is used by delete and updateList, and
	  * released by close.
	  */
	 private FavoriteDatabaseHelper favoriteDatabaseHelper;
	 private Cursor mydata;
	 
	 private AlertDialog.Builder alertDialog;
	private Context context;
	public CustomCursorFavoriteAdapter(Context context, Cursor c) {
		super(context, c);
		
		favoriteDatabaseHelper = new FavoriteDatabaseHelper(context);
		
		 alertDialog = new AlertDialog.Builder(context);
		 this.context = context;
		 
		
	}
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Passing the parent with attachToRoot false gives the row the parent's layout params, and
		// the ListView still attaches the row itself.
		return LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_sms, parent, false);
	}

	@Override
	public void bindView(View view, final Context context,final Cursor cursor) {
		final TextView txttitle = (TextView) view.findViewById(R.id.txt_word);
		// Reads the text by column position, so the query's second column must hold the text. The
		// name lookup maps back to index 1 unless an earlier column has the same name.
		txttitle.setText(cursor.getString(cursor.getColumnIndex(cursor
				.getColumnName(1))));
		// Captured as a final local so each bound row's listener keeps its own id, even though
		// CursorAdapter reuses views across rows.
		final int item_id = cursor.getInt(cursor.getColumnIndex("_id"));
		RelativeLayout btnAction = (RelativeLayout) view.findViewById(R.id.relative_language);
		// A new listener is set on every bind, replacing the one left from the row that this view
		// showed before.
		btnAction.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				final Vibrator vibrate = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrate.vibrate(30);
				  // Copied into fields before the menu opens, because onItemSelected receives only
				  // the MenuItem.
				  id = item_id;
				   title = txttitle.getText().toString();
					PopupMenu menu = new PopupMenu(context);
					menu.setHeaderTitle(
							context.getString(R.string.title_popup));
				
					menu.setOnItemSelectedListener(CustomCursorFavoriteAdapter.this);
					menu.add(COPY_SELECTION, R.string.copy_it).setIcon(context.getResources().getDrawable(R.drawable.ic_action_copy));
					menu.add(SHARE_TO_SELECTION, R.string.share_it).setIcon(context.getResources().getDrawable(R.drawable.ic_action_share_popup));
					menu.add(DELETE_FROM_FAVORITELIST, R.string.remove_from_favoritelist).setIcon(context.getResources().getDrawable(R.drawable.ic_favorite));
					
					menu.show(v);
					
				// Returning false leaves the long press unconsumed, so the view may go on to its
				// own default long-click handling.
				return false;
			}
		});
	}

				/** Closes this adapter's favorites connection; Favorite calls it when destroyed. */
				public void close() {
					favoriteDatabaseHelper.close();
				}

				/**
				 * Update list 
				 */
				public void updateList () {
					
					// changeCursor closes the previous cursor, unlike swapCursor, so no old cursor
					// is left open after a refresh.
					changeCursor(favoriteDatabaseHelper.getAllData());
					notifyDataSetChanged();
				}
				
				@Override
				public void onItemSelected(MenuItem item) {
					switch (item.getItemId()) {
					case COPY_SELECTION:
						copyToClipBoard();
						break;
					case SHARE_TO_SELECTION:
						// Any exception from sharing is printed and swallowed, so the list keeps
						// working.
						try {
							
							shareSelection();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case DELETE_FROM_FAVORITELIST:
						// Deletes by the stored id, then requeries so that the removed row
						// disappears from the list.
						favoriteDatabaseHelper.delete_byID(id);
						updateList();
						Toast.makeText(context, "remove from favoritelist", Toast.LENGTH_SHORT).show();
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
				// The flag lets startActivity work when the adapter was given a non-Activity
				// context. The subject is fixed, and the body is the stored title.
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { urlPackage });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectPackage);
				i.putExtra(Intent.EXTRA_TEXT, title);

				 



				try {
					// If no app can take the chooser, the exception is ignored and nothing is
					// shown.
					context.startActivity(Intent.createChooser(i, "Share to"));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		    
		    		    /**
		    		     * Copy title to clip board
		    		     */
		    		    @SuppressLint("NewApi")
						private void  copyToClipBoard () {
		    		    	try {
		    					
		    		    		// Before Honeycomb only android.text.ClipboardManager.setText
		    		    		// exists. Later versions store a ClipData labelled with
		    		    		// title_popup.
		    		    		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
		    		    			android.text.ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
		    		    			clipboard.setText(title);
		    		    			Toast.makeText(context, "SMS Copied", Toast.LENGTH_SHORT).show();

		    		    		} else {
		    		    			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE); 
		    		    	 android.content.ClipData clip = android.content.ClipData.newPlainText(this.context.getResources().getString(R.string.title_popup), title);
		    		    	 clipboard.setPrimaryClip(clip);
		    		    	 Toast.makeText(context, "SMS Copied", Toast.LENGTH_SHORT).show();

		    		    		}
		    				} catch (Exception e) {
		    					
		    					// On failure the stack trace is only printed, and no toast
		    					// appears.
		    					e.printStackTrace();
		    				}
					  }
						
		    
		   
}
