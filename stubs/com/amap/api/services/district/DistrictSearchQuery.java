/* Stand-in for the AMap search SDK (not served): a district search request. */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /** Accepted; there is no boundary data here. */
    public void setShowBoundary(boolean showBoundary) {
    }
}
