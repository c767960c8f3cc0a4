/*
 * setItems fills the list and clamps the selection, onMeasure asks for room for five rows, and
 * onDraw places each item from selectedIndex and scrollOffset. A drag changes only scrollOffset,
 * within bounds that stop at the first and last item. On release the offset is turned into whole
 * rows and cleared. select then moves selectedIndex and calls the listener only if the index
 * changed.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melletix.android.chenssh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items are drawn in a column with the selected one in the middle row
 * between two lines. Dragging moves the column; on release it settles on the nearest item and
 * the listener is told the new index and item.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    /** Items shown above and below the selected one. */
    private static final int OFFSET = 2;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedIndex;
    /**
     * Pixel shift of the column during a drag, positive downward; 0 whenever no drag is under way.
     */
    private float scrollOffset;
    private float lastY;
    private int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Each row is 40 dp high, e.g. 80 px at density 2, and the 16 dp text is centred
        // horizontally on the x it is drawn at.
        itemHeight = (int) (40 * density);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows items with the one at selectedIndex (clamped into range) selected.
     */
    public void setItems(List<String> list, int selectedIndex) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // An out-of-range index is clamped, e.g. 7 with five items gives 4; with no items the
        // index is 0.
        this.selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, selectedIndex));
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for OFFSET rows above and below the middle one, 5 rows or 400 px at density 2,
        // which resolveSize cuts down if the parent allows less; the width is whatever size the
        // parent's spec gives.
        setMeasuredDimension(width, resolveSize(itemHeight * (OFFSET * 2 + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Half the sum of ascent and descent is the distance from the text's vertical middle to
        // its baseline, so drawing at y - textOffset centres each line on y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(getResources().getColor(R.color.parting_line));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        for (int i = 0; i < items.size(); i++) {
            // Item i sits (i - selectedIndex) rows from the centre plus the drag offset, so the
            // selected item is in the middle when the offset is 0.
            float y = centerY + (i - selectedIndex) * itemHeight + scrollOffset;
            // Items more than a row outside the view are skipped rather than drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The item within half a row of the centre, between the two lines, gets the first
            // colour; the others get the second.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(center ? getResources().getColor(R.color.textColor_3) : getResources().getColor(R.color.color_bbbbbb));
            canvas.drawText(items.get(i), getWidth() / 2f, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as scroll views from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Keeps the drag within the first and last item.
                float max = selectedIndex * itemHeight;
                float min = -(items.size() - 1 - selectedIndex) * itemHeight;
                // With 10 items, selectedIndex 3 and 80 px rows, the offset stays between -480
                // (item 9 in the middle) and 240 (item 0 in the middle).
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up gives a negative offset and brings later items in: an offset of -130
                // with 80 px rows gives round(1.625) = 2, so the selection moves two items down
                // the list.
                int moved = Math.round(-scrollOffset / itemHeight);
                // The offset is cleared before select redraws, so the new item is drawn exactly in
                // the middle.
                scrollOffset = 0;
                select(selectedIndex + moved);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        if (items.isEmpty()) {
            return;
        }
        int newIndex = Math.max(0, Math.min(items.size() - 1, index));
        // Compared before assigning so the listener hears only real changes; a release back on the
        // same item calls nothing.
        boolean changed = newIndex != selectedIndex;
        selectedIndex = newIndex;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedIndex, items.get(selectedIndex));
        }
    }
}
