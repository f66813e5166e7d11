/*
 * Starts the hint screen with or without a hint type. With a type it stays open until the hint
 * view's parent is tapped, and without one it finishes during setup.
 */
package com.bravofen.theapplock.hintlayout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bravofen.theapplock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HintGifActivityTest {

    private HintGifActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HintGifActivity.class)
                .putExtra("Hint_Layout_Type", type);
        // setup runs the screen from create through resume, so a screen that rejects its extra is
        // already finishing on return.
        return Robolectric.buildActivity(HintGifActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNamedHintUntilTappedAndClosesWithoutOne() {
        HintGifActivity hint = start("Usage_Statistics");
        assertFalse(hint.isFinishing());
        ((View) hint.findViewById(R.id.hint_gif_view).getParent()).performClick();
        assertTrue(hint.isFinishing());

        // A null type puts no usable hint name in the intent.
        assertTrue(start(null).isFinishing());
    }
}
