/*
 * Eagerly created singleton of mutable fields with plain setters and no locking, so values set on
 * one thread carry no visibility guarantee for another. Ads start allowed, and isRestricted simply
 * inverts showAd.
 */
package defaultpackage;

/**
 * State of the running app: the strategy tags, the navigation bar height, whether ads may be
 * shown and the result of the live-wallpaper chooser. It is kept in memory only.
 */
public class AppState {

    public static AppState instance = new AppState();

    public String primaryTag;
    public String secondaryTag;
    public String extraTag;
    /**
     * Stored as given; nothing here checks its unit or sign.
     */
    public int navigationBarHeight;
    /**
     * Starts true, so isRestricted is false until setShowAd(false) is called.
     */
    public boolean showAd = true;
    /** Null until the wallpaper chooser has returned. */
    public Boolean wallpaperResult;

    public static AppState getInstance() {
        return instance;
    }

    /** True when ads are not allowed. */
    public static boolean isRestricted() {
        return !getInstance().showAd;
    }

    public void setPrimaryTag(String primaryTag) {
        this.primaryTag = primaryTag;
    }

    public void setSecondaryTag(String secondaryTag) {
        this.secondaryTag = secondaryTag;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    /**
     * The argument is boxed, so once set the result is never null again.
     */
    public void setWallpaperResult(boolean wallpaperResult) {
        this.wallpaperResult = wallpaperResult;
    }
}
