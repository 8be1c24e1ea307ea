/*
 * Click listener that asks the host fragment's main activity to open the store, passing true to
 * openStore.
 */
package app.ringtones.toolbar;

import android.view.View;

final class RateClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        host.getMainActivity().openStore(true);
    }

    RateClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
