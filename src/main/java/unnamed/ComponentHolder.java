/*
 * Builds one DevToolsSession, one CacheStore and one callbacks object for each model, which must
 * pass Guards.checkNotNull first. The session gets its ErrorCallbacks adapter in the constructor,
 * and both inner callback classes add nothing to their base classes.
 */
package unnamed;

public class ComponentHolder implements AppComponentsContract {
    public final ComponentModel model;
    public final DevToolsSession dispatcher;
    public final CacheStore helper;
    public final LifecycleCallbacks defaultCallbacks;

    public ComponentHolder(ComponentModel model) {
        Guards.checkNotNull(model);
        this.model = model;
        this.dispatcher = new DevToolsSession();
        this.dispatcher.setAdapter(new ErrorCallbacks());
        this.helper = new CacheStore();
        this.defaultCallbacks = new LifecycleCallbacks();
    }

    private final class LifecycleCallbacks extends BaseCallbacks {

    }

    private final class ErrorCallbacks extends AbstractAdapterBase {

    }
}
