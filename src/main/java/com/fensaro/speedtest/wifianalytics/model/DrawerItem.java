/*
 * Pairs a display string with an int value, both mutable.
 */
package com.fensaro.speedtest.wifianalytics.model;

public class DrawerItem {
    /**
     * Package-private fields, so classes in this package can read or write them without the
     * accessors.
     */
    String itemName;
    int imgResID;

    public DrawerItem(String itemName, int imgResID) {
        this.itemName = itemName;
        this.imgResID = imgResID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    public void setImgResID(int imgResID) {
        this.imgResID = imgResID;
    }
}
