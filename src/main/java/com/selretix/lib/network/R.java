package com.selretix.lib.network;

public final class R {
    private R() {
    }
}
