// Stand-in for the Baidu map SDK (not served here): only the members this project calls.
package com.baidu.mapapi.map;

/** A point of interest tapped on the map (never produced: the stand-in has no renderer). */
public class MapPoi {
}
