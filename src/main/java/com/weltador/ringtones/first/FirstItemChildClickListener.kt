/*
 * Handles a tap on a row's child view in the first fragment's list. It labels the playback list
 * with the recommend tab name, hands it the fragment's items, then plays the tapped row's item.
 */
package com.weltador.ringtones.first

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weltador.ringtones.main.MainActivity

class FirstItemChildClickListener(private val fragment: FirstFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        fragment.playbackProcessor?.playlistName = MainActivity.recommendTabName
        fragment.playbackProcessor?.playList = fragment.items
        fragment.playbackProcessor?.play(fragment.listAdapter?.getItem(position)!!)
    }
}
