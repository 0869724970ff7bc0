/*
 * Holds one long value for the whole process through a lazily created singleton. The volatile
 * field makes a write from one thread visible to readers on other threads.
 */
package com.dorratro.labcv.core.imgsrc.video;

public class SharedResource {
    public volatile long mSharedLong = 0L;

    private SharedResource() {
    }

    public static SharedResource getInstance(){
        return SharedResource.InstanceHolder.INSTANCE;
    }

    public long getSharedLong() {
        return mSharedLong;
    }

    public void setSharedLong(long value) {
        mSharedLong = value;
    }

    /**
     * The nested holder class is only initialised on the first getInstance call, which creates the
     * instance once.
     */
    public static class InstanceHolder {
        public static final SharedResource INSTANCE = new SharedResource();

        private InstanceHolder() {
        }
    }
}
