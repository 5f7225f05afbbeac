/*
 * Checks runtime permissions against either the application context or a given one. Storage access
 * is requested from a fragment only after an explanatory dialog. The dialog always shows the
 * storage description, whatever permissions are passed.
 */
package defaultpackage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.dialog.PermissionDescFragment;

public class PermissionUtils {

    /**
     * Uses PackageUtil's context, so PackageUtil.init must have run first.
     */
    public static boolean checkPermission(String permission) {
        return checkPermission(permission, PackageUtil.getContext());
    }

    /** True when the permission is granted. */
    public static boolean checkPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when both storage permissions are granted. */
    public static boolean hasPermission(Context context) {
        // Both permissions must be granted; the && skips the second check once the first one is
        // denied.
        return checkPermission("android.permission.READ_EXTERNAL_STORAGE", context)
                && checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context);
    }

    /**
     * Shows why storage is needed first; the system request goes out only when the user confirms,
     * and its result arrives in the fragment's onRequestPermissionsResult.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        // The fragment must be attached to its activity when this runs, because getActivity and
        // getString need its host.
        PermissionDescFragment.showWithDesc(fragment.getActivity(), fragment.getString(R.string.permission_storage_desc))
                .setListener(new PermissionDescFragment.ActionListener() {
                    // Cancelling sends no request, so the fragment gets no
                    // onRequestPermissionsResult call in that case.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        fragment.requestPermissions(permissions, requestCode);
                    }
                });
    }
}
