/*
 * Checks that AppUtils.getParams builds the common request parameters from stored state: the token
 * from the saved user row, the app id from the "AppId" shared preferences, and the uuid from
 * getUniquePsuedoID.
 */
package com.melletix.android.chenssh.util;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The params every request sends carry the logged-in user's token and the chosen city site. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void commonParamsCarryTokenAndCitySite() {
        Context context = RuntimeEnvironment.getApplication();
        DbService db = DbService.getInstance(context).setUserDao();
        User user = new User();
        user.setToken_key("tok42");
        db.deleteAllUser();
        db.saveUser(user);
        // The static token is blanked so the only place "tok42" can come from is the user row
        // saved just above.
        MyApplication.token = "";
        context.getSharedPreferences("AppId", Context.MODE_PRIVATE).edit().putString("appid", "115").commit();

        String params = AppUtils.getParams(context).toString();

        assertTrue(params, params.contains("token=tok42"));
        assertTrue(params, params.contains("app_id=115"));
        assertTrue(params, params.contains("sys=android"));
        assertTrue(params, params.contains("uuid=" + AppUtils.getUniquePsuedoID(context)));
        // Only the key is checked for the version; its value is not fixed by the test.
        assertTrue(params, params.contains("app_ver="));
    }
}
