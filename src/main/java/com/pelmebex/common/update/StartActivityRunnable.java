/*
 * Starts the given intent from the checker's context when run; UpdateChecker posts it with a delay
 * to open the update screen.
 */
package com.pelmebex.common.update;

import android.content.Intent;

class StartActivityRunnable implements Runnable {
	
	final UpdateChecker checker;
	final Intent intent;
	
	StartActivityRunnable(UpdateChecker checker, Intent intent) {
		this.checker = checker;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		checker.context.startActivity(intent);
	}
	
}
