// Stand-in for the vivo ad SDK's interstitial: load reports ready from a worker thread, as the SDK does;
// showAd shows a full-screen placeholder, one solid panel with the word AD and a Close button.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstialAd(Activity activity, String positionId, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        new Thread(listener::onAdReady).start();
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 200, 0));
        panel.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        panel.addView(close);
        dialog.setContentView(panel);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdShow();
    }
}
