/*
 * Behaves exactly like AlarmFirstClickListener, passing the alarm type to handlePermissionResult,
 * so both views lead to the same path.
 */
package app.ringtone;

import android.view.View;

final class AlarmSecondClickListener implements View.OnClickListener {
    final AudioPlayerFragment host;

    @Override
    public final void onClick(View view) {
        host.handlePermissionResult(RingtoneSettings.Companion.getTypeAlarm());
    }

    AlarmSecondClickListener(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
