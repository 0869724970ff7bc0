// Stands in for the eID card reader's native bridge com.veltefen.jni.EIDReadCardJNI (vendor native library, not
// served). The native library is not in this build, so every call fails with UnsupportedOperationException,
// which the card-reading callers catch and report as a read failure.
package com.veltefen.jni;

public final class EIDReadCardJNI {
    private static final EIDReadCardJNI INSTANCE = new EIDReadCardJNI();

    private EIDReadCardJNI() {
    }

    public static EIDReadCardJNI getInstance() {
        return INSTANCE;
    }

    public byte[] apduFun(byte[] apdu, boolean secure) {
        throw unavailable();
    }

    public String eidSendOUT(byte[] data) {
        throw unavailable();
    }

    public String encryptJNI(String data, int mode, String key) {
        throw unavailable();
    }

    public byte[] SM4DecryptJNI(String data, int mode) {
        throw unavailable();
    }

    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("the eID card library is not available in this build");
    }
}
