/* Stand-in for the AMap 2D map SDK (not served): a marker kept by AMap (nothing is drawn). */
package com.amap.api.maps2d.model;

public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
