/*
 * Stand-in for the rate library's dialog: its buttons call the listeners in order, the first
 * after it opens the app's store page.
 */
package rate.mobcells;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateDialog {

	public static void showRateDialog(final Activity activity, boolean cancelable,
			final SSButtonPressListener rate, final SSButtonPressListener exit,
			final SSButtonPressListener stay) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
				}
				(which == DialogInterface.BUTTON_POSITIVE ? rate
						: which == DialogInterface.BUTTON_NEGATIVE ? exit : stay).onPress((Dialog) dialog);
			}
		};
		new AlertDialog.Builder(activity).setMessage("Rate this app?").setCancelable(cancelable)
				.setPositiveButton("Rate", click).setNegativeButton("Exit", click)
				.setNeutralButton("Later", click).show();
	}
}
