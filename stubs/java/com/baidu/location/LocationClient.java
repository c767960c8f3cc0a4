// Stand-in for Baidu location (com.baidu.location.LocationClient): when started, hands its registered listeners one BDLocation built from the location setting (see LocationSetting).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int starts;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating; the fix arrives on the main thread, unless stop() comes first. A started client does nothing. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int start = ++starts;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || start != starts) {
                    return;
                }
                BDLocation location = LocationSetting.read();
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
