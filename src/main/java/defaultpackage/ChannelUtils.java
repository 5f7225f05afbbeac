/*
 * Reads the distribution channel from the manifest's application meta-data and returns an empty
 * string whenever it cannot be found.
 */
package defaultpackage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the application meta-data "CHANNEL" of the manifest.
 */
public class ChannelUtils {

    /** Returns "" when the manifest names no channel. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The key check matters because String.valueOf on a missing value would return the
            // text "null" instead of an empty string.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return "";
    }
}
