/*
 * Small mutable holder whose only constructor takes all three values; setters can replace each
 * later. Serializable, so it can travel whole in a Bundle.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

/**
 * City and district of the current place, as codes and name.
 */
public class LocationCityBean implements Serializable {
    /**
     * Codes and name are all strings; nothing checks that the name matches the city code or that
     * the area code lies in that city.
     */
    private String publishCityCode;
    private String publishCityName;
    private String publishAreadCode;

    public LocationCityBean(String publishCityCode, String publishCityName, String publishAreadCode) {
        this.publishCityCode = publishCityCode;
        this.publishCityName = publishCityName;
        this.publishAreadCode = publishAreadCode;
    }

    public String getPublishCityCode() {
        return publishCityCode;
    }

    public void setPublishCityCode(String publishCityCode) {
        this.publishCityCode = publishCityCode;
    }

    public String getPublishCityName() {
        return publishCityName;
    }

    public void setPublishCityName(String publishCityName) {
        this.publishCityName = publishCityName;
    }

    public String getPublishAreadCode() {
        return publishAreadCode;
    }

    public void setPublishAreadCode(String publishAreadCode) {
        this.publishAreadCode = publishAreadCode;
    }
}
