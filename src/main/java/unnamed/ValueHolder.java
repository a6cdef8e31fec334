/*
 * Wraps one string set at construction and returned by getValue.
 */
package unnamed;

public class ValueHolder {
    String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
