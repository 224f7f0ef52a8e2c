/* Stand-in for the runtime-permission library (not served): one permission and its state. */
package vendor.permission.core.api.model;

public class PermissionRequest {
    public final String permissionName;
    private final boolean granted;
    private final boolean rationale;

    public PermissionRequest(String permissionName, boolean granted, boolean rationale) {
        this.permissionName = permissionName;
        this.granted = granted;
        this.rationale = rationale;
    }

    public boolean isGranted() {
        return granted;
    }

    /** True when the system would explain the permission again, i.e. the user did not tick "never ask again". */
    public boolean shouldRationale() {
        return rationale;
    }
}
