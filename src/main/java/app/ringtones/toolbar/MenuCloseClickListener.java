package app.ringtones.toolbar;

import android.view.View;

final class MenuCloseClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        // Passes false to openStore; MenuOpenClickListener passes true for the reverse.
        host.getMainActivity().openStore(false);
    }

    MenuCloseClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
