/*
 * Refreshes the row whose data equals the emitted item, with that item as the payload, but only
 * once the adapter holds any rows.
 */
package com.weltador.ringtones.first

import androidx.lifecycle.Observer

class FirstItemUpdateObserver(private val fragment: FirstFragment) : Observer<AudioBean> {

    override fun onChanged(audioBean: AudioBean?) {
        if (fragment.listAdapter!!.itemCount > 0) {
            fragment.listAdapter?.notifyItemChanged(
                    fragment.listAdapter?.data?.indexOf(audioBean)!!, audioBean)
        }
    }
}
