/*
 * Reads two user flags from SharedPrefs on every call, so a flag written mid-run is seen at once;
 * an unset flag reads false.
 */
package defaultpackage;

/**
 * Stored user flags, off by default.
 */
public class UserSettings {

    private static final UserSettings INSTANCE = new UserSettings();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    public boolean isFlagOne() {
        return SharedPrefs.getInstance().getBoolean("user_flag_one", false);
    }

    public boolean isFlagTwo() {
        return SharedPrefs.getInstance().getBoolean("user_flag_two", false);
    }
}
