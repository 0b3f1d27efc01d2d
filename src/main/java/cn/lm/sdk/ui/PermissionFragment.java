/*
 * request checks the permissions and, if any is missing, adds this fragment with no view. Its
 * onCreate asks for the whole array, and its result callback removes the fragment and reports to
 * the listener.
 */
package cn.lm.sdk.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 无界面的页面，替 BaseFragment 申请权限并把结果交给 PermissionListener。
 */
public class PermissionFragment extends Fragment {
    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    private String[] permissions;
    private PermissionListener listener;

    static void request(FragmentActivity activity, String[] permissions, PermissionListener listener) {
        for (String permission : permissions) {
            // Stops at the first missing permission, but the fragment still asks for the full
            // array, including permissions already granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.permissions = permissions;
                fragment.listener = listener;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "lm_permission").commitAllowingStateLoss();
                return;
            }
        }
        // Reached only when every permission is granted or the array is empty, so an empty array
        // reports granted at once.
        listener.onPermissionGranted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        // Removes the fragment before calling the listener, so it does not stay in the activity
        // after the result.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        for (int result : grantResults) {
            // One refusal is enough: results [granted, denied] call onPermissionDenied and skip
            // onPermissionGranted.
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }
}
