/*
 * Declares an empty public class with no fields or methods.
 */
package com.selretix.lib_base;

public class BR {
}
