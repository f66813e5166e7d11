/*
 * Collects a drawn pattern, turns it into a string and hands it to the host activity once the
 * intro flow's policy check passes. The pattern view calls this fragment back as the user draws,
 * which keeps selectedValue current. isPolicyRespected then both validates the value and notifies
 * the ChoiceListener. The host must implement ChoiceListener before attach, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package app.slides;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlidePolicy;

import java.util.List;

import app.layout.PatternLockBinding;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

public class ChoiceSlideFragment extends Fragment
        implements PatternLockViewListener, ISlidePolicy {

    public interface ChoiceListener {
        void onChoiceSelected(String choice);
    }

    /**
     * Holds the last finished pattern as a string. It is "" while drawing or after a clear and
     * null after reset, and both of those fail the policy check.
     */
    String selectedValue;
    ChoiceListener listener;
    private PatternLockBinding binding;


    public static ChoiceSlideFragment newInstance() {
        return new ChoiceSlideFragment();
    }

    @Override
    public void onStarted(){
        // A new drawing has begun, so an earlier pattern stops counting until onComplete fires
        // again.
        selectedValue = "";
    }


    public void reset() {
        // resets the pattern selection
        selectedValue = null;
        // binding is null when no view exists, before onCreateView or after onDestroyView, so only
        // the stored value is cleared then.
        if (binding != null) {
            binding.patternLockView.clearPattern();
        }
    }


    public String getSelectedValue() {
        return selectedValue;
    }

    @Override
    public boolean isPolicyRespected() {
        // checks if selection is >= 3 dots
        if (selectedValue != null && selectedValue.length() >= 3) {
            // Notifies the host on every passing check, so a repeated check reports the same value
            // again. Example: a four-dot pattern becomes a four-character string and passes, while
            // two dots fail.
            listener.onChoiceSelected(selectedValue);
            return true;
        }
        return false;
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
    }

    @Override
    public void onComplete(final List PatternLockList) {
        if (binding != null) {
            // patternToString encodes each dot of the drawn list, so the string length equals the
            // dot count; the guard skips this when the view is gone.
            selectedValue = PatternLockUtils.patternToString(binding.patternLockView, PatternLockList);
        }
    }

    @Override
    public void onProgress(final List PatternLockList) {
        selectedValue = "";
    }


    @Override
    public void onCleared() {
        selectedValue = "";
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement ChoiceListener; any other context makes attach fail
            // with a ClassCastException carrying the context's description.
            listener = (ChoiceListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        binding = PatternLockBinding.inflate(inflater, container, false);
        // Registering here means callbacks arrive only once the view exists, and each new view
        // registers this fragment afresh.
        binding.patternLockView.addPatternLockListener(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed lets the null checks in reset and
        // onComplete skip the gone view.
        binding = null;
    }

}
