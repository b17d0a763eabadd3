/*
 * Two frame-event hooks; the draw loop calls onFrameSkipped right before it stops drawing.
 */
package com.pelmebex.core.view;

public interface CommingLightCallback {

	public void onFrameStart();
	
	public void onFrameSkipped();
}
