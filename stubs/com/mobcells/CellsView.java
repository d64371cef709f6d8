/* Stand-in for the MobCells gift-wall view: with no ads it has no cells, only their room. */
package com.mobcells;

import android.content.Context;
import android.widget.LinearLayout;

public class CellsView extends LinearLayout {

	public CellsView(Context context) {
		super(context);
	}

	public void setCellsSize(int width, int height) {
		setMinimumWidth(width);
		setMinimumHeight(height);
	}

	public void setImageSize(int width, int height) {
	}

	public void setTextSize(int size, int height) {
	}

	public void setRotate(boolean rotate) {
	}
}
