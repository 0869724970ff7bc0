/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.selretix.lib_utils.permission.utils;

public class StatusBarUtils {
}
