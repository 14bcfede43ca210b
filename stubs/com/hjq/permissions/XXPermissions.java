/* Stand-in for XXPermissions (not served). with(context).permission(..).request(callback):
 * permissions already granted are reported at once; otherwise, from a FragmentActivity, a
 * headless fragment asks the system and reports its answer; without one, the current state is
 * reported. Partial results give onGranted(granted, false) and then onDenied(denied, never). */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final String FRAGMENT_TAG = "XXPermissions.RequestFragment";
    private static final int REQUEST_CODE = 0x5858;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        Activity activity = findActivity(context);
        // Only a FragmentActivity gets a system prompt in this stub; the library also asks from a
        // plain Activity.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!manager.isStateSaved()) {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = new ArrayList<>(permissions);
                fragment.callback = callback;
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                return;
            }
        }
        // Without a prompt the current state is reported as is, and never is always false here.
        deliver(callback, granted, denied, false);
    }

    static void deliver(OnPermissionCallback callback, List<String> granted, List<String> denied, boolean never) {
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks the system once and hands the answer to the callback. */
    public static class RequestFragment extends Fragment {

        List<String> permissions;
        OnPermissionCallback callback;
        private boolean requested;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                // recreated by the system without a caller: nothing to report to
                removeSelf();
                return;
            }
            if (!requested) {
                requested = true;
                // Every permission goes through one system request here; the library sends special
                // permissions, such as all-files access, to their settings pages instead.
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            // an interrupted request comes back with empty arrays: everything counts as denied
            for (String permission : permissions) {
                int index = indexOf(names, permission);
                if (index >= 0 && index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (names.length > 0 && !shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback result = callback;
            callback = null;
            removeSelf();
            deliver(result, granted, denied, never);
        }

        private static int indexOf(String[] names, String permission) {
            for (int i = 0; i < names.length; i++) {
                if (permission.equals(names[i])) {
                    return i;
                }
            }
            return -1;
        }

        private void removeSelf() {
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
