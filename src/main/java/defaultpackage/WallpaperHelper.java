/*
 * Holds one shared set of values for the live wallpaper: its mode, an enabled switch, the
 * navigation bar height, status bar info and a count of engines. It also checks whether the
 * system's current live wallpaper is this app's LiveWallpaperService. The setters only store a
 * value, and activeCount is read back through its getter.
 */
package defaultpackage;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import com.galrafen.bigprint.wallpaper.LiveWallpaperService;

/**
 * Settings handed to the live wallpaper before its chooser opens, and the count of its engines.
 */
public class WallpaperHelper {

    /**
     * The field is public and not final, so code that can reach it may swap the instance that
     * getInstance returns.
     */
    public static WallpaperHelper instance = new WallpaperHelper();

    public int mode;
    public boolean enabled;
    public int navigationBarHeight;
    public StatusBarInfo statusBarInfo;
    /** Raised by LiveWallpaperService's engine when it is created. */
    public int activeCount;

    public static WallpaperHelper getInstance() {
        return instance;
    }

    /** True when the system's live wallpaper is our LiveWallpaperService. */
    public static boolean isWallpaperActive(Context context) {
        // getWallpaperInfo gives null when no live wallpaper is set, and the null check turns that
        // into false. Both the package name and the service class name must match.
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName())
                && LiveWallpaperService.class.getName().equals(info.getServiceName());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setStatusBarInfo(StatusBarInfo statusBarInfo) {
        this.statusBarInfo = statusBarInfo;
    }

    public int getActiveCount() {
        return activeCount;
    }
}
