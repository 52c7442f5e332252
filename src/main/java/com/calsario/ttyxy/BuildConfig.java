package com.calsario.ttyxy;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
