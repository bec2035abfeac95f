// Stand-in for the Baidu map SDK (not served here): only the members this project calls.
package com.baidu.mapapi.map;

/** Options that BaiduMap.addOverlay turns into an Overlay. */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
