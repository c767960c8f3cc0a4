// Stand-in for the ZBar scanner screen (com.zbar.lib): there is no camera to scan with; it finishes at once with the text of the system property "zbar.scan.result" as extra "result", or cancelled when that is not set.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String SCAN_RESULT_PROPERTY = "zbar.scan.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty(SCAN_RESULT_PROPERTY);
        if (text == null || text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }
}
