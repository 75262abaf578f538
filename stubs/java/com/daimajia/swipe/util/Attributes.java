// Stand-in for AndroidSwipeLayout's Attributes (com.daimajia.swipe.util): the open mode of a swipe adapter's rows.
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: opening a row closes the row that was open. */
    public enum Mode { Single }
}
