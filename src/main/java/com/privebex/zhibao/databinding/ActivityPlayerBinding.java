/*
 * Declares typed fields for the player activity layout: three bindings for nested layouts
 * alongside the texture view, the render frame and the root. Every factory goes through
 * ViewDataBinding. The overloads without a component fall back to DataBindingUtil's default
 * component. Those taking a component are deprecated and pass the activity_player layout id, and
 * inflateInternal returns the concrete implementation. The class is abstract, so instances come
 * only from these factories and the subclass constructor.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privebex.zhibao.R;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

/**
 * A view binding class for the view layout/activity_player.xml.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding  {

    @NonNull
    public final BaseAudioUiBinding baseAudioUi;
    @NonNull
    public final EmptyViewBinding emptyViewUi;
    @NonNull
    public final AdvanceTextureView liveTexture;
    @NonNull
    public final PlayerControlLayoutBinding playerControlLayout;
    @NonNull
    public final FrameLayout renderLayout;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * _localFieldCount sizes the parent's table of observed fields. The implementation passes 2,
     * one for each included binding it watches in onFieldChange.
     */
    public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseAudioUiBinding baseAudioUi, EmptyViewBinding emptyViewUi,
        AdvanceTextureView liveTexture, PlayerControlLayoutBinding playerControlLayout,
        FrameLayout renderLayout, RelativeLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseAudioUi = baseAudioUi;
        this.emptyViewUi = emptyViewUi;
        this.liveTexture = liveTexture;
        this.playerControlLayout = playerControlLayout;
        this.renderLayout = renderLayout;
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent, so the result is not attached to any
        // view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot,
    @Nullable Object component) {
        // Inflates activity_player, optionally into root, and returns the binding for that layout
        // cast to this type.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object component) {
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }

    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view,@Nullable Object component) {
        // Maps an already-inflated activity_player view tree to its binding. The cast relies on
        // that layout id resolving to this binding class.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}
