/*
 * Click handler on the settings screen that asks the host's MainActivity to show the fragment
 * named by PrivacyPolicyFragment's tag; the clicked view is not used.
 */
package app.ringtones.toolbar;

import android.view.View;

import app.permission.PrivacyPolicyFragment;

final class PrivacyPolicyClickListener implements View.OnClickListener {
    final SettingsHomeFragment host;

    @Override
    public final void onClick(View view) {
        // showFragment reuses one PrivacyPolicyFragment; getMainActivity must be non-null
        // here.
        host.getMainActivity().showFragment(PrivacyPolicyFragment.Companion.getTag());
    }

    PrivacyPolicyClickListener(SettingsHomeFragment fragment) {
        this.host = fragment;
    }
}
