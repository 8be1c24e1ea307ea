/*
 * Carries one audio entry's fields, all defaulted so an empty instance can be built; playstate
 * starts at PlayerHelper.STATE_IDLE and drives the row icon in FirstListAdapter.
 */
package com.weltador.ringtones.first

import com.weltador.ringtones.common.dataProcess.PlayerHelper

data class AudioBean(
    var id: String = "",
    var myorder: Int = 0,
    var title: String = "",
    var durations: String = "",
    var sizes: String = "",
    var audiourl: String = "",
    var category: String = "",
    var playstate: Int = PlayerHelper.STATE_IDLE,
    var icon: String = "",
    var subtitle: String = "",
    var desc: String = "",
    var imagepath: String = "",

    var duration: Long = 0,
    var size: Long = 0,
    var lable1: String = "",
    var lable2: Int = 0
)
