/*
 * Lays out answer strings as rows of UnitAnwserBtn cells inside the inflated container, opening a
 * new row when the estimated width runs out. Strings containing ".png" become bitmaps taken
 * straight from the image loader; the others become text. Cells are 45dp high with wrap-content
 * width, and no type is set, so each keeps the default 0 and stops reacting once checked. A tap
 * reports the cell and the cached window position of the first cell to the UnitAnwserBack given
 * through setBack.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.syrovio.app.student.R;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitAnwserChoiseView extends LinearLayout{
	List<UnitAnwserBtn> radioBtnList;
    private List<LinearLayout> radioGroupList;
	
	private Context context;
	private List<String> attriNameList;
	private	Map<String,	List<String>>	anwserMap;
	
	/**
	 * Window position of the first cell, taken on the first tap and reused afterwards, even after
	 * initView rebuilds the cells.
	 */
	int[] pointOne;
	
	private LinearLayout containerLayout;
	
	UnitAnwserBack	back;

	public	interface	UnitAnwserBack{
		public	void	move(UnitAnwserBtn btn,	int	[] vpoint);
	}
	
	public void setBack(UnitAnwserBack back) {
		this.back = back;
	}

	/**
     * 返回当前的所有按钮
     * @return
     */
    public List<UnitAnwserBtn> getRadioBtnList() {
        return radioBtnList;
    }
	
	public UnitAnwserChoiseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.attribute_mywidget_layout, this, true);
		containerLayout= (LinearLayout)findViewById(R.id.attri_radiogrouplayout);
		attriNameList= new ArrayList<String>();
		anwserMap  = new HashMap<String,List<String>>();
	}
	/**
	 * Stores the list under one fixed key and builds it; a second call appends the key again and
	 * inserts the new rows ahead of the old ones, which stay.
	 */
	public void loadAttriData(List<String> mList){

		attriNameList.add("基础题");
		anwserMap.put("基础题",mList);
		initView("基础题");
	}
	public	void	initView(String key){
		radioBtnList = new ArrayList<UnitAnwserBtn>();
		final List<UnitAnwserBtn> btnList = radioBtnList;
		// Each row may hold at most AppConfig.screenWidth of estimated width.
		int screenWidth = AppConfig.screenWidth;
		radioGroupList = 	new ArrayList<LinearLayout>();
		// A key missing from anwserMap gives null here and the size call below throws.
		List<String>mList = anwserMap.get(key);
		int size = mList.size();
		String string = null;
        LinearLayout childLayout = null;
        LayoutParams fatherParams = new LayoutParams(LayoutParams.FILL_PARENT, CommonUtils.dpToPx(context, 60));
        // Width follows the cell's own measurement while height is fixed at 45dp; each loop pass
        // copies these params.
        LayoutParams childParams = new LayoutParams(LayoutParams.WRAP_CONTENT,CommonUtils.dpToPx(context, 45));
        int realRemainWidth = 0;
        int fIndex = 0;
        UnitAnwserBtn radioBtn;
        int rwidth;
        for(int i=0;i<size;i++) {
    		radioBtn = new UnitAnwserBtn(this.context);
    		// A copy for each button, so the margins set below stay its own.
    		childParams = new LayoutParams(childParams);
    		radioBtn.setId(i+1);
    		
    		Bitmap mBitmap = null;
    		string = mList.get(i);
    		if(string.contains(".png")){
    			mBitmap = ServiceManager.getInstance()
						  		   .getImageLoader()
						  		   .getBitmap(string);
    			// The loaded bitmap is set even when null, in which case the cell shows neither
    			// image nor text.
    			radioBtn.setBitmap(mBitmap);
    		}else{
    			radioBtn.setText(string);
    		}
    		radioBtn.setName(string);
    		// getRealWidth estimates from text bounds or bitmap width plus 20px padding, since the
    		// cell has no layout yet.
    		rwidth = radioBtn.getRealWidth();
            radioBtnList.add(radioBtn);
            radioBtn.setCallback(new UnitAnwserBtn.ChangedCheckCallBack() {
    			
    			@Override
    			public void ChangedCheck(int id) {
    				UnitAnwserBtn b = btnList.get(id-1);
    				if(pointOne==null){
    					pointOne = new int[2];
    						// Since ids start at 1, this always picks the first cell.
    						UnitAnwserBtn b2 = id != 0 ? btnList.get(0) : b;
    						int[] p1 = new int[2];
							 b2.getLocationInWindow(p1);
						     pointOne[0]=p1[0];
						     pointOne[1]=p1[1];
    				}
    				// back must be set before any tap, since it is called without a null check.
    				back.move(b,pointOne);
    			}
    		});
            if (i == 0) {
                childLayout = new LinearLayout(this.context);
                childLayout.setGravity(Gravity.CENTER);
                childLayout.setLayoutParams(fatherParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                if(mBitmap!=null){
                	int lw=0;
                	childParams.setMargins(lw,20,20,20);
                }else{
                	int lw=0;
                	childParams.setMargins(lw,5,5,5);
                }
                radioBtn.setLayoutParams(childParams);
                childLayout.addView(radioBtn);
                containerLayout.addView(childLayout, fIndex);
                radioGroupList.add(childLayout);

                // 更新剩余的宽度
                realRemainWidth = screenWidth - rwidth;
                fIndex++;
            } else {//后续按钮，放不下时换行
            	 if(mBitmap!=null){
                 	int lw=20,lh=20;
                 	childParams.setMargins(lw,20,lw,lh);
                 }else{
                 	int lw=5,lh=5;
                 	childParams.setMargins(lw,lw,lw,lh);
                 }
                 radioBtn.setLayoutParams(childParams);
                int childSpace = 10;
                // Each added cell costs its width plus 10 for every earlier cell in the row: with
                // width 600 and 50-wide cells the budget goes 550, 490 (50 + 10), 420 (50 + 20).
                if (rwidth < realRemainWidth) {
                    childLayout.addView(radioBtn);
                    realRemainWidth -= (rwidth + (childLayout
                            .getChildCount() - 1) * childSpace);
                } else {
                    childLayout = new LinearLayout(this.context);

                    childLayout.setLayoutParams(fatherParams);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    int lw=0;
                    // The first cell of a new row gets no left margin, replacing the margins set
                    // above.
                    childParams.setMargins(lw,5,5,5);
                    radioBtn.setLayoutParams(childParams);
                    childLayout.addView(radioBtn);
                    realRemainWidth = screenWidth - rwidth;

                    radioGroupList.add(childLayout);
                    containerLayout.addView(childLayout, fIndex);
                    fIndex++;
                }
            }
        }
	}
}
