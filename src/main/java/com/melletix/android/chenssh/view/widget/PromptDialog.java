/*
 * Message dialog that shows the given text with one button that closes it. Everything is built in
 * the constructor, and its width is the display width minus 80 px.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

public class PromptDialog extends Dialog {

    private Context context;


    public PromptDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        init(content);
    }

    /**
     * Public, so calling it again inflates a new view and replaces the content with the new text.
     */
    public void init(String contentText) {
        View view = LayoutInflater.from(context).inflate(R.layout.prompt_dialog, null);
        Button sure = (Button) view.findViewById(R.id.btn_remind_dialog_sure);
        TextView content = (TextView) view.findViewById(R.id.text_remind_dialog_content);
        sure.setOnClickListener(onClickListener);
        setContentView(view);
        content.setText(contentText);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        // Subtracts pixels, not dp, e.g. a 1080 px display gives a 1000 px dialog.
        attributes.width = wm.getDefaultDisplay().getWidth() - 80;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Matching on the id means only the sure button closes the dialog through this
            // listener.
            switch (view.getId()) {
                case R.id.btn_remind_dialog_sure:
                    dismiss();
                    break;
            }
        }
    };


}
