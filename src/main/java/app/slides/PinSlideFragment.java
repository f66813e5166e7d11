/*
 * Collects the first PIN entry of the intro flow from a pin pad with indicator dots. When the
 * framework checks the slide's policy, a four-character PIN is handed to the host's PinListener.
 * The pin view's onPinChange, onEmpty and onComplete callbacks keep selectedValue in step with
 * what is typed, and isPolicyRespected both checks and reports it. A blocked advance shows a
 * toast. The host must implement PinListener, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package app.slides;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlidePolicy;

import app.layout.PinLockBinding2;
import com.andrognito.pinlockview.PinLockListener;

public class PinSlideFragment extends Fragment
        implements PinLockListener, ISlidePolicy {

    public interface PinListener {
        void onPinEntered(String pin);
    }

    /**
     * The current pin entry as reported by the view. It is null when the pad is empty or after
     * reset.
     */
    String selectedValue;
    PinListener listener;
    private PinLockBinding2 binding;

    public static PinSlideFragment newInstance() {
        return new PinSlideFragment();
    }

    @Override
    public void onPinChange(int digitNumber, String pin) {
        // Replaced on every digit change, so an incomplete "7" or "78" is stored but rejected by
        // the length check.
        this.selectedValue = pin;
    }

    @Override
    public void onEmpty() {
        selectedValue = null;
    }

    /**
     * @param currentPin the pin the user has entered
     */
    @Override
    public void onComplete(String currentPin) {
        // Records the finished entry, which equals the value the last change callback gave.
        this.selectedValue = currentPin;
    }


    public void reset() {
        // resets the pin entry
        if (binding != null) {
            // Resets the view when one exists, then nulls the field unconditionally, so an earlier
            // PIN cannot pass a later check.
            binding.pinLockView.resetPinLockView();
        }
        selectedValue = null;
    }


    public String getSelectedValue() {
        return selectedValue;
    }

    @Override
    public boolean isPolicyRespected() {
        // checks if pin is EXACTLY 4 digits
        if (selectedValue != null && selectedValue.length() == 4) {
            // Each passing check reports the PIN again. Example: "0000" has length 4 and passes,
            // while "000" or null returns false without notifying.
            listener.onPinEntered(selectedValue);
            return true;
        }
        return false;
    }

    /**
     * Invoked when advancing was refused because the check returned false, and shows a long toast
     * from the given resource id.
     */
    @Override
    public void onUserIllegallyRequestedNextPage() {
        // toast to alert user pin is needed
        Toast.makeText(getActivity(), 2131951845, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement PinListener, attach throws a ClassCastException
            // carrying the context's description.
            listener = (PinListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        this.binding = PinLockBinding2.inflate(inflater, container, false);
        // Binding the dots first means they reflect the entry from the first digit onward.
        binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
        binding.pinLockView.setPinLockListener(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding afterwards tells reset there is no pin view to clear.
        binding = null;
    }

}
