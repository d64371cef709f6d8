/* Stand-in for the AdMob SDK's native ad view: it holds the ad's layout, and tracks nothing. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

	public NativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
	}

	public void setBodyView(View view) {
	}

	public void setImageView(View view) {
	}

	public void setIconView(View view) {
	}

	public void setLogoView(View view) {
	}

	public void setCallToActionView(View view) {
	}

	/**
	 * Empty here; the SDK's view registers the ad for tracking.
	 */
	public void setNativeAd(NativeAd ad) {
	}
}
