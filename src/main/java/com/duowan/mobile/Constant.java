/*
 * Declares a scale-mode enum whose only value is AspectFit.
 */
package com.duowan.mobile;

public class Constant {
	public enum ScaleMode {
		AspectFit
	}
}
