// Stand-in for Unity Ads, the advert SDK (an ad service: not rebuilt here). It has no network
// and no adverts: it keeps the listener given at initialize, reports its one placement ready,
// and "shows" an advert by logging it under the tag "UnityAds" and telling the listener that the
// advert started and finished. Only the members MainActivity calls.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    // No error is ever reported: the stand-in has nothing that can fail.
    public enum UnityAdsError { }

    private static final String PLACEMENT = "video";

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        Log.i("UnityAds", "initialize " + gameId);
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity) {
        if (listener == null) return;
        Log.i("UnityAds", "show " + PLACEMENT);
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
