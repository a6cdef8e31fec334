/*
 * Supplies the base page its drawable; IntroPageFragment builds the view.
 */
package unnamed;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * Intro page 1: the Wi-Fi job.
 */
public class FirstPageFragment extends IntroPageFragment {
    public FirstPageFragment() {
        super(R.drawable.ic_tab_wifi);
    }
}
