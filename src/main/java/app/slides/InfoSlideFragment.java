/*
 * Shows a static slide that takes no input: it only inflates its layout for display and holds the
 * binding between view creation and destruction.
 */
package app.slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.layout.RootLinearBinding;

public class InfoSlideFragment extends Fragment {

    private RootLinearBinding binding;


    public static InfoSlideFragment newInstance() {
        return new InfoSlideFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        this.binding = RootLinearBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no view reference once its view is destroyed.
        binding = null;
    }

}
