/* Stand-in for the rate library's helpers. */
package rate.mobcells;

import android.content.Context;
import android.util.TypedValue;

public class Rate {

	public static int dp2px(Context context, float dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics()));
	}
}
