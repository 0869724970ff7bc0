package com.selretix.chanjing.base;

public final class BuildConfig {
}
