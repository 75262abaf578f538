package com.selrovik.creatrix.userprofile.userdashboard.schedule.model

/** How the schedule timeline draws its markers and lines; a change of orientation is told to onOrientationChanged. */
class TimelineAttributes(
    var markerSize: Int,
    var markerColor: Int,
    var markerInCenter: Boolean,
    var linePadding: Int,
    var lineWidth: Int,
    var startLineColor: Int,
    var endLineColor: Int,
    var lineStyle: Int,
    var lineDashWidth: Int,
    var lineDashGap: Int
) {
    var onOrientationChanged: ((Orientation, Orientation) -> Unit)? = null

    var orientation: Orientation = Orientation.VERTICAL
        set(value) {
            val old = field
            field = value
            onOrientationChanged?.invoke(old, value)
        }
}
