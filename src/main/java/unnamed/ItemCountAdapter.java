/*
 * Reports the item count as the source's value passed first through convert and then through
 * postProcess.
 */
package unnamed;

public final class ItemCountAdapter extends BaseCounter {

    public ItemCountAdapter(CounterSource source) {
        super(source);
    }

    @Override
    public final int getItemCount() {
        return postProcess(convert(source.getValue()));
    }

}
