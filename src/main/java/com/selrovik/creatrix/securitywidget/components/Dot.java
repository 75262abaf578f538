package com.selrovik.creatrix.securitywidget.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.creatrix.R;

/**
 * Single dot of the PIN indicator.
 */
public class Dot extends View {
    // styleable attributes.
    private TypedArray styledAttributes = null;

    /**
     * Sole constructor.
     * Need parameter styleable attributes.
     *
     * @param context         Context which this view take
     * @param styledAttribute styleable attributes that configure this dot.
     * @param isFilled        TRUE if this Dot displays as filled, FALSE otherwise.
     */
    public Dot(Context context, TypedArray styledAttribute, boolean isFilled) {
        super(context);
        styledAttributes = styledAttribute;

        setBackground(isFilled);
        setLayoutParameters();
    }

    /**
     * Set layout parameters from styleable attributes.
     */
    private void setLayoutParameters() {
        int dotDiameter = styledAttributes.getDimensionPixelOffset(R.styleable.PinEntry_dotDiameter, 50);
        int dotMargin = styledAttributes.getDimensionPixelOffset(R.styleable.PinEntry_dotMargin, 30);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotDiameter, dotDiameter);
        lp.setMargins(dotMargin, 0, dotMargin, 0);
        setLayoutParams(lp);
    }

    /**
     * Set view's background.
     *
     * @param isFilled TRUE if this Dot displays as filled, FALSE otherwise.
     */
    private void setBackground(boolean isFilled) {
        if (isFilled) {
            setBackgroundResource(styledAttributes.getResourceId(R.styleable.PinEntry_dotFilledBackground, R.drawable.dot_filled));
        } else {
            setBackgroundResource(styledAttributes.getResourceId(R.styleable.PinEntry_dotEmptyBackground, R.drawable.dot_empty));
        }
    }
}
