/*
 * Checks and requests broad file access, choosing by Android version. From API 30 (R) it uses the
 * all-files-access state, and below that the runtime storage permission group through
 * XXPermissions. The request methods report the outcome through one Boolean callback, which
 * callback adapter classes carry. A dimmed dialog can also send the user to this app's system
 * settings page.
 */
package purple.night.videopriva.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.window.EasyWindow

import purple.night.videopriva.R

object PermissionManager {

    fun hasFileAccessPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            XXPermissions.isGranted(context, Permission.Group.STORAGE)
        }
    }

    fun requestFileAccessPermission(activity: Activity, callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestManageExternalStoragePermission(activity, callback)
        } else {
            requestLegacyStoragePermission(activity, callback)
        }
    }

    private fun requestManageExternalStoragePermission(
        activity: Activity,
        callback: (Boolean) -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If all-files access is already granted, the callback gets true at once and no
            // request is started.
            if (Environment.isExternalStorageManager()) {
                callback(true)
                return
            }
        }
        // Otherwise the result goes through ManageExternalStoragePermissionCallback, which is
        // handed the same callback.
        XXPermissions.with(activity).permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(ManageExternalStoragePermissionCallback(callback, activity))
    }

    private fun requestLegacyStoragePermission(activity: Activity, callback: (Boolean) -> Unit) {
        XXPermissions.with(activity).permission(Permission.Group.STORAGE)
            .request(LegacyStoragePermissionCallback(callback, activity))
    }


    fun showPermissionDeniedDialog(activity: Activity) {
        val easyWindow = EasyWindow.with(activity)
        easyWindow.setContentView(R.layout.dialog_permissions_denied)
        // Touches outside the window do not close it, and the two buttons set below do.
        easyWindow.setOutsideTouchable(false)
        easyWindow.setBackgroundDimAmount(0.5f)
        easyWindow.setOnClickListener(R.id.settingsTv) { window, view ->
            window.cancel()
            // The window is cancelled before the settings screen is opened.
            openAppSettings(activity)
        }
        easyWindow.setOnClickListener(R.id.cancelTv) { window, view ->
            window.cancel()
        }
        easyWindow.show()
    }

    private fun openAppSettings(activity: Activity) {
        // Starting the settings activity can throw, for example when no activity handles the
        // intent. The exception is only logged, and the caller is not told.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package-scheme URI with this app's package name targets its own details page.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
