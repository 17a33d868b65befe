package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Keeps a view at fixed offsets from a position captured by c(), even after layout moves it.
 */
public class ViewOffsetHelper {
    // b and c: top and left captured by c(); d and e: requested top and left offsets
    public int b;
    public int c;
    public int d;
    public int e;
    public final View a;

    public ViewOffsetHelper(View view) {
        this.a = view;
    }

    // moves the view so that it sits at the requested offsets from its captured position
    public final void d() {
        // Offsets by the difference between the wanted and the current shift: wanted 10, current
        // top 105 with captured 100, moves by 5.
        ViewCompat.offsetTopAndBottom(this.a, this.d - (this.a.getTop() - this.b));
        ViewCompat.offsetLeftAndRight(this.a, this.e - (this.a.getLeft() - this.c));
    }

    /**
     * Call after layout so the captured top and left match the new layout before offsets are
     * reapplied.
     */
    public void c() {
        this.b = this.a.getTop();
        this.c = this.a.getLeft();
        this.d();
    }

    public int a() {
        return this.b;
    }

    public int b() {
        return this.d;
    }

    /**
     * Returns true only when the left offset changes, and moves the view only then.
     */
    public boolean a(int n) {
        if (this.e != n) {
            this.e = n;
            this.d();
            return true;
        }
        return false;
    }

    public boolean b(int n) {
        if (this.d != n) {
            this.d = n;
            this.d();
            return true;
        }
        return false;
    }
}
