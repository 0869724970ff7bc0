package com.veldavan.face.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client config the verification server sends: the features it enables and the photo source
 * mode the OCR page worked out (-1 not yet, 0 camera, 1 camera or album).
 */
public class ClientConfigUtil {
    public static final Set<String> enabledFeatures = ConcurrentHashMap.newKeySet();
    public static int photoSourceMode = -1;

    public static boolean isFeatureEnabled(String feature) {
        return enabledFeatures.contains(feature);
    }
}
