/* Stand-in for the runtime-permission library (not served): result of one permission request. */
package vendor.permission.core.api.callback;

import vendor.permission.core.api.model.PermissionRequest;

public interface PermissionCallback {
    void onPermissionOk(PermissionRequest permission);

    void onPermissionDenied(PermissionRequest permission);
}
