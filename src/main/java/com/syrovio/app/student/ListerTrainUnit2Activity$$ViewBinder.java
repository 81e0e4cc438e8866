/*
 * Binds only the ordering screen's progress bar into its activity field and clears it on unbind.
 * Every other view on that screen is looked up with findViewById.
 */
package com.syrovio.app.student;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class ListerTrainUnit2Activity$$ViewBinder<T extends ListerTrainUnit2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_progressbar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
