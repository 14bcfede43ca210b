/* Stand-in for the CityPickerView library (not served): picker settings; the callers use only the defaults (three levels, province/city/district). */
package com.lljjcoder.citywheel;

public class CityConfig {

    private CityConfig() {
    }

    public static class Builder {

        public Builder() {
        }

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
