/* Stand-in for the MobCells gift-wall SDK: it serves no ads, so it has nothing to resume or pause. */
package com.mobcells;

import android.content.Context;

public class MobCells {

	public static void onResume(Context context, CellsView cellsView) {
	}

	public static void onPause(Context context) {
	}
}
