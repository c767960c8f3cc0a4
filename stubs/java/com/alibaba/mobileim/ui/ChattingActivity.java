// Stand-in for Alibaba OpenIM (the chat screen): a plain screen that names the peer; the chat service is not rebuilt.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChattingActivity extends Activity {

    public static final String EXTRA_USER_ID = "com.alibaba.mobileim.extra.USER_ID";
    public static final String EXTRA_APP_KEY = "com.alibaba.mobileim.extra.APP_KEY";
    public static final String EXTRA_SHOW_NAME = "com.alibaba.mobileim.extra.SHOW_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_SHOW_NAME);
        if (name == null) {
            name = getIntent().getStringExtra(EXTRA_USER_ID);
        }
        setTitle(name);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(name + "\n聊天服务在此不可用");
        setContentView(text);
    }
}
