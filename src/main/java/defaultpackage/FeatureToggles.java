/*
 * Reads the boolean "feature_toggles_enabled" through SharedPrefs, so PackageUtil must hold a
 * context first.
 */
package defaultpackage;

/**
 * Stored switch for the three-tab layout, off by default.
 */
public class FeatureToggles {

    public static boolean isEnabled() {
        return SharedPrefs.getInstance().getBoolean("feature_toggles_enabled", false);
    }
}
