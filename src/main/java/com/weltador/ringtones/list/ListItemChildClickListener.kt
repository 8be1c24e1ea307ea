/*
 * Tapping a row's play button hands the player the fragment's items under the current category
 * name, then plays the tapped item.
 */
package com.weltador.ringtones.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class ListItemChildClickListener(private val fragment: MyListFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        fragment.player?.playlistName = MyListFragment.category
        fragment.player?.playList = fragment.items
        fragment.player?.play(fragment.listAdapter?.getItem(position)!!)
    }
}
