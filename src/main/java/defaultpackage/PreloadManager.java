/*
 * Calls ConfigCenter directly on the caller's thread, so the asset read and JSON parse happen
 * wherever preload is invoked. A failed load leaves nothing cached, so it is tried again on the
 * next read.
 */
package defaultpackage;

/**
 * Loads configs ahead of their use, so later reads come from ConfigCenter's cache.
 */
public class PreloadManager {

    public static PreloadManager instance = new PreloadManager();

    public static PreloadManager getInstance() {
        return instance;
    }

    /** Loads the splash config, 139. force changes nothing: a loaded config is kept anyway. */
    public void preload(boolean force) {
        ConfigCenter.getInstance().getConfig(139, SplashConfigProvider.class);
    }
}
