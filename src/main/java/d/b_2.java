/*
 * Implements the Android multiple-permissions request as an ActivityResultContract whose input is
 * a String array. createIntent packs the permission names into the request-permissions action.
 * getSynchronousResult skips the launch when every permission is already held. parseResult turns
 * the returned arrays into a map from each permission name to its granted flag.
 */
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object obj) {
        String[] permissions = (String[]) obj;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        String[] permissions = (String[]) obj;
        // With nothing to request, an empty map is returned at once and no activity is launched.
        if (permissions == null || permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }
        ArrayMap grantStates = new ArrayMap<>();
        int length = permissions.length;
        boolean allGranted = true;
        for (int i = 0; i < length; i++) {
            String permission = permissions[i];
            // 0 is PackageManager.PERMISSION_GRANTED.
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == 0;
            grantStates.put(permission, Boolean.valueOf(granted));
            if (!granted) {
                allGranted = false;
            }
        }
        // A synchronous result exists only when every permission is already granted
        if (allGranted) {
            return new ActivityResultContract.SynchronousResult<>(grantStates);
        }
        // null means the request must actually be launched; for example, two permissions with one
        // denied give null.
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Map map;
        // -1 is Activity.RESULT_OK; any other code, such as a cancelled request, yields an empty
        // map.
        if (resultCode != -1) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults != null) {
            if (permissions != null) {
                map = new HashMap();
                int length = permissions.length;
                for (int index = 0; index < length; index++) {
                    // Entries pair up by index: permissions[index] counts as granted when
                    // grantResults[index] is 0.
                    map.put(permissions[index], Boolean.valueOf(grantResults[index] == 0));
                }
                return map;
            }
        }
        // Reached when either array extra is missing from the returned intent.
        map = Collections.emptyMap();
        return map;
    }
}
