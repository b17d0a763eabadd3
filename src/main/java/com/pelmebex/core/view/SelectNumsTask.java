/*
 * Runs on the NumsView's thread by reposting itself: each run gathers the pickable balls, clicks
 * one at random and posts again after delayMills. It stops only by not reposting, once the view's
 * count reaches maxSelectCount or no pickable ball is left.
 */
package com.pelmebex.core.view;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks balls of a NumsView like a drawing machine: one ball numbered from min to max every
 * delayMills, until maxSelectCount are selected. A ball is picked by clicking it, so the page's
 * click listener selects it and counts it. isRandom starts a fresh pick (clears the selection
 * first); otherwise the user's own picks are completed. is11x5 is kept as given (no 11选5 page
 * here).
 */
class SelectNumsTask implements Runnable {
	private static final Random random = new Random();
	final NumsView view;
	final float min;
	final float max;
	final int delayMills;
	boolean isRandom;
	final boolean is11x5;
	final int maxSelectCount;

	SelectNumsTask(NumsView view, float min, float max, int delayMills, boolean isRandom, boolean is11x5,
			int maxSelectCount) {
		this.view = view;
		this.min = min;
		this.max = max;
		this.delayMills = delayMills;
		this.isRandom = isRandom;
		this.is11x5 = is11x5;
		this.maxSelectCount = maxSelectCount;
	}

	@Override
	public void run() {
		if (isRandom) {
			view.deselectAll();
			// Clearing the flag makes only the first run deselect; the reposted runs keep the
			// balls picked so far.
			isRandom = false;
		}
		ArrayList<NumItemView> free = new ArrayList<NumItemView>();
		for (Object item : view.getSubItems()) {
			NumItemView ball = (NumItemView) item;
			// Every ball's text must be an integer; any other text throws NumberFormatException.
			int num = Integer.valueOf(ball.getText().toString());
			// Only unselected, enabled balls whose number lies within min and max, both included,
			// can be picked.
			if (!ball.isSelected() && ball.isEnabled() && num >= min && num <= max)
				free.add(ball);
		}
		// The count is checked before clicking, so with maxSelectCount 6 the run after the sixth
		// click finds 6 and ends without reposting.
		if (view.getSelectCount() >= maxSelectCount || free.isEmpty())
			return;
		free.get(random.nextInt(free.size())).performClick();
		view.postDelayed(this, delayMills);
	}
}
