package app.ringtones.toolbar;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        // Calls showExitDialog on the host's activity, which must be non-null here.
        host.getMainActivity().showExitDialog();
    }

    SettingsClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
