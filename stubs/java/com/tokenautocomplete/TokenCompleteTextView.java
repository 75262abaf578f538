// Stand-in for TokenAutoComplete's TokenCompleteTextView (the served 3.0.2 extends the old support library's AppCompatAutoCompleteTextView, which is not in this build); only the members the app calls.
package com.tokenautocomplete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/** A text field whose chosen suggestions become tokens, each drawn as the view getViewForObject gives. */
public abstract class TokenCompleteTextView<T> extends AppCompatAutoCompleteTextView {
    private final List<T> objects = new ArrayList<>();
    private Object selected;

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract View getViewForObject(T object);

    protected abstract T defaultObject(String completionText);

    /** The tokens entered so far. */
    public List<T> getObjects() {
        return new ArrayList<>(objects);
    }

    /** Suggestions are filtered by the text typed after the last token. */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String typed = text.toString();
        super.performFiltering(typed.substring(typed.lastIndexOf(',') + 1).trim(), keyCode);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selected = selectedItem;
        return super.convertSelectionToString(selectedItem);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void replaceText(CharSequence text) {
        T object = selected != null ? (T) selected : defaultObject(text.toString());
        selected = null;
        if (object != null) objects.add(object);
        SpannableStringBuilder tokens = new SpannableStringBuilder();
        for (T token : objects) {
            int start = tokens.length();
            tokens.append(",");
            tokens.setSpan(new ViewSpan(getViewForObject(token)), start, tokens.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(tokens);
        setSelection(tokens.length());
    }

    /** Draws a token's view in place of its character. */
    private static class ViewSpan extends ReplacementSpan {
        private final View view;

        ViewSpan(View view) {
            this.view = view;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.save();
            canvas.translate(x, top);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
