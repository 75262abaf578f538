package com.selrovik.creatrix.support.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <p>Input filter of a numeric field: refuses any edit that would make the field's number leave
 * [min, max]. An empty field and the start of a number ("." or "-" where negatives are allowed) are
 * let through, so the user can clear the field and type again.</p>
 */
public class MinMaxFilter implements InputFilter {
    private final float min, max;

    /**
     * @param min lowest value the field may hold
     * @param max highest value the field may hold
     */
    public MinMaxFilter(float min, float max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        boolean negative = result.startsWith("-");
        if (negative && min >= 0) {
            return dest.subSequence(dstart, dend);
        }
        if (result.isEmpty() || result.equals("-") || result.equals(".") || result.equals("-.")) {
            // an empty field or the start of a number
            return null;
        }
        if (result.matches("-?\\d*\\.?\\d*")) {
            float value = Float.parseFloat(result);
            if (value >= min && value <= max) {
                return null;
            }
        }
        // refuse the edit: the replaced part of dest stays as it was
        return dest.subSequence(dstart, dend);
    }
}
