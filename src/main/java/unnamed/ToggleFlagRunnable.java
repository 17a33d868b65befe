/*
 * Runnable that stores the negation of n.b(manager, id) as a boolean under the key made of id, an
 * underscore and n.a(manager), through the editor of n.c(manager), and then commits it.
 */
package unnamed;

import com.tencent.bugly.proguard.n;

public final class ToggleFlagRunnable implements Runnable {
	public com.tencent.bugly.proguard.n manager;
    public int id;

    public ToggleFlagRunnable(com.tencent.bugly.proguard.n manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public final void run() {
        boolean newValue = !n.b(manager, id);

        n.c(manager).edit().putBoolean(this.id + "_" + n.a(manager), newValue).commit();
    }
}
