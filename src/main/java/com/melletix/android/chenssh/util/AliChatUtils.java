/*
 * Wraps the Alibaba mobile IM kit around the app's user. setYWIMKit builds the kit from the user
 * row with key 1L in the local database and stores it on MyApplication, where the other methods
 * read it. While it is null they do nothing, except toChat, which fails inside its try. loginAli
 * and registerAli work as a pair: a login error whose text is exactly 用户不存在 triggers a server-side
 * registration, and a successful registration rebuilds the kit and retries the login. Auto-login
 * outcomes are sent out as local broadcasts.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.loopj.android.http.RequestParams;

public class AliChatUtils {

    /**
     * 初始化ALI
     */
    public static void setYWIMKit(Context context) {
        // Without a stored user, MyApplication's kit is left as it was.
        User user = DbService.getInstance(context).setUserDao().loadUser(1L);
        if (user != null) {
            // The IM user id is the app user id prefixed with release, matching the ids that
            // loginAli and toChat use.
            YWIMKit mIMKit = YWAPI.getIMKitInstance("release" + user.getUser_id(), "YOUR_ALI_APP_KEY");
            MyApplication.setYWIMKit(mIMKit);
        }
    }

    /**
     * Ali登录
     */
    public static void loginAli(final String name, final String id, final String pic, final Context context) {
        if (MyApplication.getYWIMKit() != null) {
            IYWLoginService loginService = MyApplication.getYWIMKit().getLoginService();
            // The same id serves as both the prefixed account name and the password, matching what
            // registerAli sends.
            final YWLoginParam loginParam = YWLoginParam.createLoginParam("release" + id, id);
            loginService.login(loginParam, new IWxCallback() {

                @Override
                public void onSuccess(Object... arg0) {
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int arg0, String arg1) {
                    // Only this exact message leads to registration; every other error, like
                    // success, is ignored.
                    if (arg1.equals("用户不存在")) {
                        registerAli(name, id, pic, context);
                    }
                }
            });
        }
    }

    /**
     * ALi注册聊天账号
     */
    public static void registerAli(final String name, final String id, final String pic, final Context context) {
        RequestParams params = AppUtils.getParams(context);
        params.put("nick", name);
        params.put("icon_url", pic);
        params.put("userid", id);
        // The password is the plain id, matching loginAli, which logs in with the id as password.
        params.put("password", id);
        NetworkManager.registerAli(context, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // The kit is rebuilt before the retry, and setYWIMKit reads the user from the
                // database again.
                setYWIMKit(context);
                loginAli(name, id, pic, context);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public static void toChat(String id, Context context){
        // A null kit is built on demand here. If no user is stored it stays null, the call below
        // throws inside the try, the exception is printed and no chat opens.
        if (MyApplication.getYWIMKit() == null) {
            setYWIMKit(context);
        }
        try{
            Intent intent = MyApplication.getYWIMKit().getChattingActivityIntent("release" + id, MyApplication.getYWIMKit().getIMCore().getAppKey());
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 清除cash
     */
    public static void clearCatch() {
        if (MyApplication.getYWIMKit() != null) {
            MyApplication.getYWIMKit().getCacheService().clearCache(new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int arg0, String arg1) {
                }
            });
        }
    }

    /**
     * Ali退出登录
     */
    public static void loginOutAli() {
        if (MyApplication.getYWIMKit() != null) {
            IYWLoginService mLoginService = MyApplication.getYWIMKit().getLoginService();
            mLoginService.logout(new IWxCallback() {

                @Override
                public void onSuccess(Object... arg0) {

                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int arg0, String arg1) {

                }
            });
        }
    }

    public static void AutoLoginStateCallback() {

        // Each auto-login event becomes a broadcast: success as success, progress as logining and
        // any error as fail.
        YWChannel.setAutoLoginCallBack(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                sendAutoLoginState(YWLoginState.success);
            }

            @Override
            public void onProgress(int arg0) {
                sendAutoLoginState(YWLoginState.logining);

            }

            @Override
            public void onError(int code, String info) {
                sendAutoLoginState(YWLoginState.fail);
            }
        });
    }

    public static void sendAutoLoginState(YWLoginState loginState) {
        Intent intent = new Intent("com.openim.autoLoginStateActionn");
        intent.putExtra("state", loginState.getValue());
        // LocalBroadcastManager delivers only inside this process, using the IM library's
        // application as context. Receivers must register for this exact action and read the state
        // extra.
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).sendBroadcast(intent);
    }
}
