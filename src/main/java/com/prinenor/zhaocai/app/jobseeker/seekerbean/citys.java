/*
 * Serializable holder for two city collections: a flat hot-city list and a list of
 * albumCityListList groups, each with its own firstAlbum string and CityInfo list. Both start as
 * null and are filled through the setters.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

public class citys implements Serializable {
    private List<CityInfo> hotCitylist;
    /**
     * Each element bundles a firstAlbum string with its own CityInfo list, so this field is a list
     * of lists rather than a flat list.
     */
    private List<albumCityListList> albumcityListList;



    public List<CityInfo> getHotCitylist() {
        return hotCitylist;
    }

    public void setHotCitylist(List<CityInfo> hotCitylist) {
        this.hotCitylist = hotCitylist;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<albumCityListList> getAlbumcityListList() {
        return albumcityListList;
    }

    public void setAlbumcityListList(List<albumCityListList> albumcityListList) {
        this.albumcityListList = albumcityListList;
    }
}
