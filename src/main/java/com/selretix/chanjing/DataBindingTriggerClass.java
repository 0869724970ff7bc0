/*
 * Declares an empty public class with no fields or methods.
 */
package com.selretix.chanjing;

public class DataBindingTriggerClass {
}
