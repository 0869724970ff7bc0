// Stands in for the effect SDK core's marker of video frame sources (vendor effect SDK core, not served).
package com.dorratro.labcv.core.imgsrc.video;

public interface VideoSourceProxy {
}
