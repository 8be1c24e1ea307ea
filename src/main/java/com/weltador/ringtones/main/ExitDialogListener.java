package com.weltador.ringtones.main;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    /**
     * Handles the click event in the dialog.
     *
     * @param dialog The dialog interface of the dialog that received the click.
     * @param which The ID of the clicked button.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button of the dialog finishes the activity, because which is never checked.
        activity.finish();
    }

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }
}
