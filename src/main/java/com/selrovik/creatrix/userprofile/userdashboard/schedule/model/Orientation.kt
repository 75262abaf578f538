package com.selrovik.creatrix.userprofile.userdashboard.schedule.model

/** The direction the schedule timeline runs in. */
enum class Orientation {
    VERTICAL, HORIZONTAL
}
