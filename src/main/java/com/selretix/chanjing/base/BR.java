/*
 * Declares no binding-resource ids; the class body is empty.
 */
package com.selretix.chanjing.base;

public class BR {
}
