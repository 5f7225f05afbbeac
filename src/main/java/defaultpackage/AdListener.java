/*
 * Callback set an ad reports to; BaseMvpDialogFragment installs a dialog that implements it on
 * each collected ad.
 */
package defaultpackage;

/**
 * Callbacks of an ad; id is the ad id the ad was created with.
 */
public interface AdListener {

    void onAdShown(String id);

    void onAdComplete();

    void onAdLoad(String id);

    void onAdLoadResult(boolean isSuccess, boolean isRetry, String id);

    void onAdHidden(String id);

    void onAdClose();

    void onNewsShown(String id);
}
