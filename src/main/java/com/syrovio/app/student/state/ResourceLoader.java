/*
 * Runs a resource download behind an optional progress dialog. showProgress starts a LoadTask,
 * whose background side launches a ResourceDownloadThread and polls the static resultFlag every
 * 500 ms, up to 30 times. On the UI thread, finishLoad closes the dialog, calls notifyActivity
 * when the flag is 1, and shows a network-error toast when polling saw no flag. mode and target
 * are package-private so the download thread can read them.
 */
package com.syrovio.app.student.state;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.app.student.ListerTrainUnitActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.util2.ActivityManager2;

public class ResourceLoader {
	
	private Context context;
	private LoadTask loadTask;
	private Dialog progressDialog;
	/**
	 * volatile so the polling thread sees the download thread's write; each constructor resets it
	 * to 0.
	 */
	public static volatile int resultFlag = 0;
	int mode;
	String target;
	
	public ResourceLoader(Context cc, int mode, String filename) {
		context = cc;
		this.mode = mode;
		target = filename;
		resultFlag = 0;
	}
	
	public void showProgress(String message) {
		if(message != null && message.length() > 0) {
			progressDialog = new Dialog(context, R.style.progress_dialog);
	        progressDialog.setContentView(R.layout.dialog);
	        progressDialog.setCanceledOnTouchOutside(false);
	        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
	        msg.setText(message);
	        progressDialog.show();
		}
		loadTask = new LoadTask();
		loadTask.execute((Void) null);
	}
	
	private void notifyActivity() {
		Activity activity = ActivityManager2.getInstance().getCurrentActivity();
		// With no tracked foreground activity there is nothing to notify.
		if(activity == null) return;
		// Acts only when the foreground activity is ListerTrainUnitActivity. Mode 1 passes target
		// to downloadResources, and mode 2 calls startUnit.
		if(activity instanceof ListerTrainUnitActivity) {
			if(mode == 1) 
			 ((ListerTrainUnitActivity)activity).downloadResources(target);
			else if(mode == 2) ((ListerTrainUnitActivity)activity).startUnit();
		}
	}
	
	public class LoadTask extends AsyncTask<Void, Void, Boolean> {
		
		@Override
        protected Boolean doInBackground(Void... params) {
            return waitForLoad(params);
        }
		
		@Override
        protected void onPostExecute(final Boolean success) {
			finishLoad(success);
        }
		
		@Override
        protected void onCancelled() {
        }
		
		protected Boolean waitForLoad(Void... params) {
			ResourceDownloadThread thread = new ResourceDownloadThread(this, ResourceLoader.this);
			// The thread is not joined, so if polling gives up after 15 s the download keeps
			// running.
			thread.start();
            for(int i = 0;i < 30; i++) {
        		try {
    				Thread.sleep(500);
    			} catch (InterruptedException e) {
    				return false;
    			}
        		if(resultFlag != 0) return true;
            }
            return false;
        }

		protected void finishLoad(Boolean success) {
	        if(progressDialog != null) {
	        	progressDialog.dismiss();
	        }
	        
	        // Checks the flag again instead of success, and only the value 1 triggers
	        // notifyActivity.
	        if(resultFlag == 1) 
	        	notifyActivity();

	        // success is false after a timeout or an interrupted sleep.
	        if(!success) {
	        	Toast msg = Toast.makeText(context, context.getString(R.string.networkError), Toast.LENGTH_SHORT);
	        	msg.setGravity(Gravity.CENTER, 0, 0);
	        	msg.show();
	        }
		}
    }
}
