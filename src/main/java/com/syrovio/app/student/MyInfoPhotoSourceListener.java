/*
 * Turns the photo-source choice into an activity request. Choice 0 starts the camera with its
 * output set to AppStore.getPhotoUri() and request code 1. Choice 1 opens an openable image picker
 * with request code 0.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.provider.MediaStore;

import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.AppStore;

class MyInfoPhotoSourceListener implements DialogHelper.ChoiceCallback {
	final MyInfoActivity activity;

	MyInfoPhotoSourceListener(MyInfoActivity myInfoActivity) {
		this.activity = myInfoActivity;
	}

	@Override
	public void onChoiceSelected(int id) {
		switch (id) {
		case 0:
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);			
			i.putExtra(MediaStore.EXTRA_OUTPUT,AppStore.getPhotoUri());
			activity.startActivityForResult(i,1);
			break;
		case 1:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 0);
			break;
		// Any other id starts nothing.
		default:
			break;
		}
	}
}
