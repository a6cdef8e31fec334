/*
 * Shows Wi-Fi scan results as a list of rows and lets the user connect to one, either by tapping
 * the row directly or by typing a password into a box that opens under it. Each bind fills a row
 * from its ScanResult and attaches click listeners that start an attempt through a WifiConnector
 * builder. The result callback restores the row and, on success, tells the OnConnectListener. Two
 * pieces of adapter-wide state drive this: connecting allows one attempt at a time across all
 * rows, and selectedPosition names the single row whose password box is open.
 */
package com.fensaro.speedtest.wifianalytics.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.fensaro.speedtest.wifianalytics.R;

import java.util.List;

import unnamed.WifiConnector;
import unnamed.WifiConnectorFactory;
import unnamed.EventLogger;
import unnamed.NetworkChecker;

public class WiFiAccessAdapter extends RecyclerView.Adapter<WiFiAccessAdapter.WiFiAccessHolder> {
  Context context;
  /**
   * Held by reference, not copied; getItemCount and bindHolder read it directly.
   */
  List<ScanResult> scanResults;

  /**
   * Created once per adapter from the context; every attempt calls connectWith on it.
   */
  private WifiConnector.Builder connector;
  private final WifiManager wifiManager;
  private final WifiConfiguration wifiConfiguration;
  private OnConnectListener listener;
  /**
   * Shared by every row: it is true from the start of an attempt until its callback finishes, and
   * any tap on connect or on a row body is ignored meanwhile.
   */
  private boolean connecting;
  /**
   * Position of the row whose password box is open, or -1 when none is open.
   */
  private int selectedPosition = -1;
  /**
   * The state the last toggle set, on whichever row. A toggle reads its own row's field instead,
   * so rows do not flip each other.
   */
  private boolean passwordVisible;
  @Override
  public void onBindViewHolder(WiFiAccessHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override
  public WiFiAccessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Called only after a successful attempt, with the scan result of the row that connected.
   */
  public interface OnConnectListener {
    void onConnected(ScanResult result);
  }


  public WiFiAccessAdapter(Context context, List<ScanResult> scanResults, OnConnectListener

      listener) {
    this.context = context;
    this.scanResults = scanResults;
    this.listener = listener;
    connector = WifiConnectorFactory.withContext(context);
    wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context
        .WIFI_SERVICE);
    wifiConfiguration = new WifiConfiguration();
  }


  /**
   * Inflates the row layout without attaching it to the parent; the holder's constructor then
   * binds its views.
   */
  public WiFiAccessHolder createHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
        .bz, parent, false);
    return new WiFiAccessHolder(view);
  }

  public void bindHolder(final WiFiAccessHolder holder, final int position) {

    final ScanResult result = scanResults.get(position);

    holder.txtWifiName.setText(result.SSID);
    // The percent derived from the signal level gets a suffix from a string resource; the same
    // percent sizes the signal bar below.
    holder.txtPercentSignal.setText(EventLogger.getSignalPercent(result.level) + context.getString(R.string.f5));
    holder.txtProtocol.setText(NetworkChecker.getSecurityType(result.capabilities));
    EventLogger.showSignalBar(holder.rlContainerSeekbar, holder.rlBackgroundSeekbar, EventLogger.getSignalPercent(result
        .level));

    // Rows are recycled, so visibility is set on every bind: only the row at selectedPosition
    // shows the password box, and every row hides it when the value is -1.
    if (selectedPosition != -1) {
      if (selectedPosition == position) {
        holder.rlContainPassAndConnectBtn.setVisibility(View.VISIBLE);
      } else {
        holder.rlContainPassAndConnectBtn.setVisibility(View.GONE);
      }

    } else {
      holder.rlContainPassAndConnectBtn.setVisibility(View.GONE);
    }

    // Switches this row's field between masked and plain text, then moves the cursor after the
    // last character so typing continues at the end.
    holder.imgShowPassword.setOnClickListener(view -> {

      // Masked while the field's input type holds the password variation.
      if ((holder.edtPassword.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) {
        holder.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
            .TYPE_TEXT_FLAG_MULTI_LINE);
        holder.edtPassword.setCursorVisible(true);
        holder.edtPassword.setSelection(holder.edtPassword.getText().length());
        passwordVisible = true;
      } else {
        holder.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType
            .TYPE_TEXT_VARIATION_PASSWORD);
        holder.edtPassword.setCursorVisible(true);
        holder.edtPassword.setSelection(holder.edtPassword.getText().length());

        passwordVisible = false;
      }
    });

    // Connect inside the password box: the button and field are disabled and dimmed to half alpha
    // while the attempt runs, and both callback branches restore them.
    holder.txtConnect.setOnClickListener(view -> {
      if (!connecting) {
        connecting = true;
        holder.txtConnect.setEnabled(false);
        holder.edtPassword.setEnabled(false);
        holder.txtConnect.setAlpha(0.5f);
        holder.edtPassword.setAlpha(0.5f);
        // Sends the SSID with the typed password and a timeout of 6000; the result arrives in the
        // callback only after start() launches the attempt.
        connector.connectWith(result.SSID, holder.edtPassword.getText().toString())
            .setTimeout(6000L).onConnectionResult(connected -> {
          if (connected) {
            holder.txtConnect.setEnabled(true);
            holder.edtPassword.setEnabled(true);
            holder.txtConnect.setAlpha(1f);
            holder.edtPassword.setAlpha(1f);
            listener.onConnected(result);

          } else {
            // The error message and the cleared password apply only while this row's box is shown.
            if (holder.rlContainPassAndConnectBtn.getVisibility() == View.VISIBLE) {
              Toast.makeText(context, "Password is incorrect", Toast.LENGTH_SHORT).show();
              holder.edtPassword.setText(null);
            }
            holder.txtConnect.setEnabled(true);
            holder.edtPassword.setEnabled(true);
            holder.txtConnect.setAlpha(1f);
            holder.edtPassword.setAlpha(1f);
            // selectPosition toggles, so it is called only when this row is not the expanded one;
            // the box stays open for another try.
            if (selectedPosition != position) {
              selectPosition(position);
            }
          }
          // Reset after either outcome so the next tap can start a new attempt.
          connecting = false;
        }).start();
      }
    });

    // Tapping the row body: if the box is open the tap closes it; otherwise it tries to connect at
    // once with whatever the hidden field holds, and on failure opens the box for a password.
    holder.rlContainContent.setOnClickListener(view -> {
      if (!connecting) {
        connecting = true;


        if (holder.rlContainPassAndConnectBtn.getVisibility() == View.VISIBLE) {
          // The box is visible only on the selected row, so this call collapses it; connecting is
          // reset at once because no attempt starts.
          selectPosition(position);
          connecting = false;

        } else {
          // The spinner takes the place of the signal percent until the callback swaps them back.
          holder.loadingView.setVisibility(View.VISIBLE);
          holder.loadingView.start();

          holder.txtPercentSignal.setVisibility(View.INVISIBLE);
          connector.connectWith(result.SSID, holder.edtPassword.getText().toString()).setTimeout(6000L).onConnectionResult
              (connected -> {
                if (connected) {
                  holder.loadingView.setVisibility(View.INVISIBLE);
                  holder.txtPercentSignal.setVisibility(View.VISIBLE);
                  listener.onConnected(result);
                } else {
                  Log.d("WiFiAccessAdapter", " error");
                  holder.loadingView.setVisibility(View.INVISIBLE);
                  holder.txtPercentSignal.setVisibility(View.VISIBLE);
                  if (holder.rlContainPassAndConnectBtn.getVisibility() == View.VISIBLE) {
                    Toast.makeText(context, "Can't connect to this network", Toast
                        .LENGTH_SHORT).show();
                    holder.edtPassword.setText(null);
                  }
                  // Example: with row 2 open and row 5 failing, this closes row 2 and opens row 5
                  // so the user can type a password.
                  selectPosition(position);
                }
                connecting = false;
              }).start();

        }
      }
    });
  }

  // Expands the password row at the given position; choosing the expanded row again collapses it.
  private void selectPosition(int position) {
    // Example: with row 2 open, choosing 5 refreshes 2 so it rebinds closed, then refreshes 5 so
    // it rebinds open; choosing 5 again sets -1 and refreshes only 5.
    if (selectedPosition == position) {
      selectedPosition = -1;
      notifyItemChanged(position);
    } else {
      notifyItemChanged(selectedPosition);
      selectedPosition = position;
      notifyItemChanged(selectedPosition);
    }
  }


  @Override
  public int getItemCount() {
    return scanResults.size();
  }

  /**
   * The package-private fields are assigned by the binding class that ButterKnife.bind uses for
   * this holder; they are null before binding and after unbind.
   */
  public class WiFiAccessHolder extends RecyclerView.ViewHolder {
    ImageView imgWifi;
    TextView txtPercentSignal;
    RelativeLayout rlContainerSeekbar;
    RelativeLayout rlBackgroundSeekbar;
    RelativeLayout rlContainerPercentSignal;
    RelativeLayout rlContainerRight;
    TextView txtWifiName;
    TextView txtProtocol;
    LinearLayout lnContainerLeft;
    RelativeLayout rlContainContent;
    TextView txtConnect;
    ImageView imgShowPassword;
    EditText edtPassword;
    CamomileSpinner loadingView;
    RelativeLayout rlContainPassAndConnectBtn;

    public WiFiAccessHolder(View itemView) {
      super(itemView);

      // Fills every field above from the row view and throws if a required id is missing.
      ButterKnife.bind(this, itemView);
    }
  }
}
