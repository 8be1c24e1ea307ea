/*
 * Redraws the adapter row that holds the observed item, passing the item as the change payload,
 * and does nothing while the adapter is empty.
 */
package com.weltador.ringtones.first

import androidx.lifecycle.Observer

class FirstItemRefreshObserver(private val fragment: FirstFragment) : Observer<AudioBean> {

    override fun onChanged(audioBean: AudioBean?) {
        if (fragment.listAdapter!!.itemCount > 0) {
            fragment.listAdapter?.notifyItemChanged(
                    fragment.listAdapter!!.data.indexOf(audioBean), audioBean)
        }
    }
}
