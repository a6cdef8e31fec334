/*
 * Exposes a private name string through a getter only.
 */
package unnamed;

public class NameHolder {

    private String name;

    public String getName() {
        return name;
    }
}
