package com.bravofen.theapplock.wifilock;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

import java.util.ArrayList;

import app.layout.FoldingCardBinding;

/**
 * Row of one WiFi lock: a folding card whose title shows the network and its two profiles, and
 * whose content holds a spinner for each. Collapsing saves both choices; delete removes the lock.
 */
public class WiFiLockViewHolder extends RecyclerView.ViewHolder implements WiFiLockItemView {
    private final FoldingCardBinding binding;
    private final Context context;
    private final WiFiLockPresenter presenter;
    private ArrayList<String> profiles;
    private String wiFiName;

    public WiFiLockViewHolder(View itemView, Context context, WiFiLockPresenter presenter) {
        super(itemView);
        this.binding = FoldingCardBinding.bind(itemView);
        this.context = context;
        this.presenter = presenter;
        binding.foldingCell.setOnClickListener(v -> onClickWiFiLockFoldingCell());
        binding.firstButton.setOnClickListener(v -> onClickCollapseButton());
        binding.secondButton.setOnClickListener(v -> onClickDeleteButton());
    }

    public void onClickWiFiLockFoldingCell() {
        binding.foldingCell.toggle(true);
    }

    /**
     * Folds the card, saves the on-connected and on-disconnected profiles picked in the spinners
     * and reports the change at this row's position.
     */
    public void onClickCollapseButton() {
        binding.foldingCell.toggle(true);
        if (profiles != null && !profiles.isEmpty()) {
            presenter.saveProfileSetting(wiFiName, profiles.get(binding.spinner.getSelectedIndex()));
            presenter.saveSetting(wiFiName, profiles.get(binding.secondSpinner.getSelectedIndex()));
            presenter.notifyItemChanged(getAdapterPosition());
        }
    }

    /**
     * The presenter reloads after the removal, so the listener sees the new count.
     */
    public void onClickDeleteButton() {
        binding.foldingCell.toggle(true);
        presenter.deleteWiFiLock(wiFiName);
        presenter.notifyItemRemoved(getAdapterPosition());
    }

    @Override
    public void showTitle(String wiFiName) {
        this.wiFiName = wiFiName;
        binding.footerText.setText(wiFiName);
        binding.captionText.setText(wiFiName);
    }

    @Override
    public void showDetails(String onConnectedValue, String onDisconnectedValue) {
        profiles = presenter.getProfiles();
        binding.spinner.attachDataSource(profiles);
        binding.secondSpinner.attachDataSource(profiles);
        // Index 0 is already selected after attachDataSource; values not in the list keep it.
        int connectedIndex = profiles.indexOf(onConnectedValue);
        if (connectedIndex > 0) {
            binding.spinner.setSelectedIndex(connectedIndex);
        }
        int disconnectedIndex = profiles.indexOf(onDisconnectedValue);
        if (disconnectedIndex > 0) {
            binding.secondSpinner.setSelectedIndex(disconnectedIndex);
        }
        binding.detailText.setText(context.getString(R.string.wifi_lock_on_connected_details, onConnectedValue));
        binding.valueText.setText(context.getString(R.string.wifi_lock_on_disconnected_details, onDisconnectedValue));
    }
}
