/*
 * Draws a scrollable grid from the TrendPanel list and the draws in TrendDataManager, and reads
 * every size and switch from TrendSettings at draw time. redraw() rebuilds the blocks, then calls
 * scrollChart, which clamps the offsets, invalidates and notifies the handler. onDraw paints each
 * block's cells, pillars and borders, then the grid, and then the issue column and header on top,
 * so pinned parts cover the cells scrolled beneath them.
 */
package com.pelmebex.common.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

/**
 * The trend chart: a header of panel titles and column labels, the issue column, and per draw shown
 * the hits of each TrendPanel, drawn as TrendSettings asks (misses, pillars, grid, layers, date,
 * regions, broken line, pinned header and issue column, order, scale). It scrolls by dragging and,
 * if scaleable, zooms by pinching; each move sends message 9999 so the nums bars follow.
 */
public class TrendView extends View {
    /**
     * Set by the host; while it is null, scrolling redraws without sending messages.
     */
    private Handler handler;
    /**
     * The chart's blocks, built by redraw().
     */
    public ArrayList<TrendPanel> panels = new ArrayList<TrendPanel>();
    /**
     * Offsets are never positive: 0 shows the top-left corner, and negative values reveal content
     * further right or down.
     */
    private float offX;
    private float offY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector scroller;
    private final ScaleGestureDetector scaler;

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new GestureDetector(context, new TrendScrollListener(this));
        scaler = new ScaleGestureDetector(context, new TrendScaleListener(this));
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Rebuilds the chart of the lottery and chart option in TrendSettings from the loaded draws.
     */
    public void redraw() {
        TrendSettings settings = TrendSettings.getInstance();
        TrendDataManager data = TrendDataManager.getInstance();
        // When nothing is loaded the block list is empty, so onDraw paints only the issue column
        // and header.
        panels = data.isLoaded()
                ? TrendPanel.build(settings.getChartOption().type, TrendHelper.getLotteryConfig(settings.getLotteryType()), data.numbers)
                : new ArrayList<TrendPanel>();
        // A zero scroll re-clamps the old offsets to the new content size and triggers the redraw.
        scrollChart(0, 0);
    }

    /**
     * How far the first number column lies from where a nums bar puts its first cell (after the
     * issue column and its copy button), so the bar's cells line up with the columns.
     */
    public int getOffX() {
        TrendSettings settings = TrendSettings.getInstance();
        // With offX -50, an issue width of 120, a header column width of 120 and a copy width of
        // 40, the bar shifts by -90.
        return (int) offX + issueWidth() - settings.headerColumnWidth() - settings.copyViewWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (TrendSettings.getInstance().isScaleable()) {
            // When scaling is enabled, the scale detector sees every event first; only the scroll
            // detector decides whether the event counts as handled.
            scaler.onTouchEvent(event);
        }
        return scroller.onTouchEvent(event) || super.onTouchEvent(event);
    }

    void scrollChart(float dx, float dy) {
        TrendSettings settings = TrendSettings.getInstance();
        TrendDataManager data = TrendDataManager.getInstance();
        // Content is as wide as the issue column plus all label columns, and as tall as two header
        // rows, the shown draws and the pillar footer.
        int width = issueWidth() + columnCount() * settings.cellSize();
        int height = 2 * settings.columnHeaderHeight() + (data.numbers.length - data.first) * settings.cellSize() + footerHeight();
        // Clamping keeps the content from leaving a gap: content 1000 wide in a 400-wide view
        // limits offX to -600..0, and narrower content keeps offX at 0.
        offX = Math.max(Math.min(0, getWidth() - width), Math.min(0, offX + dx));
        offY = Math.max(Math.min(0, getHeight() - height), Math.min(0, offY + dy));
        invalidate();
        if (handler != null) {
            handler.sendEmptyMessage(9999);
        }
    }

    private int issueWidth() {
        TrendSettings settings = TrendSettings.getInstance();
        // Showing the date triples the issue column's width, so the date and issue fit side by
        // side.
        return settings.headerColumnWidth() * (settings.isShowDate() ? 3 : 1);
    }

    private int footerHeight() {
        return TrendSettings.getInstance().isShowMissPillar() ? TrendSettings.getInstance().footerRowHeight() : 0;
    }

    private int columnCount() {
        int n = 0;
        for (TrendPanel panel : panels) {
            n += panel.labels.size();
        }
        return n;
    }

    private void text(Canvas canvas, String text, float cx, float cy, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TrendSettings settings = TrendSettings.getInstance();
        TrendDataManager data = TrendDataManager.getInstance();
        // At least 1 so that a scaled cell size of zero cannot collapse the grid.
        int cell = Math.max(1, settings.cellSize());
        int header = settings.columnHeaderHeight();
        int issueWidth = issueWidth();
        // Only draws from first onward are shown. Row d maps to draw first + d, or to draw length
        // - 1 - d when reversed, which runs from the newest back to first.
        int rows = data.numbers.length - data.first;
        float x0 = issueWidth + offX;
        float y0 = 2 * header + offY;
        float bottom = y0 + rows * cell;
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(cell * 0.6f);
        paint.setStrokeWidth(1);
        int column = 0;
        for (int p = 0; p < panels.size(); p++) {
            TrendPanel panel = panels.get(p);
            int columns = panel.labels.size();
            float left = x0 + column * cell;
            // With layers on, every second block gets a light background.
            if (settings.isShowLayer() && p % 2 == 1) {
                paint.setColor(0xFFF3F3F3);
                canvas.drawRect(left, y0, left + columns * cell, bottom, paint);
            }
            float lastX = 0, lastY = 0;
            boolean started = false;
            // The broken line joins hits in display order, and only for blocks with at most one
            // hit per draw.
            boolean line = settings.isShowBrokenLine() && panel.isSingleHit();
            for (int d = 0; d < rows; d++) {
                int r = settings.isReverse() ? data.numbers.length - 1 - d : data.first + d;
                float top = y0 + d * cell;
                for (int c = 0; c < columns; c++) {
                    float cx = left + c * cell + cell / 2f, cy = top + cell / 2f;
                    // A null row, or one shorter than the labels, reads as no hit.
                    String hit = panel.cells[r] != null && c < panel.cells[r].length ? panel.cells[r][c] : null;
                    if (hit != null) {
                        paint.setColor(panel.colors[r][c] != 0 ? panel.colors[r][c] : panel.color);
                        canvas.drawCircle(cx, cy, cell * 0.45f, paint);
                        if (line && started) {
                            canvas.drawLine(lastX, lastY, cx, cy, paint);
                        }
                        lastX = cx;
                        lastY = cy;
                        started = true;
                        text(canvas, hit, cx, cy, Color.WHITE);
                    } else if (settings.isShowMissData()) {
                        text(canvas, String.valueOf(panel.misses[r][c]), cx, cy, Color.GRAY);
                    }
                }
            }
            // Pillars use the misses of the last draw, whatever the window or order. max starts at
            // 1 so a block with no misses is never divided by zero; misses 2, 4, 0 fill half, all
            // and none of the footer.
            if (settings.isShowMissPillar() && data.numbers.length > 0) {
                // The current miss of each column as a pillar, the longest filling the footer.
                int[] miss = panel.misses[data.numbers.length - 1];
                int max = 1;
                for (int m : miss) max = Math.max(max, m);
                for (int c = 0; c < columns; c++) {
                    paint.setColor(0xFFFFB300);
                    canvas.drawRect(left + c * cell + cell / 4f, bottom + footerHeight() * (1 - miss[c] / (float) max),
                            left + c * cell + cell * 3 / 4f, bottom + footerHeight(), paint);
                }
            }
            paint.setColor(Color.DKGRAY);
            // Only blocks of nine or more columns get region lines; with 33 columns they fall
            // after columns 11 and 22.
            if (settings.isShowRegion() && columns >= 9) {
                // Regions: the panel's columns in thirds.
                for (int i = 1; i < 3; i++) {
                    float x = left + (columns * i / 3) * cell;
                    canvas.drawRect(x - 1, y0, x + 1, bottom, paint);
                }
            }
            // A separator at each block's left edge.
            canvas.drawRect(left - 1, y0, left + 1, bottom, paint);
            column += columns;
        }
        if (settings.isShowGridLine()) {
            paint.setColor(Color.LTGRAY);
            for (int d = 0; d <= rows; d++) {
                canvas.drawLine(x0, y0 + d * cell, x0 + column * cell, y0 + d * cell, paint);
            }
            // column now holds the total column count summed over all blocks.
            for (int c = 0; c <= column; c++) {
                canvas.drawLine(x0 + c * cell, y0, x0 + c * cell, bottom, paint);
            }
        }
        // The issue column, fixed at the left edge when pinned.
        float ix = settings.isPinIssue() ? 0 : offX;
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(ix, y0, ix + issueWidth, bottom, paint);
        for (int d = 0; d < rows; d++) {
            int r = settings.isReverse() ? data.numbers.length - 1 - d : data.first + d;
            String issue = data.issues[r];
            if (settings.isShowDate()) {
                issue = data.dates[r] + " " + issue;
            }
            text(canvas, issue, ix + issueWidth / 2f, y0 + d * cell + cell / 2f, Color.BLACK);
        }
        // The header, fixed at the top when pinned: panel titles, then column labels.
        float hy = settings.isPinHeader() ? 0 : offY;
        paint.setColor(0xFFFFF8E1);
        canvas.drawRect(0, hy, getWidth(), hy + 2 * header, paint);
        text(canvas, "期号", ix + issueWidth / 2f, hy + header, Color.BLACK);
        column = 0;
        for (TrendPanel panel : panels) {
            int columns = panel.labels.size();
            // Titles centre over their block's columns in the first header row; labels centre in
            // each column in the second row.
            text(canvas, panel.title, x0 + (column + columns / 2f) * cell, hy + header / 2f, panel.color);
            for (int c = 0; c < columns; c++) {
                text(canvas, String.valueOf(panel.labels.get(c)), x0 + (column + c + 0.5f) * cell, hy + header * 1.5f, Color.BLACK);
            }
            column += columns;
        }
        // The frame is drawn in stroke style, and the style is reset to fill because the other
        // drawing steps assume it.
        if (settings.isShowOutFrame()) {
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
