/*
 * Resolves the app's launch intent and follows the chain of screens it opens, at most five. The
 * test stops early, with a message and no failure, when no launcher intent exists or its class
 * cannot be loaded. Each screen is set up and its main looper drained, and the last activity it
 * started becomes the next screen. The final screen's decor view is then walked by collectTexts
 * for visible texts and drawn into a bitmap, and both are written under target.
 */
package com.bravofen.theapplock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Starts the app as Android would from its launcher icon, under Robolectric: the application,
 * then the manifest's MAIN/LAUNCHER activity and each screen it opens at once. Prints the texts
 * on the last screen and saves it as target/start.png (texts in target/start.txt).
 * Run it with: mvn -B test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no launcher intent, the test passes after printing a message.
        if (intent == null) {
            System.out.println("The manifest names no launcher activity yet.");
            return;
        }
        try {
            // Loading the class first turns a missing launcher into a message rather than an error
            // in the loop.
            Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("The manifest's launcher " + intent.getComponent().getClassName()
                    + " is not in the build yet.");
            return;
        }
        Activity activity = null;
        // The cap of five stops screens that keep starting each other. The loop also ends when a
        // screen starts nothing, because intent becomes null.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Every started intent is drained and the last one kept. If a screen starts two
            // activities, the second is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            intent = next;
            while (next != null) {
                intent = next;
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        // activity is the last screen built. It is never null, since the loop runs at least once
        // with a non-null intent.
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName() + "\n" + texts);
        try (PrintWriter out = new PrintWriter("target/start.txt")) {
            out.print(activity.getClass().getName() + "\n" + texts);
        }
        // Math.max keeps both sides at least 1 pixel, because createBitmap rejects a zero size
        // such as an unlaid-out view reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE, or has no on-screen area, is skipped along with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // Empty texts are left out, and each text gets its own line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, so texts follow the view tree's
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
