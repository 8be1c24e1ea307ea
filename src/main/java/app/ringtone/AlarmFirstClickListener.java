/*
 * Click handler that passes RingtoneSettings' alarm type to the host fragment's
 * handlePermissionResult; the clicked view is not used.
 */
package app.ringtone;

import android.view.View;

final class AlarmFirstClickListener implements View.OnClickListener {
    final AudioPlayerFragment host;

    @Override
    public final void onClick(View view) {
        host.handlePermissionResult(RingtoneSettings.Companion.getTypeAlarm());
    }

    AlarmFirstClickListener(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
