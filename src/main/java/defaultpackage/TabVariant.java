/*
 * Reads the primary tag from AppState and maps null to an empty string, so callers can compare it
 * without a null check.
 */
package defaultpackage;

/**
 * The variant string that orders the main tabs.
 */
public class TabVariant {

    /** AppState's primary tag, or "" when none is set; never null. */
    public static String getVariant() {
        String tag = AppState.getInstance().primaryTag;
        return tag == null ? "" : tag;
    }
}
