/*
 * Throws IllegalArgumentException with a String.format message and never returns normally.
 */
package com.zenvaro.yswb.peking.activity;

public class Exceptions {

	public static void illegalArgument(String msg, Object... params) {
		throw new IllegalArgumentException(String.format(msg, params));
	}
}
