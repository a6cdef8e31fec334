/*
 * Supplies the base page its drawable; IntroPageFragment builds the view.
 */
package unnamed;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * Intro page 4: the speed test job.
 */
public class FourthPageFragment extends IntroPageFragment {
    public FourthPageFragment() {
        super(R.drawable.ic_tab_boost);
    }
}
