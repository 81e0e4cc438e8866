/*
 * Click listener for WebViewAcitvity that keeps the binder which built it. Through butterknife's
 * DebouncingOnClickListener it drops clicks that follow too quickly, and each accepted click goes
 * to the activity's onClick.
 */
package com.syrovio.app.student;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener {
  private final WebViewAcitvity activity;
  final WebViewAcitvity$$ViewBinder binder;

  WebViewClickListener(WebViewAcitvity$$ViewBinder paramitem, WebViewAcitvity paramTarget) {
	  binder = paramitem;
    activity = paramTarget;
  }

  @Override
  public void doClick(View paramView) {
    activity.onClick(paramView);
  }
}
