/*
 * Holds the vivo app id and ad position ids as mutable static strings, read by Applications at
 * startup and by GameAD each time it builds an ad.
 */
package com.tellanex.hlhdx;

public class Constans {

	public static String VIVO_APPID = "YOUR_VIVO_APPID";
	public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID"; // 开屏广告位id
	public static String VIVO_BANNER_ID = "YOUR_BANNER_POSITION_ID";  // Banner广告位id
	public static String VIVO_INTERSTIAL_ID = "YOUR_INTERSTITIAL_POSITION_ID"; // 插屏广告位id
	public static String NATIVE_POSITION_ID = "";  // 原生广告位id
}
