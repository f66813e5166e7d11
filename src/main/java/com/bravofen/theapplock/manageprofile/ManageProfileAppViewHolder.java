/*
 * Holds one app row and implements AppItemView so the presenter can fill it; clicking the row asks
 * the presenter to toggle that app and flips the shown lock icon locally. The package name and
 * lock state used on a click are the ones last set through the setters.
 */
package com.bravofen.theapplock.manageprofile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class ManageProfileAppViewHolder extends RecyclerView.ViewHolder implements AppItemView {
    @BindView(R.id.app_layout)
    RelativeLayout appDetailsLayout;
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.app_name)
    TextView appNameTextView;
    @BindView(R.id.app_lock_status)
    LottieAnimationView appLockStatusView;
    private ManageProfilePresenter presenter;
    private String packageName;
    private boolean lockStatus;

    public ManageProfileAppViewHolder(View itemView, ManageProfilePresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.presenter = presenter;
    }

    @Override
    public void setIcon(Drawable icon) {
        appIcon.setImageDrawable(icon);
    }

    @Override
    public void setLockStatus(boolean lockStatus) {
        this.lockStatus = lockStatus;
        // The lock animation is shown at its end frame when locked and halfway when unlocked, that
        // is progress 1 versus 0.5.
        if (lockStatus)
            appLockStatusView.setProgress(1F);
        else
            appLockStatusView.setProgress(0.5F);
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setAppName(String appName) {
        appNameTextView.setText(appName);
    }

    @OnClick(R.id.app_layout)
    public void onAppLayoutClicked() {
        presenter.toggleApp(packageName);
        // Flips the icon without waiting for a rebind, so it stays in step with the presenter
        // toggle above.
        setLockStatus(!lockStatus);
    }
}
