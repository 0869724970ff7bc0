/*
 * Member-less interface that LifecycleObserver takes as the component it observes.
 */
package com.selretix.lib_base.v2.lifecycle

interface LifecycleAware
