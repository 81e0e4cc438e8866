/*
 * Runs doWork on a background thread while a progress dialog built from the loading and
 * please_wait strings is shown on the given context. Afterwards it dismisses the dialog and drops
 * the context. With the no-argument constructor no dialog appears, and subclasses only supply
 * doWork.
 */
package com.syrovio.app.student.image;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.syrovio.app.student.R;

/**
 * 提交后台API时等待的提示信息,正在加载..
 * 
 */
public abstract class LoadingTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private ProgressDialog progressDialog;

    public LoadingTask() {
    }

    public LoadingTask(Context context) {

        this.context = context;

    }

    @Override
    protected void onPreExecute() {
    	if (this.context != null){
	    	progressDialog = ProgressDialog.show(this.context,
	        		(new StringBuilder(this.context.getApplicationContext()
	                    .getString(R.string.loading)))
	                    .append("...").toString(), context
	                    .getApplicationContext().getString(
	                            R.string.please_wait), true);
	        // The user can dismiss the dialog with back, but no cancel listener is set, so doWork
	        // keeps running.
	        progressDialog.setCancelable(true);
    	}
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        doWork();
        return null;
    }

    public abstract void doWork();

    @Override
    protected void onPostExecute(Void result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Clearing both references stops a finished task from holding on to the dialog and its
        // screen.
        progressDialog = null;
        context = null;
        super.onPostExecute(result);
    }

}
