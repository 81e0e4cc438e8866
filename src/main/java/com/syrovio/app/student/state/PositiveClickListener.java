/*
 * Forwards a click on the dialog's positive button to the builder's positiveListener with
 * BUTTON_POSITIVE. The listener is read from the builder at click time, and create attaches this
 * class only when one is set.
 */
package com.syrovio.app.student.state;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
        final ConfirmDialog.ConfirmDialogBuilder builder;
        private final ConfirmDialog dialog;

        PositiveClickListener(ConfirmDialog.ConfirmDialogBuilder builder, ConfirmDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        public void onClick(View v) {
            builder.positiveListener.onClick(dialog,
                    DialogInterface.BUTTON_POSITIVE);
        }
    }
