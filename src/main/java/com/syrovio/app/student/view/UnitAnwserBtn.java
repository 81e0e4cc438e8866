/*
 * Draws a tappable answer cell: an optional bitmap and optional text, both centred, then a filled
 * highlight or a thin white border depending on checked state, pressColor and type. Touches flip
 * the checked state on release and report the cell's own id through ChangedCheckCallBack, unless
 * the type or checked state blocks input. onMeasure sizes the view from text, padding and bitmap,
 * while getRealWidth and getRealHeight give a similar estimate before layout has run. Setters for
 * text, colour, size, bitmap and check state call invalidate so the next onDraw uses them.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.syrovio.app.student.R;
import com.syrovio.app.student.util.CommonUtils;

public class UnitAnwserBtn extends View{

	private String _text = "";//显示的文本
	private int _mAscent;
	private int textColor = Color.BLACK;//文本的颜色
	/**
	 * Pixel size, not dp; the constructor converts 20dp, and setTextSize takes pixels as given.
	 */
	private float textSize;//按钮的字体大小
	private boolean _isPress = false;//是否按下
	private boolean _isChecked = false;//是否选中
	/**
	 * Holds the id given through setId; this value, not the View id, is what the callback reports.
	 */
	private int m_id;
	private Bitmap mBitmap;
	private Rect mSrcRect, mDestRect;
	private Paint mPaint;
	private Paint mBitPaint;
	private	ChangedCheckCallBack	mCallback;
	
	private	int	point_x;
	private	int	point_y;
	
	private int minHeight;//按钮最小的高度
	
	/**
	 * When true, a checked cell is drawn with the border instead of the highlight fill.
	 */
	private	boolean pressColor;//是否进出正确颜色反馈
	
	private String name;
	
	private int type;//按钮类型 0为选中后不可再点 2为不可点击
	
	private boolean down;
	

	public interface ChangedCheckCallBack {
		/**
		 * 选中状态改变
		 * @param id
		 */
		public void ChangedCheck(int id);
	}
	/**
	 * 默认构造方法
	 * @param context
	 */
	public UnitAnwserBtn(Context context) {
		super(context);
		//dp转化成px
		textSize = CommonUtils.dpToPx(context, 20);
		mPaint = new Paint();
		this.setPadding(10, 5, 10, 5);
		mPaint.setColor(textColor);//设置默认颜色
		mPaint.setTextSize(textSize);//设置字体大小
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
        mBitPaint.setFilterBitmap(true);		//滤波，这里不加图片有锯齿
        mBitPaint.setDither(true);//防抖动
	}


	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bitmap is centred: with a 100-wide view and a 60-wide bitmap, left = (100 - 60) / 2
		// = 20, and the destination spans 20 to 80.
		if (null != mBitmap) {
			//图片显示到指定位置
			int left = (this.getWidth() - mBitmap.getWidth()) / 2;
			int top = (this.getHeight() - mBitmap.getHeight()) / 2;
			mSrcRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			mDestRect = new Rect(left, top, mBitmap.getWidth() + left, mBitmap.getHeight() + top);
			canvas.drawBitmap(mBitmap, mSrcRect, mDestRect, mBitPaint);
		}
		if (_text != null && !_text.equals("")) {
			mPaint.setTextSize(textSize);
			mPaint.setColor(textColor);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setStrokeWidth(0);
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			float h = fm.bottom - fm.top;
			// Places the baseline so the font's top-to-bottom box sits centred: height 100, box 30
			// and bottom 6 give y = 100 - 35 - 6 = 59.
			float y = this.getHeight() - (this.getHeight() - h) / 2 - fm.bottom;
			// The white fill covers the whole canvas and runs only when there is text to draw.
			canvas.drawColor(getResources().getColor(R.color.unit2_color_white));
			canvas.drawText(_text, this.getWidth() / 2, y, mPaint);
		}
		// The highlight is drawn last, across the full bounds; every other case gets only a 1px
		// white outline.
		if(_isChecked&&!pressColor&&type==0){//这里是按钮选择的颜色判断 type 是否可以选择
			mPaint.setColor(getResources().getColor(R.color.unit2_color2));
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setStrokeWidth(1);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), mPaint);
		}else{
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(1);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), mPaint);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}


	/**
	 * 	触摸事件控制实现可以多选按钮
	 */
	@Override 
	public boolean  onTouchEvent(MotionEvent event){ 
		   boolean mReturn = true; 
		   
		   // Precedence groups this as (checked and type 0) or type 2; either way the event is not
		   // consumed, so no press state or callback follows.
		   if(_isChecked&&type==0||type==2){
			   mReturn = false;
		   }else{
			   switch(event.getAction()) { 
				   case MotionEvent.ACTION_DOWN: 
					   _isPress = true;
					   invalidate(); 
					   // Returning true here skips super.onTouchEvent for the down event but still
					   // takes the gesture, so the up event arrives.
					   return mReturn; 
				   case MotionEvent.ACTION_UP: 
					   if (mCallback != null) {
						   // The callback runs before the toggle below, so a listener calling
						   // getChecked sees the state from before this tap.
						   mCallback.ChangedCheck(m_id);
					   }
					   _isPress = false;
					   setChecked(!_isChecked);
					   break; 
				   case MotionEvent.ACTION_MOVE: 
					   break;
				   // Any other action, such as cancel, clears the press flag and redraws without
				   // toggling.
				   default: 
					   _isPress = false;
					   invalidate(); 
					   break; 
			   } 
			   mReturn = super.onTouchEvent(event);
		   }
		   
		   return mReturn; 
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	// 测量控件的宽度
	private int measureWidth(int widthMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);

		// EXACTLY takes the parent's size; otherwise width is text width plus padding plus bitmap
		// width, e.g. 30 + 10 + 10 + 40 = 90, capped to 80 under an AT_MOST of 80.
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			int textWidth = (int) mPaint.measureText(_text);
			result = textWidth + this.getPaddingLeft() + this.getPaddingRight();
			if(mBitmap!=null){
				result+=mBitmap.getWidth();
			}
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	// 测量控件的高度
	private int measureHeight(int heightMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		_mAscent = (int) mPaint.ascent();

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// ascent is negative, so -ascent + descent is the full text line height.
			int textHeight = (int) (-_mAscent + mPaint.descent());
			result = textHeight + this.getPaddingTop()
					+ this.getPaddingBottom();
			if(mBitmap!=null){
				// A bitmap shorter than minHeight replaces the result with minHeight rather than
				// adding to it; a taller bitmap leaves the text-based height.
				if(mBitmap.getHeight()<minHeight){
					result=minHeight;
				}
			}
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	//设置是否选中
	public void setChecked(boolean isChecked) {
		_isChecked = isChecked;
		invalidate();
	}
	
	//得到是否被选中
	public boolean getChecked() {
		return _isChecked;
	}

	//设置按钮的文本
	public void setText(String text){
		_text=text;
		invalidate();
	}
	
	/**
	 * 得到按钮的文本
	 * @return
	 */
	public String getText(){
		return _text;
	}
	
	/**
	 * 设置文本字体的颜色
	 * @param tc
	 */
	public void setTextColor(int tc){
		textColor=tc;
		invalidate();
	}
	
	/**
	 * 得到文本字体的颜色
	 * @return
	 */
	public int getTextColor(){
		return textColor;
	}
	
	/**
	 * 设置文本字体大小 单位为像素
	 * @param size
	 */
	public void setTextSize(float size){
		textSize=size;
		invalidate();
	}
	
	/**
	 * 获取文本字体大小
	 * @return
	 */
	public float getTextSize(){
		return textSize;
	}
	
	/**
	 * 设置id
	 */
	@Override
	public void setId(int id){
		m_id=id;
	}
	
	/**
	 * 得到id
	 */
	@Override
	public int getId(){
		return m_id;
	}
	
	public void setBitmap(Bitmap mBitmap){
        this.mBitmap = mBitmap;
        invalidate();
    }
	
	public int  getRealWidth(){
		// A width of 0 means no layout has run yet, so the size is estimated from text bounds,
		// padding and bitmap width; empty text with no bitmap gives 0 + 10 + 10 = 20.
		if (getWidth()==0) {
			Rect rect= new Rect();
			mPaint.getTextBounds(_text, 0, _text.length(), rect);
			int bwidth = (mBitmap!=null?mBitmap.getWidth():0);
			int width = rect.width()+this.getPaddingLeft() + this.getPaddingRight();
			return width+bwidth;
		}else{
			return getWidth();
		}
	}
	public int  getRealHeight(){
		if(getHeight()==0){
			Rect rect= new Rect();
			mPaint.getTextBounds(_text, 0, _text.length(), rect);
			int h1 = rect.height()+this.getPaddingTop()+this.getPaddingBottom();
			int h2 = (mBitmap!=null?mBitmap.getHeight():0);
			if(h1>=h2){
				return h1;
			}else
				return h2;
		}else{
			return getHeight();
		}
	}
	public void setCallback(ChangedCheckCallBack callback) {
		mCallback = callback;
	}
	
	public int getPoint_x() {
		return point_x;
	}
	public void setPoint_x(int point_x) {
		this.point_x = point_x;
	}
	public int getPoint_y() {
		return point_y;
	}
	public void setPoint_y(int point_y) {
		this.point_y = point_y;
	}
	public int getH() {
		return minHeight;
	}
	public void setH(int h) {
		this.minHeight = h;
	}
	public boolean isPressColor() {
		return pressColor;
	}
	public void setPressColor(boolean pressColor) {
		this.pressColor = pressColor;
	}
	public void setName(String name) {

		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean isDown() {
		return down;
	}
	public void setDown(boolean down) {
		this.down = down;
	}
}
