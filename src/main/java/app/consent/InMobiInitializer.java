package app.consent;

import android.content.Context;
import android.util.Log;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles InMobi SDK initialization and provides callback APIs.
 */
public abstract class InMobiInitializer {

    /**
     * Set only after a successful init. A failed init leaves it false, so later whenReady calls
     * keep queueing.
     */
    public static boolean initialized; // Whether SDK is initialized

    /**
     * Read and changed only inside the synchronized methods, under the class lock.
     */
    private static final List<InitCallback> pendingCallbacks = new ArrayList<>(); // Callbacks to notify when ready

    /**
     * Interface for callbacks to be executed when initialization completes or is already done.
     */
    public interface InitCallback {
        void onReady();
    }

    // Called when SDK initialization has finished, successfully or not
    static void onSdkReady() {
        // Runs on both success and failure, so queued callbacks fire once even when initialized
        // stays false.
        drainCallbacks();
    }

    /**
     * Executes the callback immediately if already initialized, otherwise queues it.
     */
    public static synchronized void whenReady(InitCallback callback) {
        // Runs the callback on the caller's thread while the class lock is held.
        if (initialized) {
            callback.onReady();
        } else {
            pendingCallbacks.add(callback);
        }
    }

    /**
     * Initializes the InMobi SDK asynchronously.
     *
     * @param context Application context
     */
    public static void initInMobi(Context context) {
        JSONObject consentObject = new JSONObject();

        try {
            // If building the JSON fails, the exception is only printed and init still runs with
            // whatever keys were added.
            consentObject.put("gdpr_consent_available", true);
            consentObject.put("gdpr", "1");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        InMobiSdk.init(context, "YOUR_INMOBI_ACCOUNT_ID", consentObject, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(Error error) {
                if (error != null) {
                    Log.e("InMobiNetworkInit", "InMobi Init failed -" + error.getMessage());
                } else {
                    Log.d("InMobiNetworkInit", "InMobi Init Successful");
                    // Set before draining, so calls arriving after the drain run at once instead
                    // of joining a queue that is never drained again.
                    InMobiInitializer.initialized = true;
                }
                InMobiInitializer.onSdkReady();
            }
        });
    }

    // Executes all pending callbacks and clears the queue
    private static synchronized void drainCallbacks() {
        for (InitCallback callback : pendingCallbacks) {
            callback.onReady();
        }
        // Cleared after the loop, so each queued callback runs exactly once.
        pendingCallbacks.clear();
    }
}
