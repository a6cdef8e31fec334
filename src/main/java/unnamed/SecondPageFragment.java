/*
 * Supplies the base page its drawable; IntroPageFragment builds the view.
 */
package unnamed;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * Intro page 2: the boost job.
 */
public class SecondPageFragment extends IntroPageFragment {
    public SecondPageFragment() {
        super(R.drawable.ic_tab_speed);
    }
}
