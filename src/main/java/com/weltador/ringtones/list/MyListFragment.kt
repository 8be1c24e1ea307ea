/*
 * Shows one category's audio items as a paged list under a toolbar. onCreateView sets up the
 * toolbar, then onActivityCreated runs setupList, which needs that view, before observeData, which
 * needs the adapter and player that setupList assigns. setupList takes the player's list when the
 * player already holds this category, and otherwise queries the DAO. Only the first page enters
 * the adapter, and onLoadMoreRequested adds the rest a page at a time.
 */
package com.weltador.ringtones.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weltador.ringtones.R
import com.weltador.ringtones.common.data.DataViewModel
import com.weltador.ringtones.common.dataProcess.PlayerHelper
import com.weltador.ringtones.first.AudioBean
import com.weltador.ringtones.main.MainActivity
import java.util.ArrayList

class MyListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        val listTag = "myList"
        /**
         * Shared by every instance. setupList compares it with lastCategory to choose between
         * reloading and reusing items, and the click listeners use it as the playlist label.
         */
        var category = "ca"

        fun newInstance() = MyListFragment()
    }

    lateinit var viewModel: DataViewModel
    var player: PlayerHelper? = null
    var listAdapter: MyListAdapter? = null
    private var pageEnd = 0
    private val logTag = "MyListFragment"
    /**
     * Full category list. The adapter holds only the pages added so far, and the click listeners
     * hand this whole list to the player.
     */
    var items: List<AudioBean> = ArrayList()
    lateinit var toolbar: Toolbar
    private var lastCategory = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        println("$logTag${"onActivityCreated"}")
        setupList()
        observeData()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.list_fragment, container, false)
        toolbar = view.findViewById(R.id.list_tool)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        return view
    }

    fun setupList() {
        // Scoped to the host activity, so the same DataViewModel instance is shared with the
        // activity's other fragments.
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(DataViewModel::class.java)
        player = viewModel.musicService?.playerHelper
        listAdapter = MyListAdapter()
        // view!! requires onCreateView to have returned a view first.
        listAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(ResourceIds.list_list))
        view!!.findViewById<RecyclerView>(ResourceIds.list_list).adapter = listAdapter
        if (lastCategory != category) {
            when (category) {
                MainActivity.hotTabName -> toolbar.setTitle(R.string.category_1)
                MainActivity.funnyTabName -> toolbar.setTitle(R.string.category_2)
                MainActivity.djTabName -> toolbar.setTitle(R.string.category_3)
            }
            lastCategory = category
            // Reusing the player's list avoids a query when the player already plays from this
            // category; playList!! throws if the player holds no list.
            if (lastCategory == player?.playlistName) {
                player?.let {
                    items = it.playList!!
                }
                // First page only: pageSize 10 with 4 items gives subList(0, 4).
                listAdapter?.addData(items?.subList(0, minOf(MainActivity.pageSize, items.size)))
            } else {
                // Otherwise items arrive later through ListObserver, bound to this fragment's
                // lifecycle.
                viewModel.getAudioDao()?.queryByCategory(category)
                    ?.observe(this, ListObserver(this))
            }
        } else {
            // Same category as last time, as when the view is recreated on this instance: the new
            // adapter is refilled from the items already held.
            listAdapter?.addData(items?.subList(0, minOf(MainActivity.pageSize, items.size)))
        }
    }

    fun observeData() {
        player?.playingLiveData?.observe(
                this, ListItemChangeObserver(this))
        player?.stoppedLiveData?.observe(
                this, ListItemRefreshObserver(this))
        listAdapter?.setOnItemChildClickListener(ListItemChildClickListener(this))
        listAdapter?.setOnItemClickListener(ListItemClickListener(this))
    }

    override fun onStop() {
        super.onStop()
        println("$logTag${"onStop"}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listAdapter = null
    }

    /**
     * Moves items into the adapter pageSize at a time until every item is shown.
     */
    override fun onLoadMoreRequested() {
        // the adapter's item count includes the load-more footer
        if (listAdapter!!.itemCount - 1 >= items.size) {
            // Every item is already shown, so loading is ended and then disabled.
            listAdapter?.loadMoreEnd()
            listAdapter?.setEnableLoadMore(false)
        } else {
            // Example: 20 rows shown, pageSize 10, 25 items. itemCount is 21, so pageEnd is 30
            // and is cut to 25. Items 20 to 24 are added.
            pageEnd = listAdapter!!.itemCount - 1 + MainActivity.pageSize
            // subList's end may not pass items.size, so the page is cut off at the last item.
            if (pageEnd >= items.size)
                pageEnd = items.size
            // The start index itemCount - 1 is the number of rows already shown.
            listAdapter?.addData(items.subList(listAdapter!!.itemCount - 1, pageEnd))
            listAdapter?.loadMoreComplete()
        }
    }

    fun removeFragment() {
        if (activity != null) {
            val fm = activity!!.supportFragmentManager
            val ft = fm?.beginTransaction()
            ft?.remove(this)
            ft?.commit()
        }
    }
}
