/*
 * Lets the listening-practice tab request its units and open the unit list. ButterKnife.bind
 * connects the ll_exercise click to onClick, which sends request 50001 through the shared sender.
 * openUnitList starts the unit list screen with whatever units it is given.
 */
package com.syrovio.app.student.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.app.student.ListerTrainUnitActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.Unit;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json50001Bean;

import java.io.Serializable;
import java.util.List;

public class MainListenerView {
	private Context context;
	
	public Context getContext()
	{
		return this.context;
	}
	
	public void setContext( Context context )
	{
		this.context = context;
	}
	
	
	public MainListenerView(View view, Context context) {
		this.context = context;
		ButterKnife.bind(this, view);
	}

	@OnClick({ R.id.ll_exercise })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_exercise:
			Json50001Bean fl = new Json50001Bean(1);
			ServiceManager.getInstance().getSender().send(50001, fl);
			break;
		}
	}

	/**
	 * 课程列表
	 */
	public void openUnitList(List<Unit> units) {
		Intent lessonIntent = new Intent(context,
		ListerTrainUnitActivity.class);
		lessonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The cast needs the list's actual class to be Serializable, as ArrayList is; otherwise it
		// throws ClassCastException.
		lessonIntent.putExtra("unit", (Serializable) units);
		context.startActivity(lessonIntent);
	}
}
