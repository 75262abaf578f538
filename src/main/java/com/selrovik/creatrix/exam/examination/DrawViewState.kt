package com.selrovik.creatrix.exam.examination

// The constructor argument is not stored; drawList starts out null.
class DrawViewState(drawList: List<DrawList>) {
    var drawList: List<DrawList>? = null
}
