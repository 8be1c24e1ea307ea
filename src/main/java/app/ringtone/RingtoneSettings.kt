/*
 * Copies a bundled audio asset into the app's ringtone folder. It then does one of three things:
 * reports a plain-set result, shares the file through a chooser, or registers it with MediaStore
 * and makes it a system default or a contact's ringtone. setRingtoneFromAudio reuses a non-empty
 * existing copy; otherwise it copies the asset on an IO coroutine before calling applyRingtone.
 * Outcomes are posted to resultLiveData as the handled type or action code, or as resultError. The
 * values, ringUri and contentUri fields are shared by all calls on one instance.
 */
package app.ringtone

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import com.weltador.ringtones.first.AudioBean

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RingtoneSettings(var mContext: Context?) {

    private val logTag = "RSetting"
    private var directoryPath: String? = null
    /**
     * Observers receive the type or action code that was handled, or resultError (4444) when
     * copying or applying fails.
     */
    var resultLiveData = MutableLiveData<Int>()
    lateinit var ringUri: Uri
    lateinit var contentUri: Uri
    lateinit var file: File
    private var defaultType =
        RingtoneManager.TYPE_ALARM
    private var resolver = mContext?.contentResolver

    /**
     * Reused between calls and cleared before each insert or update, so columns from an earlier
     * call are not carried over.
     */
    private var values = ContentValues()

    /**
     * The saved file's name is the part of audiourl after the last slash, so "sounds/bell.mp3"
     * becomes "bell.mp3" in the ringtone folder, while the full audiourl is opened as the asset
     * path.
     */
    fun setRingtoneFromAudio(audio: AudioBean?, type: Int, contactUri: Uri?) {
        directoryPath = mContext?.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)?.absolutePath
        // Without an external files directory nothing happens and no result is posted.
        if (directoryPath == null) return
        file = File(
            directoryPath,
            audio?.audiourl?.substringAfterLast("/")
        )

        // A zero-length file counts as missing, so an empty leftover is copied over again.
        if (file.exists() && file.length() > 0) {
            applyRingtone(file.absolutePath, audio?.title, type, contactUri)
            return
        }

        // Copy the bundled asset to the ringtone folder first, then apply it
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val inputStream: InputStream? = mContext?.resources?.assets?.open(audio?.audiourl)
                inputStream.use {
                    FileOutputStream(file).use { fileOutputStream ->
                        val buffer = ByteArray(1024)
                        var length = 0
                        // read returns -1 at end of stream; each chunk of up to 1024 bytes is
                        // written using the count actually read.
                        while (inputStream?.read(buffer)?.also { length = it } != -1) {
                            fileOutputStream.write(buffer, 0, length)
                        }
                        fileOutputStream.flush()
                    }
                }
                // Runs on the IO thread, which is why results are delivered with postValue rather
                // than setValue.
                applyRingtone(file.absolutePath, audio?.title, type, contactUri)
                this@launch.cancel()
            } catch (e: IOException) {
                this@launch.cancel()
                e.printStackTrace()
                // A partly written copy would be reused as if whole.
                file.delete()
                resultLiveData.postValue(resultError)
            }
        }
    }

    /**
     * actionSet only posts its code, actionShare starts a chooser and posts nothing, and any other
     * type finds or creates the MediaStore row for path and applies it.
     */
    fun applyRingtone(path: String?, name: String?, type: Int, contactUri: Uri?) {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        try {
            if (type == actionSet) {
                resultLiveData.postValue(type)
                return
            }
            if (type == actionShare) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)run {
                    val authority = mContext?.packageName + ".fileprovider"
                    contentUri = FileProvider.getUriForFile(mContext!!, authority, File(path))
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
                else contentUri = Uri.parse("file://$path")

                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                shareIntent.type = "audio/*"
                // The chooser is started only if some app can handle the send intent.
                if (shareIntent.resolveActivity(mContext?.packageManager) != null) {
                    mContext?.startActivity(Intent.createChooser(shareIntent, "Share"))
                }
                return
            }
            // Looks up a row whose DATA column equals path; the first column of the first match is
            // appended to the URI as the row id.
            var cursor = resolver?.query(
                uri, null, MediaStore.MediaColumns.DATA + "=?",
                arrayOf(path), null
            )
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                ringUri = ContentUris.withAppendedId(uri, cursor.getLong(0))
            } else {
                values.clear()
                values.put(MediaStore.MediaColumns.DATA, path)
                values.put(MediaStore.MediaColumns.TITLE, name)
                // A null insert result throws here, which the catch below reports as resultError.
                ringUri = resolver?.insert(uri, values)!!
            }
            cursor?.close()
            // typeCustom writes the URI string into CUSTOM_RINGTONE of the contactUri row; every
            // other type becomes the system default for that type.
            if (type != typeCustom){
                RingtoneManager.setActualDefaultRingtoneUri(mContext, type, ringUri)
            } else {
                values.clear()
                values.put(ContactsContract.PhoneLookup.CUSTOM_RINGTONE, ringUri.toString())
                resolver?.update(contactUri, values, null, null)
            }
            GlobalScope.launch(Dispatchers.Main) {
                resultLiveData.postValue(type)
                this@launch.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GlobalScope.launch(Dispatchers.Main) {
                resultLiveData.postValue(resultError)
                this@launch.cancel()
            }
        }
    }

    /**
     * actionSet, actionShare, typeCustom and resultError travel through the same type parameter
     * and LiveData as the RingtoneManager constants, so none of them may equal one of those
     * constants.
     */
    companion object{
        var typeRingtone = RingtoneManager.TYPE_RINGTONE
        var typeNotification = RingtoneManager.TYPE_NOTIFICATION
        var typeAlarm = RingtoneManager.TYPE_ALARM
        var actionSet = 1111
        var actionShare = 3333
        var typeCustom = 22
        var resultError = 4444
    }
}
