/*
 * Logs the user out by clearing state in order on the calling thread: the Ali chat session and
 * cache, the push alias, stored user rows, the cached avatar file, and finally the cached shop
 * HTML preferences. Meanwhile a background thread removes the ShareSDK authorizations for Weibo,
 * QQ and WeChat, clears comments through StrUtil, and resets the in-memory token and user.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.database.DbService;

/**
 * 退出登录
 */
public class SignOutApp {

    public static void signOut(final Context context){
        AliChatUtils.loginOutAli();
        AliChatUtils.clearCatch();
        AliasUtil aliasUtil = new AliasUtil(context);
        aliasUtil.setAlias("");
        DbService dbService = DbService.getInstance(context).setUserDao();
        dbService.deleteAllUser();
        if (Constants.userIconFile.exists()){
            Constants.userIconFile.delete();
        }
        // signOut can return before this thread runs, so code called right afterwards may still
        // see the old MyApplication.token and user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Platform sina_weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (sina_weibo.isValid()) {
                    sina_weibo.removeAccount(true);
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq.isValid()) {
                    qq.removeAccount(true);
                }
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                if (weixin.isValid()) {
                    weixin.removeAccount(true);
                }
                StrUtil.clearComment(context);

                MyApplication.token = "";
                MyApplication.user = null;
            }
        }).start();

        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("shopHtml", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // An empty html with time 0 resets the shop page cache; commit writes synchronously before
        // signOut returns.
        edit.putString("html", "");
        edit.putLong("time", 0);
        edit.commit();
    }
}
