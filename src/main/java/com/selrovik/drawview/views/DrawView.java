/*
 * Turns each touch gesture into a DrawMove kept in a history list, and each onDraw paints white
 * and then every move up to the history index. A DOWN appends a move carrying a copy of the
 * current paint, tool and mode; each MOVE and UP extends its end point and path. A text move is
 * finished after its gesture: the UP asks the listener for text, which refreshLastText fills in or
 * cancelTextRequest removes. A page can be saved through the history and index getters and shown
 * again through setDrawMoveContent.
 */
package com.selrovik.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrovik.drawview.dictionaries.DrawMove;
import com.selrovik.drawview.enums.DrawingCapture;
import com.selrovik.drawview.enums.DrawingMode;
import com.selrovik.drawview.enums.DrawingTool;

import java.util.ArrayList;
import java.util.List;

/**
 * A free-hand drawing canvas on white: each touch makes a move (pen path, line, arrow, rectangle,
 * circle, ellipse, text or eraser stroke) with the current paint. Moves up to the history index are
 * shown, so undo and redo move that index; a new move drops the undone ones.
 */
public class DrawView extends View {

    /**
     * onStartDrawing follows each DOWN, onEndDrawing each UP (after onRequestText for a text
     * move), onClearDrawing a restart, and onAllMovesPainted an undo, redo or restored page.
     */
    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onClearDrawing();

        void onRequestText();

        void onAllMovesPainted();
    }

    /**
     * Moves past mDrawMoveHistoryIndex are undone ones kept for redo; an index of -1 shows
     * nothing.
     */
    private List<DrawMove> mDrawMoveHistory = new ArrayList<>();
    private int mDrawMoveHistoryIndex = -1;
    private int mDrawMoveBackgroundIndex = -1;
    private final Paint paint = new Paint();
    private DrawingTool drawingTool = DrawingTool.PEN;
    private DrawingMode drawingMode = DrawingMode.DRAW;
    private boolean zoomEnabled;
    private OnDrawViewListener listener;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        // Defaults: black round-capped strokes 5 px wide, text 40 px.
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(40);
    }

    /** The canvas takes all the room it is offered (an exam answer is captured at the screen's size). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's mode is ignored, so an AT_MOST spec is filled to its limit instead of being
        // wrapped.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops undone moves first: with 5 moves and index 2, moves 4 and 3 are removed so
                // the new move lands at index 3.
                while (mDrawMoveHistory.size() > mDrawMoveHistoryIndex + 1) {
                    mDrawMoveHistory.remove(mDrawMoveHistory.size() - 1);
                }
                // The paint is copied here, so later setter calls change only moves made after
                // them.
                mDrawMoveHistory.add(new DrawMove(new Paint(paint), drawingTool, drawingMode, x, y));
                mDrawMoveHistoryIndex++;
                if (listener != null) listener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With no current move, for example after everything was undone mid-gesture, the
                // event is consumed and ignored.
                if (mDrawMoveHistoryIndex < 0) return true;
                DrawMove move = mDrawMoveHistory.get(mDrawMoveHistoryIndex);
                move.endX = x;
                move.endY = y;
                // Every point goes into the path, though shapes read only the start and end; the
                // pen and eraser draw the path itself.
                move.path.lineTo(x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    if (move.mode == DrawingMode.TEXT) listener.onRequestText();
                    listener.onEndDrawing();
                }
                break;
            default:
                // Other actions, such as cancel, go to View's own handling and trigger no repaint.
                return super.onTouchEvent(event);
        }
        invalidate();
        // Returning true on DOWN is what keeps this gesture's MOVE and UP events coming here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painted first, so the eraser's white strokes match the background.
        canvas.drawColor(Color.WHITE);
        // The size check stops at the list's end when the index, as setDrawMoveContent accepts it,
        // is larger than the list.
        for (int i = 0; i <= mDrawMoveHistoryIndex && i < mDrawMoveHistory.size(); i++) {
            drawMove(canvas, mDrawMoveHistory.get(i));
        }
    }

    private void drawMove(Canvas canvas, DrawMove move) {
        // Drawing works on a copy, so the eraser colour and the text fill style never alter the
        // stored paint.
        Paint p = new Paint(move.paint);
        // Eraser moves ignore the tool and paint their pen path in opaque white at the move's
        // stroke width.
        if (move.mode == DrawingMode.ERASER) {
            p.setColor(Color.WHITE);
            p.setAlpha(255);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawPath(move.path, p);
            return;
        }
        // Text sits with its baseline starting at the touch-down point; until its text arrives,
        // the move draws nothing.
        if (move.mode == DrawingMode.TEXT) {
            if (move.text != null) {
                p.setStyle(Paint.Style.FILL);
                canvas.drawText(move.text, move.startX, move.startY, p);
            }
            return;
        }
        switch (move.tool) {
            case PEN:
                canvas.drawPath(move.path, p);
                break;
            case LINE:
                canvas.drawLine(move.startX, move.startY, move.endX, move.endY, p);
                break;
            case ARROW:
                canvas.drawLine(move.startX, move.startY, move.endX, move.endY, p);
                // The two head strokes leave the end point at plus and minus 5π/6 from the line's
                // direction, folding back along it; their length is 10 plus three stroke widths,
                // 25 px at the default width 5.
                double angle = Math.atan2(move.endY - move.startY, move.endX - move.startX);
                float head = 10 + p.getStrokeWidth() * 3;
                for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                    canvas.drawLine(move.endX, move.endY, (float) (move.endX + head * Math.cos(angle + side)),
                            (float) (move.endY + head * Math.sin(angle + side)), p);
                }
                break;
            case RECTANGLE:
                // min and max order the corners, so a drag up or to the left still gives a valid
                // rectangle.
                canvas.drawRect(Math.min(move.startX, move.endX), Math.min(move.startY, move.endY),
                        Math.max(move.startX, move.endX), Math.max(move.startY, move.endY), p);
                break;
            case CIRCLE:
                // Centred on the touch-down point with the drag length as radius: from (0,0) to
                // (30,40) gives radius 50.
                canvas.drawCircle(move.startX, move.startY,
                        (float) Math.hypot(move.endX - move.startX, move.endY - move.startY), p);
                break;
            case ELLIPSE:
                // The oval fills the dragged rectangle, its corners ordered as for RECTANGLE.
                canvas.drawOval(new RectF(Math.min(move.startX, move.endX), Math.min(move.startY, move.endY),
                        Math.max(move.startX, move.endX), Math.max(move.startY, move.endY)), p);
                break;
        }
    }

    /**
     * Sets the text of the current move, the text move whose UP asked for it.
     */
    public void refreshLastText(String text) {
        if (mDrawMoveHistoryIndex < 0) return;
        mDrawMoveHistory.get(mDrawMoveHistoryIndex).text = text;
        invalidate();
    }

    public void cancelTextRequest() {
        if (mDrawMoveHistoryIndex < 0) return;
        // The move is removed from the list, not just hidden, so redo cannot bring it back; any
        // undone moves after it shift down one place.
        mDrawMoveHistory.remove(mDrawMoveHistoryIndex);
        mDrawMoveHistoryIndex--;
        invalidate();
    }

    public boolean canUndo() {
        return mDrawMoveHistoryIndex > -1;
    }

    public boolean canRedo() {
        return mDrawMoveHistoryIndex < mDrawMoveHistory.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            // Only the index moves; the move stays in the list until the next DOWN trims it, which
            // is what lets redo bring it back.
            mDrawMoveHistoryIndex--;
            repainted();
        }
    }

    public void redo() {
        if (canRedo()) {
            mDrawMoveHistoryIndex++;
            repainted();
        }
    }

    private void repainted() {
        invalidate();
        // The listener hears as soon as the redraw is scheduled, before onDraw has run.
        if (listener != null) listener.onAllMovesPainted();
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setDrawingTool(DrawingTool drawingTool) {
        this.drawingTool = drawingTool;
    }

    public void setDrawingMode(DrawingMode drawingMode) {
        this.drawingMode = drawingMode;
    }

    /** A copy of the paint the next move will use. */
    public Paint getCurrentPaintParams() {
        return new Paint(paint);
    }

    /**
     * The setters return this for chaining and affect only moves started after the call.
     */
    public DrawView setDrawColor(int color) {
        paint.setColor(color);
        return this;
    }

    public DrawView setPaintStyle(Paint.Style style) {
        paint.setStyle(style);
        return this;
    }

    public DrawView setDither(boolean dither) {
        paint.setDither(dither);
        return this;
    }

    public DrawView setDrawWidth(int width) {
        paint.setStrokeWidth(width);
        return this;
    }

    public DrawView setDrawAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    public DrawView setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
        return this;
    }

    public DrawView setLineCap(Paint.Cap cap) {
        paint.setStrokeCap(cap);
        return this;
    }

    public DrawView setFontFamily(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public DrawView setFontSize(float size) {
        paint.setTextSize(size);
        return this;
    }

    /** The drawing as shown, on white: { Bitmap }. */
    public Object[] createCapture(DrawingCapture capture) {
        // A view not laid out yet has width or height 0, which createBitmap rejects; the max gives
        // a 1×1 capture instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // draw runs onDraw into the bitmap, so the capture has the white background and only the
        // shown moves, not undone ones.
        draw(new Canvas(bitmap));
        return new Object[]{bitmap};
    }

    /** Clears every move. */
    public void restartDrawing() {
        // Undone moves go too, so nothing can be redone after a restart.
        mDrawMoveHistory = new ArrayList<>();
        mDrawMoveHistoryIndex = -1;
        mDrawMoveBackgroundIndex = -1;
        invalidate();
        if (listener != null) listener.onClearDrawing();
    }

    /** A copy of the moves, to keep a page while another is drawn. */
    public List<DrawMove> getmDrawMoveHistory() {
        // The list is copied but its DrawMove objects are shared, so later edits to a move, its
        // end point, path or text, show in the saved list too.
        return new ArrayList<>(mDrawMoveHistory);
    }

    public int getmDrawMoveHistoryIndex() {
        return mDrawMoveHistoryIndex;
    }

    public int getmDrawMoveBackgroundIndex() {
        return mDrawMoveBackgroundIndex;
    }

    /** Shows a kept page again. */
    public void setDrawMoveContent(List<DrawMove> moves, int historyIndex, int backgroundIndex) {
        // The caller's list is copied, so later touches don't grow it; the index is taken as
        // given.
        mDrawMoveHistory = new ArrayList<>(moves);
        mDrawMoveHistoryIndex = historyIndex;
        mDrawMoveBackgroundIndex = backgroundIndex;
        repainted();
    }
}
