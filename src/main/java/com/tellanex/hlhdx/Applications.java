/*
 * Starts the vivo ad SDK once, when the app starts, using the app id from Constans.
 */
package com.tellanex.hlhdx;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

public class Applications extends Application {

	@Override
    public void onCreate(){
       super.onCreate();
       VivoAdManager.getInstance().init(this, Constans.VIVO_APPID);
    }

}
