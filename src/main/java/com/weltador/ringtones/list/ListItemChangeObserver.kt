/*
 * Observes the player's playing item and redraws that item's row in MyListFragment's adapter, with
 * the item as the payload; it is skipped while the adapter is empty.
 */
package com.weltador.ringtones.list

import androidx.lifecycle.Observer
import com.weltador.ringtones.first.AudioBean

class ListItemChangeObserver(private val fragment: MyListFragment) : Observer<AudioBean> {

    override fun onChanged(audioBean: AudioBean?) {
        if (fragment.listAdapter!!.itemCount > 0) {
            fragment.listAdapter?.notifyItemChanged(
                    fragment.listAdapter!!.data.indexOf(audioBean), audioBean)
        }
    }
}
