/*
 * Styling set through setText(float, int, int) feeds makeView, which the TextSwitcher calls to
 * build its two alternating TextViews; the list keeps only each message's text. startAutoScroll
 * posts the next runnable on the main looper. Each run moves currentId one step round the list,
 * swaps the text in and posts itself again after stillTime. The loop ends on stopAutoScroll, on
 * detachment or when the list is empty. The click handler in each TextView reads currentId to
 * report the index shown.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.melletix.android.chenssh.model.IndexMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice board: shows the messages of a list one at a time, each standing still for a
 * while and then scrolling up out of sight as the next one scrolls in, round and round. A tap
 * reports the index of the message shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context mContext;
    /**
     * Bound to the main looper, so next runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> textList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private float textSize = 14;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    /**
     * Index of the message on screen; -1 before the first is shown, so the first run steps it to
     * 0.
     */
    private int currentId = -1;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop here without reposting, so filling the list later needs
            // another startAutoScroll.
            if (!scrolling || textList.isEmpty()) {
                return;
            }
            // Wraps round: with three messages currentId goes 0, 1, 2, 0 and so on, each message
            // staying stillTime ms, and the in and out animation plays within that time.
            currentId = (currentId + 1) % textList.size();
            setText(textList.get(currentId));
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Text size in sp, padding in px and colour of each message line. Call it before the list.
     */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // The style is read only when makeView builds the views, and setFactory builds them once;
        // after the factory is in place, e.g. after startAutoScroll, this call no longer changes
        // the lines shown. The guard keeps a second call from adding more views.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    /**
     * Time in ms each message stands still.
     */
    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    /**
     * Duration in ms of the scroll between two messages.
     */
    public void setAnimTime(long animDuration) {
        // Incoming text starts 300 px below and slides up into place while the outgoing text
        // slides 300 px up, both over the same duration.
        TranslateAnimation in = new TranslateAnimation(0, 0, 300, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -300);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(List<IndexMessage> list) {
        textList.clear();
        if (list != null) {
            for (IndexMessage message : list) {
                textList.add(message.getMsg());
            }
        }
        // Resetting to -1 makes the next run start with the first message; a loop already running
        // picks up the new list on its next step.
        currentId = -1;
    }

    public void startAutoScroll() {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        scrolling = true;
        // Removing any pending run first keeps repeated starts from running two loops at once;
        // posting, rather than running directly, shows the first message on the next pass of the
        // main loop.
        handler.removeCallbacks(next);
        handler.post(next);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so the handler keeps no pending runnable for a view no longer on screen.
        stopAutoScroll();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentId is -1 until the first message is shown, so early taps report nothing;
                // the modulo keeps the reported index below the list size.
                if (onItemClickListener != null && currentId >= 0 && !textList.isEmpty()) {
                    onItemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }
}
