/* Stand-in for the NCalendar library (not served): how dates get checked; SINGLE_DEFAULT_CHECKED keeps exactly one date checked, also after paging. */
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
