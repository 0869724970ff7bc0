/*
 * Empty interface that the activity's generated component is cast to during injection.
 */
package com.selretix.component.dh.v.activity;

public interface DigitalMakeStateActivity_GeneratedInjector {
}
