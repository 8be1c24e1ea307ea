/*
 * Bound service that owns one PlayerHelper, built in onCreate from the application context and
 * released in onDestroy. Clients bind, cast the returned binder to LocalBinder and call getService
 * to reach playerHelper.
 */
package com.weltador.ringtones.common.dataProcess

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class MusicService : Service(){
    internal lateinit var playerHelper: PlayerHelper
    private val binder = LocalBinder()
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        this.playerHelper =
            PlayerHelper(
                applicationContext
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        playerHelper.mediaPlayer.release()
    }

    inner class LocalBinder : Binder() {
        fun getService(): MusicService {
            return this@MusicService
        }
    }
}
