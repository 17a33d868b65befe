/*
 * Runs a subclass's execute under a thread name built with String.format, and restores the earlier
 * name afterwards even when execute throws.
 */
package unnamed;

public abstract class NamedThreadRunnable implements Runnable {
    public final String name;

    public NamedThreadRunnable(String name, Object... args) {
        super();
        // A stray % in name, or a mismatch between its placeholders and args, makes String.format
        // throw here.
        this.name = String.format(name, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);

        try {
            this.execute();
        }
        finally {
            Thread.currentThread().setName(oldName);
        }

    }

    public abstract void execute();
}
