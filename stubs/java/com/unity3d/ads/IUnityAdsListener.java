// Stand-in for the listener of Unity Ads, the advert SDK (an ad service: not rebuilt here).
// Only the four callbacks that MainActivity implements.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId);
}
