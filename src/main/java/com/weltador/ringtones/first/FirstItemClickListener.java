package com.weltador.ringtones.first;

import android.view.View;

import app.ringtone.AudioPlayerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltador.ringtones.common.data.Repository;
import com.weltador.ringtones.common.dataProcess.PlayerHelper;
import com.weltador.ringtones.main.MainActivity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Handles clicks on the items of the first page's list and opens the player.
 */
public final class FirstItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FirstFragment fragment;

    FirstItemClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callback method for item click events.
     *
     * @param adapter The adapter associated with the list.
     * @param view The clicked view.
     * @param position The position of the clicked item in the adapter.
     */
    @Override
    public void onItemClick(@Nullable BaseQuickAdapter<?, ?> adapter,
                            @Nullable View view,
                            int position) {
        // The clicked item is published only when both the player helper and its holder exist. If
        // there is no list adapter, null is published.
        PlayerHelper playerHelper = fragment.getPlaybackProcessor();
        if (playerHelper != null) {
            androidx.lifecycle.MutableLiveData<AudioBean> dataLive = playerHelper.getPlayingLiveData();
            if (dataLive != null) {
                BaseQuickAdapter listAdapter = fragment.getListAdapter();
                AudioBean item = listAdapter != null ? (AudioBean) listAdapter.getItem(position) : null;
                dataLive.setValue(item);
            }
        }
        // Before the player opens, the repository gets the full list of loaded items, not just the
        // clicked one, and the home category as its label.
        Repository myRepo = fragment.getMViewModel().getRepository();
        if (myRepo != null) {
            List<AudioBean> resultList = fragment.getItems();
            myRepo.setAudioList(resultList);
        }
        Repository otherRepo = fragment.getMViewModel().getRepository();
        if (otherRepo != null) {
            otherRepo.setLabel(MainActivity.Companion.getRecommendTabName());
        }
        // Navigation happens even when the repository or the player helper is missing.
        fragment.getMyActivity().showFragment(AudioPlayerFragment.Companion.getTag());
    }
}
