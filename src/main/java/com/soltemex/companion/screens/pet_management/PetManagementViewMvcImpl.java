/*
 * Inflates the pet management layout through view binding, sets up a vertical RecyclerView, and
 * drives a bottom sheet with two buttons. showBottomSheet rebinds both button handlers to the
 * current selection, expands the sheet and relabels the buttons for the given option.
 * hideBottomSheet moves the sheet to hidden. setAdapter builds a new list adapter each time and
 * passes this view to it, so taps on items can open and close the sheet.
 */
package com.soltemex.companion.screens.pet_management;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentPetManagementBinding;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;
import com.soltemex.companion.screens.pet_management.adapter.PetManagementAdapter;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.screens.pet_management.model.PetAndTracker;
import com.soltemex.companion.screens.pet_management.model.Tracker;

import java.util.Iterator;
import java.util.List;

/**
 * This is view mvc for showing list of {@link com.soltemex.companion.screens.pet_management.model.PetAndTracker}
 * and a bottom sheet with actions for the selected pet or tracker, it is implemented using view binding
 *
 */

public class PetManagementViewMvcImpl extends BaseObservableViewMvc<PetManagementViewMvc.Listener>
        implements PetManagementViewMvc {

    /**
     * Governs the sheet layout included in the fragment binding; showBottomSheet and
     * hideBottomSheet change only its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private FragmentPetManagementBinding binding;
    private Button bsPrimary;
    private Button bsSecond;
    private PetManagementAdapter adapter;

    public PetManagementViewMvcImpl(LayoutInflater layoutInflater, ViewGroup root) {
        binding = FragmentPetManagementBinding.inflate(layoutInflater, root, false);
        setRootView(binding.getRoot());

        // BottomSheetBehavior.from throws if the included root is not a CoordinatorLayout child
        // carrying a BottomSheetBehavior, so the layout must keep that setup.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.fragmentPetManagementBottomSheet.getRoot());
        // Looked up by id on the root view rather than through the binding; the casts require both
        // ids to be Buttons in the inflated layout.
        bsPrimary = (Button) findViewById(R.id.bottom_sheet_pet_management_primary_btn);
        bsSecond = (Button) findViewById(R.id.bottom_sheet_pet_management_second_btn);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Fixed size lets the RecyclerView skip re-measuring itself when item content changes.
        binding.fragmentPetManagementRv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.fragmentPetManagementRv.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void showBottomSheet(PetManagementBottomSheetViewOptions whichBottomSheetShow,
                                Pet pet, Tracker tracker) {

        // Handlers are replaced on every call, so a tap always reports the arguments of the latest
        // showBottomSheet: after tapping pet A and then tracker B, the primary button reports
        // tracker B.
        bsPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener: getListeners()) {
                    listener.onPrimaryClicked(whichBottomSheetShow, pet, tracker);
                }
            }
        });
        bsSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener: getListeners()) {
                    listener.onSecondClicked(whichBottomSheetShow, pet, tracker);
                }
            }
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // In every listed option the primary button is a link action and the second is an edit or
        // add action. There is no default, so an unlisted option keeps the previous labels, and a
        // null option throws.
        switch (whichBottomSheetShow) {
            case SHOW_TRACKER_INFOS_OR_PAIR_WITH_PET:
                bsPrimary.setText(getContext().getString(R.string.button_companions_link_pet));
                bsSecond.setText(getContext().getString(R.string.button_companions_edit_tracker));
                break;
            case EDIT_PET_OR_PAIR_WITH_TRACKER:
                bsPrimary.setText(getContext().getString(R.string.button_companions_link_tracker));
                bsSecond.setText(getContext().getString(R.string.button_companions_edit_pet));
                break;
            case ADD_TRACKER_OR_PAIR_WITH_PET:
                bsPrimary.setText(getContext().getString(R.string.button_companions_link_tracker));
                bsSecond.setText(getContext().getString(R.string.button_companions_add_tracker));
                break;
            case ADD_PET_OR_PAIR_WITH_TRACKER:
                bsPrimary.setText(getContext().getString(R.string.button_companions_link_pet));
                bsSecond.setText(getContext().getString(R.string.button_companions_add_pet));
                break;
        }

    }

    @Override
    public void hideBottomSheet() {
        // Only the state changes; both buttons stay bound to the last selection until the next
        // showBottomSheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public PetManagementAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(List<PetAndTracker> petAndTrackers) {
        // A new adapter is created on each call, discarding any selection the previous one held;
        // getAdapter returns null until this has run once.
        adapter = new PetManagementAdapter(getContext(), petAndTrackers, PetManagementViewMvcImpl.this);
        binding.fragmentPetManagementRv.setAdapter(adapter);
    }
}
