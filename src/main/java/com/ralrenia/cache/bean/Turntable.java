/*
 * Holds an openFlight switch and a flight_url string, both read-only through getters.
 */
package com.ralrenia.cache.bean;

public class Turntable {
    private boolean openFlight;
    private String flight_url;

    public boolean isOpenFlight() {
        return openFlight;
    }

    public String getFlight_url() {
        return flight_url;
    }
}
