/*
 * Builds len empty, non-clickable cells as fixed 45dp squares in rows, wrapping when the estimated
 * width runs out, or on every cell when atype is 3. Each row is tagged with the index of the cell
 * that opens it, and getLocation finds a row by that tag and returns its position on screen.
 * setAtype must be called before loadAttriData to take effect.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.syrovio.app.student.R;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.util.CommonUtils;

public class UnitAnwserRegionView extends LinearLayout{
	
	private Context context;
	private LinearLayout containerLayout;
	private	int	atype;
	
	public UnitAnwserRegionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.attribute_mywidget_layout, this, true);
		containerLayout= (LinearLayout)findViewById(R.id.attri_radiogrouplayout);
	}
	public int[] getLocation(int index){
		int [] location = new int[2];
		// Only indexes that open a row carry a tag; any other index finds no view and the next
		// line throws.
		LinearLayout radioGroup = (LinearLayout)this.findViewWithTag("UnitAnwserRegionView|"+index);
		radioGroup.getLocationOnScreen(location);
		return	 location;
	}
	public void loadAttriData(int len){
		initView(len);
	}
	public	void	initView(int len){
		int screenWidth = AppConfig.screenWidth;
        LinearLayout childLayout = null;
        LayoutParams fatherParams = new LayoutParams(LayoutParams.FILL_PARENT, CommonUtils.dpToPx(context, 60));
        LayoutParams childParams = new LayoutParams(CommonUtils.dpToPx(context, 45),CommonUtils.dpToPx(context, 45));
        int realRemainWidth = 0;
        int fIndex = 0;
        UnitAnwserBtn radioBtn;
        int rwidth;
        for(int i=0;i<len;i++) {
    		radioBtn = new UnitAnwserBtn(this.context);
    		// A copy for each box, so the margins set below stay its own.
    		childParams = new LayoutParams(childParams);
    		// Type 2 makes the cell ignore touches entirely.
    		radioBtn.setType(2);
            
            // With no text, no bitmap and no layout yet, this comes to 0 plus 10 + 10 padding, so
            // 20.
            rwidth = radioBtn.getRealWidth();
            if (i == 0) {
                childLayout = new LinearLayout(this.context);
                // The first row is tagged with index 0, so getLocation(0) finds it whenever len is
                // above 0.
                childLayout.setTag("UnitAnwserRegionView"+"|"+i);
                childLayout.setGravity(Gravity.CENTER);
                childLayout.setLayoutParams(fatherParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
            	int lw=0;
            	childParams.setMargins(lw,5,5,5);
                radioBtn.setLayoutParams(childParams);
                childLayout.addView(radioBtn);
                containerLayout.addView(childLayout, fIndex);
                // 更新剩余的宽度
                realRemainWidth = screenWidth - rwidth;
                fIndex++;
            } else {//后续按钮，放不下或atype为3时换行
            	 int lw=20,lh=5;
             	 childParams.setMargins(lw,lh,5,5);
                 radioBtn.setLayoutParams(childParams);
                int childSpace = 10;
                // With width 720, each 20-wide cell costs 20 plus 10 per earlier cell: 700, then
                // 670, then 630; atype 3 skips this and opens a row per cell.
                if (rwidth < realRemainWidth&&atype!=3) {
                    childLayout.addView(radioBtn);
                    realRemainWidth -= (rwidth + (childLayout
                            .getChildCount() - 1) * childSpace);
                } else {
                    childLayout = new LinearLayout(this.context);
                    // The tag uses i, the index of the cell opening this row, which is what
                    // getLocation expects.
                    childLayout.setTag("UnitAnwserRegionView"+"|"+i);
                    childLayout.setLayoutParams(fatherParams);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    lw=0;lh=5;
                    childParams.setMargins(lw,lh,5,5);
                    radioBtn.setLayoutParams(childParams);
                    childLayout.addView(radioBtn);
                    realRemainWidth = screenWidth - rwidth;
                    containerLayout.addView(childLayout, fIndex);
                    fIndex++;
                }
            } 
        }
    }
	public void setAtype(int atype) {
		this.atype = atype;
	}
}
