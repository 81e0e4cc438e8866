/*
 * Sends one numbered action with a parameter through ServiceManager's sender on an AsyncTask, then
 * polls the static resultFlag every 500 ms, up to 30 times, until it turns non-zero. Callers
 * construct the loader and then call showProgress, which shows an optional dialog and starts the
 * task. When polling ends, the UI thread closes the dialog and runs the follow-up for actions 1, 5
 * or 8 when resultFlag is 1. It shows a network-error toast if no flag was seen.
 */
package com.syrovio.app.student.state;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.RegisterPassActivity;
import com.syrovio.app.student.jsonBean.Json2010Bean;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util2.ActivityManager2;

public class ActionLoader {
	private Context context;
	private ActionTask task;
	private Dialog progressDialog;
	/**
	 * Static and shared by every loader; each constructor resets it to 0, so starting a second
	 * loader clears a flag the first is still waiting on.
	 */
	public static int resultFlag = 0;
	private int action;
	
	private Object param;
	private Object extra;
	
	public ActionLoader(Context cc, int action, Object value, Object ex) {
		context = cc;
		this.action = action;
		param = value;
		extra = ex;
		resultFlag = 0;
	}
	
	/**
	 * extra stays null here, and action 8 reads extra as the phone number.
	 */
	public ActionLoader(Context cc, int action, Object value) {
		context = cc;
		this.action = action;
		param = value;
		resultFlag = 0;
	}
	
	public void showProgress(String message) {
		// The dialog appears only for a non-empty message, but the task starts either way.
		if(message != null && message.length() > 0) {
			progressDialog = new Dialog(context, R.style.progress_dialog);
	        progressDialog.setContentView(R.layout.dialog);
	        progressDialog.setCanceledOnTouchOutside(false);
	        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
	        msg.setText(message);
	        progressDialog.show();
		}
		task = new ActionTask();
		task.execute((Void) null);
	}
	
	private void dispatchAction() {
		Intent intent = null;
		String phone = null;
		Bundle bundle = null;
		switch(action) {
		case 1:
			if(resultFlag == 1) {
				intent = new Intent(context, IndexActivity.class);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				ActivityManager2.getInstance().finishAllActivities();
				ServiceManager.getInstance().getSender().send(10007, new Json2010Bean(1));
			}
			break;
		case 5:
			if(resultFlag == 1)
			{
				intent = new Intent(context, IndexActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				ActivityManager2.getInstance().finishAllActivities();
				ServiceManager.getInstance().getSender().send(10007, new Json2010Bean(2));
				ServiceManager.getInstance().suspended = true; 
			}
			break;
		case 8:
			if(resultFlag == 1) {
				// Action 8 requires context to be an Activity, or this cast throws.
				ActivityManager2.getInstance().removeActivity((Activity)context);
				phone = (String)extra;
				intent = new Intent(context, RegisterPassActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				bundle = new Bundle();
		        bundle.putString("phone", phone);
		        intent.putExtras(bundle);
				context.startActivity(intent);
			}
			break;
		}
	}
	
	public class ActionTask extends AsyncTask<Void, Void, Boolean> {
		@Override
        protected Boolean doInBackground(Void... params) {
            return sendAndWait(params);
        }
		
		@Override
        protected void onPostExecute(final Boolean success) {
			finishAction(success);
        }
		
		@Override
        protected void onCancelled() {
        }
		
		protected Boolean sendAndWait(Void... params) {
			ServiceManager.getInstance().getSender().send(action, param);
			
            // At most 30 × 500 ms = 15 s; a flag set at 1.2 s is seen at the third check, at 1.5
            // s.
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

		protected void finishAction(Boolean success) {
			
			// Any exception from dismiss is ignored, so dispatchAction and the toast still run.
			try
			{
				if(progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			catch(Exception e)
			{
				
			}
	        
	        dispatchAction();

	        if(!success) {
	        	Toast msg = Toast.makeText(context, context.getString(R.string.networkError), Toast.LENGTH_SHORT);
	        	msg.setGravity(Gravity.CENTER, 0, 0);
	        	msg.show();
	        }
		}
    }
}
