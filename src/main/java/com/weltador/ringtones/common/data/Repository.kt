/*
 * Prepares the on-disk audio database before Room opens it. loadDatabase looks at the path Room
 * uses for MyDatabase.databaseName; if no file is there, it streams the same-named asset into it
 * on an IO coroutine from UpdateStore's scope, then reports readiness by setting status to 1.
 */
package com.weltador.ringtones.common.data

import androidx.lifecycle.MutableLiveData
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.first.AudioDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Repository constructor(private val audioDao: AudioDao, val update: UpdateStore) {

    private val tag = "Repository"
    private val collectionName = "audios"
    var audioList: List<AudioBean>? = null
    val status: MutableLiveData<Int> = MutableLiveData()
    var label = ""
    val databaseFile: File = update.context.getDatabasePath(MyDatabase.databaseName)


    /**
     * Copies the bundled database out of the assets on first use; [status] becomes 1 once it is ready.
     */
    fun loadDatabase(): MutableLiveData<Int> {
        if (!databaseFile.exists()) {
            // The database directory may not exist yet, and FileOutputStream needs it.
            databaseFile.parentFile.mkdirs()
            // Child of the scope passed into UpdateStore, so cancelling that scope's job cancels
            // this copy.
            update.scope.launch(Dispatchers.IO) {
                try {
                    update.context.assets.open(MyDatabase.databaseName).use { input ->
                        FileOutputStream(databaseFile).use { output ->
                            var len: Int = 0
                            val buffer = ByteArray(512)
                            while (input.read(buffer).also { len = it } != (-1)) {
                                output.write(buffer, 0, len)
                            }
                            output.flush()
                        }
                    }
                } catch (e: IOException) {
                    // A partly written file would be taken as ready at the next start.
                    databaseFile.delete()
                    throw e
                }
                // LiveData.value may only be set on the main thread, hence the switch back from
                // IO.
                launch(Dispatchers.Main) {
                    status.value = 1
                    cancel()
                }
            }
        } else {
            // Set at once when the file already exists, so callers see 1 either way.
            status.value = 1
        }
        return status
    }
}
