/*
 * Serializable group of cities: a firstAlbum string paired with a list of CityInfo entries, used
 * as the element type of citys' grouped list.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

public class albumCityListList implements Serializable {

    private String firstAlbum;
    /**
     * Stays null until setCityviewList is called, so callers must check it before iterating.
     */
    private List<CityInfo> cityviewList;

    public String getFirstAlbum() {
        return firstAlbum;
    }

    public void setFirstAlbum(String firstAlbum) {
        this.firstAlbum = firstAlbum;
    }

    public List<CityInfo> getCityviewList() {
        return cityviewList;
    }

    public void setCityviewList(List<CityInfo> cityviewList) {
        this.cityviewList = cityviewList;
    }
}
