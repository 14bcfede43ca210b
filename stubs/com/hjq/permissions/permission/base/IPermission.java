/* Stand-in for XXPermissions (not served): one Android permission. */
package com.hjq.permissions.permission.base;

public interface IPermission {

    /** The android.permission.* name. */
    String getPermissionName();
}
