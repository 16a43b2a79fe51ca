package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The place picked on a map: its coordinates (as text) and its name.
 */
public class MapAddressResultData implements Serializable {

    public String latitude;

    /**
     * Longitude (spelt "lontitude" where the pickers' callers read it).
     */
    public String lontitude;

    /**
     * Name of the picked place (point of interest).
     */
    public String poi_name;
}
