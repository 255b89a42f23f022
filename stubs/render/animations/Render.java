// Stand-in for render.animations.Render (gayanvoice android-animations), not served by the registry.
package render.animations;

import android.animation.AnimatorSet;
import android.content.Context;

/** Plays an AnimatorSet made by one of the animation groups (such as Attention), for one second. */
public class Render {
    private static final long DURATION = 1000L;

    private AnimatorSet animatorSet = new AnimatorSet();

    public Render(Context context) {
    }

    public void setAnimation(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void start() {
        animatorSet.setDuration(DURATION);
        animatorSet.start();
    }
}
