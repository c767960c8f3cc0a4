// Stand-in for JieCao video player (fm.jiecao.jcvideoplayer_lib): a player view that keeps the url and set-up values it is given; there is no renderer, so nothing plays.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {
    public String url;
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, Object... objects) {
        this.url = url;
        this.objects = objects;
        return true;
    }

    /** Stops every player; as none plays here, there is nothing to stop. */
    public static void releaseAllVideos() {
    }
}
