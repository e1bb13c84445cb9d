package com.example.administrator.policemap.entity;

import com.example.administrator.policemap.httpEntity.TrafficEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * A traffic camera as the map and its dialog use it. The server sends the camera's places and
 * their stream links as comma-separated lists in the same order ("a,b" and "url1,url2"); here
 * they become the places array and a place-to-link map.
 */
public class TrafficUseEntity {

    private String tag;
    private double locLat;
    private double locLng;
    private String[] places;
    private Map<String, String> urlTwoMap = new HashMap<>();

    public TrafficUseEntity(TrafficEntity.Traffic traffic) {
        tag = traffic.getTag();
        locLat = traffic.getLocLat();
        locLng = traffic.getLocLng();
        places = split(traffic.getPlaces());
        String[] urlTwos = split(traffic.getUrlTwos());
        for (int i = 0; i < places.length && i < urlTwos.length; i++) {
            urlTwoMap.put(places[i], urlTwos[i]);
        }
    }

    private static String[] split(String s) {
        if (s == null || s.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = s.split("[,，]");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    public String getTag() {
        return tag;
    }

    public double getLocLat() {
        return locLat;
    }

    public double getLocLng() {
        return locLng;
    }

    public String[] getPlaces() {
        return places;
    }

    public Map<String, String> getUrlTwoMap() {
        return urlTwoMap;
    }
}
