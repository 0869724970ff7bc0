/*
 * Declares an empty utility class with no fields or methods.
 */
package com.selretix.widget.trim.utils;

public class Md5Utils {
}
