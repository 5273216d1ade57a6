package com.duowan.mobile.mediaproxy;

/**
 * Told each time a new frame is drawn.
 */
public interface PlayNotify {
	void DrawNotify();
}
