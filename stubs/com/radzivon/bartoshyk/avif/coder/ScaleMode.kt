// Stand-in for the avif coder (com.radzivon.bartoshyk.avif.coder, not served): how HeifCoder.decodeSampled
// fits the image to the asked size (FIT: inside it, FILL: covering it; the aspect ratio is kept).
package com.radzivon.bartoshyk.avif.coder

enum class ScaleMode {
    FIT,
    FILL,
}
