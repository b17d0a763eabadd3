package com.pelmebex.core.view;

import android.graphics.Canvas;

class CommingLightDrawLoop implements Runnable {

	final CommingLightView view;
	
	CommingLightDrawLoop(CommingLightView view) {
		this.view =view;
	}

	/**
	 * Runs until drawThread is null. It draws frames while isDrawing is set and a holder exists,
	 * and otherwise waits on view.lock until notified.
	 */
	public void run() {
		while (view.drawThread != null) {
			if(view.isDrawing && view.surfaceHolder != null){
				Canvas canvas = view.surfaceHolder.lockCanvas();
				if(view.drawItems.size() > 0 && canvas != null){
					view.drawFrame(canvas);
					view.surfaceHolder.unlockCanvasAndPost(canvas);
				} else {
					// With no items or no canvas, the loop reports a skipped frame and stops
					// drawing. A locked canvas is handed back first.
					if(canvas != null)
						view.surfaceHolder.unlockCanvasAndPost(canvas);
					if(view.callback!= null)
						view.callback.onFrameSkipped();
					view.stopDrawing();
				}
				continue;
			}else{
				//否则，任务进入wait状态
				synchronized (view.lock){
					try{
						// An interrupt or any other exception while waiting ends the loop.
						view.lock.wait();
					}catch(Exception e){
						e.printStackTrace();
						return;
					}
				}
			}
		}

	}
}
