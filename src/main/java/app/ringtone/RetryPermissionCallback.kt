/*
 * Second step of the assignment chain: after the storage permission result, it requests
 * write-settings for the same type and passes itself on so the last step can reach the fragment.
 */
package app.ringtone

import app.permission.PermissionRequester

internal class RetryPermissionCallback(
    internal val fragment: AudioPlayerFragment,
    internal val ringtoneType: Int,
) : PermissionRequester.PermissionResultListener {
    override fun onResult(permissions: Array<out String>, requestCode: Int) {
        fragment.permissionRequester.askPermission(ringtoneType,
            PermissionRequester.writeSettingsAction,
            StoragePickCallback(this))
    }
}
