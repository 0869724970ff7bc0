/*
 * Member-less marker interface; implementing it adds no behavior by itself.
 */
package com.selretix.lib_base.v2.interfaces

interface FragmentIsLazyInit
