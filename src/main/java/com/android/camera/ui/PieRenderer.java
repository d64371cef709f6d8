/*
 * Shows either the top-level items or one item's sub-items in a vertical column. Every item shown
 * gets a View click handler that first redraws the column, with the item's sub-items if it has any
 * and the top level otherwise, and then runs the item's own listener.
 */
package com.android.camera.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the camera's menu as a column: its top level, or the sub-items of the item clicked.
 */
public class PieRenderer extends LinearLayout {

	private final List<PieItem> mItems = new ArrayList<PieItem>();

	public PieRenderer(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void addItem(PieItem item) {
		mItems.add(item);
		show(mItems);
	}

	public void clearItems() {
		mItems.clear();
		show(mItems);
	}

	// A click on an item with sub-items shows them; any other click shows the top level again.
	private void show(List<PieItem> items) {
		removeAllViews();
		for (final PieItem item : items) {
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					show(item.getItems().isEmpty() ? mItems : item.getItems());
					item.performItemClick();
				}
			});
			addView(item);
		}
	}
}
