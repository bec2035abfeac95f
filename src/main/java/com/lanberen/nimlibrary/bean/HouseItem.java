/*
 * Holds the house that a house card message carries. Only getNewHouse fills an item, copying its
 * arguments field by field. HouseAttachment reads the getters to build the card's JSON, and the
 * conversation rows read them to show the title, price and cover.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

/** The house a house card message shows. */
public class HouseItem implements Serializable {
    private String cityName;
    private String houseId;
    private String houseTitle;
    private String houseCover;
    private String channel;
    private String channelName;
    private String houseAddress;
    private String housePrice;
    private String cpUrl;

    /** A new-house project card. */
    public static HouseItem getNewHouse(String cityName, String houseId, String houseName, String houseCover,
                                        String channel, String channelName, String houseAddress,
                                        String baseOrTotalPrice, String wapCpUrl) {
        // baseOrTotalPrice is kept as housePrice and wapCpUrl as cpUrl. Nulls are stored as given,
        // and the card row skips only a null cover.
        HouseItem item = new HouseItem();
        item.cityName = cityName;
        item.houseId = houseId;
        item.houseTitle = houseName;
        item.houseCover = houseCover;
        item.channel = channel;
        item.channelName = channelName;
        item.houseAddress = houseAddress;
        item.housePrice = baseOrTotalPrice;
        item.cpUrl = wapCpUrl;
        return item;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public String getHouseCover() {
        return houseCover;
    }

    public String getChannel() {
        return channel;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public String getCpUrl() {
        return cpUrl;
    }
}
