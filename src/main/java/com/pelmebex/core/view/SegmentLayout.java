/*
 * A segmented control that places its text items in one row of equal-width segments inside a
 * rounded border, shading the selected segment and drawing separators between segments. Clicks on
 * items come back to onClick, which finds the item's index and hands it to setSelectedIndex; that
 * method marks exactly that item selected and informs the OnTabSelectedListener. itemWidth is
 * computed in onMeasure and then reused by onLayout and onDraw, so placing and shading depend on a
 * prior measure pass.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.ColorRes;

import java.util.ArrayList;
import java.util.Iterator;

public class SegmentLayout extends LinearLayout implements View.OnClickListener{

	/**
	 * Index in this list is the segment index passed to the listener.
	 */
	private ArrayList subItems = new ArrayList();
	
	/**
	 * Set by onMeasure; onLayout and onDraw rely on it for segment positions.
	 */
	private int itemWidth  = 0;
	private volatile int selectedIndex = 0;
	
	private Paint paint = null;
	public int innerColor = 0xFFFFFFFF;
	public int selectedColor = 0xFFDCDCDC;
	
	/**
	 * Used both for the outer frame and for the separators between segments.
	 */
	public int borderColor = 0xFFC8C7C7;
	private OnTabSelectedListener listener;
	
	public SegmentLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	public SegmentLayout(Context context) {
		super(context);
		init();
	}
	
	/**
	 * 查询一个值在字符串 列表的位置
	 * @param items 字符串列表
	 * @param value 查询的值
	 * @return 值的位置索引
	 */
	 public static int indexOfString(String[] items, String value){
		// Returns 0 for a null array, an empty value or no match, so "not found" looks like the
		// first index; without a break the last match wins, e.g. {"a","b","a"} with "a" gives 2.
		if(items == null || TextUtils.isEmpty(value)){
			return 0;
		}
		int index = 0;
		for (int i = 0; i < items.length; i++) {
			if(!TextUtils.isEmpty(items[i]) && value.equals(items[i])){
				index = i;
			}
		}
		return index;
	}

	/**
	  * 创建 一个元素控件
	 * @param context
	 * @param name
	 * @return
	 */
	public static TextView createItemView(Context context, String name){
		// Builds a centered 15sp item with 30dp top and bottom padding but does not add it to any
		// layout.
		TextView itemView = new TextView(context);
		itemView.setText(name);
		itemView.setGravity(Gravity.CENTER);
		itemView.setTextColor(context.getResources().getColor(ColorRes.color_black4));
		itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		int padding = DensityUtils.dipToPx(context, 30);
		itemView.setPadding(0, padding, 0, padding);
		return itemView;
	}

	private void init(){
		paint = new Paint();
		paint.setAntiAlias(true);
		// Setting a background, even a transparent one, makes the group draw, so onDraw below is
		// called.
		setBackgroundColor(Color.TRANSPARENT);
		
		clearItems();
	}
	
	/**
	 * 清除所有的选项
	 */
	public void clearItems(){
		for (int i = 0; i < subItems.size(); i++) removeView((View) subItems.get(i));
		subItems.clear();
	}
		
	/**
	 * 添加一个选项
	 * @param context
	 * @param name
	 */
	public void addItem(Context context, String name){
		// Null arguments are ignored without adding anything.
		if(context == null || name == null) return ;
		
		TextView itemView = createItemView(context, name);
		addItemView(itemView);
	}	

	
	/**
	 * 添加多个选项
	 * @param context
	 * @param name
	 */
	public void addItems(Context context, String...names){
		if(context == null || names == null) return ;
		
		for (String name : names) {
			TextView itemView = createItemView(context, name);
			addItemView(itemView);
		}
	}
	
	/**
	 * 添加标签显示视图
	 * 
	 * @param itemView
	 */
	public void addItemView(TextView itemView) {
		if (itemView != null){
			// The layout becomes the click listener of every item, replacing any listener the item
			// already had.
			itemView.setOnClickListener(this);			
			subItems.add(itemView);
			addView(itemView);
		}
		requestLayout();
	}

	public ArrayList getSubItems() {
		return subItems;
	}
	
	@Override
	public void onClick(View v) {
		// Matches the clicked view by equals against the list to recover its index.
		TextView textView = (TextView)v;
		for(int i = 0; i < subItems.size(); i++) {
			TextView itemView = (TextView) subItems.get(i);
			if(itemView.equals(textView) ){
				setSelectedIndex(i);
				break;
			}
		}
	}	
	
	protected void onDraw(Canvas canvas) {
		int padding = DensityUtils.dipToPx(getContext(), 3);
		int radius = DensityUtils.dipToPx(getContext(), 12);
		paint.setColor(borderColor);

		// The border color fills the whole padded area; the inner color is drawn 3dp in from each
		// edge, leaving a 3dp frame with 12dp corners.
		canvas.drawRoundRect(new RectF(getPaddingLeft(), getPaddingTop(), getWidth()-getPaddingRight(), getHeight()-getPaddingBottom()), radius, radius, paint);
		paint.setColor(innerColor);
		canvas.drawRoundRect(new RectF(getPaddingLeft()+padding , getPaddingTop() + padding, getWidth()- getPaddingRight() - padding, getHeight()-  getPaddingBottom() - padding), radius, radius, paint);
		
		// width and height here are right and bottom coordinates of the inner area, not sizes.
		int top = getPaddingTop() + padding;
		int left = getPaddingLeft() + padding;
		int width = getWidth() - getPaddingRight() - padding;
		int height = getHeight() - getPaddingBottom() - padding;

		for (int i = 0; i < subItems.size(); i++) {
			TextView itemView = (TextView) subItems.get(i);
			if(itemView.isSelected()){
				paint.setColor(selectedColor);
				if(i == 0){
					// The rounded rectangle gives the first segment curved outer corners; the
					// plain rectangle from left + radius squares off its right side.
					canvas.drawRoundRect(new RectF(left , top, itemWidth + left - padding, height), radius, radius, paint);
					canvas.drawRect(new RectF(left + radius , top, itemWidth + left - padding, height), paint);
				}else if(i == subItems.size() - 1){
					// Mirror of the first segment: curved corners on the right, squared on the
					// left.
					canvas.drawRoundRect(new RectF(width - itemWidth +padding, top, width, height), radius, radius, paint);
					canvas.drawRect(new RectF(width - itemWidth +padding, top, width - radius, height), paint);
				}else{
					canvas.drawRect(new RectF(left + itemWidth * i, top, left + itemWidth * (i +1) - padding , height), paint);
				}
			}
			if(i>0){
				paint.setColor(borderColor);
				// Each separator is a frame-wide bar ending at the segment's start, e.g. left 6,
				// padding 6, itemWidth 100 puts the bar for i = 1 at x 100..106.
				canvas.drawRect(new RectF(left -padding+ itemWidth * i, top, left + itemWidth*i, height), paint);
			}
		}
		
		super.onDraw(canvas);
	}
	
	
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = getPaddingTop();
		int left = getPaddingLeft();
		
		int count = 0;
		
		for (Iterator iterator = subItems.iterator(); iterator.hasNext();) {
			TextView itemView = (TextView) iterator.next();
			
			if(itemView!= null){
				itemView.layout(left, top, left + itemWidth, top + itemView.getMeasuredHeight());
				count++;
				// count reaches a multiple of the list size only after the last item, so all items
				// share one row.
				if(count%subItems.size() == 0) {
					top = top + itemView.getMeasuredHeight();
					left = getPaddingLeft();
				} else {
					left= left + itemWidth ;
				}
			}
		}
		
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specMode = MeasureSpec.EXACTLY;
		// The width is taken from the spec size whatever its mode.
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		int width = specSize; 
		int height = 0;
		
		if(subItems.size() > 0)
			itemWidth = (width - getPaddingLeft() - getPaddingRight()) / subItems.size() ;
		else 
			itemWidth = width - getPaddingLeft() - getPaddingRight();
        
		int count = 0;
        int childWidth = 0;
        int childHeight = 0;
		
		for (Iterator iterator = subItems.iterator(); iterator.hasNext();) {
			TextView itemView = (TextView) iterator.next();
			
			if(itemView!= null){
				childWidth = itemWidth;
				// Example: 30px text with 60px padding top and bottom gives (int)(37.5 + 120) =
				// 157.
				childHeight = (int) (itemView.getTextSize() * 1.25f + itemView.getPaddingTop()  + itemView.getPaddingBottom());
				
				
	        	specMode = MeasureSpec.EXACTLY;
		        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, specMode);
		        int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, specMode);
				itemView.measure(childWidthSpec, childHeightSpec);
				
				// Only the first item adds height, since all items form a single row.
				if(count%subItems.size() == 0) 
					height += childHeight;
				count++;
			}
		}
        int heightSize = height+getPaddingTop()+getPaddingBottom();
        setMeasuredDimension(width, heightSize);
        
	}

	public void setSegmentSelectionListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 设置选中的那一个
	 * @param index
	 */
	public void setSelectedIndex(int index){
		// An index at or above the item count changes nothing; a negative index passes the check
		// but matches no item, so every item ends up deselected and the listener is not called.
		if(subItems != null && subItems.size() > 0 && index < subItems.size()){
			for(int i = 0; i < subItems.size(); i++) {
				TextView itemView = (TextView) subItems.get(i);
				itemView.setSelected(false);
				if(index == i) {
					selectedIndex = i;
					itemView.setSelected(true);
					// The listener fires on every call, even when the same index is chosen again.
					if(listener != null)
						listener.onTabSelected(index);
				}
			}
			requestLayout();
		}
	}
}
