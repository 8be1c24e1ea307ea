/*
 * Bundles the context and coroutine scope that Repository uses for file access and background
 * work, plus a private SharedPreferences file named after the app's package.
 */
package com.weltador.ringtones.common.data

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

class UpdateStore(
    val context: Context,
    private val callback: UpdateCallback?,
    val scope: CoroutineScope
) {

    private val tag = "Update"

    private val status = MutableLiveData<Int>()
    private val overrideKey = "aoverride"
    private val preferences: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

}
