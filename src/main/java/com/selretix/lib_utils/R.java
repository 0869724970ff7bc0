package com.selretix.lib_utils;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }
    }

    public static final class style {
        private style() {
        }
    }
}
