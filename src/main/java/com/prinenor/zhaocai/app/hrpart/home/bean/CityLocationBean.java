/*
 * Plain mutable holder with no logic: each getter returns its field exactly as last set, and being
 * Serializable lets the whole object travel in a Bundle or Intent extra.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

/**
 * Address chosen for a job: text, city and district codes and coordinates.
 */
public class CityLocationBean implements Serializable {
    private String address;
    private String cityCode;
    private String areadCode;
    /**
     * Latitude and longitude are doubles that default to 0.0, so an unset location reads as 0,0
     * rather than null; the longitude is named lng here but lon in LatLngBean.
     */
    private double lat;
    private double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreadCode() {
        return areadCode;
    }

    public void setAreadCode(String areadCode) {
        this.areadCode = areadCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
