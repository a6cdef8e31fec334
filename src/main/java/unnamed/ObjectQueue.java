/*
 * Passes offer and remove on to the base class's offerItem and removeItem.
 */
package unnamed;

class ObjectQueue extends BaseQueue {

    @Override
    public boolean offer(Object item) {
        return super.offerItem(item);
    }

    @Override
    public Object remove() {
        return super.removeItem();
    }
}
