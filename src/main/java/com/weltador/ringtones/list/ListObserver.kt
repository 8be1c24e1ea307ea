/*
 * Feeds LiveData updates of audio items into MyListFragment and ignores empty lists.
 */
package com.weltador.ringtones.list

import androidx.lifecycle.Observer
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.main.MainActivity

class ListObserver(private val fragment: MyListFragment) : Observer<List<AudioBean>> {

    override fun onChanged(list: List<AudioBean>) {
        if (list.size > 0) {
            fragment.items = list
            // Keeps the full list but shows only the first min(initialCount, size) items, e.g. 9
            // of 20.
            fragment.listAdapter?.addData(fragment.items.subList(0, minOf(MainActivity.initialCount, fragment.items.size)))
        }
    }

}
