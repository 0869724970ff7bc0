package com.selretix.chanjing.common;

public final class BuildConfig {
}
