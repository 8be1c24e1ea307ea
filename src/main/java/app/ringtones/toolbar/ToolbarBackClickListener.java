/*
 * Click handler that turns a toolbar click into a back press on the host's MainActivity.
 */
package app.ringtones.toolbar;

import android.view.View;

import com.weltador.ringtones.main.MainActivity;

final class ToolbarBackClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = host.getMainActivity();
        // With no MainActivity the click is dropped instead of throwing.
        if (mainActivity != null) {
            mainActivity.onBackPressed();
        }
    }

    ToolbarBackClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
