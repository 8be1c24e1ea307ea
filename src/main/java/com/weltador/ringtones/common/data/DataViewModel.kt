/*
 * Supplies screen code with one cached Repository backed by the shared Room database, and owns the
 * coroutine scope repository work runs in. getRepository builds the DAO through getAudioDao, then
 * passes it with an UpdateStore carrying this scope into a Repository.
 */
package com.weltador.ringtones.common.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.weltador.ringtones.common.dataProcess.MusicService
import com.weltador.ringtones.first.AudioDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel that lazily provides the database, the audio DAO and the repository.
 **/
class DataViewModel(private val application: Application) : AndroidViewModel(application) {

    /**
     * Parent of the coroutines started through scope, so cancelling it in onCleared stops work
     * such as Repository's asset copy.
     */
    private val job = Job()

    private fun createCoroutineContext(): CoroutineContext {
        return job + Dispatchers.Main
    }

    private val scope = CoroutineScope(createCoroutineContext())
    private val update = UpdateStore(application, null, scope)
    private var database: MyDatabase? = null
    var musicService: MusicService? = null

    fun getRepository(): Repository? {
        // Throws if getAudioDao returns null; the new repository is stored so later calls reuse
        // it.
        return _repository ?: Repository(getAudioDao()!!, update).also {
            _repository = it
        }
    }

    fun getAudioDao(): AudioDao? {
        if (database == null) {
            database = MyDatabase.getDatabase(application)
        }
        return _audioDao ?: database?.getAudioDao().also {
            _audioDao = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private var _audioDao: AudioDao? = null
    private var _repository: Repository? = null
}
