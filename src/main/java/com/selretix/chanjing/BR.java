package com.selretix.chanjing;

/**
 * Declares no fields, so it offers no binding ids.
 */
public class BR {
}
