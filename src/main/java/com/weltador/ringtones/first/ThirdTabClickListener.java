/*
 * Opens the list screen for the DJ tab. It sets the list fragment's shared category before asking
 * the activity to show that fragment, so the fragment finds the new category when shown.
 */
package com.weltador.ringtones.first;

import android.view.View;

import com.weltador.ringtones.list.MyListFragment;
import com.weltador.ringtones.main.MainActivity;

final class ThirdTabClickListener implements View.OnClickListener {
    final FirstFragment fragment;

    @Override
    public final void onClick(View view) {
        MyListFragment.Companion.setCategory(MainActivity.Companion.getDjTabName());
        fragment.getMyActivity().showFragment(MyListFragment.Companion.getListTag());
    }

    ThirdTabClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }
}
