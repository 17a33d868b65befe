/*
 * Quintic ease-out curve: fast at the start, slowing to a stop at the end.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator
{
    // (t - 1)^5 + 1
    @Override
    public float getInterpolation(float time)
    {
        time -= 1.0f;
        // Example: input 0.5 becomes -0.5, whose fifth power is -0.03125, so the output is
        // 0.96875; inputs 0 and 1 give 0 and 1.
        return time * time * time * time * time + 1.0f;
    }
}
