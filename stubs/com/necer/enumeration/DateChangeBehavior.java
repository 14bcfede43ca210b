/* Stand-in for the NCalendar library (not served): what changed the checked date: a tap on a day, paging to another month, or a call such as setInitializeDate. */
package com.necer.enumeration;

public enum DateChangeBehavior {
    CLICK,
    PAGE,
    API
}
