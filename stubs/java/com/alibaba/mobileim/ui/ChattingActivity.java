// Stand-in for Alibaba OpenIM (the chat screen): a plain screen that names the peer and sends text; the chat service is not rebuilt.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;

public class ChattingActivity extends Activity {

    public static final String EXTRA_USER_ID = "com.alibaba.mobileim.extra.USER_ID";
    public static final String EXTRA_APP_KEY = "com.alibaba.mobileim.extra.APP_KEY";
    public static final String EXTRA_SHOW_NAME = "com.alibaba.mobileim.extra.SHOW_NAME";
    public static final String EXTRA_SELF_ID = "com.alibaba.mobileim.extra.SELF_ID";
    /** View ids of the message field and the send button. */
    public static final int ID_INPUT = 0x00ffff01;
    public static final int ID_SEND = 0x00ffff02;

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
        final TextView sent = new TextView(this);
        final EditText input = new EditText(this);
        input.setId(ID_INPUT);
        Button send = new Button(this);
        send.setId(ID_SEND);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = input.getText().toString();
                if (message.length() == 0) {
                    return;
                }
                YWAPI.getIMKitInstance(getIntent().getStringExtra(EXTRA_SELF_ID), getIntent().getStringExtra(EXTRA_APP_KEY))
                        .sendText(getIntent().getStringExtra(EXTRA_USER_ID), message);
                // Only text typed on this screen is listed; received messages and chat history,
                // which the OpenIM chat screen shows, never appear here.
                sent.append(message + "\n");
                input.setText("");
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(sent);
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }
}
