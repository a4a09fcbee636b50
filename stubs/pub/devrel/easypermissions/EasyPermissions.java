// Stand-in for EasyPermissions (served only for AndroidX): checks through ContextCompat.checkSelfPermission, asks through
// ActivityCompat.requestPermissions (after a rationale dialog when the system says one should be shown), and
// sorts the request result into the receivers' onPermissionsGranted / onPermissionsDenied.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String p : perms) if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        if (hasPermissions(host, perms)) {
            int[] granted = new int[perms.length];
            onRequestPermissionsResult(requestCode, perms, granted, host);
            return;
        }
        boolean explain = false;
        for (String p : perms) explain |= ActivityCompat.shouldShowRequestPermissionRationale(host, p);
        if (explain && rationale != null && !rationale.isEmpty()) {
            new AlertDialog.Builder(host).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ActivityCompat.requestPermissions(host, perms, requestCode))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        int[] denied = new int[perms.length];
                        for (int i = 0; i < denied.length; i++) denied[i] = PackageManager.PERMISSION_DENIED;
                        onRequestPermissionsResult(requestCode, perms, denied, host);
                    }).show();
        } else {
            ActivityCompat.requestPermissions(host, perms, requestCode);
        }
    }

    /**
     * No rationale dialog is ever shown for a fragment here, unlike the Activity overload and the
     * library, which explain first in both cases.
     */
    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... perms) {
        if (hasPermissions(host.requireContext(), perms)) {
            onRequestPermissionsResult(requestCode, perms, new int[perms.length], host);
        } else {
            host.requestPermissions(perms, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            else denied.add(permissions[i]);
        }
        // Only PermissionCallbacks receivers are told; the library also runs a receiver's methods
        // annotated @AfterPermissionGranted with this request code once all are granted, which
        // never happens here.
        for (Object r : receivers) {
            if (!(r instanceof PermissionCallbacks)) continue;
            if (!granted.isEmpty()) ((PermissionCallbacks) r).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) r).onPermissionsDenied(requestCode, denied);
        }
    }

    /** True when one of the denied perms can no longer be asked for (no rationale would be shown). */
    public static boolean somePermissionPermanentlyDenied(Activity host, @NonNull List<String> deniedPerms) {
        for (String p : deniedPerms) {
            if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(host, p)) return true;
        }
        return false;
    }
}
