/*
 * Lays out number items in a grid of `columns` per row, each optionally followed by a description
 * text view paired with it by index. subItems and subItemsDes are parallel lists kept in step with
 * the child views by the add and remove methods, each of which requests a new layout. onMeasure
 * sizes every item as a square of text size times textScale, and onLayout places the items left to
 * right, wrapping after every `columns` items. The selection helpers read or change the selected
 * and enabled flags of the items, and the getters parse each chosen item's text as an integer.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.ColorRes;

import java.util.ArrayList;
import java.util.Iterator;

public class NumsView extends ViewGroup {

	/**
	 * Number items in insertion order; selection methods cast each element to NumItemView and
	 * onMeasure casts it to TextView, so only such views belong here.
	 */
	ArrayList subItems = new ArrayList();
	/**
	 * Description i belongs to item i; descriptions beyond the item count are never measured or
	 * laid out, because both passes loop over subItems only.
	 */
	private ArrayList subItemsDes = new ArrayList();
	/**
	 * Used as a modulus in onMeasure and onLayout, so it must be positive.
	 */
	public int columns = 6;
	/**
	 * Serves both as the gap between items in a row and as the extra space between rows.
	 */
	public int horizontalGap = 5;
	/**
	 * Item side length is text size times this factor, e.g. 20px text × 2.0 gives a 40px square.
	 */
	public float textScale = 2.0f;
	
	private boolean needShowDes = false;
	/**
	 * A shown description starts this far above the bottom of its item, so the two overlap.
	 */
	private int desGap = 20;
	
	public NumsView(Context context) {
		super(context);	
		initSpacing(context);
	}
	public NumsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSpacing(context);
	}
	public NumsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSpacing(context);
	}

	/**
	 * 初始化间隔
	 * @param context
	 */
	private void initSpacing(Context context) {
		// Both gaps are recomputed from the context through DensityUtils.dipToPx, replacing the
		// raw field defaults.
		horizontalGap = DensityUtils.dipToPx(context, 5);
		desGap = DensityUtils.dipToPx(context, 20);
	}
	
	/**
	 * 取消所有的选择
	 */
	public void deselectAll(){
		NumItemView itemView = null;
		for(int i = 0; i < subItems.size(); i++) {
			itemView = (NumItemView) subItems.get(i);
			itemView.setSelected(false);
		}
	}
	
	/**
	 * 通过Handler提交选号任务
	 */
	public void postDelayedSelect(float min, float max, int delayMills, boolean isRandom, boolean is11x5, int maxSelectCount){
		// The new Handler posts to the calling thread's looper with no delay, so the task runs on
		// a later pass of that thread's queue; delayMills goes to the task, not to the post.
		new Handler().postDelayed(new SelectNumsTask(this, min, max, delayMills, isRandom, is11x5, maxSelectCount), 0);
	}

	/**
	 * 增加描述
	 * @param views
	 */
	public void addDescriptions(TextView...views){
		for (TextView textView : views) {
			if(textView != null){
			    textView.setTextColor(getResources().getColor(ColorRes.des_common));
				subItemsDes.add(textView);
				// The view becomes a real child so it is drawn, while subItemsDes keeps its
				// position for index pairing with the items.
				addView(textView);
			}
		}
		requestLayout();
	}
	
	/**
	 * 增加子视图
	 */
	public void addNumItems(NumItemView...views){
		for (NumItemView numItemView : views) {
			if(numItemView != null){
				subItems.add(numItemView);
				addView(numItemView);
			}
		}
		requestLayout();
	}
	
	/**
	 * 设置所有的子选项为可点击
	 */
	public void setAllClickable(){
		NumItemView itemView = null;
		for(int i = 0; i < subItems.size(); i++) {
			itemView = (NumItemView) subItems.get(i);
			itemView.setClickable(true);
		}
	}
	

	/**
	 * 清除所有的描述
	 */
	public void clearDescriptions(){
		// Only description children are removed; number items and their selection stay.
		for (int i = 0; i < subItemsDes.size(); i++) removeView((View) subItemsDes.get(i));
		subItemsDes.clear();
		requestLayout();
	}
	
	/**
	 * 是否需要显示描述？在调用了addDescriptions 后有效
	 * @return
	 */
	public boolean isNeedShowDes() {
		return needShowDes;
	}

	/**
	 * 返回已选中且可用的Nums
	 * @return
	 */
	public ArrayList getEnableSelectNums(){
		// Returns selected and enabled items in insertion order, e.g. items "03", "07", "12" with
		// only "07" selected and enabled give [7]; every counted item's text must parse as an
		// integer.
		int count = subItems.size();
		NumItemView itemView;
		ArrayList<Integer> selectNums = new ArrayList<Integer>();
		for (int i = 0; i < count; i++) {
			itemView = (NumItemView) subItems.get(i);
			if(itemView != null && itemView.isSelected() && itemView.isEnabled()){
				selectNums.add(Integer.valueOf(itemView.getText().toString()));
			}
		}
		return selectNums;
	}
	
	/**
	 * Counts selected items whether or not they are enabled.
	 */
	public int getSelectCount(){
		int selectCount = 0;
		Iterator iterator = subItems.iterator();
		while(iterator.hasNext()){
			NumItemView itemView= (NumItemView) iterator.next();
			if(itemView.isSelected()){
				selectCount ++;
			}
		}
		return selectCount;
	}
	
	/**
	 * 返回已选中的Nums
	 * @return
	 */
	public ArrayList getSelectNums(){
		int count = subItems.size();
		NumItemView itemView;
		ArrayList<Integer> selectNums = new ArrayList<Integer>();
		for (int i = 0; i < count; i++) {
			itemView = (NumItemView) subItems.get(i);
			if(itemView != null && itemView.isSelected()){
				selectNums.add(Integer.valueOf(itemView.getText().toString()));
			}
		}
		return selectNums;
	}


	/**
	 * Returns the internal list itself, so changes made by the caller alter what the layout
	 * measures and places.
	 */
	public ArrayList getSubItems() {
		return subItems;
	}


	public ArrayList getSubItemsDes() {
		return subItemsDes;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	    View childView = null;
		int left = getPaddingLeft();
		int rowHeight = -1;
		int top = getPaddingTop();
		int width = 0;
		
		for (int i = 0; i < subItems.size(); i++) {
			int height = 0;
			width = 0;
			childView = (View) subItems.get(i);
			
			if(childView!= null){
				width = childView.getMeasuredWidth();
				height = childView.getMeasuredHeight();
				int rowRight = left + width;
				// rowHeight is never reset, so it holds the tallest item seen so far in any row,
				// not just the current one.
				if(height> rowHeight) {
					rowHeight = height;
				} 
				// A shorter item is pushed down by half its difference from rowHeight; with
				// equal-size items from onMeasure the offset is zero.
				int subTop = (rowHeight- height)/ 2 + top ;
				childView.layout(left, subTop, rowRight, top + rowHeight);
			}
			
			// Uses the item's own height, which stays 0 when the item is null, so a description
			// then starts desGap above the row top.
			int bottom = top + height;
			int renderHeight = 0;
			//布局描述信息
			if(subItemsDes.size() > i){
				childView = (View) subItemsDes.get(i);
				if(childView != null){
					if(needShowDes){
						renderHeight = childView.getMeasuredHeight();
						// Example: top 0, item height 40, desGap 20, description height 28 gives a
						// description spanning 20 to 68, the item's width wide.
						childView.layout(left, bottom - desGap, left + width, bottom + renderHeight);
					}else{
						// A hidden description is collapsed to an empty rectangle at the origin.
						childView.layout(0, 0, 0, 0);
					}
				}
			}

			// With 6 columns, wrapping happens after indices 5, 11, 17 and so on; the next row
			// moves down by rowHeight, gap and the description height of the row's last item.
			if((i+1)%columns == 0) {
				top = top + renderHeight + rowHeight  + horizontalGap;
				left = getPaddingLeft();
			} else {
				left = left + width + horizontalGap;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
	    View childView = null;
		
		int width = 0, height = 0;
		int rowHeight = -1;
		
		for (int i = 0; i < subItems.size(); i++) {
			int childHeight = 0;
			width = 0;
			childView = (View) subItems.get(i);
			if(childView != null){
				width = (int) (((TextView)childView).getTextSize() * textScale);
				childHeight = width;
				childView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
				
				if(childHeight > rowHeight) {
					rowHeight = childHeight;
				} 
			}
			//测量描述信息
			int desHeight = 0;
			if(subItemsDes.size() > i){
				childView = (View) subItemsDes.get(i);
				if(childView != null){
					if(needShowDes){
						// Example: 16px description text × 2.0 × 0.875 gives a 28px tall box, as
						// wide as its item.
						desHeight =  (int) (((TextView)childView).getTextSize() * textScale * 0.875f);
						childView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(desHeight, MeasureSpec.EXACTLY));
					}else{
						childView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
						desHeight = 0;
					}
				}
			}
			// Height is added once per row, at the first item of each row, e.g. 13 items with 6
			// columns add at indices 0, 6 and 12, giving three rows.
			if(i % columns == 0)
				height = height + rowHeight + desHeight + horizontalGap;
		}
	
		height += getPaddingTop() + getPaddingBottom();
		// Width ignores the parent's spec and always reserves a full row: with rowHeight 40 and
		// gap 10, six columns give 6×40 + 6×10 = 300 plus padding, even if fewer items exist.
		width = columns * rowHeight + getPaddingLeft() + getPaddingRight() + horizontalGap * columns;

		setMeasuredDimension(width, height);
	}


	/**
	 * 清除所有子元素
	 */
	public void removeAllViews() {
		super.removeAllViews();
		// Both lists are cleared along with the children, so later add calls pair descriptions
		// with items from index 0 again.
		subItems.clear();
		subItemsDes.clear();
	}

	public void setItemSelected(int index) {
		// index must lie within subItems; other items stay selected and no layout is requested.
		NumItemView numItemView = (NumItemView) getSubItems().get(index);
		numItemView.setSelected(true);
	}

	/**	设置是否显示描述
	 * @param needShowDes
	 */
	public void setNeedShowDes(boolean needShowDes) {
		this.needShowDes = needShowDes;
		// A layout is requested because both measuring and placing of descriptions depend on this
		// flag.
		requestLayout();
	}
	
	/**
	 * 设置已选中的Nums的可用性
	 * @param enabled
	 */
	public void setSelectedNumsEnable(boolean enabled){
		// Only selected items change; setUnselectedNumsEnable handles the rest.
		if(subItems.size() > 0){
			NumItemView itemView;
			for (int i = 0; i < subItems.size(); i++) {
				itemView = (NumItemView) subItems.get(i);
				if(itemView != null &&  itemView.isSelected()){
					itemView.setEnabled(enabled);
				}
			}
		}
	}
	
	/**
	 * 设置未选中的Nums的可用性
	 * @param enabled
	 */
	public void setUnselectedNumsEnable(boolean enabled){
		if(subItems.size() > 0){
			NumItemView itemView;
			for (int i = 0; i < subItems.size(); i++) {
				itemView = (NumItemView) subItems.get(i);
				if(itemView != null &&  !itemView.isSelected()){
					itemView.setEnabled(enabled);
				}
			}
		}
	}
}
