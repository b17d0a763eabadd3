/*
 * Draws a selectable text button as two stacked filled rounded rectangles under its text, choosing
 * fill, stroke and text colors from the selected state on every draw. Because the paint is never
 * switched to stroke style, the second rectangle drawn in the stroke color covers the first except
 * for a band strokeWidth wide, so the fill color shows as the outline and the stroke color as the
 * inner face. create builds a centered, padded, wrap-content instance, and animatePress plays a
 * short press effect.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.pelmebex.common.util.DensityUtils;

public class ParamView extends TextView{
	private Paint paint = null;
	public int selectedStrokeColor = Color.WHITE;
	public int strokeColor = Color.WHITE;
	/**
	 * Width of the visible outer band; reduced to 1.5 in init on screens of 240 dpi or less.
	 */
	public float strokeWidth = 3f;
	
	public int selectedFillColor = 0xFF11AA00;
	public int fillColor = 0xFFCCCCCC;
	
	public int selectedTextColor = 0xFF3A5A3A;
	public int textColor = 0xFF4A4A4A;
	
	/**
	 * Replaced in init by 10dp converted with DensityUtils.dipToPx.
	 */
	public float radius = 10;
	/**
	 * Only stored here; onDraw never draws it.
	 */
	public String description = "";

	public ParamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ParamView(Context context) {
		super(context);
		init();
	}

	public ParamView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		
		int densityDpi = getResources().getDisplayMetrics().densityDpi;
		if(densityDpi <= 240){
			strokeWidth = 1.5f;
		}
		radius = DensityUtils.dipToPx(getContext(), 10);
	}

	/**
	 * 按钮选择动画
	 */
	public void animatePress() {
		// Grows from 95% to full size about the view's center while fading in from 0.62 alpha; the
		// set shares one interpolator and runs for 100 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1f, 0.95f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.62f, 1f);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(100);
		startAnimation(animationSet);
	}

	protected void onDraw(Canvas canvas) {
		paint.setColor(isSelected()?selectedFillColor:fillColor);
		// Example: a 100×60 view with strokeWidth 3 gets rectangles 1..99×1..59 and 4..96×4..56,
		// leaving a 3px band of the first color.
		canvas.drawRoundRect(new RectF(1, 1, getWidth()-1, getHeight()-1), radius, radius, paint);
		paint.setColor(isSelected()?selectedStrokeColor:strokeColor);
		canvas.drawRoundRect(new RectF(strokeWidth+1, strokeWidth+1, getWidth() - strokeWidth-1, getHeight() - strokeWidth-1), radius, radius, paint);
		// Text color is re-chosen on each draw, before super.onDraw paints the text.
		setTextColor(isSelected()?selectedTextColor:textColor);
		super.onDraw(canvas);
	}

	public static ParamView create(Context context, String text, boolean selected, String description){
		ParamView view = new ParamView(context);
		view.setText(text);
	    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	    view.setGravity(Gravity.CENTER);
	    view.setPadding(0, DensityUtils.dipToPx(context, 24), 0, DensityUtils.dipToPx(context, 32));
	    view.setSelected(selected);
	    // Views made through create use a lighter color for the inner face when selected.
	    view.selectedStrokeColor = 0xFFE2FFE3;
	    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    view.setLayoutParams(lp);
	    // A null description keeps the default empty string.
	    if(description != null){
	    	view.description = description;
	    }
	    return view;
	}

}
