/*
 * Adapts a permission library callback to one Boolean lambda. The lambda gets true only when every
 * requested permission was granted and false on any denial. A toast pointing to settings appears
 * when the system will no longer ask.
 */
package purple.night.videopriva.utils

import android.app.Activity
import android.widget.Toast

import com.hjq.permissions.OnPermissionCallback

class ManageExternalStoragePermissionCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        callback(allGranted)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            Toast.makeText(activity, "请在设置中开启所有文件访问权限", Toast.LENGTH_SHORT).show()
        }
        callback(false)
    }
}
