/*
 * Declares the Room database of AudioBean rows and hands out one process-wide instance, opened
 * through SafeRoom's helper factory with a passphrase from CipherClient. Repository copies a
 * bundled file to the path named by databaseName before Room opens it.
 */
package com.weltador.ringtones.common.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.first.AudioDao
import net.idik.lib.cipher.so.CipherClient

/**
 * Room database, opened through SafeRoom with a passphrase supplied by CipherClient.
 **/

@Database(entities = [AudioBean::class], version = 2)
abstract class MyDatabase : RoomDatabase() {

    private val tag = "MyDatabase"

    abstract fun getAudioDao(): AudioDao


    companion object {

        val databaseName = "a_database.db"
        /**
         * Computed once, when the companion object is first used, so each database open gets the
         * same passphrase.
         */
        private val passphrase: CharArray = CipherClient.a().toCharArray()
        val safeHelperFactory = SafeHelperFactory(passphrase)

        @Volatile
        var instance: MyDatabase? = null

        fun getDatabase(context: Context): MyDatabase {
            return instance ?: synchronized(this) {
                return Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, databaseName)
                    .openHelperFactory(safeHelperFactory)
                    .build()
                    .also {
                        instance = it
                    }
            }
        }


    }

}
