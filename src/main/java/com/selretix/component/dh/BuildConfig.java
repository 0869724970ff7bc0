package com.selretix.component.dh;

public final class BuildConfig {}
