/*
 * Binds the required tv_title view into the target's field and sends clicks on iv_back to a
 * WebViewClickListener built with this binder and the target. unbind clears tv_title.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.ButterKnife;

public class WebViewAcitvity$$ViewBinder<T extends WebViewAcitvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new WebViewClickListener(this,target));
  }

  @Override public void unbind(T target) {
    // Only tv_title is cleared. The iv_back listener stays on the view.
    target.tv_title = null;
  }
}
