// Stand-in for the vivo ad SDK's ad listener.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdClick();

    void onAdClosed();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdShow();
}
