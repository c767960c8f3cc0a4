/*
 * Reads the login token and user id. The token comes first from MyApplication.token and otherwise
 * from the user row with id 1, and a token found there is cached back into MyApplication. putToken
 * writes the "user" preferences, which neither getter reads.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;

public class TokenUtils {

    public static String getToken(Context context){
        String tokenKey = MyApplication.token;
        // MyApplication.token must not be null here; an empty string triggers the database lookup.
        if (tokenKey.equals("")){
            try {
                DbService dbService = DbService.getInstance(context).setUserDao();
                User user = dbService.loadUser((long) 1);
                if (user!=null){
                    tokenKey = user.getToken_key();
                    MyApplication.token = tokenKey;
                }
            }catch (Exception e){
            }
        }
        return tokenKey;
    }

    public static String getUid(Context context){
        // Always read from the database; stays "" when there is no row with id 1 or the lookup
        // throws.
        String uid = "";
        try {
            DbService dbService = DbService.getInstance(context).setUserDao();
            User user = dbService.loadUser((long) 1);
            if (user!=null){
                uid = user.getUser_id();
            }
        }catch (Exception e){
        }
        return uid;
    }


    public static void putToken(Context context,String token){
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("token",token);
        edit.apply();
    }
}
