package com.ibm.j2c.ui.jobs;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Gives the plug-in's messages from its bundle, messages.properties in this package.
 */
public class J2CUIJobsPlugin {
	/**
	 * Loaded once when the class is first used, so a missing bundle makes every later call fail.
	 */
	private static ResourceBundle messages = ResourceBundle.getBundle("com.ibm.j2c.ui.jobs.messages");

	/**
	 * A key absent from the bundle throws MissingResourceException rather than giving null.
	 */
	public static String getMessage(String key) {
		return messages.getString(key);
	}

	/**
	 * Returns the message of key with {0}, {1}, ... filled from args.
	 */
	public static String getMessage(String key, Object[] args) {
		return MessageFormat.format(getMessage(key), args);
	}
}
