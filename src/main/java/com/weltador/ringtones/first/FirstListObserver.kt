package com.weltador.ringtones.first

import androidx.lifecycle.Observer
import com.weltador.ringtones.main.MainActivity

class FirstListObserver(private val observer: AudioObserver) : Observer<List<AudioBean>> {
    /**
     * Keeps the whole list for playback but shows only the first page, or every item when there
     * are fewer. An empty result changes nothing.
     */
    override fun onChanged(data: List<AudioBean>?) {
        if (data!!.size > 0) {
            observer.fragment.items = data
            observer.fragment.playbackProcessor?.playList = observer.fragment.items
            observer.fragment.listAdapter?.addData(observer.fragment.items.subList(0,
                    minOf(MainActivity.pageSize, observer.fragment.items.size)))
        }
    }
}
