// Stand-in for the Baidu location SDK (not served here): only the members this project calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    public BDAbstractLocationListener() {
    }

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
