/*
 * Empty interface that the activity's Hilt component is cast to during injection.
 */
package com.selretix.component.dh.v.beauty;

public interface BeautyActivity_GeneratedInjector {
}
