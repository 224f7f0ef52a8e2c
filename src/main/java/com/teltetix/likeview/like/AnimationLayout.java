/*
 * Provides an abstract FrameLayout base for floating "like" image animations, leaving the
 * image-adding methods to subclasses. onAttachedToWindow creates the list of running AnimatorSets
 * and the AnimationHelper. Detaching calls destroy, which cancels and clears both, so a later
 * attach creates them again. AnimatorCleanupListener registers its set on construction and, when
 * the set ends, removes the view and the set. FloatViewUpdateListener moves a view to each
 * animated PointF while fading it out.
 */
package com.teltetix.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import anim.helper.AnimationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class AnimationLayout extends FrameLayout {


    public final Random random = new Random();

    /**
     * Filled from the drawable's bounds by getPictureInfo.
     */
    public float pictureWidth;
    public float pictureHeight;
    /**
     * Refreshed on every measure and size change so animations can use the current layout size.
     */
    public int measuredWidth;
    public int measuredHeight;

    /**
     * This list is null before attach and after destroy. Because AnimatorCleanupListener adds to
     * it in its constructor, listeners may only be built while the view is attached.
     */
    public List<AnimatorSet> animators;
    public AnimationHelper animationHelper;

    public abstract void addFavor();

    public abstract void addLikeImage(@DrawableRes int resId);

    public abstract void addLikeImages(Integer... resIds);

    public abstract void addLikeImages(List<Integer> resIds);

    public AnimationLayout(@NonNull Context context) {
        this(context, null);
    }

    public AnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks keep a repeated attach from replacing live objects, while destroy's
        // nulling makes a re-attach create fresh ones.
        if (animators == null) {
            animators = new ArrayList<>();
        }
        if (animationHelper == null) {
            animationHelper = new AnimationHelper();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /***
     * 注销
     */
    public void destroy() {
        // Removes every floating view, including ones still mid-animation.
        removeAllViews();
        if (animators != null) {
            for (AnimatorSet animatorSet : animators) {
                // Clearing listeners before cancel matters because cancel fires onAnimationEnd.
                // Otherwise AnimatorCleanupListener would remove the set from animators during
                // this for-each loop and cause a ConcurrentModificationException.
                animatorSet.getListeners().clear(); //动画监听移除
                animatorSet.cancel(); //动画取消

            }
            animators.clear();
            animators = null;
        }
        if (animationHelper != null) {
            animationHelper.destroy();
            animationHelper = null;
        }

    }

    /***
     * 获取图片信息
     */
    public void getPictureInfo(@DrawableRes int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and
        // allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getContext().getResources(), drawableId, options);
        pictureWidth = options.outWidth;
        pictureHeight = options.outHeight;

    }


    /***
     * 动画执行之后的处理
     */
    public class AnimatorCleanupListener extends AnimatorListenerAdapter {
        public View targetView;
        public final AnimatorSet animatorSet;

        public AnimatorCleanupListener(View targetView, AnimatorSet animatorSet) {
            this.targetView = targetView;
            this.animatorSet = animatorSet;
            animators.add(this.animatorSet);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            AnimationLayout.this.removeView(targetView);
            animators.remove(this.animatorSet);
            // Drops the view reference once it has been removed from the layout.
            this.targetView = null;
        }
    }

    /***
     * 按动画位置移动视图并逐渐淡出
     */
    public static class FloatViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final View targetView;

        public FloatViewUpdateListener(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            targetView.setX(pointF.x);
            targetView.setY(pointF.y);
            // Alpha falls linearly with the animated fraction. For example, a fraction of 0.25
            // gives alpha 0.75, and the view is fully transparent at the end.
            targetView.setAlpha(1 - animation.getAnimatedFraction());
        }
    }
}
