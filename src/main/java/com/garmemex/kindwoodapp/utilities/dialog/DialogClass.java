package com.garmemex.kindwoodapp.utilities.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's standard alert dialogs; callers decide when to show them.
 */
public class DialogClass {

    /**
     * A title, a message and one OK button that runs okListener.
     */
    public static Dialog createMessageDialog(Context context, DialogInterface.OnClickListener okListener, String message, String title) {
        // AlertDialog buttons close the dialog after their listener runs. A null okListener just
        // closes it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .create();
    }

    /**
     * A yes/no question: the yes button runs yesListener, the no button only closes the dialog.
     */
    public static Dialog createSimpleDialog(Context context, DialogInterface.OnClickListener yesListener, String title, String message,
                                            int yesStringId, int noStringId) {
        // yesStringId and noStringId are string resource ids, while the title and message are
        // plain text.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesStringId, yesListener)
                .setNegativeButton(noStringId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * A single-choice list: tapping a row runs itemListener with the row index, the OK button runs
     * positiveListener, and Cancel only closes the dialog.
     */
    public static Dialog radioButtonListDialog(Context context, String title, String[] items, int checkedItem,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener itemListener) {
        // checkedItem is the row shown as selected, and -1 selects none. Tapping a row does not
        // close the dialog. In positiveListener, "which" is BUTTON_POSITIVE, not the row, so the
        // chosen row must be kept from itemListener.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, itemListener)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
