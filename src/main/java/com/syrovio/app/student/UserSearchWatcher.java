/*
 * Text watcher for UsersActivity's search box. On every change it hides the letter header and
 * filters the user list by the whole current text; the before and after callbacks do nothing.
 */
package com.syrovio.app.student;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class UserSearchWatcher implements TextWatcher{
	final UsersActivity activity;
	UserSearchWatcher(UsersActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.titleLayout.setVisibility(View.GONE);
		activity.filterUsers(s.toString());
	}
}
