// Stand-in for MPAndroidChart (not served): the horizontal axis (the stand-in draws no axis).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
