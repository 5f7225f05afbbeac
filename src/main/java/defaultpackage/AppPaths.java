package defaultpackage;

import android.os.Environment;

/**
 * Folders of the app on external storage.
 */
public class AppPaths {

    /** The app's folder, for example "/storage/emulated/0/KanKan". */
    public static String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan";
}
