// Stands in for the effect SDK core's frame output (vendor effect SDK core, not served).
package com.dorratro.labcv.core.model;

public class ProcessOutput {
    public int texture;
    public int width;
    public int height;

    public ProcessOutput() {
    }

    public ProcessOutput(int texture, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }
}
