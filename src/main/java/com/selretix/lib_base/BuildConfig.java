package com.selretix.lib_base;

public final class BuildConfig {
}
