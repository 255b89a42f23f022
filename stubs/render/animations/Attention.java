// Stand-in for render.animations.Attention (gayanvoice android-animations), not served by the registry.
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Attention-seeker animations for a view. */
public class Attention {
    /** Grows the view by a tenth and back, on both axes. */
    public AnimatorSet Pulse(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }
}
