/*
 * Runs a one-permission request flow for a fragment. askPermission checks the grant first and
 * calls the listener at once if it is held. Otherwise it starts a runtime request through the
 * fragment or, for write-settings, shows a rationale dialog. The host fragment must pass its
 * onRequestPermissionsResult here. A denial shows the dialog again, and the dialog's positive
 * button calls back into requestPermission or openWriteSettings. useFragmentRequest, set after
 * each denial, decides whether the next attempt is a runtime request or the app details screen.
 * The listener is called only on a grant, never on a denial.
 */
package app.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.weltador.ringtones.R

class PermissionRequester(private val fragment: Fragment) {

    companion object {

        /**
         * 被授权的权限信息
         */
        val storagePermission: String = "android.permission.WRITE_EXTERNAL_STORAGE"

        /**
         * 被授权的权限信息
         */
        val contactsPermission: String = "android.permission.WRITE_CONTACTS"

        /**
         * 写系统设置的权限信息 -- 非弹框
         */
        val writeSettingsAction: String = Settings.ACTION_MANAGE_WRITE_SETTINGS

        /**
         *权限被阻止时请求逻辑
         */
        private val appDetailsAction: String = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    }
    /**
     * Created on the first dialog and reused after that; each show sets its buttons, title and
     * message again.
     */
    private var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Set by askPermission. Reading it before any request throws, because a lateinit property is
     * still uninitialised.
     */
    lateinit var askPermissionListener: PermissionResultListener
    /**
     * The last permission passed to askPermission. Only retryWriteSettings reads it, and it stays
     * empty until the first request.
     */
    private var askedPermission: String = ""
    /**
     * Starts true and is rewritten on every denied result. When it is false, requestPermission
     * opens the app details screen instead of asking again.
     */
    private var useFragmentRequest = true

    fun askPermission(requestCode: Int, permission: String, askPermissionListener: PermissionResultListener) {
        this.askPermissionListener = askPermissionListener
        this.askedPermission = permission
        if (isPermissionGranted(permission)) {
            askPermissionListener.onResult(arrayOf(permission), requestCode)
        } else {
            // Writing system settings has no runtime dialog: explain first, then open the system screen
            if (permission == writeSettingsAction) {
                this.showRationaleDialog(permission, requestCode)
            } else {
                this.requestFromFragment(permission, requestCode)
            }
        }
    }

    /**
     * Asking through the fragment sends the result to the fragment's onRequestPermissionsResult,
     * so that method must forward it here.
     */
    fun requestFromFragment(permission: String, requestCode: Int) {
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }

    /**
     * The listener runs only for exactly one result that is granted. An empty grant array, as when
     * a request is interrupted, does nothing.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.askPermissionListener.onResult(permissions, requestCode)
        } else {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // No rationale means the user blocked the request; later attempts go to the app details screen
                useFragmentRequest = ActivityCompat.shouldShowRequestPermissionRationale(fragment.activity!!, permissions[0])
                showRationaleDialog(permissions[0], requestCode)
            }
        }
    }

    /**
     * Below Android M this always returns true. On M and above, null gives false, write-settings
     * is checked with Settings.System.canWrite, and any other permission uses checkSelfPermission.
     */
    fun isPermissionGranted(permission: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission != null && permission == writeSettingsAction) {
                return Settings.System.canWrite(fragment.context)
            } else {
                if (permission != null) {
                    return ContextCompat.checkSelfPermission(fragment.context!!, permission) == PackageManager.PERMISSION_GRANTED
                }
            }
            return false
        }
        // Before Android M permissions are granted at install time
        return true
    }

    /**
     * msg is the permission string itself. The negative button only closes the dialog.
     */
    fun showRationaleDialog(msg: String, requestCode: Int) {
        if (dialogBuilder == null) {
            dialogBuilder = AlertDialog.Builder(fragment.context!!)
        }
        dialogBuilder?.setIcon(R.mipmap.ic_launcher)
        dialogBuilder?.setNegativeButton(R.string.per_no, NoOpDialogClickListener.INSTANCE)
        dialogBuilder?.setPositiveButton(R.string.per_ok, RationaleClickListener(this, msg, requestCode))
        dialogBuilder?.setTitle(R.string.per_title)
        // Only the text after the last underscore is shown; for example
        // "android.permission.WRITE_CONTACTS" becomes "CONTACTS".
        dialogBuilder?.setMessage(fragment.getString(R.string.per_content) + "：" + msg.substringAfterLast("_"))
        dialogBuilder?.create()?.show()
    }

    /**
     * Reached from the dialog's positive button through RationaleClickListener.
     */
    fun requestPermission(permission: String, requestCode: Int) {
        if (useFragmentRequest) {
            /**
             * 未被授权则进一步看有么有被阻止，阻止了则跳转权限设置界面手动授权，否则直接请求权限
             */
            fragment.requestPermissions(arrayOf(permission), requestCode)
        } else {
            openAppDetails(requestCode, permission)
        }
    }

    /**
     * Does nothing unless the last permission asked for was write-settings. If it is now held, the
     * listener is called; otherwise the dialog is shown again.
     */
    fun retryWriteSettings(requestCode: Int) {
        if (askedPermission == writeSettingsAction) {
            if (isPermissionGranted(askedPermission)) {
                askPermissionListener.onResult(arrayOf(writeSettingsAction), requestCode)
            } else {
                showRationaleDialog(askedPermission, requestCode)
            }
        }
    }

    /**
     * The result comes back to the fragment's onActivityResult under requestCode. If no activity
     * can handle the intent, nothing opens and no callback follows.
     */
    fun openWriteSettings(requestCode: Int) {
        val intent = Intent(writeSettingsAction)
        intent.data = Uri.parse("package:" + fragment.activity?.packageName)
        if (intent.resolveActivity(fragment.activity?.packageManager) != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Opens this package's system details screen, where the user can grant a blocked permission by
     * hand. As with write-settings, nothing opens when no activity resolves the intent.
     */
    fun openAppDetails(requestCode: Int, permission: String) {
        val intent = Intent(appDetailsAction)
        intent.data = Uri.fromParts("package", fragment.activity?.packageName, null)
        if (intent.resolveActivity(fragment.activity?.packageManager) != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Called only when the permission is held, with the permissions and the request code that were
     * used.
     */
    interface PermissionResultListener {
        fun onResult(permissions: Array<out String>, requestCode: Int)
    }
}
