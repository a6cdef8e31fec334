/*
 * Base of the intro pages. Each subclass passes a drawable id to the constructor, and onCreateView
 * inflates the shared page layout and puts that image into it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * One page of the four-page intro: it shows the picture of one job. HowToUseActivity sets the
 * page's title and body text below the pager.
 */
public abstract class IntroPageFragment extends Fragment {
    private final int imageResId;

    /**
     * Package-private with an argument, so pages are built only by subclasses in this package;
     * each of those needs a public no-argument constructor so the system can recreate it.
     */
    IntroPageFragment(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        ImageView imgIntroPage = view.findViewById(R.id.img_intro_page);
        imgIntroPage.setImageResource(imageResId);
        return view;
    }
}
