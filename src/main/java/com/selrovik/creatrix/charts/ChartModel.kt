/*
 * Holds a chart kind and a view kind as integers, both defaulting to 0.
 */
package com.selrovik.creatrix.charts

class ChartModel(var chartTypes:Int=0,var viewTypes:Int=0)
