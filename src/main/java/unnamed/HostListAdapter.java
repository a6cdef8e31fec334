/*
 * RecyclerView adapter over HostBean entries. Each holder looks up its three text views once, and
 * each bind fills them from the host and from Hawk storage. The list is kept by reference, so
 * hosts added to it show only after the adapter is notified. Row taps go to the
 * OnHostClickListener passed in at construction.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;

import info.lamatricexiste.network.Network.HostBean;

import java.util.List;

/**
 * Rows of the hosts found on the network: the name saved under the host's MAC (or else its
 * vendor), its IP and its MAC. A tap reports the row's position to the listener.
 */
public class HostListAdapter extends RecyclerView.Adapter<HostListAdapter.HostHolder> {

    Context context;
    List<HostBean> hosts;
    final OnHostClickListener listener;

    public interface OnHostClickListener {
        void onHostClick(int position);
    }

    /**
     * Holds the name, IP and MAC views of one item_host row, looked up once when the holder is
     * made.
     */
    public class HostHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtIp;
        TextView txtMac;

        public HostHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_host_name);
            txtIp = itemView.findViewById(R.id.txt_host_ip);
            txtMac = itemView.findViewById(R.id.txt_host_mac);
        }
    }

    public HostListAdapter(Context context, List<HostBean> hosts, OnHostClickListener listener) {
        this.context = context;
        this.hosts = hosts;
        this.listener = listener;
    }

    @Override
    public HostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, and parent only supplies the
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_host, parent, false);
        return new HostHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HostHolder holder, int position) {
        // position is one of 0 to getItemCount() - 1, as given by RecyclerView.
        HostBean host = hosts.get(position);
        // DeviceConnectActivity saves the typed name under the MAC.
        holder.txtName.setText(Hawk.get(host.hardwareAddress, host.nicVendor));
        holder.txtIp.setText(host.ipAddress);
        holder.txtMac.setText(host.hardwareAddress);
        // The position is resolved at tap time, so after inserts or removals the listener gets the
        // row's current index, or -1 while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onHostClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, which must only change on the main thread,
        // together with a notify call.
        return hosts.size();
    }
}
