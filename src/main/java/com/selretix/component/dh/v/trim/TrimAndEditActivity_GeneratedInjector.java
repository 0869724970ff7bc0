/*
 * Empty interface the trim activity's component is cast to; declares nothing.
 */
package com.selretix.component.dh.v.trim;

public interface TrimAndEditActivity_GeneratedInjector {
}
