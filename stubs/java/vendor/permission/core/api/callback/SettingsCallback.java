/* Stand-in for the runtime-permission library (not served): called on return from the app's settings page. */
package vendor.permission.core.api.callback;

import android.content.Intent;

public interface SettingsCallback {
    void onBackFromAppDetail(Intent data);
}
