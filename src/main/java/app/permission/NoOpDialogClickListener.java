/*
 * Dialog button handler whose onClick does nothing; it holds no state, so INSTANCE is shared.
 */
package app.permission;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();
}
