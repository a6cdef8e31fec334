/*
 * onClick forwards to doClick, whose body is empty, so a subclass that overrides neither method
 * does nothing on a click.
 */
package unnamed;

import android.view.View;

/**
 * Click listener of the generated {@code _ViewBinding} classes: a binding overrides either
 * {@link #doClick(View)} or {@link #onClick(View)}, and either one reaches its handler.
 */
public abstract class ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        doClick(v);
    }

    public void doClick(View v) {
    }
}
