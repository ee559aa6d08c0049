// Stand-in for MPAndroidChart (com.github.mikephil, not served here): one value of a chart, handed to a marker; the callers read nothing from it.
package com.github.mikephil.charting.data;

public class Entry {
}
