package com.prinenor.zhaocai.app.tencentIM.bean;

import java.io.Serializable;

/**
 * A place sent as a chat message: its name and coordinates.
 */
public class AddressBean implements Serializable {
    /** The kind of card, as the conversation lists' previews read it from the payload. */
    private String type = "geo";
    private String name;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
