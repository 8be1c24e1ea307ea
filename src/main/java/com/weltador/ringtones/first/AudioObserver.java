package com.weltador.ringtones.first;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltador.ringtones.main.MainActivity;

import java.util.List;

/**
 * When the observed value becomes 1, loads the audio list of the home category,
 * or shows the first page of the already loaded items.
 */
public final class AudioObserver implements Observer<Integer> {
    final FirstFragment fragment;

    @Override
    public final void onChanged(Integer status) {
        // Only the value 1 triggers work. Null and every other value are ignored.
        if (status != null && status.intValue() == 1) {
            // If nothing is loaded yet, the home category is queried and FirstListObserver fills
            // the list.
            if (this.fragment.getItems().size() == 0) {
                AudioDao audioDao = fragment.getMViewModel().getAudioDao();
                if (audioDao != null) {
                    LiveData<List<AudioBean>> resultList =
                            audioDao.queryByCategory(MainActivity.Companion.getRecommendTabName());
                    if (resultList != null) {
                        resultList.observe(fragment, new FirstListObserver(this));
                    }
                }
            } else {
                BaseQuickAdapter listAdapter = this.fragment.getListAdapter();
                if (listAdapter != null) {
                    List<AudioBean> dataList = this.fragment.getItems();
                    // Shows only the first page, or every item when there are fewer.
                    listAdapter.addData(dataList.subList(0,
                            Math.min(MainActivity.Companion.getPageSize(), dataList.size())));
                }
            }
        }
    }

    AudioObserver(FirstFragment fragment) {
        this.fragment = fragment;
    }
}
