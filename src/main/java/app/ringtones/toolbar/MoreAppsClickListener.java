/*
 * Click listener that asks the host fragment's main activity to open the store, passing false to
 * openStore.
 */
package app.ringtones.toolbar;

import android.view.View;

final class MoreAppsClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        host.getMainActivity().openStore(false);
    }

    MoreAppsClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
