/*
 * Timer task for a WheelView fling: each run lowers A by a step taken from the current velocity,
 * reverses direction at the item bounds when w is false, moves the speed 20 closer to zero and
 * posts message 1000 to c. Once the speed is within 20 it calls a() and posts 2000 instead.
 */
package unnamed;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final float initialVelocity;
    public final WheelView wheelView;
    public float velocity;

    public WheelFlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // sentinel: velocity not yet taken from the initial value
        this.velocity = 2.1474836E9f;
    }

    @Override
    public final void run() {
        // The first run clamps the initial velocity to plus or minus 2000; example, -3500 becomes
        // -2000 and 1500 stays 1500.
        if (this.velocity == 2.1474836E9f) {
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                if (this.initialVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.wheelView.a();
            this.wheelView.c.sendEmptyMessage(2000);
            return;
        }
        // The step is a hundredth of velocity, truncated: 2000 moves A by 20, and 150 by 1.
        int i = (int) ((this.velocity * 10.0f) / 1000.0f);
        wheelView.A -= i;
        if (!wheelView.w) {
            float f = wheelView.q;
            float f2 = ((float) -wheelView.B) * f;
            float itemsCount = ((float) (wheelView.getItemsCount() - 1 - this.wheelView.B)) * f;
            // Bounds are -B times q and (item count - 1 - B) times q; past either bound or within
            // 0.3 q of it, the bound becomes A's value before this step, so a step crossing it is
            // undone: A is set back to the bound and velocity becomes 40 at the low end or -40 at
            // the high end.
            if (((double) this.wheelView.A) - (((double) f) * 0.3d) < ((double) f2)) {
                f2 = (float) (this.wheelView.A + i);
            } else if (((double) this.wheelView.A) + (((double) f) * 0.3d) > ((double) itemsCount)) {
                itemsCount = (float) (this.wheelView.A + i);
            }
            if (this.wheelView.A <= f2) {
                this.velocity = 40.0f;
                this.wheelView.A = (int) f2;
            } else if (this.wheelView.A >= itemsCount) {
                this.wheelView.A = (int) itemsCount;
                this.velocity = -40.0f;
            }
        }
        if (this.velocity < 0.0f) {
            this.velocity += 20.0f;
        } else {
            this.velocity -= 20.0f;
        }
        this.wheelView.c.sendEmptyMessage(1000);
    }
}
