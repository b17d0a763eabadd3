/*
 * A number ball that paints itself: onDraw draws a plain circle or the ball drawable centred in
 * the view, then the number centred on it, and never calls the TextView's own drawing. createRed
 * and createBlue build checked or unchecked balls with a drawable and a text color. Selection
 * drives both the drawable's state and whether the text is white, and setBallBackground switches
 * unselected balls to a plain colored circle.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.pelmebex.core.DrawableIds;

/**
 * One number ball. Selected (checked) it is drawn with its ball drawable's checked state;
 * unchecked, on bgColor when showBgColor is set, else with the drawable's unchecked state.
 * The ball's radius is the text size times sizeRatio.
 */
public class NumItemView extends TextView {
    public int textColor;
    /** Ball drawable, 0 for none. */
    public int background;
    public float sizeRatio = 1f;
    public int bgColor;
    /** Whether an unchecked ball is drawn on bgColor. */
    public boolean showBgColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public static NumItemView createRed(Context context, String text, boolean checked) {
        // This text color is used only while the ball is not filled; a filled ball shows white
        // text.
        return create(context, text, checked, DrawableIds.ball_red, Color.rgb(0xd3, 0x2f, 0x2f));
    }

    public static NumItemView createBlue(Context context, String text, boolean checked) {
        return create(context, text, checked, DrawableIds.ball_blue, Color.rgb(0x19, 0x76, 0xd2));
    }

    private static NumItemView create(Context context, String text, boolean checked, int background, int textColor) {
        NumItemView view = new NumItemView(context);
        view.setText(text);
        view.setSelected(checked);
        view.background = background;
        view.textColor = textColor;
        return view;
    }

    public void setBallBackground(boolean show, int color) {
        showBgColor = show;
        bgColor = color;
        invalidate();
    }

    public void toggleSelected() {
        setSelected(!isSelected());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is the text size times sizeRatio, capped by half the smaller side: an 84×84
        // px view with 36 px text and ratio 1 gives r = min(42, 36) = 36.
        float r = Math.min(Math.min(cx, cy), getTextSize() * sizeRatio);
        // Only a selected ball with a drawable counts as filled.
        boolean filled = isSelected() && background != 0;
        // An unselected ball with showBgColor set gets the plain circle even if it has a drawable;
        // otherwise the drawable, if any, is drawn.
        if (!isSelected() && showBgColor) {
            paint.setColor(bgColor);
            canvas.drawCircle(cx, cy, r, paint);
        } else if (background != 0) {
            Drawable ball = getResources().getDrawable(background);
            // Copying the view's drawable state lets a state-list drawable show its selected or
            // unselected image.
            ball.setState(getDrawableState());
            ball.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            ball.draw(canvas);
        }
        Paint text = getPaint();
        text.setColor(filled ? Color.WHITE : textColor);
        text.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of descent plus ascent centres the glyphs vertically: with ascent -30
        // and descent 8 the baseline sits at cy + 11.
        canvas.drawText(getText().toString(), cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
