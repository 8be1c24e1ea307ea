/*
 * Behaves exactly like NotificationFirstClickListener, passing the notification type to
 * handlePermissionResult, so both views lead to the same path.
 */
package app.ringtone;

import android.view.View;

final class NotificationSecondClickListener implements View.OnClickListener {
    final AudioPlayerFragment host;

    @Override
    public final void onClick(View view) {
        host.handlePermissionResult(RingtoneSettings.Companion.getTypeNotification());
    }

    NotificationSecondClickListener(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
