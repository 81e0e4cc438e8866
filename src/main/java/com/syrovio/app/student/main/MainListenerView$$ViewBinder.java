/*
 * Ties a click on the required ll_exercise view of the source to a MainViewClickListener built
 * from this binder and the target; unbind has nothing to undo.
 */
package com.syrovio.app.student.main;

import android.view.View;

import butterknife.ButterKnife;

import com.syrovio.app.student.R;

public class MainListenerView$$ViewBinder<T extends MainListenerView> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    ((View)finder.findRequiredView(source, R.id.ll_exercise, "method 'onClick'")).setOnClickListener(new MainViewClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
  }
}
