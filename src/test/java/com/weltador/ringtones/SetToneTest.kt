/*
 * Drives the actions on the player screen for row 0, whose tone is tones/bell.ogg. An action may
 * ask for storage, contacts or write-settings permission, copies the asset into the app's external
 * Ringtones folder, registers the copy with the media provider, sets a system default or a
 * contact's ringtone, and ends in a toast. Provider tables are replaced by TableProvider so
 * inserted rows can be read back. Permission requests, dialogs, started activities and their
 * results are answered by hand through Robolectric shadows.
 */
package com.weltador.ringtones

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import app.ids.ResourceIds
import app.ringtone.AudioPlayerFragment
import app.ringtone.RingtoneSettings
import com.weltador.ringtones.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetToneTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Where the copy of bell.ogg is expected; a getter, so each use reads the current
     * application's folder.
     */
    private val copy get() = File(app.getExternalFilesDir("Ringtones"), "bell.ogg")

    private fun player(): Pair<MainActivity, AudioPlayerFragment> {
        val activity = Host.home()
        // Featured 01: tones/bell.ogg
        return activity to Host.openPlayer(activity, activity.findViewById(R.id.firstList), 0)
    }

    /**
     * Asserts the last request asked for exactly this one permission and grants it in the shadow
     * only on success, so later checks see it. It then delivers the result to the activity and
     * runs the looper.
     */
    private fun answerPermission(activity: MainActivity, permission: String, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permission, request.requestedPermissions.single())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(permission)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits through Host.idleUntil, up to its 10 s limit, for any toast, then returns the latest
     * one's text.
     */
    private fun toast(): String? {
        Host.idleUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * The default URI stored for the given RingtoneManager type, or null if none was set.
     */
    private fun default(type: Int) = RingtoneManager.getActualDefaultRingtoneUri(app, type)

    @Test
    fun ringtoneAfterStorageGrantCopiesRegistersAndSetsDefault() {
        // Registers TableProvider under the MediaStore authority, so the app's insert for the copy
        // can be read back from media.rows.
        val media = Robolectric.setupContentProvider(TableProvider::class.java, MediaStore.AUTHORITY)
        val (activity, player) = player()
        Host.click(player.requireView(), ResourceIds.rt)
        // The click leads to a storage permission request, answered here with a grant.
        answerPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED)
        assertEquals("Ringtone Success", toast())
        // The copy holds the same bytes as the shipped asset.
        assertArrayEquals(app.assets.open("tones/bell.ogg").readBytes(), copy.readBytes())
        assertEquals(copy.absolutePath, media.rows.values.single().getAsString(MediaStore.MediaColumns.DATA))
        // The default points at row 1 of the media table, the row just inserted for the copy.
        assertEquals(Uri.parse("content://media/external/audio/media/1"), default(RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun grantedGoesStraightOnAndASecondCallReusesCopyAndRow() {
        val media = Robolectric.setupContentProvider(TableProvider::class.java, MediaStore.AUTHORITY)
        // Granted beforehand, so no request is made, as the null lastRequestedPermission below
        // confirms.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, player) = player()
        Host.click(player.requireView(), ResourceIds.n)
        assertEquals("Notification Success", toast())
        assertNull(shadowOf(activity).lastRequestedPermission)
        // Cleared so the next toast() cannot return the first toast.
        ShadowToast.reset()
        // A marked time: if the copy were written again, its modified time would no longer be
        // 1000.
        copy.setLastModified(1_000)
        Host.click(player.requireView(), ResourceIds.a)
        assertEquals("Alarm Success", toast())
        assertEquals(1_000, copy.lastModified())
        // One row only, because the second action reuses the media row rather than inserting
        // another.
        assertEquals(1, media.rows.size)
        // Both defaults point at the same URI.
        assertEquals(default(RingtoneManager.TYPE_NOTIFICATION), default(RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun deniedPermissionShowsRationaleAndAFailureToastsError() {
        val (activity, player) = player()
        Host.click(player.requireView(), ResourceIds.at)
        // A denial leads to a rationale dialog naming the storage permission.
        answerPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Please allow this permission：STORAGE",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()

        // the host's own media provider refuses a row that names its file: the copy is not registered
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Host.click(player.requireView(), ResourceIds.at)
        // With permission granted but no TableProvider, registering the copy fails and the action
        // toasts error.
        assertEquals("error", toast())
        // No alarm default is set after that failure.
        assertNull(default(RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun writeSettingsAskedThroughRationaleAndSystemScreen() {
        Robolectric.setupContentProvider(TableProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val appOps = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        // Denies the write-settings app op for this app's uid and package.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val screen = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + app.packageName))
        // Makes the system's write-settings screen resolvable, so starting it can succeed.
        Host.answered(screen)
        val (activity, player) = player()
        Host.click(player.requireView(), ResourceIds.r)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The rationale's positive button leads to the system screen, started for a result.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.action)

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The op is now allowed and a result with code 0 comes back; the action then completes
        // with success.
        shadowOf(activity).receiveResult(started.intent, 0, null)
        assertEquals("Ringtone Success", toast())
    }

    @Test
    fun contactGetsTheToneAndAnEmptyPickChangesNothing() {
        Robolectric.setupContentProvider(TableProvider::class.java, MediaStore.AUTHORITY)
        val contacts = Robolectric.setupContentProvider(TableProvider::class.java, ContactsContract.AUTHORITY)
        // Ann becomes row 1 of the contacts table, the row the pick returns.
        val ann = app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI,
            ContentValues().apply { put(ContactsContract.Contacts.DISPLAY_NAME, "Ann") })!!
        val picker = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        Host.answered(picker)
        val (activity, player) = player()
        Host.click(player.requireView(), ResourceIds.ct)
        answerPermission(activity, Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)

        // Result code -1 is RESULT_OK, with Ann's URI as the picked contact.
        shadowOf(activity).receiveResult(started.intent, -1, Intent().setData(ann))
        assertEquals("Contact ringtone Success", toast())
        // Ann's custom ringtone is set to the media row for the copy.
        assertEquals("content://media/external/audio/media/1",
            contacts.rows[1]!!.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))

        ShadowToast.reset()
        // A second contact with a known value x, so the check can show the bad picks below write
        // nothing.
        contacts.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply { put("custom_ringtone", "x") })
        player.onActivityResult(player.pickRequestCode, -1, null) // nothing picked
        player.onActivityResult(player.pickRequestCode, -1, Intent().setData(Uri.withAppendedPath(ann, "9"))) // unknown
        player.onActivityResult(player.pickRequestCode, -1, Intent().setData(Uri.parse("content://nobody/1"))) // no provider
        // Gives any work the picks started time to finish, before checking that none of them
        // toasted or wrote.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(ShadowToast.getLatestToast())
        assertEquals("x", contacts.rows[2]!!.getAsString("custom_ringtone"))
    }

    @Test
    fun saveToastsTheCopysPathAndShareOffersItThroughTheFileProvider() {
        val (activity, player) = player()
        // Calls the handler directly, skipping the permission step that the buttons go through.
        player.handlePermissionResult(RingtoneSettings.actionSet)
        // The toast is the save-path string followed by the copy's absolute path.
        assertEquals(app.getString(R.string.photo_save_path) + copy.absolutePath, toast())

        // Makes an audio share target resolvable so the chooser can be started.
        Host.answered(Intent(Intent.ACTION_SEND).setType("audio/*"))
        player.handlePermissionResult(RingtoneSettings.actionShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared stream is a content URI from the app's file provider, not the file path.
        assertEquals(Uri.parse("content://com.weltador.ringtones.fileprovider/ringtones/bell.ogg"),
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Reading that URI through the content resolver yields the copy's bytes.
        assertArrayEquals(copy.readBytes(), app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes())
    }
}
