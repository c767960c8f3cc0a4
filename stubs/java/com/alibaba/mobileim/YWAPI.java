// Stand-in for Alibaba OpenIM (YWAPI): entry point handing out one IM kit and core per account; the chat service is not rebuilt.
package com.alibaba.mobileim;

import android.app.Application;

import com.alibaba.wxlib.util.SysUtil;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static final Map<String, YWIMKit> kits = new HashMap<String, YWIMKit>();
    private static final Map<String, YWIMCore> cores = new HashMap<String, YWIMCore>();
    /** The chat service's accounts (account -> password), opened server to server by the app's own server. */
    static final Map<String, String> accounts = new HashMap<String, String>();

    public static synchronized void addAccount(String userId, String password) {
        accounts.put(userId, password);
    }

    public static void init(Application application, String key) {
        SysUtil.setApplication(application);
    }

    public static synchronized YWIMKit getIMKitInstance(String userId, String key) {
        String id = userId + "@" + key;
        YWIMKit kit = kits.get(id);
        if (kit == null) {
            kit = new YWIMKit(createIMCore(userId, key));
            kits.put(id, kit);
        }
        return kit;
    }

    public static synchronized YWIMCore createIMCore(String userId, String key) {
        String id = userId + "@" + key;
        YWIMCore core = cores.get(id);
        if (core == null) {
            core = new YWIMCore(userId, key);
            cores.put(id, core);
        }
        return core;
    }
}
