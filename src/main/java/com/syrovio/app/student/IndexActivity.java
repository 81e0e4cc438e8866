/*
 * Hosts five bottom tabs in one FrameLayout, showing HomeTabFragment pages through an inner
 * FragmentPagerAdapter that is driven by hand and keyed by each tab button's view id. onClick or
 * selectTab fetches the fragment, commits it and restyles the old and new buttons, keeping the
 * selected view id in currentTab. The static tabFlags array marks stale tabs: refreshTab flags a
 * hidden tab or pushes data straight into the visible tab's fragment, and instantiateItem rebuilds
 * a flagged fragment when it is next shown. tabFragments holds the live fragments so refreshTab
 * can find them by position.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.FindTeacherBean;
import com.syrovio.app.student.bean.Unit;
import com.syrovio.app.student.main.HomeTabFragment;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends
                                        android.support.v4.app.FragmentActivity implements View.OnClickListener {
    /**
     * One stale-content flag per tab index 0 to 4. It is static so other screens can mark a tab
     * through setTabFlag, and its length is also the adapter's page count and the modulus for flag
     * indexes.
     */
    public static boolean[] tabFlags = new boolean[5];
    public static boolean needsRefresh = false;
    private TabPagerAdapter pagerAdapter;
    private FrameLayout container;
    private LinearLayout homePageTab;
	private LinearLayout findTeacherTab;
	private LinearLayout courseStewardTab;
	private LinearLayout listerUnitTab;
	private LinearLayout mineTab;
	private ImageView homePageIcon;
	private ImageView findTeacherIcon;
	private ImageView courseStewardIcon;
	private ImageView listerUnitIcon;
	private ImageView mineIcon;
	private TextView homePageLabel;
	private TextView findTeacherLabel;
	private TextView courseStewardLabel;
	private TextView listerUnitLabel;
	private TextView mineLabel;
	private ImageView mineNewBadge;
    /**
     * Holds the view id of the selected tab button, not a 0 to 4 index. It is 0 until the first
     * click, and tabIndexOf maps that 0 to the home tab.
     */
    private int currentTab;
    /**
     * Filled by the adapter's getItem and kept in step with replacements in instantiateItem;
     * refreshTab searches it by getPosition().
     */
    private List<HomeTabFragment> tabFragments;
    /**
     * Stored by setFindTeachers and handed to the find-teacher fragment when refreshTab runs while
     * that tab is current.
     */
    public List<FindTeacherBean> findTeachers;
    public List<Unit> units;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.art_main);
        ActivityManager2.getInstance().addActivity(this);
        // The list must exist before initViews, because its final performClick creates the first
        // fragment through getItem, which adds to this list.
        tabFragments = new ArrayList<HomeTabFragment>();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the activity that onCreate added to ActivityManager2.
        ActivityManager2.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    	// Only the first flagged tab, lowest index first, is refreshed here. Example: once the
    	// find-teacher tab has been shown its flag stays true (see instantiateItem), so with tab 0
    	// unflagged each resume calls refreshTab(1). That reloads the teacher list if the tab is
    	// visible and otherwise leaves the flag set.
    	if(AppStore.isLoggedIn()) {
    		for(int i = 0; i < tabFlags.length; ++i) {
        		if(tabFlags[i]) {
        			refreshTab(i);//如果flag为true，则请刷新
        			break;
        		}
        	}
    		updateNewBadge();
    	}

    }

    /**
     * The badge on the mine tab follows AppStore's unread state; tab 4 is then refreshed in place
     * if visible, or flagged for its next showing.
     */
    public void updateNewBadge() {
    	if(AppStore.hasUnreadMsgs()) {
    		mineNewBadge.setVisibility(View.VISIBLE);
    	} else {
    		mineNewBadge.setVisibility(View.INVISIBLE);
    	}
    	refreshTab(4);
    }

	public void initViews() {
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        container = (FrameLayout) findViewById(R.id.container);
        homePageTab = (LinearLayout) findViewById(R.id.lv_homePage);
        findTeacherTab = (LinearLayout) findViewById(R.id.lv_findTeacher);
        courseStewardTab = (LinearLayout) findViewById(R.id.lv_courseSteward);
        listerUnitTab = (LinearLayout) findViewById(R.id.lv_listerUnit);
        mineTab = (LinearLayout) findViewById(R.id.lv_mine);
        homePageIcon = (ImageView) findViewById(R.id.iv_homePage);
        findTeacherIcon = (ImageView) findViewById(R.id.iv_findTeacher);
        courseStewardIcon = (ImageView) findViewById(R.id.iv_courseSteward);
        listerUnitIcon = (ImageView) findViewById(R.id.iv_listerUnit);
        mineIcon = (ImageView) findViewById(R.id.iv_mine);
        homePageLabel = (TextView) findViewById(R.id.tv_homePage);
        findTeacherLabel = (TextView) findViewById(R.id.tv_findTeacher);
        courseStewardLabel = (TextView) findViewById(R.id.tv_courseSteward);
        listerUnitLabel = (TextView) findViewById(R.id.tv_listerUnit);
        mineLabel = (TextView) findViewById(R.id.tv_mine);
        mineNewBadge = (ImageView) findViewById(R.id.main_tab_four_new_tv);
        homePageTab.setOnClickListener(this);
        findTeacherTab.setOnClickListener(this);
        courseStewardTab.setOnClickListener(this);
        listerUnitTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        // Runs onClick for the home tab: currentTab is still 0, so it differs from the home id,
        // the home fragment is shown and styled as selected, and no previous tab is restyled
        // because currentTab is not above 0.
        homePageTab.performClick();
    }
	
	/**
	 * Any id that is not one of the five tab buttons, including the initial currentTab of 0, falls
	 * back to index 0.
	 */
	public static int tabIndexOf(int id) {
        int index = 0;
        switch (id) {
            case R.id.lv_homePage:
                index = 0;
                break;
            case R.id.lv_findTeacher:
                index = 1;
                break;
            case R.id.lv_courseSteward:
                index = 2;
                break;
            case R.id.lv_listerUnit:
                index = 3;
                break;
            case R.id.lv_mine:
                index = 4;
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }
	
	public static void setTabFlag(int index) {
    	// The modulus wraps indexes past the end, so 5 marks tab 0 and 7 marks tab 2.
    	tabFlags[index % tabFlags.length] = true;
    }
    
    public static void clearTabFlag(int index) {
    	if(tabFlags[index % tabFlags.length]) {
    		tabFlags[index % tabFlags.length] = false;//设置成false，即为不用刷新
    	}
    }

    /**
     * Drops only the first fragment whose position matches; it runs before a rebuilt fragment is
     * added so the list keeps one entry for that tab.
     */
    public void removeTabFragment(int position) {
        for (int i = 0; i < tabFragments.size(); ++i) {
            HomeTabFragment fragment = tabFragments.get(i);
            if (fragment.getPosition() == position) {
                tabFragments.remove(i);
                break;
            }
        }
    }

    //刷新界面
    public void refreshTab(int tabIndex){
    	//当前tab和即将刷新的tab不一致，设置为refresh
    	if(tabIndexOf(currentTab) != tabIndex){
    		// A tab that is not on screen is only flagged; instantiateItem rebuilds its fragment
    		// the next time it is shown.
    		setTabFlag(tabIndex); // 设定刷新, 选中时刷新
    	} else { // 直接刷新
    		//注意HomeTabFragment变量的初始化
    		switch(currentTab){
    		// The visible tab is refreshed in place through its fragment found by position. The
    		// home tab has no refresh step, and nothing happens if no fragment with that position
    		// is in tabFragments.
    		case R.id.lv_homePage:
    			break;
    		case R.id.lv_findTeacher:
    			for(HomeTabFragment f : tabFragments){
    				if(f.getPosition() == 1){
    					f.findTeacherPresenter.onTeachersLoaded(findTeachers);
    					break;
    				}
    			}
    			break;
    		case R.id.lv_courseSteward:
    			for(HomeTabFragment f : tabFragments){
    				if(f.getPosition() == 2){
    					f.mainTabs.refreshPending();
    					break;
    				}
    			}
    			break;
    		case R.id.lv_listerUnit:
    			for(HomeTabFragment f : tabFragments){
    				if(f.getPosition() == 3){
    					f.listenView.openUnitList(units);
    					break;
    				}
    			}
    			break;
    		case R.id.lv_mine:
    			for(HomeTabFragment f :tabFragments){
    				if(f.getPosition() == 4) {
    					f.minePresenter.refresh();
    					break;
    				}
    			}
    			break;
    		}
    	}
    }
    
    /**
     * Opens the login screen when the find-teacher tab is tapped while logged out; the current tab
     * stays unchanged.
     */
    private void openLogin() {
    	Intent intent = new Intent(this, LoginActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	startActivity(intent);
    }
    
	/**
	 * Shows the tab for a view id unconditionally: unlike onClick it neither skips the current tab
	 * nor checks login. The id doubles as the adapter position, so each tab's fragment gets a tag
	 * built from its view id, and finishUpdate commits the transaction the adapter opened.
	 */
	public void selectTab(int id){
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(
                container, id);
        pagerAdapter.setPrimaryItem(container, 0, fragment);
        pagerAdapter.finishUpdate(container);
        setTabSelected(id, 1);
        // currentTab is 0 only before the first selection, so this skips restyling when there is
        // no previous tab.
        if (currentTab > 0) {
            setTabSelected(currentTab, 0);
        }
        currentTab = id;
	}
	
	//设置页面选中
	public void setTabSelected(int id, int selected) {
		// selected 0 gives the tab its unselected drawable and the black3 text color, and any
		// other value gives the selected drawable and textColor. Ids that are not tab buttons
		// change nothing.
		Drawable drawable;
		int textColor = R.color.textColor_black3;
		switch (id) {
		case R.id.lv_homePage:
			drawable = getResources().getDrawable(selected == 0 ? R.drawable.btn_home_page_w : R.drawable.btn_home_page_g);
			homePageIcon.setImageDrawable(drawable);
			homePageLabel.setTextColor(getResources().getColor(selected == 0 ? R.color.textColor_black3 : R.color.textColor));
			break;
		case R.id.lv_findTeacher:
			drawable = getResources().getDrawable(selected == 0 ? R.drawable.btn_findteacher_highted_gray : R.drawable.btn_findteacher_highted);
			findTeacherIcon.setImageDrawable(drawable);
			findTeacherLabel.setTextColor(getResources().getColor(selected == 0 ?  textColor : R.color.textColor));
			break;
		case R.id.lv_courseSteward:
			drawable = getResources().getDrawable(selected == 0 ? R.drawable.btn_course_steward_w : R.drawable.btn_course_steward_g);
			courseStewardIcon.setImageDrawable(drawable);
			courseStewardLabel.setTextColor(getResources().getColor(selected == 0 ? textColor : R.color.textColor));
			break;
		case R.id.lv_listerUnit:
			drawable = getResources().getDrawable(selected == 0 ? R.drawable.btn_music_gary : R.drawable.btn_music_green);
			listerUnitIcon.setImageDrawable(drawable);
			listerUnitLabel.setTextColor(getResources().getColor(selected == 0 ? textColor : R.color.textColor));
			break;
		case R.id.lv_mine:
			drawable = getResources().getDrawable(selected == 0 ? R.drawable.btn_mine_w : R.drawable.btn_mine_g);
			mineIcon.setImageDrawable(drawable);
			mineLabel.setTextColor(getResources().getColor(selected == 0 ? textColor : R.color.textColor));
			break;
		default:	;
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the tab already shown does nothing.
		if (currentTab != v.getId()) {
            // The find-teacher tab needs a login. When logged out, the login screen opens and
            // currentTab is not updated.
            if(v.getId() == R.id.lv_findTeacher && !AppStore.isLoggedIn()) {
            	openLogin();
            } else {
            	Fragment fragment = (Fragment) pagerAdapter.instantiateItem(container, v.getId());
                pagerAdapter.setPrimaryItem(container, 0, fragment);
                pagerAdapter.finishUpdate(container);
                setTabSelected(v.getId(), 1);
                if (currentTab > 0) {
                    setTabSelected(currentTab, 0);
                }
                currentTab = v.getId();
            }
        }
	}

	/**
	 * Driven by selectTab and onClick rather than by a ViewPager. The position it receives is a
	 * tab's view id, which getItem and instantiateItem convert with tabIndexOf.
	 */
	class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        android.support.v4.app.FragmentManager fragmentManager;

        TabPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
    	public Fragment getItem(int position) {
        	// Example: a tap on lv_mine arrives here with that view id as position, which becomes
        	// index 4.
        	position = tabIndexOf(position);
        	// A newly built fragment already has fresh content, so its flag is cleared. This also
        	// stops instantiateItem below from replacing the fragment it just created.
        	clearTabFlag(position);
        	HomeTabFragment f = HomeTabFragment.newInstance(position);
        	f.setPosition(position);
        	tabFragments.add(f);
        	return f;
    	}

        @Override
        public int getCount() {
            // Returns 5, one per tab, although the positions the adapter is called with are view
            // ids, not values below this count.
            return tabFlags.length;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
	    	// super returns the fragment already added under this position's tag or, if there is
	    	// none, calls getItem. The tag is kept so a replacement reuses it and is found the
	    	// next time.
	    	Fragment f = (Fragment) super.instantiateItem(container, position);
	    	String tag = f.getTag();
	    	int _position = tabIndexOf(position);
        	// A flagged existing fragment is swapped for a new one in its own committed
        	// transaction, and tabFragments is updated to point at the new instance.
        	if(tabFlags[_position % tabFlags.length]) {
        		android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        		fragmentTransaction.remove(f);
        		
        		//新建fragment替换旧的
	    		f = HomeTabFragment.newInstance(_position);
        		((HomeTabFragment) f).setPosition(_position);
	    		removeTabFragment(_position);
	    		tabFragments.add((HomeTabFragment) f);
	    		fragmentTransaction.add(container.getId(), f, tag);
	    		fragmentTransaction.attach(f);
	    		fragmentTransaction.commit();
        		// Every tab except find-teacher has its flag cleared once it is rebuilt.
        		if(1 != _position) {
        			tabFlags[_position % tabFlags.length] = false;
        		}
        	}
        	// Example: the first showing of tab 1 creates it through getItem with its flag false,
        	// then sets the flag here. The next showing finds the flag true and rebuilds the
        	// fragment, and the flag stays true.
        	if(1 == _position) {
        		// 目前find teacher取消缓存
        		if(!tabFlags[_position % tabFlags.length]) {
	        		tabFlags[_position % tabFlags.length] = true;
	        	}
        	}
        	return f;
        }
    }
    
    /**
     * The list is only stored here; it reaches the screen when refreshTab runs while the
     * find-teacher tab is current.
     */
    public void setFindTeachers(List<FindTeacherBean> findTeachers) {
    	this.findTeachers = findTeachers;
    }
    
    public void setUnits(List<Unit> units) {
    	this.units = units;
    }
}
