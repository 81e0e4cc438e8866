/*
 * Forwards a click on the dialog's negative button to the builder's negativeListener with
 * BUTTON_NEGATIVE. The listener is read from the builder at click time, and create attaches this
 * class only when one is set.
 */
package com.syrovio.app.student.state;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
        final ConfirmDialog.ConfirmDialogBuilder builder;
        private final ConfirmDialog dialog;

        NegativeClickListener(ConfirmDialog.ConfirmDialogBuilder builder, ConfirmDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        public void onClick(View v) {
            builder.negativeListener.onClick(dialog,
                    DialogInterface.BUTTON_NEGATIVE);
        }
    }
