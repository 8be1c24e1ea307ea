/*
 * Shows the audio list page by page from a database load made through the activity's
 * DataViewModel, and hands player LiveData updates and row clicks to helper classes that each hold
 * this fragment. Android calls onCreate, onCreateView, onViewCreated and onActivityCreated in that
 * order, so the ad starts loading first, firstView exists before setupData gives it an adapter,
 * and observeData runs once that adapter exists. The static showing flag is set true when the view
 * is made and false on pause, stop, destroy, or when toggleLoading hides the loading overlay.
 */
package com.weltador.ringtones.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import app.ids.ResourceIds
import com.weltador.ringtones.R
import com.weltador.ringtones.common.data.DataViewModel
import com.weltador.ringtones.common.dataProcess.PlayerHelper
import com.weltador.ringtones.main.MainActivity
import net.idik.lib.cipher.so.CipherClient

class FirstFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var mViewModel: DataViewModel
    lateinit var load: FrameLayout
    lateinit var firstView: RecyclerView
    /**
     * Source that onLoadMoreRequested cuts pages from; empty until replaced.
     */
    var items: List<AudioBean> = mutableListOf()
    lateinit var toolbar: Toolbar
    var playbackProcessor: PlayerHelper? = null
    var listAdapter: FirstListAdapter? = null
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var myActivity: MainActivity
    val logTag = "FirstFragment"
    private var loadEnd = 0
    companion object {
        fun newInstance() = FirstFragment()
        /**
         * Lives in the companion, so all FirstFragment instances share one value.
         */
        private var showing = true
        private var tabName: String = "First"
        fun isShowing() = showing
        fun setShowing(s: Boolean) {
            showing = s
        }

        /**
         * Gives outside code the private interstitial; calling it before setupAd has run throws,
         * as mInterstitialAd is lateinit.
         */
        fun getInterstitialAd(frag: FirstFragment): InterstitialAd {
            return frag.mInterstitialAd
        }
    }

    /**
     * Needs setupData first for playbackProcessor and listAdapter. With no bound service the
     * player observers are skipped. They follow the view's lifecycle, so a recreated view
     * does not add to those of the old one.
     */
    fun observeData() {
        if (playbackProcessor
            != null
        ) {
            playbackProcessor!!.playingLiveData?.observe(
                viewLifecycleOwner,
                FirstItemUpdateObserver(this)
            )
        }
        if (playbackProcessor
            != null
        ) {
            playbackProcessor!!.stoppedLiveData?.observe(
                viewLifecycleOwner,
                FirstItemRefreshObserver(this)
            )
        }
        // Child clicks cover the play button, which FirstListAdapter registers with
        // addOnClickListener; taps elsewhere on a row reach the item listener.
        listAdapter?.setOnItemChildClickListener(FirstItemChildClickListener(this))
        listAdapter?.setOnItemClickListener(FirstItemClickListener(this))
    }

    /**
     * Needs a MainActivity host, or the cast fails, and needs firstView from onCreateView. A null
     * musicService leaves playbackProcessor null, and a null repository skips the database
     * observer.
     */
    fun setupData() {
        myActivity = activity as MainActivity
        mViewModel = ViewModelProviders.of(activity as FragmentActivity).get(DataViewModel::class.java)
        println("${logTag}onActivityCreatedmyservice  ${mViewModel.musicService}")
        playbackProcessor = mViewModel.musicService?.playerHelper
        listAdapter = FirstListAdapter()
        firstView.adapter = listAdapter
        listAdapter?.setOnLoadMoreListener(this, firstView)
        mViewModel.getRepository()?.loadDatabase()
            ?.observe(viewLifecycleOwner, AudioObserver(this))
    }

    fun setupAd() {
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = CipherClient.iad()
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = AdEventListener(this)
        val adHider = HideAdHandler(this)
        // HideAdHandler gets message 0 once MainActivity.adTimeout milliseconds have passed.
        adHider.sendEmptyMessageDelayed(0, MainActivity.adTimeout)
    }

    /**
     * When the overlay is already gone the call falls through to the exit dialog, so a second call
     * asks to exit.
     */
    fun toggleLoading() {
        if (load.visibility == View.VISIBLE) {
            setShowing(false)
            load.visibility = View.GONE
        } else {
            myActivity.showExitDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupData()
        observeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.first_fragment, container, false)
        setShowing(true)
        toolbar = view.findViewById(R.id.toolbar)
        //sets the toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_setting)
        toolbar.setNavigationOnClickListener(FirstNavigationClickListener(this))
        load = view.findViewById(R.id.loading)
        firstView = view.findViewById(R.id.firstList)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        setShowing(false)
    }

    /**
     * setupData builds a fresh adapter when onActivityCreated runs for a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listAdapter = null
    }

    override fun onLoadMoreRequested() {
        // itemCount - 1 is taken as rows shown, the extra being the load-more footer. With a page
        // size of 20: 20 shown of 50 gives loadEnd 40 and adds items 20 to 39; 40 shown of 45 caps
        // loadEnd at 45; once shown reaches items.size, loading more is ended and disabled.
        if (listAdapter!!.itemCount - 1 >= items!!.size) {
            listAdapter!!.loadMoreEnd()
            listAdapter!!.setEnableLoadMore(false)
        } else {
            loadEnd = if (listAdapter!!.itemCount - 1 + MainActivity.pageSize < items!!.size) {
                listAdapter!!.itemCount - 1 + MainActivity.pageSize
            } else {
                items!!.size
            }
            // The subList start is read before addData grows itemCount, and its end is exclusive,
            // so pages neither overlap nor skip.
            listAdapter!!.addData(
                items!!.subList(
                    listAdapter!!.itemCount - 1, loadEnd
                )
            )
            listAdapter!!.loadMoreComplete()
        }
    }

    override fun onPause() {
        super.onPause()
        setShowing(false)
    }

    override fun onStop() {
        super.onStop()
        // With the overlay hidden, toggleLoading after a return goes straight to the exit dialog.
        load.visibility = View.GONE
        setShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(ResourceIds.cat1)
            .setOnClickListener(FirstTabClickListener(this))
        requireView().findViewById<AppCompatTextView>(ResourceIds.cat2)
            .setOnClickListener(
                SecondTabClickListener(this)
            )
        requireView().findViewById<AppCompatTextView>(ResourceIds.cat3)
            .setOnClickListener(ThirdTabClickListener(this))
    }
}
