package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows a piece of rich text (HTML from the server) in a WebView. The screen loads
 * file:///android_asset/rich_editor.html and binds this view to it as "mEditor"; writetHtml puts
 * the HTML into that page (at once, or when it has loaded), and the page tells back through
 * onHtmlWritten, which runs the Scroll callback on the main thread.
 */
public class RichEditor extends WebView {

    public interface Scroll {
        void run();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isReady;
    private String pendingHtml;
    private Scroll scroll;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = true;
                if (pendingHtml != null) {
                    String html = pendingHtml;
                    pendingHtml = null;
                    writetHtml(html);
                }
            }
        });
    }

    public void setScroll(Scroll scroll) {
        this.scroll = scroll;
    }

    /**
     * Shows html as the content; null shows nothing.
     */
    public void writetHtml(String html) {
        String contents = html == null ? "" : html;
        if (!isReady) {
            pendingHtml = contents;
            return;
        }
        try {
            loadUrl("javascript:RE.setHtml('" + URLEncoder.encode(contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the page once the content is in.
     */
    @JavascriptInterface
    public void onHtmlWritten() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll != null) {
                    scroll.run();
                }
            }
        });
    }
}
