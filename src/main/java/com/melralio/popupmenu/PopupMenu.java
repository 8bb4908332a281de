package com.melralio.popupmenu;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup anchored at a view: the header title above one row per added item (its icon and
 * title). Tapping a row closes the popup and hands that item to the listener. Works with an
 * application context as well as with an activity, since the anchor supplies the window.
 */
public class PopupMenu {

	public interface OnItemSelectedListener {
		void onItemSelected(MenuItem item);
	}

	private final Context context;
	private final List<MenuItem> items = new ArrayList<MenuItem>();
	private CharSequence headerTitle;
	private OnItemSelectedListener listener;

	public PopupMenu(Context context) {
		this.context = context;
	}

	public void setHeaderTitle(CharSequence title) {
		headerTitle = title;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public MenuItem add(int itemId, int titleRes) {
		MenuItem item = new MenuItem(itemId, context.getString(titleRes));
		items.add(item);
		return item;
	}

	public void show(View anchor) {
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		final PopupWindow popup = new PopupWindow(content, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

		TextView header = new TextView(context);
		header.setText(headerTitle);
		header.setTextColor(Color.WHITE);
		header.setBackgroundColor(0xFFE91E63);
		header.setPadding(padding, padding, padding, padding);
		content.addView(header);

		for (final MenuItem item : items) {
			TextView row = new TextView(context);
			row.setText(item.title);
			row.setTextColor(0xFF212121);
			row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
			row.setCompoundDrawablePadding(padding);
			row.setPadding(padding, padding, padding, padding);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					listener.onItemSelected(item);
				}
			});
			content.addView(row);
		}
		popup.showAsDropDown(anchor);
	}
}
