/*
 * Any event clears the owner's filter model by setting it to null, whatever the event carries.
 */
package unnamed;

public class ResetListener implements EventListener {
    public final TravelFilterManager owner;

    public ResetListener(TravelFilterManager owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object event) {
        TravelFilterManager.setFilterModel(owner, null);
    }
}
