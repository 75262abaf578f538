/*
 * Declares an empty public class DataBindingInfo with no fields or methods.
 */
package com.selrovik.creatrix;

public class DataBindingInfo {
}
