/*
 * Turns the permission library's grant and deny results into one Boolean callback: allGranted on
 * grant, false on any denial.
 */
package purple.night.videopriva.utils

import android.app.Activity
import android.widget.Toast

import com.hjq.permissions.OnPermissionCallback

class LegacyStoragePermissionCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        callback(allGranted)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // A permanent denial also shows a toast pointing the user to settings before false is
        // reported.
        if (doNotAskAgain) {
            Toast.makeText(activity, "请在设置中开启存储权限", Toast.LENGTH_SHORT).show()
        }
        callback(false)
    }
}
