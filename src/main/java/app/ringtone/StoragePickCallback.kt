package app.ringtone

import app.permission.PermissionRequester

/**
 * Last step of the storage then write-settings chain. It applies the current ringtone using the
 * type passed back as the request code.
 */
internal class StoragePickCallback(private val retryCallback: RetryPermissionCallback) :
    PermissionRequester.PermissionResultListener {
    override fun onResult(permissions: Array<out String>, requestCode: Int) {
        retryCallback.fragment.rSetting.setRingtoneFromAudio(retryCallback.fragment.currentRingtone,
            requestCode,
            null)
    }
}
