/*
 * Kotlin extensions on Resources.Theme that read one theme attribute as a typed value. Each full
 * reader resolves the attribute into a TypedArray, optionally rejects a missing value, reads index
 * 0 with the matching getter and recycles the array. The overloads at the end supply fixed
 * defaults so a caller can pass fewer arguments.
 */
@file:JvmName("Themes")

package com.dravilor.kota.content

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.support.annotation.AttrRes
import android.support.annotation.ColorInt

/** Get [CharSequence] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getText(@AttrRes id: Int, strict: Boolean = false): CharSequence? {
    // A one-element attribute array means the resolved value always sits at index 0, which is why
    // every getter in this file reads index 0.
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    // With strict set, a theme lacking the attribute throws NullPointerException instead of
    // returning null or a default. With strict unset, a missing attribute yields null from this
    // reader.
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        return array.getText(0)
    } finally {
        array.recycle()
    }
}

/** Get [String] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getString(@AttrRes id: Int, strict: Boolean = false): String? {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        return array.getString(0)
    } finally {
        array.recycle()
    }
}

/** Get [Boolean] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getBoolean(@AttrRes id: Int, strict: Boolean = false, def: Boolean = false): Boolean {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // Without strict, a missing attribute returns def. For example, getBoolean(id) on a theme
        // lacking id returns false.
        return array.getBoolean(0, def)
    } finally {
        array.recycle()
    }
}

/** Get [Int] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getInt(@AttrRes id: Int, strict: Boolean = false, def: Int = 0): Int {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // An attribute holding an integer is returned as is; a missing one returns def, which is 0
        // unless given.
        return array.getInt(0, def)
    } finally {
        array.recycle()
    }
}

/** Get [Float] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getFloat(@AttrRes id: Int, strict: Boolean = false, def: Float = 0f): Float {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        return array.getFloat(0, def)
    } finally {
        array.recycle()
    }
}

/** Get [Int] from [Resources.Theme]'s [Int] id. */
@ColorInt
inline fun Resources.Theme.getColor(@AttrRes id: Int, strict: Boolean = false, def: Int = 0): Int {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // A missing color returns def. The default of 0 is fully transparent as an ARGB value.
        return array.getColor(0, def)
    } finally {
        array.recycle()
    }
}

/** Get [ColorStateList] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getColorStateList(@AttrRes id: Int, strict: Boolean = false): ColorStateList? {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // The value may be a single color or a selector; without strict, a missing attribute
        // returns null.
        return array.getColorStateList(0)
    } finally {
        array.recycle()
    }
}

/** Get [Float] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getDimension(@AttrRes id: Int, strict: Boolean = false, defValue: Float = 0f): Float {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // Units are converted to pixels using the display metrics, keeping the fraction. For
        // example, 8dp at density 2 gives 16f.
        return array.getDimension(0, defValue)
    } finally {
        array.recycle()
    }
}

/** Get [Int] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getDimensionPixelOffset(@AttrRes id: Int, strict: Boolean = false, def: Int): Int {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // The pixel value is truncated, so 1.6px gives 1. Here def has no default, so callers must
        // always pass it.
        return array.getDimensionPixelOffset(0, def)
    } finally {
        array.recycle()
    }
}

/** Get [Int] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getDimensionPixelSize(@AttrRes id: Int, strict: Boolean = false, def: Int): Int {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // The pixel value is rounded instead of truncated, so 1.6px gives 2, which can differ from
        // getDimensionPixelOffset by one.
        return array.getDimensionPixelSize(0, def)
    } finally {
        array.recycle()
    }
}

/** Get [Drawable] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getDrawable(@AttrRes id: Int, strict: Boolean = false): Drawable? {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        // Without strict, a missing attribute returns null.
        return array.getDrawable(0)
    } finally {
        array.recycle()
    }
}

/** Get [Array] of [CharSequence] from [Resources.Theme]'s [Int] id. */
inline fun Resources.Theme.getTextArray(@AttrRes id: Int, strict: Boolean = false): Array<CharSequence>? {
    val array: TypedArray = obtainStyledAttributes(intArrayOf(id))
    if (strict && !array.hasValue(0)) throw NullPointerException()
    try {
        return array.getTextArray(0)
    } finally {
        array.recycle()
    }
}

/**
 * When a call passes only id, Kotlin chooses this overload over the defaulted inline one because
 * it needs no default arguments. The overload then calls the three-argument inline form
 * explicitly.
 */
fun Resources.Theme.getBoolean(@AttrRes id: Int) = getBoolean(id, false, false)

fun Resources.Theme.getBoolean(@AttrRes id: Int, strict: Boolean) = getBoolean(id, strict, false)

fun Resources.Theme.getColor(@AttrRes id: Int) = getColor(id, false, 0)

fun Resources.Theme.getColor(@AttrRes id: Int, strict: Boolean) = getColor(id, strict, 0)

fun Resources.Theme.getColorStateList(@AttrRes id: Int) = getColorStateList(id, false)

fun Resources.Theme.getDimension(@AttrRes id: Int) = getDimension(id, false, 0.0f)

fun Resources.Theme.getDimension(@AttrRes id: Int, strict: Boolean) = getDimension(id, strict, 0.0f)

/**
 * These two overloads fix strict to false but still take def, because the inline forms give def no
 * default value.
 */
fun Resources.Theme.getDimensionPixelOffset(@AttrRes id: Int, def: Int) = getDimensionPixelOffset(id, false, def)

fun Resources.Theme.getDimensionPixelSize(@AttrRes id: Int, def: Int) = getDimensionPixelSize(id, false, def)

fun Resources.Theme.getDrawable(@AttrRes id: Int) = getDrawable(id, false)

fun Resources.Theme.getFloat(@AttrRes id: Int) = getFloat(id, false, 0.0f)

fun Resources.Theme.getFloat(@AttrRes id: Int, strict: Boolean) = getFloat(id, strict, 0.0f)

fun Resources.Theme.getInt(@AttrRes id: Int) = getInt(id, false, 0)

fun Resources.Theme.getInt(@AttrRes id: Int, strict: Boolean) = getInt(id, strict, 0)

fun Resources.Theme.getString(@AttrRes id: Int) = getString(id, false)

fun Resources.Theme.getText(@AttrRes id: Int) = getText(id, false)

fun Resources.Theme.getTextArray(@AttrRes id: Int) = getTextArray(id, false)
