package com.duowan.mobile.mediaproxy;

/**
 * Only the orientation type of the video view is used here.
 */
public class YSpVideoView {
	public enum OrientationType {
		Normal
	}
}
