/*
 * RecyclerView adapter over DrawerItem entries. Each holder looks up its icon and label views
 * once, and each bind copies one item's icon resource and name into them. The list is kept by
 * reference, not copied, so a caller that changes it must notify the adapter. Row taps go to the
 * OnItemClickListener given at construction.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.model.DrawerItem;

import java.util.List;

/**
 * Side drawer rows: an icon and a label each. A tap reports the row's position to the listener.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerHolder> {

    Context context;
    List<DrawerItem> items;
    final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks its two views up once per holder, so binding does no findViewById.
     */
    public class DrawerHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtName;

        public DrawerHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_drawer_icon);
            txtName = itemView.findViewById(R.id.txt_drawer_name);
        }
    }

    /**
     * listener must not be null; every row tap calls it.
     */
    public DrawerAdapter(Context context, List<DrawerItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DrawerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, but parent still supplies the
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer, parent, false);
        return new DrawerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DrawerHolder holder, int position) {
        // position is one of 0 to getItemCount() - 1, as given by RecyclerView.
        DrawerItem item = items.get(position);
        holder.imgIcon.setImageResource(item.getImgResID());
        holder.txtName.setText(item.getItemName());
        // The position is read at tap time rather than taken from the bind, so a row that has
        // moved since reports its current index, or NO_POSITION (-1) while it is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so the list may only change on the main
        // thread, together with a notify call.
        return items.size();
    }
}
