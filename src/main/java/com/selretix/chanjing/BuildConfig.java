package com.selretix.chanjing;

public final class BuildConfig {
}
