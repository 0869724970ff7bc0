// Stand-in for the avif coder (com.radzivon.bartoshyk.avif.coder, not served): the pixel format asked of HeifCoder.
package com.radzivon.bartoshyk.avif.coder

enum class PreferredColorConfig {
    DEFAULT,
    RGBA_8888,
    RGBA_F16,
    RGB_565,
    RGBA_1010102,
    HARDWARE,
}
