/*
 * Draws its text over two concentric filled circles: a ringColor disk of radius plus strokeWidth,
 * then a fillColor disk of radius on top, so the visible ring is strokeWidth wide.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class RingButton extends TextView{
	private Paint paint = null;
	public int ringColor = 0xFFEEEEEE;
	public int fillColor = 0xFFFFFFFF;
	public int radius = 0;
	public int strokeWidth = 0;

	public RingButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RingButton(Context context) {
		super(context);
		init();
	}

	public RingButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	protected void onDraw(Canvas canvas) {
		// Defaults are filled in on first draw and then kept, e.g. width 100 gives stroke 3,
		// radius 47 and an outer disk of 50; a later size change does not recompute them.
		if(strokeWidth <= 0) strokeWidth = 3;
		if(radius <= 0) radius = getWidth()/2 - strokeWidth;

		paint.setStrokeWidth(strokeWidth);
		paint.setColor(ringColor);
		canvas.drawCircle(getWidth()/2, getHeight()/2, radius + strokeWidth, paint);
		paint.setColor(fillColor);
		canvas.drawCircle(getWidth()/2, getHeight()/2, radius, paint);
		super.onDraw(canvas);
	}


}
