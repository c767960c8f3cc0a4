// Stand-in for OpenInstall (listener.AppInstallListener): told the parameters of the link the app was installed from.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppInstallListener {
    void onInstallFinish(AppData appData, Error error);
}
