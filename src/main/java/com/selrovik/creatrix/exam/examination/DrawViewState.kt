package com.selrovik.creatrix.exam.examination

// drawList starts out as the list the constructor is given.
class DrawViewState(drawList: List<DrawList>) {
    var drawList: List<DrawList>? = drawList
}
