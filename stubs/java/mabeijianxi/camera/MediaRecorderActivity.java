// Stand-in for small-video-record (mabeijianxi): the camera recorder screen; there is no camera to record with, so it finishes at once with no recording (RESULT_CANCELED).
package mabeijianxi.camera;

import android.app.Activity;
import android.os.Bundle;

public class MediaRecorderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
