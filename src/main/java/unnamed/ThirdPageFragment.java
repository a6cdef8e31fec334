/*
 * Passes the detect tab's drawable to IntroPageFragment's constructor and overrides nothing else.
 */
package unnamed;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * Intro page 3: the detect job.
 */
public class ThirdPageFragment extends IntroPageFragment {
    public ThirdPageFragment() {
        super(R.drawable.ic_tab_detect);
    }
}
