package com.melralio.popupmenu;

import android.graphics.drawable.Drawable;

/**
 * One row of a PopupMenu: the id handed back to the listener, its title and its icon.
 */
public class MenuItem {

	private final int itemId;
	final CharSequence title;
	Drawable icon;

	MenuItem(int itemId, CharSequence title) {
		this.itemId = itemId;
		this.title = title;
	}

	public MenuItem setIcon(Drawable icon) {
		this.icon = icon;
		return this;
	}

	public int getItemId() {
		return itemId;
	}
}
