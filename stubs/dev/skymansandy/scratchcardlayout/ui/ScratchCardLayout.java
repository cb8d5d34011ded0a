// Replaces the scratchcardlayout library's ScratchCardLayout: a layout whose children lie under a
// card drawn with the scratch drawable. While scratching is enabled a finger's path wipes the
// card away. The scratched share is counted on a grid of cells from the touched points, not read
// back from pixels, so it is the same on every kind of canvas.
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Arrays;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {
    /** Scratched share of the card, in percent, at which the scratch is complete. */
    public static final int COMPLETE_PERCENT = 50;
    private static final int CELLS = 20;

    private final boolean[] scratched = new boolean[CELLS * CELLS];
    private final Path wiped = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brush;
    private int scratchedCells;
    private float lastX, lastY;
    private boolean scratchEnabled = true, started, complete;
    private Drawable scratchDrawable;
    private Bitmap card;
    private Canvas cardCanvas;
    private ScratchListener listener;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        brush = 24 * getResources().getDisplayMetrics().density;
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        card = null;
        invalidate();
    }

    public void setScratchEnabled(boolean enabled) {
        scratchEnabled = enabled;
    }

    /** Covers the whole card again. */
    public void resetScratch() {
        Arrays.fill(scratched, false);
        scratchedCells = 0;
        started = complete = false;
        wiped.reset();
        card = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        card = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scratchDrawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (card == null) {
            card = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            cardCanvas = new Canvas(card);
            scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
            scratchDrawable.draw(cardCanvas);
            cardCanvas.drawPath(wiped, eraser);
        }
        canvas.drawBitmap(card, 0, 0, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scratchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    if (listener != null) listener.onScratchStarted();
                }
                wipe(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / (brush / 2));
                float fromX = lastX, fromY = lastY;
                for (int i = 1; i <= steps; i++) {
                    wipe(fromX + (x - fromX) * i / steps, fromY + (y - fromY) * i / steps);
                }
                break;
            default:
                return true;
        }
        invalidate();
        int percent = scratchedCells * 100 / scratched.length;
        if (listener != null) listener.onScratchProgress(this, percent);
        if (!complete && percent >= COMPLETE_PERCENT) {
            complete = true;
            if (listener != null) listener.onScratchComplete();
        }
        return true;
    }

    /** Wipes a round brush at (x, y) and counts the cells whose centres it covers. */
    private void wipe(float x, float y) {
        lastX = x;
        lastY = y;
        wiped.addCircle(x, y, brush, Path.Direction.CW);
        if (card != null) {
            cardCanvas.drawCircle(x, y, brush, eraser);
        }
        float cellW = (float) getWidth() / CELLS, cellH = (float) getHeight() / CELLS;
        for (int row = 0; row < CELLS; row++) {
            for (int col = 0; col < CELLS; col++) {
                float dx = (col + 0.5f) * cellW - x, dy = (row + 0.5f) * cellH - y;
                if (!scratched[row * CELLS + col] && dx * dx + dy * dy <= brush * brush) {
                    scratched[row * CELLS + col] = true;
                    scratchedCells++;
                }
            }
        }
    }
}
