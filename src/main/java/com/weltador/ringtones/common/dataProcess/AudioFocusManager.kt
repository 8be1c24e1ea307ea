/*
 * Requests and releases audio focus on behalf of a PlayerHelper, and pauses that player when focus
 * is lost. On API 26 and later, the init block builds one AudioFocusRequest for media/music
 * playback. That request accepts delayed gain, uses this object as its listener, and is reused by
 * both requestFocus and abandonFocus. Older versions use the stream-based AudioManager calls with
 * this listener passed directly. requestFocus hands back the raw AudioManager result code, so
 * callers compare it to AUDIOFOCUS_REQUEST_GRANTED before playing.
 */
package com.weltador.ringtones.common.dataProcess

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build

class AudioFocusManager(private val playerHelper: PlayerHelper) : OnAudioFocusChangeListener{
    private val tag = "AudioFocus"
    private val audioManager = playerHelper.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    lateinit var mAudioAttributes: AudioAttributes
    lateinit var mAudioFocusRequest: AudioFocusRequest
    /**
     * Holds the last result code and stays at FAILED until requestFocus runs.
     */
    private  var focusResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED
    init {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mAudioAttributes =
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            // abandonFocus passes this same request instance back to AudioManager, so it is built
            // once here rather than per request.
            mAudioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(mAudioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build()
        }
    }
    fun abandonFocus(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            audioManager.abandonAudioFocusRequest(mAudioFocusRequest)
        else
            audioManager.abandonAudioFocus(this)
    }
    fun requestFocus():Int{
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            focusResult = audioManager.requestAudioFocus(mAudioFocusRequest)
        }else{
            focusResult = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

        return focusResult
    }
    /**
     * All three loss kinds are handled identically: the player is paused and focus is given up.
     * Any later playback therefore has to go through requestFocus again. Gain events fall through
     * the when and do nothing.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                //失去焦点，如播放其他视频，此时需停止播放，释放资源
                playerHelper.pause()
                abandonFocus()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                //短暂失去焦点,如来电，此时可恢复播放
                playerHelper.pause()
                abandonFocus()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                //短暂失去焦点,焦点的获取者只会“播放提示音”，这里同样暂停播放
                playerHelper.pause()
                abandonFocus()
            }
        }
    }
}
