/*
 * Opens the list screen for the hot tab. It sets the list fragment's shared category before asking
 * the activity to show that fragment, so the fragment finds the new category when shown.
 */
package com.weltador.ringtones.first;

import android.view.View;

import com.weltador.ringtones.list.MyListFragment;
import com.weltador.ringtones.main.MainActivity;

final class FirstTabClickListener implements View.OnClickListener {
    final FirstFragment fragment;

    @Override
    public final void onClick(View view) {
        MyListFragment.Companion.setCategory(MainActivity.Companion.getHotTabName());
        fragment.getMyActivity().showFragment(MyListFragment.Companion.getListTag());
    }

    FirstTabClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }
}
