/*
 * Click handler that passes RingtoneSettings' custom type to the host fragment's
 * handlePermissionResult; the clicked view is not used.
 */
package app.ringtone;

import android.view.View;

final class CustomFirstClickListener implements View.OnClickListener {
    final AudioPlayerFragment host;

    @Override
    public final void onClick(View view) {
        host.handlePermissionResult(RingtoneSettings.Companion.getTypeCustom());
    }

    CustomFirstClickListener(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
