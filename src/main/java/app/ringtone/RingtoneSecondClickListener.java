/*
 * Behaves exactly like RingtoneFirstClickListener, passing the ringtone type to
 * handlePermissionResult, so both views lead to the same path.
 */
package app.ringtone;

import android.view.View;

final class RingtoneSecondClickListener implements View.OnClickListener {
    final AudioPlayerFragment host;

    @Override
    public final void onClick(View view) {
        host.handlePermissionResult(RingtoneSettings.Companion.getTypeRingtone());
    }

    RingtoneSecondClickListener(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
