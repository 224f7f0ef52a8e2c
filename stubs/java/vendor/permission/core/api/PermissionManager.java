/*
 * Stand-in for the runtime-permission library (not served). It checks the real Android permission and,
 * when missing, asks for it from the resumed activity through a headless fragment, then reports the
 * answer. The resumed activity is read from the activity thread on first use, then tracked from the
 * application's lifecycle callbacks.
 */
package vendor.permission.core.api;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import vendor.permission.core.api.callback.PermissionCallback;
import vendor.permission.core.api.callback.SettingsCallback;
import vendor.permission.core.api.model.PermissionRequest;

public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final String TAG = "vendor.permission.request";
    private static Application application;
    private static Activity resumed;

    public static PermissionManager getInstance() {
        Application current = currentApplication();
        if (application != current) {
            init(current);
            resumed = currentResumedActivity();
        }
        return INSTANCE;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The process's resumed activity, read from the activity thread's records. */
    private static Activity currentResumedActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((java.util.Map<?, ?>) activities.get(thread)).values()) {
                java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                java.lang.reflect.Field activity = record.getClass().getDeclaredField("activity");
                paused.setAccessible(true);
                activity.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    return (Activity) activity.get(record);
                }
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { resumed = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    public void checkAndRequestPermission(String permission, PermissionCallback callback) {
        Context context = resumed != null ? resumed : application;
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionOk(new PermissionRequest(permission, true, false));
        } else if (resumed == null) {
            callback.onPermissionDenied(new PermissionRequest(permission, false, false));
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.permission = permission;
            fragment.callback = callback;
            resumed.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    public void goApplicationSettings(SettingsCallback callback) {
        if (resumed == null) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.settingsCallback = callback;
        resumed.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Asks for one permission, or opens the settings page, and removes itself once answered. */
    public static class RequestFragment extends Fragment {
        String permission;
        PermissionCallback callback;
        SettingsCallback settingsCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (settingsCallback != null) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, 2);
            } else {
                requestPermissions(new String[]{permission}, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                callback.onPermissionOk(new PermissionRequest(permission, true, false));
            } else {
                callback.onPermissionDenied(new PermissionRequest(permission, false,
                        getActivity().shouldShowRequestPermissionRationale(permission)));
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            settingsCallback.onBackFromAppDetail(data);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

}
