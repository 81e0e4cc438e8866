/*
 * Links the generated MainListenerView$$ViewBinder to its target: each click the base class lets
 * through reaches MainListenerView.onClick with the clicked view.
 */
package com.syrovio.app.student.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores rapid repeated clicks and passes the rest to the view's onClick.
 */
class MainViewClickListener extends DebouncingOnClickListener {
  private final MainListenerView view;
  final MainListenerView$$ViewBinder binder;

  MainViewClickListener(MainListenerView$$ViewBinder paramitem, MainListenerView paramTarget) {
    binder = paramitem;
    view = paramTarget;
  }

  /**
   * The debouncing base calls doClick from its own onClick.
   */
  @Override
  public void doClick(View paramView) {
    view.onClick(paramView);
  }
}
