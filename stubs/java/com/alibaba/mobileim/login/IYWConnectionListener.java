// Stand-in for Alibaba OpenIM (IYWConnectionListener): connection events of the chat service.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {
    void onReConnecting();

    void onReConnected();

    void onDisconnect(int code, String info);
}
