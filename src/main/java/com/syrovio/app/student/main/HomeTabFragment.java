/*
 * Hosts one main tab, chosen by the position stored in its arguments. onCreateView reads the
 * position and inflates that tab's layout. onViewCreated runs after it and builds the matching
 * presenter on the new view, with the hosting activity as context, so exactly one of the public
 * presenter fields is set per fragment. Hiding the fragment's menu also hides its view.
 */
package com.syrovio.app.student.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.app.student.R;

public class HomeTabFragment extends Fragment {
	public HomePageView homePage;
	public MainTabsView mainTabs;
	public MainListenerView listenView;
	public FindTeacherPresenter findTeacherPresenter;
	public MainUserPanel minePresenter;
	private int position;

	/**
	 * The position is kept in the arguments bundle, where onCreateView reads it back.
	 */
	public static HomeTabFragment newInstance( int position) {
		HomeTabFragment fragment = new HomeTabFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		fragment.setArguments(bundle);

		return fragment;
	}
	
	public int getPosition()
	{
		return this.position;
	}
	
	public void setPosition( int position )
	{
		this.position = position;
	}
	
	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		// When arguments are present, their position overrides any value given to setPosition.
		Bundle mBundle = getArguments();
		if (mBundle != null) {
			this.position = mBundle.getInt("position") ;
		}
		// Positions 1 to 4 each get their own layout, and any other value, 0 included, falls back
		// to the home page layout; onViewCreated must keep the same mapping.
		if(this.position==1){
	        return paramLayoutInflater.inflate(R.layout.activity_find_teacher, paramViewGroup, false);
		}else if(this.position==2){
	        return paramLayoutInflater.inflate(R.layout.class_calendar, paramViewGroup, false);
		}else if(this.position==4){
	        return paramLayoutInflater.inflate(R.layout.main_mine, paramViewGroup, false);
		}else if(this.position==3){
	        return paramLayoutInflater.inflate(R.layout.listen_train_main, paramViewGroup, false);
		}else{
	        return paramLayoutInflater.inflate(R.layout.home_page, paramViewGroup, false);
		}
	}

	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		super.onViewCreated(paramView, paramBundle);
		if(this.position==1){
			this.findTeacherPresenter = new FindTeacherPresenter(paramView, getActivity());
		}else if(this.position==2){
			this.mainTabs = new MainTabsView(paramView, getActivity());
		} else if (this.position == 3) {
			this.listenView = new MainListenerView(paramView, getActivity());
		} else if (this.position == 4) {
			this.minePresenter = new MainUserPanel(paramView, getActivity());
		} else {
			this.homePage = new HomePageView(paramView, getActivity());
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Before the view exists, the call only updates the menu state; afterwards, the view is
		// shown or set to GONE to match.
		if (this.getView() != null)
			this.getView().setVisibility(
					menuVisible ? View.VISIBLE : View.GONE);
	}
}
