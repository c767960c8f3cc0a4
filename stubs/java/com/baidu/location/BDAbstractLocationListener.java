// Stand-in for Baidu location (com.baidu.location.BDAbstractLocationListener): base class form of BDLocationListener.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
