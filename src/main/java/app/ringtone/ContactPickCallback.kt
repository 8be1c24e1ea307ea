/*
 * When the contacts permission result arrives, starts the system contact picker, whose result
 * returns under the fragment's pickRequestCode.
 */
package app.ringtone

import android.content.Intent
import android.provider.ContactsContract
import app.permission.PermissionRequester

internal class ContactPickCallback(private val fragment: AudioPlayerFragment) :
    PermissionRequester.PermissionResultListener {
    override fun onResult(permissions: Array<out String>, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // If no installed app handles ACTION_PICK for contacts, nothing happens.
        if (intent.resolveActivity(fragment.activity?.packageManager) != null) {
            fragment.startActivityForResult(intent, fragment.pickRequestCode)
        }
    }
}
