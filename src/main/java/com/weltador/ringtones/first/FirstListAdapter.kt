/*
 * Binds each AudioBean row to its title and a play button whose icon and load indicator follow the
 * bean's playstate; play-button taps go to the adapter's item child click listener.
 */
package com.weltador.ringtones.first

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weltador.ringtones.R
import com.weltador.ringtones.common.dataProcess.PlayerHelper

class FirstListAdapter : BaseQuickAdapter<AudioBean, BaseViewHolder>(R.layout.first_fragment_item) {
    private val TAG = "FirstListAdapter"

    /**
     * A null item, or a playstate other than loading, idle or playing, sets neither the indicator
     * nor the icon, so the row keeps what its holder showed before.
     */
    override fun convert(holder: BaseViewHolder?, item: AudioBean?) {
        holder?.setText(R.id.rtones_item_name, item?.title)
            ?.addOnClickListener(R.id.rtones_item_play)
        // Loading shows the load indicator with ic_start, idle hides it with ic_start, and playing
        // hides it and shows ic_pase.
        if (item != null && item.playstate == PlayerHelper.STATE_LOADING) {
            holder?.getView<View>(R.id.rtones_item_load)?.visibility = View.VISIBLE
            holder?.setImageResource(R.id.rtones_item_play, R.drawable.ic_start)
        } else if (item != null && item.playstate == PlayerHelper.STATE_IDLE) {
            holder?.getView<View>(R.id.rtones_item_load)?.visibility = View.GONE
            holder?.setImageResource(R.id.rtones_item_play, R.drawable.ic_start)
        } else if (item != null && item.playstate == PlayerHelper.STATE_PLAYING) {
            holder?.getView<View>(R.id.rtones_item_load)?.visibility = View.GONE
            holder?.setImageResource(R.id.rtones_item_play, R.drawable.ic_pase)
        }
    }
}
