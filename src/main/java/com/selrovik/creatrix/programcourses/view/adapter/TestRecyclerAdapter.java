package com.selrovik.creatrix.programcourses.view.adapter;

/** The type of Lms_TopicsList's unused testRecyclerAdapter field; nothing makes one. */
public class TestRecyclerAdapter {
}
