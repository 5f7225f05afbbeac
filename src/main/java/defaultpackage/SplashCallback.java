/*
 * Listener for the splash ad's load, show, click, skip, dismiss and end.
 */
package defaultpackage;

/**
 * Callbacks of the splash ad.
 */
public interface SplashCallback {

    void onAdShow(String source);

    void onSplashEnd();

    void onAdClick(String source);

    void onAdSkip();

    void onAdLoad(String name);

    void onAdDismiss();
}
