package com.selretix.component.dh.v.beauty;

/**
 * Empty interface that the fragment component is cast to; it declares no injection methods.
 */
public interface BeautyFragment_GeneratedInjector {
}
