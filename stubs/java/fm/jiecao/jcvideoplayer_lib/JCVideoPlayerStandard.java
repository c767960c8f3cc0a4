// Stand-in for JieCao video player (fm.jiecao.jcvideoplayer_lib): the standard player view, showing the thumb and the title (the first text among the set-up values); no playback.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    /**
     * Only the thumb and title views are built here; the library's standard player also lays out
     * its start button, progress bar and other controls.
     */
    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public boolean setUp(String url, Object... objects) {
        super.setUp(url, objects);
        String title = "";
        for (Object value : objects) {
            if (value instanceof CharSequence) {
                title = value.toString();
                break;
            }
        }
        titleTextView.setText(title);
        return true;
    }
}
