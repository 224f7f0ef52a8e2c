/*
 * Removes a global layout listener from a view once the lifecycle is destroyed, or paused while
 * the activity is finishing. It holds the activity only through a weak reference, so this observer
 * does not itself keep the activity reachable.
 */
package app.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Activity 销毁或暂停且即将结束时，移除视图上的全局布局监听
 */
public final class LayoutListenerUnregisterObserver implements LifecycleEventObserver {

    /**
     * A raw weak reference whose referent is cast to AppCompatActivity when a pause arrives.
     */
    public final WeakReference activityRef;
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutListenerUnregisterObserver(WeakReference activityRef, View view,
                                            ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activityRef = activityRef;
        this.view = view;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Destroy events short-circuit before the lookup. On a pause, the reference must still
        // hold the activity, because its result is dereferenced directly.
        if (event == Lifecycle.Event.ON_DESTROY || (event == Lifecycle.Event.ON_PAUSE
                && ((AppCompatActivity) activityRef.get()).isFinishing())) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

}
