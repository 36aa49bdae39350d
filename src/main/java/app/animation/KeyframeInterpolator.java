/*
 * Maps an animation fraction onto evenly spaced keyframes by linear interpolation between
 * neighbouring samples, and clamps inputs at or past 0 and 1 to exactly 0 and 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float[] keyframes;
    public final float step;

    public KeyframeInterpolator(float[] keyframes) {
        this.keyframes = keyframes;
        this.step = 1.0f / (keyframes.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With five keyframes, input 0.6 gives i = 2, so the result is keyframes[2] plus 0.4 of
        // the gap to keyframes[3].
        int i = Math.min((int) (input * (float) (this.keyframes.length - 1)), this.keyframes.length - 2);
        float f = this.step;
        return this.keyframes[i] + (input - (((float) i) * f)) / f * (this.keyframes[i + 1] - this.keyframes[i]);
    }
}
