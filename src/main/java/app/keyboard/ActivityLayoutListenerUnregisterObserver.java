/*
 * Removes a global layout listener from a view when the lifecycle is destroyed, or when it pauses
 * while the activity is finishing, so the listener stops running for a screen that is going away.
 * The view and the listener are the ones given at construction.
 */
package app.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Activity 销毁或暂停且即将结束时，移除视图上的全局布局监听
 */
public final class ActivityLayoutListenerUnregisterObserver implements LifecycleEventObserver {

    public final AppCompatActivity activity;
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ActivityLayoutListenerUnregisterObserver(AppCompatActivity activity, View view,
                                                    ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A pause on its own is not enough: only a pause while finishing removes the listener, so
        // a screen that is only moved to the background keeps it.
        if (event == Lifecycle.Event.ON_DESTROY || (event == Lifecycle.Event.ON_PAUSE
                && activity.isFinishing())) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

}
