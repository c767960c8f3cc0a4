// Stand-in for Alibaba OpenIM (IYWContact): how a chat peer is shown.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getAvatarPath();

    String getShowName();
}
