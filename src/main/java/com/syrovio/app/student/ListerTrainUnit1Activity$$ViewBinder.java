/*
 * Looks up every view the quiz screen needs with ButterKnife's finder, casts each one into the
 * matching field of the target activity, and attaches click listener objects to the audio, confirm
 * and back views. unbind later clears those fields. bind must run before the activity touches any
 * of its view fields. The back view gets a listener but no field.
 */
package com.syrovio.app.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListerTrainUnit1Activity$$ViewBinder<T extends ListerTrainUnit1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the description string if the id is absent
    // from the source, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_option1, "field 'options1'");
    target.options1 = finder.castView(view, R.id.ll_option1, "field 'options1'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'error'");
    target.error = finder.castView(view, R.id.iv_error, "field 'error'");
    view = finder.findRequiredView(source, R.id.iv_audio, "field 'audio' and method 'onClick'");
    target.audio = finder.castView(view, R.id.iv_audio, "field 'audio'");
    // Each listener object here is built from both this binder and the target activity, and it
    // stays on the view after unbind.
    view.setOnClickListener(
      new Unit1AudioClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_question, "field 'question'");
    target.question = finder.castView(view, R.id.tv_question, "field 'question'");
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.iv_ok, "field 'ok'");
    view.setOnClickListener(
      new Unit1OkClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_right, "field 'right'");
    target.right = finder.castView(view, R.id.iv_right, "field 'right'");
    view = finder.findRequiredView(source, R.id.ll_options, "field 'options'");
    target.options = finder.castView(view, R.id.ll_options, "field 'options'");
    view = finder.findRequiredView(source, R.id.tv_anwser_num, "field 'anwser_num'");
    target.anwser_num = finder.castView(view, R.id.tv_anwser_num, "field 'anwser_num'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rl_audio, "field 'rl_audio'");
    target.rl_audio = finder.castView(view, R.id.rl_audio, "field 'rl_audio'");
    // iv_back has no field on the target and only its click listener is set, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new Unit1BackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    // Nulls every field that bind filled, so the activity stops holding the views. The listeners
    // set in bind are not removed here.
    target.options1 = null;
    target.error = null;
    target.audio = null;
    target.question = null;
    target.ok = null;
    target.right = null;
    target.options = null;
    target.anwser_num = null;
    target.tv_ok = null;
    target.title = null;
    target.progressBar = null;
    target.rl_audio = null;
  }
}
