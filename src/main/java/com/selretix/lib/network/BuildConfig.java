package com.selretix.lib.network;

public final class BuildConfig {
}
