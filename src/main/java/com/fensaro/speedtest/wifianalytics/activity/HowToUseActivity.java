/*
 * Walks the user through four tutorial pages in a ViewPager, then opens MainActivity. The
 * page-change listener sets the title, body and Next label for pages 0 to 3. The Next button
 * either moves one page forward or, on page 3, stores the "how_tu_use" flag in Hawk and leaves.
 * Views come from HowToUseActivity_ViewBinding, so ButterKnife.bind must run before setupPager.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;

import me.itangqi.waveloadingview.WaveLoadingView;
import me.relex.circleindicator.CircleIndicator;

import unnamed.MainPagerAdapter;

public class HowToUseActivity extends AppCompatActivity {

    WaveLoadingView waveLoadingView;
    ViewPager viewPager;
    CircleIndicator indicator;
    TextView txtTitle;
    TextView txtBody;
    TextView txtNext;
    private FragmentManager fragmentManager;
    private MainPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a9);
        ButterKnife.bind(this);
        setupPager();
        // Page 3 uses ct for the Next label, and pages 0 to 2 use ep. A page outside 0 to 3 leaves
        // the texts as they are.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        txtTitle.setText(getString(R.string.ah));
                        txtBody.setText(getString(R.string.dj));
                        txtNext.setText(getString(R.string.ep));
                        break;
                    case 1:
                        txtTitle.setText(getString(R.string.i2));
                        txtBody.setText(getString(R.string.dm));
                        txtNext.setText(getString(R.string.ep));
                        break;
                    case 2:
                        txtTitle.setText(getString(R.string.aw));
                        txtBody.setText(getString(R.string.dk));
                        txtNext.setText(getString(R.string.ep));
                        break;
                    case 3:
                        txtTitle.setText(getString(R.string.bz));
                        txtBody.setText(getString(R.string.dl));
                        txtNext.setText(getString(R.string.ct));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setupPager() {
        try {
            fragmentManager = getSupportFragmentManager();
            pagerAdapter = new MainPagerAdapter(fragmentManager);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0, false);
            indicator.setViewPager(viewPager);

            // The listener is added after this, and selecting page 0 while already on it does not
            // count as a page change. So page 0's title and body are set here directly.
            txtTitle.setText(getString(R.string.ah));
            txtBody.setText(getString(R.string.dj));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClickedNext() {
        // On the last page, index 3, Next finishes the tutorial instead of paging.
        if (viewPager.getCurrentItem() == 3) {
            // Saved before leaving, under the key "how_tu_use".
            Hawk.put("how_tu_use", true);
            goToMain();
            return;
        }
        // Moves without animation; for example, from page 1 it goes to page 2, and the listener
        // then updates the texts for page 2.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
        indicator.setViewPager(viewPager);

    }

    private void goToMain() {
        // CLEAR_TOP removes activities above MainActivity in the back stack, and finish removes
        // this screen.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
