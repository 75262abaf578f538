// Stand-in for Circle-Progress-View's CircleProgressView (at.grabner.circleprogress), not served from Maven Central: a ring with its value's arc and the value as text.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;

    /**
     * Layout attributes go only to View here; the library's view also reads its own ring and text
     * attributes from them.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8f);
        text.setColor(Color.BLACK);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(32f);
    }

    /** The value shown, out of 100. */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, ring);
        ring.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawArc(bounds, -90f, 360f * value / 100f, false, ring);
        canvas.drawText(Math.round(value) + "%", getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3f, text);
    }
}
