// Stand-in for the vivo ad SDK's banner: a placeholder view, one solid bar with the word AD.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private final Activity activity;
    private boolean showClose;

    /**
     * This stub ignores positionId and listener, so no IAdListener callback ever fires, unlike the
     * vivo SDK banner, which reports its ad events through the listener.
     */
    public VivoBannerAd(Activity activity, String positionId, IAdListener listener) {
        this.activity = activity;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        TextView banner = new TextView(activity);
        banner.setText(showClose ? "AD  \u2715" : "AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0, 90, 200));
        banner.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        if (showClose) {
            banner.setOnClickListener(v -> v.setVisibility(View.GONE));
        }
        return banner;
    }
}
