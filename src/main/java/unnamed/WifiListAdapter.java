/*
 * Shows a list of detected Wi-Fi networks and steps a highlight down it, one row for each run of
 * highlightAnimation. bindHolder styles each row by comparing its position with currentIndex:
 * earlier rows are marked passed, the row at currentIndex is highlighted and later rows are
 * dimmed. The adapter listens to highlightAnimation, so when it ends onAnimationEnd moves
 * currentIndex on, tells the OnItemAdvancedListener and schedules refreshCurrentItem. That rebind
 * starts the animation on the next row.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.model.DetectWifi;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter implements Animation.AnimationListener {

    Context context;
    /**
     * Starts at 1 because row 0 is never highlighted; bindHolder only clears its icons.
     */
    int currentIndex = 1;

    /**
     * One Animation instance shared by every highlighted row, and its end drives each advance.
     */
    private final Animation highlightAnimation;
    private final Animation passedAnimation;
    private final OnItemAdvancedListener listener;

    List<DetectWifi> wifis;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder as a WifiViewHolder.
        bindHolder((WifiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnItemAdvancedListener {
        void onItemAdvanced(int pos);
    }

    public class WifiViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView statusIcon, signalIcon;
        RelativeLayout container;

        public WifiViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.mm);
            signalIcon = itemView.findViewById(R.id.ej);
            statusIcon = itemView.findViewById(R.id.dt);
            container = itemView.findViewById(R.id.je);
        }
    }

    public WifiListAdapter(Context context, List<DetectWifi> wifis, OnItemAdvancedListener listener) {
        this.context = context;
        this.wifis = wifis;
        highlightAnimation = AnimationUtils.loadAnimation(context, R.anim.n);
        passedAnimation = AnimationUtils.loadAnimation(context, R.anim.m);
        highlightAnimation.setAnimationListener(WifiListAdapter.this);
        this.listener = listener;
    }

    public WifiViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bu, parent, false);
        return new WifiViewHolder(itemView);
    }


    public void bindHolder(WifiViewHolder holder, int position) {

        final DetectWifi wifi = wifis.get(position);

        try {
            // Row 0 is not given name text either.
            if (position == 0) {//first item: clear both icons
                holder.statusIcon.setImageResource(android.R.color.transparent);
                holder.signalIcon.setImageResource(android.R.color.transparent);
            } else {

                holder.nameText.setText(wifi.getName());

                // With currentIndex 3, rows 1 and 2 show the check icon and play passedAnimation,
                // row 3 is highlighted, and rows from 4 on are drawn at half alpha with no status
                // icon.
                if (position < currentIndex) {
                    holder.statusIcon.setImageResource(R.drawable.ey);
                    holder.container.startAnimation(passedAnimation);
                } else if (position == currentIndex) {
                    holder.container.setAlpha(1f);
                    holder.statusIcon.setImageResource(R.drawable.e2);
                    holder.statusIcon.startAnimation(highlightAnimation);
                } else {
                    holder.container.setAlpha(0.5f);
                    holder.statusIcon.setImageResource(android.R.color.transparent);
                }
            }
        } catch (Exception e) {
            holder.nameText.setVisibility(View.INVISIBLE);
            holder.signalIcon.setVisibility(View.INVISIBLE);
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return wifis.size();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // With four rows, each end of the animation moves currentIndex to 2, 3 and then 4, and
        // each step notifies the listener. At 4 no row equals currentIndex, so nothing restarts
        // highlightAnimation and the stepping stops.
        currentIndex++;
        if (currentIndex <= getItemCount()) {
            listener.onItemAdvanced(currentIndex);
            // The Handler uses the looper of the thread running this callback, and the rebind runs
            // 80 ms after the animation ends.
            new Handler().postDelayed(() -> {
                refreshCurrentItem();
            }, 80);
        }
    }

    /**
     * Rebinding the row just left shows it as passed. The range also rebinds the new current row,
     * which restarts highlightAnimation. With currentIndex 3 the range starts at 2 and spans 2
     * rows.
     */
    private void refreshCurrentItem() {
        notifyItemChanged(currentIndex - 1);
        notifyItemRangeChanged(currentIndex - 1, 2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
