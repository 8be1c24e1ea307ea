package com.weltador.ringtones.main;

import android.content.DialogInterface;

final class ReviewListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    /**
     * Opens this app's store page so the user can leave a review; the dialog closes itself.
     *
     * @param dialog The dialog interface of the dialog that received the click.
     * @param which The ID of the clicked button.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openStore(true);
    }

    ReviewListener(MainActivity activity) {
        this.activity = activity;
    }
}
