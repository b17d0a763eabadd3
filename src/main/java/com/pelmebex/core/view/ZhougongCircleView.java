/*
 * Draws its drawable rotated by `rotation` degrees about the view center, stretched to the view
 * bounds, instead of using the ImageView drawing.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZhougongCircleView extends ImageView{

	private float rotation = 0.0f;
	private Drawable drawable = null;

	public ZhougongCircleView(Context context) {
		super(context);
	}

	public ZhougongCircleView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ZhougongCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onDraw(Canvas canvas) {
		// The drawable and its bounds are taken only on first draw, so a later image change or
		// resize is not picked up.
		if(drawable== null){
			drawable = getDrawable();
			drawable.setBounds(0, 0, getWidth(), getHeight());
		}
		
		canvas.save();
		canvas.rotate(rotation, getWidth()/2, getHeight()/2);
		drawable.draw(canvas);
		canvas.restore();
	}

}
