/*
 * Makes ValueAnimators that move a PointF along a cubic Bézier curve, and stops them together when
 * asked. bezier builds one animator over BezierEvaluator, records it in running, and returns it
 * unstarted so the caller can add listeners and play it. destroy cancels every recorded animator
 * and empties the list.
 */
package anim.helper;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the curved float paths of the like animations (cubic Bézier through two control points)
 * and cancels those still running on destroy.
 */
public class AnimationHelper {
    /**
     * Every animator made by bezier stays in this list until destroy cancels it.
     */
    private final List<ValueAnimator> running = new ArrayList<>();

    public ValueAnimator bezier(PointF start, PointF control1, PointF control2, PointF end, long duration) {
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        animator.setDuration(duration);
        running.add(animator);
        return animator;
    }

    public void destroy() {
        for (ValueAnimator animator : running) {
            animator.cancel();
        }
        running.clear();
    }

    static final class BezierEvaluator implements TypeEvaluator<PointF> {
        private final PointF c1;
        private final PointF c2;

        BezierEvaluator(PointF c1, PointF c2) {
            this.c1 = c1;
            this.c2 = c2;
        }

        /**
         * Weights the four points by (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, so t=0 gives the
         * start and t=1 gives the end; e.g. start (0,0), controls (0,100) and (100,100), and end
         * (100,0) give (50,75) at t=0.5.
         */
        @Override
        public PointF evaluate(float t, PointF p0, PointF p3) {
            float u = 1 - t;
            float x = u * u * u * p0.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * p3.x;
            float y = u * u * u * p0.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * p3.y;
            return new PointF(x, y);
        }
    }
}
