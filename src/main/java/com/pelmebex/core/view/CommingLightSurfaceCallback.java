/*
 * Relays each surface size change to the owning view's onSurfaceSizeChanged with the new width and
 * height; surface creation and destruction trigger nothing.
 */
package com.pelmebex.core.view;

import android.view.SurfaceHolder;

class CommingLightSurfaceCallback implements SurfaceHolder.Callback{

	final CommingLightView view;
	
	CommingLightSurfaceCallback(CommingLightView view) {
		this.view = view;
	}

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    	view.onSurfaceSizeChanged(width, height);
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

}
