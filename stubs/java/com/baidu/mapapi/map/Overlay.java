// Stand-in for the Baidu map SDK (map.Overlay): something put on the map; the stand-in map keeps it and draws nothing.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
