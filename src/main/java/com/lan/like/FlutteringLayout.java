/*
 * Each addFavor call, or addHeart, which forwards to it, adds one small ImageView and moves it
 * along a random Bézier path from animationHelper. nextHeart picks the image: a random registered
 * like image, or else an oval filled with one of COLORS. The addLikeImage methods only fill the
 * pool that nextHeart draws from, so they take effect from the next like.
 */
package com.lan.like;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.teltetix.likeview.like.AnimationLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The live room's like hearts: each like floats one heart up from the bottom along a random curve,
 * fading out. Without like images set, the heart is a plain red dot.
 */
public class FlutteringLayout extends AnimationLayout {
    private static final int[] COLORS = {0xFFFA3528, 0xFFFF6B81, 0xFFFFA502};
    private final List<Integer> likeImages = new ArrayList<>();

    public FlutteringLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        addFavor();
    }

    @Override
    public void addFavor() {
        // Until the base layout has its animators and animationHelper, a like adds nothing.
        if (animators == null || animationHelper == null) {
            return;
        }
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(nextHeart());
        // 28 dp in pixels, truncated: at density 3.0 the heart is 84 px square.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        addView(heart, new FrameLayout.LayoutParams(size, size));
        // The heart starts centred on the bottom edge: with width 1080 and size 84, x is 498.
        float startX = (measuredWidth - size) / 2f;
        PointF start = new PointF(startX, measuredHeight - size);
        // Math.max keeps the nextInt bound at least 1, because a view no wider than the heart
        // would give a zero or negative bound and nextInt would throw; the end x falls in [0,
        // width - size) on the top edge.
        PointF end = new PointF(random.nextInt(Math.max(1, measuredWidth - size)), 0);
        // The first control point sits two thirds of the way down and the second one third down,
        // each at a random x, so every heart rises along a differently bent path.
        PointF c1 = new PointF(random.nextInt(Math.max(1, measuredWidth)), measuredHeight * 0.66f);
        PointF c2 = new PointF(random.nextInt(Math.max(1, measuredWidth)), measuredHeight * 0.33f);
        // The path lasts 2500 ms; the update listener is given the heart view to move at each
        // point.
        ValueAnimator path = animationHelper.bezier(start, c1, c2, end, 2500);
        path.addUpdateListener(new FloatViewUpdateListener(heart));
        AnimatorSet set = new AnimatorSet();
        set.play(path);
        // The cleanup listener is given both the heart and the set it ends.
        set.addListener(new AnimatorCleanupListener(heart, set));
        set.start();
    }

    private Drawable nextHeart() {
        if (!likeImages.isEmpty()) {
            // Picks uniformly among the registered ids with duplicates kept, so an id added twice
            // comes up twice as often.
            return ContextCompat.getDrawable(getContext(), likeImages.get(random.nextInt(likeImages.size())));
        }
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(COLORS[random.nextInt(COLORS.length)]);
        return dot;
    }

    @Override
    public void addLikeImage(@DrawableRes int resId) {
        likeImages.add(resId);
    }

    @Override
    public void addLikeImages(Integer... resIds) {
        likeImages.addAll(Arrays.asList(resIds));
    }

    @Override
    public void addLikeImages(List<Integer> resIds) {
        likeImages.addAll(resIds);
    }
}
