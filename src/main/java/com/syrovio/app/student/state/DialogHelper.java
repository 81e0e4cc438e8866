/*
 * Builds and shows dialogs through ConfirmDialogBuilder. Each public method sets the message or
 * title, the content view and the buttons, then creates and shows the dialog at once. Text dialogs
 * inflate an EditText whose layout fixes the input kind, and TextClickListener reads it when OK is
 * pressed. The choice dialog gets ChoiceClickListener only after create(), because the listener
 * needs the finished dialog to dismiss it. Callbacks run after the dismiss, on the thread that
 * handles the click.
 */
package com.syrovio.app.student.state;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.state.ConfirmDialog.ConfirmDialogBuilder;
import com.syrovio.app.student.util.DismissClickListener;

/**
 * 对话框: confirm, text/number input and choice dialogs, built on ConfirmDialog. Cancel only
 * closes them; OK or a choice closes them and calls back.
 */
public class DialogHelper {

	/**
	 * Gets the entered text, or null from a confirm dialog.
	 */
	public interface TextInputCallback {
		void onTextEntered(String text);
	}

	/**
	 * Gets the zero-based index of the tapped entry in items.
	 */
	public interface ChoiceCallback {
		void onChoiceSelected(int which);
	}

	/**
	 * The callback gets null: there is no text to enter.
	 */
	public static void showConfirmDialog(Context context, String msg, String negText,
			String posText, TextInputCallback callback) {
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
		builder.setMessage(msg);
		builder.setNegativeButton(negText, new DismissClickListener());
		// A null EditText makes TextClickListener pass null to the callback.
		builder.setPositiveButton(posText, new TextClickListener(null, callback));
		builder.create().show();
	}

	public static void showTextInputDialog(Context context, String title, String initial,
			TextInputCallback callback) {
		// Same as the number dialog except for the layout, so the input type comes from
		// dialog_edit_text.
		showEditDialog(context, title, initial, callback, R.layout.dialog_edit_text);
	}

	public static void showNumberInputDialog(Context context, String title, String initial,
			TextInputCallback callback) {
		showEditDialog(context, title, initial, callback, R.layout.dialog_edit_num);
	}

	private static void showEditDialog(Context context, String title, String initial,
			TextInputCallback callback, int layout) {
		// The layout's root must be an EditText or the cast fails; it is inflated with no parent
		// so it can go to setContentView.
		EditText edit = (EditText) LayoutInflater.from(context).inflate(layout, null);
		edit.setText(initial);
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
		builder.setTitle(title);
		builder.setContentView(edit);
		builder.setNegativeButton("取消", new DismissClickListener());
		builder.setPositiveButton("确定", new TextClickListener(edit, callback));
		builder.create().show();
	}

	/**
	 * Tapping an item closes the dialog and passes the item's index.
	 */
	public static void showChoiceDialog(Context context, String title, String[] items,
			ChoiceCallback callback) {
		// The root of dialog_radio must be a ListView.
		ListView list = (ListView) LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
		// Each string shows as one line of text; an empty items array leaves only the title and
		// the cancel button.
		list.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, items));
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
		builder.setTitle(title);
		builder.setContentView(list);
		builder.setNegativeButton("取消", new DismissClickListener());
		// Created before the item listener is set, so ChoiceClickListener can hold the dialog it
		// must dismiss.
		ConfirmDialog dialog = builder.create();
		list.setOnItemClickListener(new ChoiceClickListener(dialog, callback));
		dialog.show();
	}

	/**
	 * Positive-button handler shared by the confirm and edit dialogs.
	 */
	static class TextClickListener implements DialogInterface.OnClickListener {
		private final EditText edit;
		private final TextInputCallback callback;

		TextClickListener(EditText edit, TextInputCallback callback) {
			this.edit = edit;
			this.callback = callback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Dismisses first, so the callback always runs with the dialog already closed.
			dialog.dismiss();
			// The text is read at the moment OK is tapped: an initial "5" edited to "12" passes
			// "12".
			callback.onTextEntered(edit == null ? null : edit.getText().toString());
		}
	}

	/**
	 * There is no OK button here, so a tap on an entry is itself the choice.
	 */
	static class ChoiceClickListener implements AdapterView.OnItemClickListener {
		private final ConfirmDialog dialog;
		private final ChoiceCallback callback;

		ChoiceClickListener(ConfirmDialog dialog, ChoiceCallback callback) {
			this.dialog = dialog;
			this.callback = callback;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			dialog.dismiss();
			// Passes the tapped position, e.g. 1 for the second string of items.
			callback.onChoiceSelected(position);
		}
	}
}
