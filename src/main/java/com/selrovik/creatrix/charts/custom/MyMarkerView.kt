package com.selrovik.creatrix.charts.custom

import android.content.Context
import androidx.annotation.LayoutRes
import com.github.mikephil.charting.components.MarkerView

/** The marker a chart shows over a selected entry, inflated from the given layout. */
class MyMarkerView(context: Context, @LayoutRes layoutResource: Int) : MarkerView(context, layoutResource)
