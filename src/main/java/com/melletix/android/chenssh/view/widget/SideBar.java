/*
 * Draws the letters in equal horizontal slots down the view, and turns touch heights into letter
 * indexes through letterIndexAt. dispatchTouchEvent keeps the touched index in choose, and onDraw
 * reads choose to colour that letter. A touch therefore causes a callback and a redraw only when
 * the index changes. Lifting or cancelling resets choose to -1 and hides the dialog TextView, and
 * setIndexText replaces the list and resets the same state.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter index beside the city list. The letters share the bar's height equally; touching or
 * sliding over one reports it once to the listener and shows it in the given TextView until the
 * finger lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Default index of 27 entries, the last of them "#".
     */
    private List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z", "#"));
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the letter under the finger, or -1 when none is touched; onDraw reads it for the
     * highlight and dispatchTouchEvent reads it to skip repeats.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * Replaces the letters shown, in the given order.
     */
    public void setIndexText(ArrayList<String> indexText) {
        // Copies the list, so later changes to the caller's list don't reach the bar; resetting
        // choose makes the next touch report even if it lands on the same index as before.
        letters = new ArrayList<>(indexText);
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The index of the letter at height y of a bar height high, clamped to the first and last.
     */
    public int letterIndexAt(float y, int height) {
        if (letters.isEmpty() || height <= 0) {
            return -1;
        }
        // Scales y to a slot number and truncates: height 540 with 27 letters and y 100 gives 100
        // / 540 * 27 = 5.0, index 5. A y above the bar or past its bottom, as when sliding off it,
        // is clamped to 0 or size - 1.
        int index = (int) (y / height * letters.size());
        return Math.max(0, Math.min(letters.size() - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal slot; the text size is 70% of the slot height but no more than
        // 80% of the width, so it fits both ways.
        float singleHeight = (float) height / letters.size();
        paint.setAntiAlias(true);
        paint.setTextSize(Math.min(singleHeight * 0.7f, width * 0.8f));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? getResources().getColor(R.color.color_2f99d6) : getResources().getColor(R.color.gray6));
            // x centres the measured text; y is the baseline, 80% of the way down the letter's
            // slot.
            float x = width / 2f - paint.measureText(letters.get(i)) / 2f;
            float y = singleHeight * i + singleHeight * 0.8f;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down, move, up and cancel all pass through here, and the true returned at the end keeps
        // the whole gesture coming to this view.
        int index = letterIndexAt(event.getY(), getHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Down and move both land here; the index check means the listener hears each
                // letter once each time the finger enters it, not on every move event.
                if (index != -1 && index != choose) {
                    choose = index;
                    String letter = letters.get(index);
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letter);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
