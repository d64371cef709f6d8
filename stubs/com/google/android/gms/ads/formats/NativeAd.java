/* Stand-in for the AdMob SDK's native ad: it holds the assets that a test gives it. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class NativeAd {

	public static class Image {

		private final Drawable mDrawable;

		public Image(Drawable drawable) {
			mDrawable = drawable;
		}

		public Drawable getDrawable() {
			return mDrawable;
		}
	}

	private final CharSequence mHeadline;
	private final CharSequence mBody;
	private final CharSequence mCallToAction;
	private final List<Image> mImages;
	final Image mIcon;

	/**
	 * Ads here are built from given assets; in the SDK they come from an AdLoader.
	 */
	NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction,
			List<Image> images, Image icon) {
		mHeadline = headline;
		mBody = body;
		mCallToAction = callToAction;
		mImages = images;
		mIcon = icon;
	}

	public CharSequence getHeadline() {
		return mHeadline;
	}

	public CharSequence getBody() {
		return mBody;
	}

	public CharSequence getCallToAction() {
		return mCallToAction;
	}

	public List<Image> getImages() {
		return mImages;
	}
}
