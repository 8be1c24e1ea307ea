package app.ringtones.toolbar;

import android.view.View;

final class MenuOpenClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        // Passes true to openStore; MenuCloseClickListener passes false for the reverse.
        host.getMainActivity().openStore(true);
    }

    MenuOpenClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
