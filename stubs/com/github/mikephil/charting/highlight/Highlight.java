// Stand-in for MPAndroidChart (com.github.mikephil, not served here): the value of a chart the user picked, handed to a marker; the callers read nothing from it.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
