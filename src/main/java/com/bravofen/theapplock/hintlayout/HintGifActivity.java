/*
 * Full-screen hint that plays an animated GIF chosen by the "Hint_Layout_Type" extra and closes
 * when its layout is tapped.
 */
package com.bravofen.theapplock.hintlayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

import app.layout.LinearImageBinding;

public class HintGifActivity extends BaseActivity {

  private LinearImageBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LinearImageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    applyInsetPadding(binding.getRoot(), true, true);
    Intent intent = getIntent();
    // A missing extra finishes the activity. An unrecognised value leaves the image view empty but
    // keeps the screen open.
    String layoutType = intent.getStringExtra( "Hint_Layout_Type");
    if (layoutType != null) {
      if (layoutType.equals("System_Overlay")) {
        // Glide decodes the drawable as an animated GIF into the image view, tied to this
        // activity's lifecycle.
        Glide.with(this)
            .asGif()
            .load(R.drawable.draw_over_apps_gif)

            .into(binding.imageView);
      } else if (layoutType.equals("Usage_Statistics")) {
        Glide.with(this)
            .asGif()
            .load(R.drawable.usage_access_gif)

            .into(binding.imageView);
      }
    } else {
      finish();
    }

    // Tapping anywhere on the outer layout dismisses the hint.
    binding.linearLayout.setOnClickListener(this::onCloseClicked);
  }

  private void onCloseClicked(View view) {
    finish();
  }
}
