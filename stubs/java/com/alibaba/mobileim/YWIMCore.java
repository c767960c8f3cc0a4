// Stand-in for Alibaba OpenIM (YWIMCore): one account's IM core; it never connects, so its connection listeners hear nothing.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWIMCore {

    private final String userId;
    private final String appKey;
    private final List<IYWConnectionListener> connectionListeners = new CopyOnWriteArrayList<IYWConnectionListener>();

    YWIMCore(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    String getUserId() {
        return userId;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }
}
