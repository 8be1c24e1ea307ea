/*
 * Plays asset audio files from a playlist through a single MediaPlayer and announces state changes
 * through two LiveData streams. play either loads a new AudioBean after audio focus is granted, or
 * toggles the bean already loaded. playNext and playPrevious choose a new index according to
 * playMode and then route through play. Each AudioBean carries a playstate of IDLE, LOADING or
 * PLAYING. Loading is asynchronous, so the prepared, completion and error listeners registered in
 * init run after prepareAsync. AudioFocusManager calls pause when focus is lost.
 */
package com.weltador.ringtones.common.dataProcess

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.weltador.ringtones.first.AudioBean
import java.util.Random

class PlayerHelper(val context: Context){
    private val tag = "PlayerHelper2"
    companion object {
        //播放状态
        val STATE_IDLE = 0
        var STATE_LOADING = 1
        var STATE_PLAYING = 2

        @JvmStatic
        fun getCurrentBean(helper: PlayerHelper) = helper.currentBean
    }
    var playList: List<AudioBean> = ArrayList()
    get() = field
    set(value) {
        if(field!=value && value != null){
            field  = value
        }
    }
    var playlistName:String = ""
    // 播放模式
    private var playMode = 0
    private var orderMode = 0 //顺序播放
    private var singleMode = 1 //单曲
    private var loopMode = 2 // 列表循环
    private var randomMode = 3 // 随机

    private var random:Random?=null

    var currentIndex = 0 //当前播放的音频所在的位置
    /**
     * The bean most recently loaded; play compares against it to decide between loading and
     * toggling.
     */
    private var currentBean: AudioBean? = null
    private lateinit var fileDescriptor: AssetFileDescriptor

    lateinit var assetManager: AssetManager
    val mediaPlayer: MediaPlayer


    private val progressHandler: Handler
    val playingLiveData = MutableLiveData<AudioBean>()
    val stoppedLiveData = MutableLiveData<AudioBean>()

    private val audioFocus = AudioFocusManager(this)

    init {
        this.assetManager =  context.assets
        this.mediaPlayer = MediaPlayer()
        this.progressHandler = ProgressHandler(this)
        this.mediaPlayer.setOnPreparedListener(PreparedListener(this))
        this.mediaPlayer.setOnErrorListener(ErrorListener())
        this.mediaPlayer.setOnCompletionListener(CompletionListener(this))
    }

    fun play(playBean: AudioBean){
        if(playBean != currentBean){

            // A bean missing from playList gives -1. A later order-mode playNext then steps from
            // -1 to 0.
            currentIndex = playList.indexOf(playBean)
            val focusResult = audioFocus.requestFocus()//获取音频焦点
            // If focus is denied nothing is loaded, but currentIndex has already moved while
            // currentBean still names the old bean.
            if(focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                mediaPlayer.reset()
                try {
                    fileDescriptor = assetManager.openFd(playBean.audiourl)
                } catch (e: Exception) {
                    // The player has already been reset, so after this return it has no source
                    // while currentBean still points at the previous bean.
                    return
                }
                mediaPlayer.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.declaredLength)
                // setDataSource keeps its own reference to the file, so the asset descriptor is
                // closed straight away.
                fileDescriptor.close()
                playBean.playstate = STATE_LOADING
                currentBean?.playstate = STATE_IDLE
                // The previous bean (null on the first play) is reported stopped before the new
                // one is reported loading, so observers clear the old row first.
                stoppedLiveData.value = currentBean
                playingLiveData.value = playBean
                currentBean = playBean
                // prepareAsync returns at once; starting playback is left to the prepared
                // listener.
                mediaPlayer.prepareAsync()

            }

        }else{//如果正在播放的是当前点击的  AudioBean，则暂停  或者继续播放
            if (playBean.playstate == STATE_PLAYING){
                playBean.playstate = STATE_IDLE
                stoppedLiveData.value = playBean
                mediaPlayer.pause()
            }else{
                //先停止播放中的音频
                if(playBean.playstate == STATE_LOADING){
                    playBean.playstate = STATE_IDLE
                    stoppedLiveData.value = playBean
                    // A resumed tone sounds before it is shown as such; one still loading is kept
                    // silent by PreparedListener.
                    if (mediaPlayer.isPlaying) mediaPlayer.pause()
                }else{
                    // A resumed bean is marked LOADING, not PLAYING.
                    playBean.playstate = STATE_LOADING
                    playingLiveData.value = playBean
                    val focusResult = audioFocus.requestFocus()//获取音频焦点
                    if(focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                        mediaPlayer.start()
                    }
                    // This message is posted 100 ms later whether or not focus was granted.
                    progressHandler.sendEmptyMessageDelayed(0, 100)
                }


            }
        }
    }

    /**
     * isClick separates a user action from an automatic advance. Example in order mode with 3
     * items at index 2: an automatic call moves the index to 3, marks the bean idle and returns,
     * leaving currentIndex at 3. A click wraps the index to 0.
     */
    fun playNext(isClick:Boolean){
        if (playMode == orderMode){//顺序播放
            currentIndex += 1 //可能越界 ，如果到了最后一首，列表循环 应该从0开始
            if (currentIndex > playList.lastIndex){//到了尽头
                if (!isClick){
                    //暂停
                    currentBean?.playstate = STATE_IDLE
                    stoppedLiveData.value = currentBean
                    return
                }
                //循环
                currentIndex = 0 //相当于是 循环模式
            }

        }else if (playMode == singleMode){ //单曲
            if (isClick){//手动
                if (currentIndex < playList.lastIndex){
                    currentIndex += 1
                }
            }else{
                //播放完后重新播放当前这首
                currentBean = null
            }
        }else if (playMode == loopMode){ //列表循环
            currentIndex += 1
            if (currentIndex > playList.lastIndex){
                //循环
                currentIndex = 0
            }
        }else if (playMode == randomMode){ //随机播放；一共有十首歌，当前是第五首，点击下一首的时候会随机挑选一首（包括正在播放的。总之随机）
            if (random == null) {
                random = Random()
            }
            // The pick can equal the current index. In that case play toggles pause/resume instead
            // of reloading.
            currentIndex = random!!.nextInt(playList.size)

        }
        play(playList.get(currentIndex))
    }

    /**
     * Single mode has no branch here, so it wraps like order mode. Example: index 0 becomes
     * lastIndex.
     */
    fun playPrevious(){
        if (playMode == randomMode){
            if (random == null) {
                random = Random()
            }
            currentIndex = random!!.nextInt(playList.size)
        }else{
            currentIndex -= 1 //可能越界 ，如果到了第一首
            if (currentIndex < 0){
                //循环到尾巴
                currentIndex = playList.lastIndex
            }
        }

        play(playList.get(currentIndex))
    }

    fun pause(){
        if (mediaPlayer != null){
            // A tone still loading or just resumed (STATE_LOADING) is stopped as well.
            if (currentBean!= null && currentBean!!.playstate != STATE_IDLE){
                currentBean?.playstate = STATE_IDLE
                stoppedLiveData.value = currentBean
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
            }
        }
    }

}
