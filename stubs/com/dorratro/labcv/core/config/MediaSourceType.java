// Stands in for the effect SDK core's media source kinds (vendor effect SDK core, not served).
package com.dorratro.labcv.core.config;

public enum MediaSourceType {
    TYPE_CAMERA,
    TYPE_VIDEO,
    TYPE_IMAGE
}
