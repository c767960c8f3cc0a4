// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): no client app on this device, so authorize, showUser and share report an error to the listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 2;
    public static final int ACTION_SHARE = 3;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** True once an account has been authorised; never happens here. */
    public boolean isValid() {
        return db.getUserId() != null;
    }

    public boolean isAuthValid() {
        return isValid();
    }

    /**
     * The removeCookie flag is ignored in this stub, which only empties the account fields; in
     * ShareSDK, passing true also clears the platform's stored web cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    // With or without single sign-on there is no client app to sign in through.
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        reportError(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        reportError(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        reportError(ACTION_SHARE);
    }

    private void reportError(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        final Throwable error = new IllegalStateException("No " + name + " client on this device");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, error);
            }
        });
    }

    /** What is shared: the text fields a platform reads. */
    public static class ShareParams {
        private final HashMap<String, String> params = new HashMap<String, String>();

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }
    }
}
