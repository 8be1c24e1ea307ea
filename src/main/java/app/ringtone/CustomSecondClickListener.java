/*
 * Behaves exactly like CustomFirstClickListener, passing the custom type to
 * handlePermissionResult, so both views lead to the same path.
 */
package app.ringtone;

import android.view.View;

final class CustomSecondClickListener implements View.OnClickListener {
    final AudioPlayerFragment host;

    @Override
    public final void onClick(View view) {
        host.handlePermissionResult(RingtoneSettings.Companion.getTypeCustom());
    }

    CustomSecondClickListener(AudioPlayerFragment fragment) {
        this.host = fragment;
    }
}
