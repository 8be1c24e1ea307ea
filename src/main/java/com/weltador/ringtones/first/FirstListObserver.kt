package com.weltador.ringtones.first

import androidx.lifecycle.Observer
import com.weltador.ringtones.main.MainActivity

class FirstListObserver(private val presenter: AudioObserver) : Observer<List<AudioBean>> {
    /**
     * Keeps the whole list for playback but shows only the first page, or every item when there
     * are fewer. An empty result changes nothing.
     */
    override fun onChanged(data: List<AudioBean>?) {
        if (data!!.size > 0) {
            presenter.fragment.items = data
            presenter.fragment.playbackProcessor?.playList = presenter.fragment.items
            presenter.fragment.listAdapter?.addData(presenter.fragment.items.subList(0,
                    minOf(MainActivity.pageSize, presenter.fragment.items.size)))
        }
    }
}
