/*
 * Mutable holder of a position: the constructor sets coordinates and both codes at once, while
 * address is filled only later through its setter. Serializable, so it can be passed whole between
 * components.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

/**
 * Coordinates of the current place, with its city and district codes and address.
 */
public class LatLngBean implements Serializable {
    private double lat;
    /**
     * lon here plays the part of lng in CityLocationBean.
     */
    private double lon;
    private String cityId;
    private String areaCode;
    /**
     * address stays null until setAddress runs, since the constructor does not take it.
     */
    private String address;

    public LatLngBean(double lat, double lon, String cityId, String areaCode) {
        this.lat = lat;
        this.lon = lon;
        this.cityId = cityId;
        this.areaCode = areaCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
