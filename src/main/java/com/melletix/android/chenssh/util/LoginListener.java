/*
 * Adapts ShareSDK's platform authorization callbacks to the app's OnLoginBackListener and folds
 * the three outcomes into one call: success passes the platform through, while error and cancel
 * both pass null. The receiver therefore tells success from failure only by checking for null.
 */
package com.melletix.android.chenssh.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.melletix.android.chenssh.interfaces.OnLoginBackListener;

import java.util.HashMap;

public class LoginListener implements PlatformActionListener {

    private OnLoginBackListener onLoginBackListener;

    public LoginListener(OnLoginBackListener onLoginBackListener){
        this.onLoginBackListener = onLoginBackListener;
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        onLoginBackListener.onReBack(platform);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        onLoginBackListener.onReBack(null);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        onLoginBackListener.onReBack(null);
    }
}
