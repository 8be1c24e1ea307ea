/*
 * Handles the positive button of PermissionRequester's rationale dialog. Write-settings opens the
 * system settings screen; any other permission goes to requestPermission, which picks a runtime
 * request or app details.
 */
package app.permission

import android.content.DialogInterface

class RationaleClickListener(private val owner: PermissionRequester, private val permission: String, private val requestCode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (permission == PermissionRequester.writeSettingsAction) {
            owner.openWriteSettings(requestCode)
        } else {
            owner.requestPermission(permission, requestCode)
        }
    }
}
