/*
 * Easing curve for animations. Input from 0 to 1 passes through a scaled viscous-fluid function,
 * an exponential start joined to an exponential approach to 1, which is then normalized so that
 * input 1 returns 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ViscousFluidInterpolator implements Interpolator {
        /** Controls the viscous fluid effect (how much of it). */
        private static final float VISCOUS_FLUID_SCALE = 8.0f;

        public static final float VISCOUS_FLUID_NORMALIZE;
        public static final float VISCOUS_FLUID_OFFSET;

        static {

            // scales the curve so that viscousFluid(1.0f) maps to 1.0
            VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
            // account for very small floating-point error
            VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);
        }

        public static float viscousFluid(float x)
        {
            x *= VISCOUS_FLUID_SCALE;
            // After scaling by 8, input 0.125 reaches x = 1, where both branches give exp(-1) ≈
            // 0.3679, so the curve is continuous.
            if (x < 1.0f) {
                x -= (1.0f - (float)Math.exp(-x));
            } else {
                float start = 0.36787944117f;   // 1/e == exp(-1)
                // At input 1, x = 8 and this branch gives about 0.99942, so
                // VISCOUS_FLUID_NORMALIZE is about 1.00058.
                x = 1.0f - (float)Math.exp(1.0f - x);
                x = start + x * (1.0f - start);
            }
            return x;
        }

        @Override
        public float getInterpolation(float input) {
            final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
            // Input 0 yields exactly 0, and skipping the offset keeps the curve's start at 0.
            if (interpolated > 0) {
                return interpolated + VISCOUS_FLUID_OFFSET;
            }
            return interpolated;
        }
    }
