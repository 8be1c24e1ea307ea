/*
 * Tapping a row publishes its item as the player's playing value and stores the fragment's items
 * and the category in the repository. It then asks the host MainActivity to show the audio player
 * fragment by its tag.
 */
package com.weltador.ringtones.list

import android.view.View
import app.ringtone.AudioPlayerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weltador.ringtones.main.MainActivity

class ListItemClickListener(private val fragment: MyListFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        fragment.player?.playingLiveData?.value = fragment.listAdapter?.getItem(position)
        fragment.viewModel.getRepository()?.audioList = fragment.items
        fragment.viewModel.getRepository()?.label = MyListFragment.category
        (fragment.activity as MainActivity).showFragment(AudioPlayerFragment.tag)
    }
}
