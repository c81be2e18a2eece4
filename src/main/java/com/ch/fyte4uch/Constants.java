/*
 * Application-wide constant values: the app name, a keyword length limit and a default keyword.
 */
package com.ch.fyte4uch;

public class Constants {
	public static final String APP_NAME = "Fyte4U";
	public static final int MAX_KEYWORD_LENGTH = 30; 
	public static final String DEFAULT_KEYWORD = "fyte4u";


}
