/*
 * Callback that receives a surface object together with its new width and height.
 */
package com.media.RadugaTVBox;

public interface SurfaceSizeListener {
	void onSurfaceSizeChanged(InflateCallback surface, int width, int height);
}
