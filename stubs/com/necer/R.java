/*
 * Stand-in for the R class of the NCalendar library (not served). In an app build the library's
 * ids are merged into the app's resource table, so a library id has the same value as the app id
 * of the same name; the app looks up its own TextView @+id/time (layout winner_item_layoutt)
 * through com.necer.R.id.time. The id is therefore the app's R.id.time.
 */
package com.necer;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int time = cn.com.jalvevex.R.id.time;

        private id() {
        }
    }
}
