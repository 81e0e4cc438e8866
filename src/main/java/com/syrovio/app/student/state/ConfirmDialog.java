package com.syrovio.app.student.state;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.app.student.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects texts, listeners and an optional view. Nothing is built until create().
     */
    public static class ConfirmDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText, negativeText;
        /**
         * Package-private because the click listener classes read these fields at the moment a
         * button is pressed. Replacing a listener after create() changes what that button runs.
         */
        DialogInterface.OnClickListener positiveListener,
                negativeListener;
        private View contentView;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public ConfirmDialogBuilder setMessage(int message) {
            // getText returns a CharSequence, so this cast succeeds only for plain, unstyled
            // string resources. The other resource-id setters below have the same requirement.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public ConfirmDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         * If a message is set, the contentView is not
         * added to the Dialog...
         */
        public ConfirmDialogBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public ConfirmDialogBuilder setPositiveButton(int positiveButtonText,
                                                      OnClickListener listener) {
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(
                String positiveButtonText,
                OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public ConfirmDialogBuilder setNegativeButton(int negativeButtonText,
                                                      OnClickListener listener) {
            this.negativeText = (String) context
                    .getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(
                String negativeButtonText,
                OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Create the custom Dialog
         */
        @SuppressWarnings("deprecation")
        public ConfirmDialog create() {
            // Each call inflates a new layout and a new dialog. One contentView cannot go into two
            // dialogs, because a View may have only one parent. A message takes precedence over
            // contentView. contentView replaces everything already in the content container.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ConfirmDialog dialog = new ConfirmDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.confirm_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // set the confirm button
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveB))
                        .setText(positiveText);
                // The click handler is attached only if a listener is set when create() runs. A
                // button with text but no listener is shown and does nothing. Listeners receive
                // the dialog but it is not dismissed for them.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveB))
                            .setOnClickListener(new PositiveClickListener(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveB).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.negativeB))
                        .setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeB))
                            .setOnClickListener(new NegativeClickListener(this, dialog));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeB).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog view
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView,
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.FILL_PARENT,
                                        ViewGroup.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
