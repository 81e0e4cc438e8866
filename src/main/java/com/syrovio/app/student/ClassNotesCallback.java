package com.syrovio.app.student;

import com.syrovio.app.student.state.DialogHelper;

/**
 * Choice-dialog callback for the class notes screen; picking an entry changes no state because the
 * method body is empty.
 */
class ClassNotesCallback implements DialogHelper.ChoiceCallback{
	final ClassNotesActivity activity;

	ClassNotesCallback(ClassNotesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChoiceSelected(int which) {
		
	}
}
