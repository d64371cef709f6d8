/*
 * Builds the app's start screen and its exit flow. onCreate initializes AdManager, wires the
 * camera button so that CameraActivity starts only from the ad listener's showFinish callback,
 * fills the gift area with a CellsView, and asks for a native ad tagged "Top Native". That ad is
 * wrapped in its matching native ad view and placed in the top container. Pressing back opens a
 * rating dialog, and one of its buttons leads to showExitDialog, which shows the cached
 * "exit_banner" ad in a dialog or finishes at once if none is cached. onResume and onPause forward
 * the lifecycle to MobCells and MobclickAgent.
 */
package com.android.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobcells.CellsView;
import com.mobcells.MobCells;
import com.umeng.analytics.MobclickAgent;

import photo.hbdevelpoer.camrapro4k.R;

import rate.mobcells.Rate;
import rate.mobcells.RateDialog;
import rate.mobcells.SSButtonPressListener;

public class MainActivity extends Activity {

	private LinearLayout giftLayout;
	private CellsView cellsView;
	private Button cameraBtn;
	private LinearLayout mTopBannerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.init(this);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_main);
		giftLayout = findViewById(R.id.gift_area);
		cameraBtn = findViewById(R.id.btn_camera);
		cameraBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting CameraActivity waits for showFinish, so the camera opens only after the
				// ad listener reports back; the adsdkIndex argument is ignored.
				AdManager.showAd(MainActivity.this, new AdManager.AdShowListener() {
					
					@Override
					public void showFinish(int adsdkIndex) {
						startActivity(new Intent(MainActivity.this, CameraActivity.class));
					}
				});
			}
		});
		if (cellsView == null) {
			cellsView = new CellsView(this);
		}
		// Each size is in pixels converted from dp, so the cells stay the same physical size on
		// every screen; at density 2.0, 80 dp gives 160 px.
		cellsView.setCellsSize(dp2px(this, 80), dp2px(this, 80));
		cellsView.setImageSize(dp2px(this, 80), dp2px(this, 80));
		cellsView.setTextSize(15, dp2px(this, 28));
		giftLayout.addView(cellsView);
		cellsView.setRotate(false);

		// The container is looked up before the ad request, so a load callback always finds it
		// set.
		mTopBannerLayout = findViewById(R.id.native_layout);
		initAdmobTopNativeAd();
	}
	
	/**
	 * Both native ad kinds go to onLoadTopNative. Opened and failed events are ignored, so if
	 * loading fails the top container simply stays empty.
	 */
	private void initAdmobTopNativeAd(){
		AdManager.loadAdmobNativeAdByTag("Top Native", new AdManager.AdmobNativeAdLoaderListener() {
			
			@Override
			public void onContentAdLoad(NativeContentAd nativeContentAd) {
				onLoadTopNative(nativeContentAd);
			}
			
			@Override
			public void onAppInstallAdLoad(NativeAppInstallAd nativeAppInstallAd) {
				onLoadTopNative(nativeAppInstallAd);
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
	}
	
	/**
	 * The banner layout is inflated with the container as parent only for its layout params, and
	 * attachToRoot is false because the layout is placed inside an ad view instead. Each filled
	 * child is registered with that ad view as its asset view. setNativeAd is called last, after
	 * the assets and layout are in place. A NativeAd of any other subtype adds nothing.
	 */
	private void onLoadTopNative(NativeAd nativeAd) {
		View adView = LayoutInflater.from(this).inflate(R.layout.native_big_banner, mTopBannerLayout, false);//这里是一个普通的布局，里面的控件是普通的控件
		
		ImageView coverImageView = adView.findViewById(R.id.native_ad_cover);
		ImageView logoImageView = adView.findViewById(R.id.native_ad_icon);
		TextView titleTextView = adView.findViewById(R.id.native_ad_title);
		TextView descriptionTextView = adView.findViewById(R.id.native_ad_subtitle);
		TextView callToActionView = adView.findViewById(R.id.native_ad_action);
		
		if(nativeAd instanceof NativeAppInstallAd){
			NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeAd;
			NativeAppInstallAdView appInstallAdView = new NativeAppInstallAdView(this);//加入到NativeAppInstallAdView中
			{
				// Only the first image is used as the cover. The image view is registered only
				// when at least one image exists.
				if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0) {
					coverImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
					appInstallAdView.setImageView(coverImageView);
				}
				titleTextView.setText(nativeAppInstallAd.getHeadline());
				appInstallAdView.setHeadlineView(titleTextView);
				
				descriptionTextView.setText(nativeAppInstallAd.getBody());
				appInstallAdView.setBodyView(descriptionTextView);
				
				// App-install ads supply an icon, which fills the same ImageView that content ads
				// fill with their logo.
				if(nativeAppInstallAd.getIcon() != null){
					logoImageView.setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
					appInstallAdView.setIconView(logoImageView);
				}
				
				callToActionView.setText(nativeAppInstallAd.getCallToAction());
				appInstallAdView.setCallToActionView(callToActionView);
				
				appInstallAdView.addView(adView);
				appInstallAdView.setNativeAd(nativeAppInstallAd);
				
			}
			// 将封装好的广告控件加入到mTopBannerLayout这个容器里面
			if (mTopBannerLayout != null && mTopBannerLayout.getChildCount() <= 0){
				mTopBannerLayout.addView(appInstallAdView);
			}

		}else if(nativeAd instanceof NativeContentAd){
			NativeContentAd nativeContentAd = (NativeContentAd) nativeAd;
			NativeContentAdView contentAdView = new NativeContentAdView(this);//加入到NativeContentAdView中
			{
				if (nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0) {
					coverImageView.setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
					contentAdView.setImageView(coverImageView);
				}
				titleTextView.setText(nativeContentAd.getHeadline());
				contentAdView.setHeadlineView(titleTextView);
				
				descriptionTextView.setText(nativeContentAd.getBody());
				contentAdView.setBodyView(descriptionTextView);
				
				// Content ads register the image as a logo view rather than an icon view, and only
				// when a logo is present.
				if(nativeContentAd.getLogo() != null){
					logoImageView.setImageDrawable(nativeContentAd.getLogo().getDrawable());
					contentAdView.setLogoView(logoImageView);
				}
				
				callToActionView.setText(nativeContentAd.getCallToAction());
				contentAdView.setCallToActionView(callToActionView);
				
				contentAdView.addView(adView);
				contentAdView.setNativeAd(nativeContentAd);
			}
			// 将封装好的广告控件加入到mTopBannerLayout这个容器里面
			if (mTopBannerLayout != null && mTopBannerLayout.getChildCount() <= 0){
				mTopBannerLayout.addView(contentAdView);
			}			
		}
		
	}
	

	@Override
	public void onResume() {
		super.onResume();
		MobCells.onResume(this, cellsView);
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating. For
	 * example, 80 dp at density 1.33 gives 106.4 + 0.5 = 106.9, which becomes 106.
	 */
	public static int dp2px(Context context, float dipValue) { 
        final float scale = context.getResources().getDisplayMetrics().density; 
        return (int) (dipValue * scale + 0.5f); 
	}


	@Override
	public void onPause() {
		super.onPause();
		MobCells.onPause(this);
		MobclickAgent.onPause(this);//友盟统计Activity的演示周期
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back never closes the screen directly. The first
		// listener opens the exit ad dialog, the second finishes the activity, and the third does
		// nothing and leaves the screen open.
		RateDialog.showRateDialog(this, true, new SSButtonPressListener() {
			
			@Override
			public void onPress(Dialog dialog) {
				showExitDialog();
			}
		}, new SSButtonPressListener() {
			
			@Override
			public void onPress(Dialog dialog) {
				finish();
			}
		}, new SSButtonPressListener() {
			
			@Override
			public void onPress(Dialog dialog) {
			}
		});
	}
	
	/**
	 * Reuses the same asset-binding steps as onLoadTopNative, but the wrapped ad becomes a
	 * dialog's content instead of a child of the top container. With no cached "exit_banner" ad,
	 * the activity finishes without showing anything.
	 */
	private void showExitDialog() {
		NativeAd nativeBanner = AdManager.getAdmobNativeAdWithTag("exit_banner");
		if(nativeBanner == null){
			finish();
			return;
		}
		View adView = View.inflate(this, R.layout.native_exit_dialog, null);
		ImageView coverImageView = adView.findViewById(R.id.native_ad_cover);
		TextView callToActionView = adView.findViewById(R.id.native_ad_action);
		ImageView logoImageView = adView.findViewById(R.id.native_ad_icon);
		TextView titleTextView = adView.findViewById(R.id.native_ad_title);
		TextView descriptionTextView = adView.findViewById(R.id.native_ad_subtitle);
		
		// The dialog is created before the exit listener so the anonymous listener can capture it
		// as a final local.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		
		View exitButton = adView.findViewById(R.id.exit_btn);
		exitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before finish so it is not left attached to a finishing
				// activity's window.
				dialog.dismiss();
				finish() ;
			}
		});

		if(nativeBanner instanceof NativeAppInstallAd){
			NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeBanner;
			NativeAppInstallAdView appInstallAdView = new NativeAppInstallAdView(this);//加入到NativeAppInstallAdView中
			{
				if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0) {
					coverImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
					appInstallAdView.setImageView(coverImageView);
				}
				titleTextView.setText(nativeAppInstallAd.getHeadline());
				appInstallAdView.setHeadlineView(titleTextView);
				
				descriptionTextView.setText(nativeAppInstallAd.getBody());
				appInstallAdView.setBodyView(descriptionTextView);
				
				if(nativeAppInstallAd.getIcon() != null){
					logoImageView.setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
					appInstallAdView.setIconView(logoImageView);
				}
				
				callToActionView.setText(nativeAppInstallAd.getCallToAction());
				appInstallAdView.setCallToActionView(callToActionView);

				appInstallAdView.addView(adView);
				appInstallAdView.setNativeAd(nativeAppInstallAd);
				
				dialog.setContentView(appInstallAdView);
			}

		}else if(nativeBanner instanceof NativeContentAd){
			NativeContentAd nativeContentAd = (NativeContentAd) nativeBanner;
			NativeContentAdView contentAdView = new NativeContentAdView(this);//加入到NativeContentAdView中
			{
				if (nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0) {
					coverImageView.setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
					contentAdView.setImageView(coverImageView);
				}
				titleTextView.setText(nativeContentAd.getHeadline());
				contentAdView.setHeadlineView(titleTextView);
				
				descriptionTextView.setText(nativeContentAd.getBody());
				contentAdView.setBodyView(descriptionTextView);
				
				if(nativeContentAd.getLogo() != null){
					logoImageView.setImageDrawable(nativeContentAd.getLogo().getDrawable());
					contentAdView.setLogoView(logoImageView);
				}
				
				callToActionView.setText(nativeContentAd.getCallToAction());
				contentAdView.setCallToActionView(callToActionView);

				contentAdView.addView(adView);
				contentAdView.setNativeAd(nativeContentAd);
				
				dialog.setContentView(contentAdView);
			}
		}

		Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // The dialog is sized after its content is set and before show. Its width is the screen
        // width minus Rate.dp2px(this, 40) pixels, which leaves that margin split across both
        // sides.
        params.width = (int) (windowManager.getDefaultDisplay().getWidth() - Rate.dp2px(this, 40)); // 宽度设置
        dialogWindow.setAttributes(params);  // 设置生效
		dialog.show();
	}

}
