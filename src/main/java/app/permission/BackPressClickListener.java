/*
 * Click handler that sends a back press to the activity of the PrivacyPolicyFragment it was built
 * with, and does nothing while that fragment has no activity.
 */
package app.permission;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    final PrivacyPolicyFragment fragment;

    @Override
    public final void onClick(View view) {
        androidx.activity.ComponentActivity mainActivity = fragment.getActivity();
        if (mainActivity != null) {
            mainActivity.onBackPressed();
        }
    }

    BackPressClickListener(PrivacyPolicyFragment privacyPolicyFragment) {
        this.fragment = privacyPolicyFragment;
    }
}
