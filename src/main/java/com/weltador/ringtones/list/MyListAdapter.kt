package com.weltador.ringtones.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weltador.ringtones.R
import com.weltador.ringtones.common.dataProcess.PlayerHelper
import com.weltador.ringtones.first.AudioBean

/**
 * Each row shows a bean's title and a play button whose clicks go to the item-child listener.
 */
class MyListAdapter : BaseQuickAdapter<AudioBean, BaseViewHolder>
    (R.layout.first_fragment_item) {

    private val TAG = "FirstListAdapter"

    override fun convert(holder: BaseViewHolder?, item: AudioBean?) {
        holder?.setText(R.id.rtones_item_name, item?.title)?.addOnClickListener(R.id
                .rtones_item_play)
        // Loading shows the loading view with the start icon. Idle hides it. Playing hides it and
        // shows the other icon. Any other state leaves the recycled row as it was.
        if (item?.playstate == PlayerHelper.STATE_LOADING) {
            holder?.getView<View>(R.id.rtones_item_load)?.visibility = View.VISIBLE
            holder?.setImageResource(R.id.rtones_item_play, R.drawable.ic_start)
        } else if (item?.playstate == PlayerHelper.STATE_IDLE) {
            holder?.getView<View>(R.id.rtones_item_load)?.visibility = View.GONE
            holder?.setImageResource(R.id.rtones_item_play, R.drawable.ic_start)
        } else if (item?.playstate == PlayerHelper.STATE_PLAYING) {
            holder?.getView<View>(R.id.rtones_item_load)?.visibility = View.GONE
            holder?.setImageResource(R.id.rtones_item_play, R.drawable.ic_pase)
        }
    }
}
