// Stand-in for the Lock9View pattern view: nine nodes in a 3 x 3 square, numbered 1 to 9 row by row.
// A touch that goes down and moves marks each node it passes over, once; lifting the finger reports
// the marked numbers in order to the callback, then clears them.
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Lock9View extends View {
    /** The callback, given the marked nodes in order, such as "1235". */
    public interface CallBack {
        void onFinish(String password);
    }

    private final StringBuilder marked = new StringBuilder();
    private Drawable nodeImage;
    private Drawable selectedImage;
    private CallBack callBack;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setNodeImages(Drawable nodeImage, Drawable selectedImage) {
        this.nodeImage = nodeImage;
        this.selectedImage = selectedImage;
        invalidate();
    }

    /** The node's cell size; the square of nodes is centred in the view. */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centreX(int node) {
        return (getWidth() - 3 * cell()) / 2 + ((node - 1) % 3 + 0.5f) * cell();
    }

    private float centreY(int node) {
        return (getHeight() - 3 * cell()) / 2 + ((node - 1) / 3 + 0.5f) * cell();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for (int node = 1; node <= 9; node++) {
                    // a node is hit within a third of a cell from its centre
                    if (Math.hypot(event.getX() - centreX(node), event.getY() - centreY(node)) < cell() / 3
                            && marked.indexOf(String.valueOf(node)) < 0) {
                        marked.append(node);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (marked.length() > 0 && callBack != null) {
                    callBack.onFinish(marked.toString());
                }
                // fall through: the pattern is cleared
            case MotionEvent.ACTION_CANCEL:
                marked.setLength(0);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = (int) (cell() / 3);
        for (int node = 1; node <= 9; node++) {
            Drawable image = marked.indexOf(String.valueOf(node)) < 0 ? nodeImage : selectedImage;
            if (image != null) {
                int x = (int) centreX(node), y = (int) centreY(node);
                image.setBounds(x - radius, y - radius, x + radius, y + radius);
                image.draw(canvas);
            }
        }
    }
}
