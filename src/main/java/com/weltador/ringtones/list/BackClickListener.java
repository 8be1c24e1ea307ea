/*
 * Sends a click to the hosting activity's back handling, and does nothing when the fragment has no
 * activity.
 */
package com.weltador.ringtones.list;

import android.view.View;

import androidx.activity.ComponentActivity;

final class BackClickListener implements View.OnClickListener {
    final MyListFragment fragment;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    BackClickListener(MyListFragment fragment) {
        this.fragment = fragment;
    }
}
