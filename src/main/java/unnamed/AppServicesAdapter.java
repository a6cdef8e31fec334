/*
 * Shows running app services as rows of app icons, each with a check mark; every row starts
 * checked and a tap on a row toggles it. The RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which pass on to createHolder and bindHolder. bindHolder gets each icon from
 * loadAppIcon and keeps the checked rows in selectedPositions, the list that getSelectedPositions
 * hands to callers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.model.RunningAppServices;

import java.util.ArrayList;
import java.util.List;

public class AppServicesAdapter extends RecyclerView.Adapter {

    final SelectionCallback callback;
    Context context;
    List<RunningAppServices> services;
    /**
     * Positions of checked rows in the order they were checked, not sorted; with three services,
     * unchecking 1 and checking it again leaves [0, 2, 1].
     */
    List<Integer> selectedPositions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder as an AppViewHolder.
        bindHolder((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface SelectionCallback {

    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView checkIcon;
        RoundedImageView appIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.j7);
            checkIcon = itemView.findViewById(R.id.ek);
            appIcon = itemView.findViewById(R.id.e2);
        }
    }

    public AppServicesAdapter(Context context, List<RunningAppServices> services, SelectionCallback callback) {
        this.context = context;
        this.services = services;
        this.callback = callback;
        selectedPositions = new ArrayList<>();
        // Every row starts selected, so three services give [0, 1, 2].
        for (int i = 0; i < services.size(); i++)
            selectedPositions.add(i);
    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bx, parent, false);
        return new AppViewHolder(itemView);
    }

    public void bindHolder(final AppViewHolder holder, final int position) {
        final RunningAppServices serviceItem = services.get(position);
        // A package that cannot be found gives a null drawable, which clears the icon.
        holder.appIcon.setImageDrawable(loadAppIcon(context, serviceItem.getNamePackage()));
        holder.checkIcon.setImageResource(R.drawable.ey);

        // Visibility is set on every bind because a recycled holder may still show the check state
        // of an earlier row.
        if (selectedPositions.contains(position)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPositions.contains(position)) {
                    holder.checkIcon.setVisibility(View.GONE);
                    // Boxing the position makes List.remove match by value, since remove(int)
                    // would delete by index; removing 2 from [0, 2, 1] must drop the 2, not the
                    // entry at index 2.
                    selectedPositions.remove(new Integer(position));
                } else {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    selectedPositions.add(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public Drawable loadAppIcon(Context context, String pkgName) {
        Drawable icon = null;
        try {
            icon = context.getPackageManager()
                    .getApplicationInfo(pkgName, 0)
                    .loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Null when PackageManager cannot find the package, because the lookup error is swallowed.
        return icon;
    }

    /**
     * Return the position of selected items
     */
    public List<Integer> getSelectedPositions() {
        // Returns the same list that each tap changes, not a copy.
        return this.selectedPositions;
    }
}
