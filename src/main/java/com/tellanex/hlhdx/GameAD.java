/*
 * Shows vivo banner and interstitial ads over one activity, through static request methods that
 * any thread can call. init must run first: it stores the activity, lays a full-screen
 * RelativeLayout over its content and creates the static Handler, which runs on the thread that
 * called init. Each request posts a code to that Handler. Code 1 builds a bottom banner; code 2
 * loads an interstitial, which this object, as its listener, shows once ready and drops once
 * closed.
 */
package com.tellanex.hlhdx;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Drives banner and interstitial ads for one activity and is the interstitial's listener.
 */
public class GameAD implements IAdListener {
	Activity actIns = null;
	/**
	 * Static so the static request methods can reach it; it is null until init runs, so calling
	 * them earlier throws NullPointerException.
	 */
	private static Handler handler;
	private static RelativeLayout bannerLayout;
	private VivoBannerAd mVivoBanner;
	private VivoInterstialAd mVivoInterstialAd;
	
	/**
	 * Codes 0, 3 and 4 reach handleMessage, but only codes 1 and 2 have cases there.
	 */
	public static void showAdSplash(){
		Message  msg = handler.obtainMessage();
		msg.what = 0;
		handler.sendMessage(msg);
	}
	
	public static void showAdBanner(){
		Message  msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
	public static void showAdInterstial(){
		Message  msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
	}
	
	public static void showAdInterstial2(){
		Message  msg = handler.obtainMessage();
		msg.what = 3;
		handler.sendMessage(msg);
	}
	
	public static void showAdNative(){
		Message  msg = handler.obtainMessage();
		msg.what = 4;
		handler.sendMessage(msg);
	}
	
	public void init(Activity act) {
		actIns = act;
		bannerLayout = new RelativeLayout(act);
		RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		act.addContentView(bannerLayout, parentLayoutParams);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					readyAdDataBanner();
					break;
				case 2:
					readyAdDataInterstial();
					break;
				}
				
			}
		};
	}
	
	/**
	 * Builds a fresh banner on each request and replaces whatever the overlay held, so repeated
	 * calls leave one full-width banner at the bottom.
	 */
	private void readyAdDataBanner(){
		// The banner's own listener keeps its events away from the interstitial.
		mVivoBanner = new VivoBannerAd(actIns, Constans.VIVO_BANNER_ID, new IAdListener() {
			@Override public void onAdClick() {}
			@Override public void onAdClosed() {}
			@Override public void onAdFailed(VivoAdError error) {}
			@Override public void onAdReady() {}
			@Override public void onAdShow() {}
		});
		mVivoBanner.setShowClose(true);
		// 设置刷新广告间隔
		mVivoBanner.setRefresh(10);
		View adView = mVivoBanner.getAdView();
		// If the SDK returns no view, the overlay keeps its current contents.
		if (adView != null) {
			// 创建LayoutParams对象设置Banner广告的尺寸和位置
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			bannerLayout.removeAllViews();
			bannerLayout.addView(adView, layoutParams);
		}
	}
	
	private void readyAdDataInterstial(){
		// Reused between requests until onAdClosed clears it; the next request then builds a new
		// one.
		if (mVivoInterstialAd == null) {
			mVivoInterstialAd = new VivoInterstialAd(actIns, Constans.VIVO_INTERSTIAL_ID, this);
		}
		mVivoInterstialAd.load();
	}
	
	@Override
	public void onAdClick() {
		
	}

	@Override
	public void onAdClosed() {
		if (mVivoInterstialAd != null) {
			mVivoInterstialAd = null;
		}
	}

	@Override
	public void onAdFailed(VivoAdError error) {}

	@Override
	public void onAdReady() {
		// showAd is posted to the UI thread; the null check skips it if onAdClosed cleared the ad
		// before the post ran.
		actIns.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (mVivoInterstialAd != null) {
					mVivoInterstialAd.showAd();
				}
			}
		});
	}

	@Override
	public void onAdShow() {
		
	}

	
}
