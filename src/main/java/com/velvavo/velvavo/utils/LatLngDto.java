package com.velvavo.velvavo.utils;

/**
 * One point of a region file written as {"latitude": .., "longitude": ..}, read by Jackson.
 */
public class LatLngDto {
    public double latitude;
    public double longitude;

    public LatLngDto() {
    }
}
