/*
 * Builds and fills one row of the pet menu. The constructor inflates one of three layouts
 * according to the view type MenuAdapter chose and looks up the name, tracker-id and image views
 * in it. bindPetList then writes the pet's name, its tracker serial when it has a tracker, and its
 * pin image, and sets a click handler on the container that reports to every registered listener.
 * Which listener method fires depends on the pet's tracker id when clicked, the same zero or
 * non-zero split MenuAdapter uses for view types.
 */
package com.soltemex.companion.screens.menu;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.storage.ImageSaver;

public class MenuAdapterViewMvcImpl extends BaseObservableViewMvc<MenuAdapterViewMvc.Listener> implements MenuAdapterViewMvc {

    private static final String LOG_TAG = MenuAdapterViewMvcImpl.class.getCanonicalName();
    private TextView tvName;
    private TextView tvTrackerId;
    private ImageView ivPet;
    private ConstraintLayout layout;

    /**
     * viewType is one of MenuAdapter's view types. TYPE_NOT_SELECTED_WITH_NO_TRACKER inflates no
     * tracker id view, so tvTrackerId stays null.
     */
    public MenuAdapterViewMvcImpl(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case MenuAdapter.TYPE_SELECTED:
                setRootView(layoutInflater.inflate(R.layout.menu_pet_list_item_selected, parent, false));
                tvName = findViewById(R.id.menu_pet_list_item_name_tv);
                tvTrackerId = findViewById(R.id.menu_pet_list_item_tracker_id_tv);
                ivPet = findViewById(R.id.menu_pet_list_item_iv);
                break;
            case MenuAdapter.TYPE_NOT_SELECTED:
                setRootView(layoutInflater.inflate(R.layout.menu_pet_list_item_not_selected, parent, false));
                tvName = findViewById(R.id.menu_pet_list_item_not_selected_name_tv);
                tvTrackerId = findViewById(R.id.menu_pet_list_item_not_selected_tracker_id_tv);
                ivPet = findViewById(R.id.menu_pet_list_item_not_selected_iv);
                break;
            case MenuAdapter.TYPE_NOT_SELECTED_WITH_NO_TRACKER:
                setRootView(layoutInflater.inflate(R.layout.menu_pet_list_item_not_selected_with_no_tracker, parent, false));
                tvName = findViewById(R.id.menu_pet_list_item_with__not_selected_no_tracker_name_tv);
                ivPet = findViewById(R.id.menu_pet_list_item_not_selected_with_no_tracker_iv);
                break;
        }
        // Looked up after the switch with one id for all three layouts; bindPetList attaches the
        // click handler to it.
        layout = findViewById(R.id.container);

    }

    @Override
    public void bindPetList(final Pet pet) {
        // Rows are recycled, so the tracker label is hidden first and shown again below only for a
        // pet with a tracker; otherwise a reused row could keep the previous pet's serial.
        if (tvTrackerId != null) {
            tvTrackerId.setVisibility(View.GONE);

        }

        tvName.setText(pet.getName());
        // setOnClickListener replaces the handler from an earlier bind, so a click always refers
        // to the pet bound last.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero tracker id sends only the pet's id to onPetSwitchedClicked; a zero id
                // passes the whole pet to onPetSwitchedClickedButNoTrackerLinked.
                if (pet.getTrackerId() != 0) {
                    for (Listener listener : getListeners()) {
                        listener.onPetSwitchedClicked(pet.getId());
                    }
                } else {
                    for (Listener listener : getListeners())
                        listener.onPetSwitchedClickedButNoTrackerLinked(pet);
                }


            }
        });

        // A non-zero tracker id never gets TYPE_NOT_SELECTED_WITH_NO_TRACKER, so tvTrackerId
        // exists here.
        if (pet.getTrackerId() != 0) {
            tvTrackerId.setVisibility(View.VISIBLE);
            // Shows the tracker serial number with an ID- prefix, not the tracker id itself.
            tvTrackerId.setText("ID-" + pet.getTrackerSerialNum());
        }

        // The path only acts as a flag; the bitmap is read from a file named after the pet id, so
        // pet 7 loads 7_dog_pin.png from dog_pin_pictures.
        if (pet.getDogPinPath() != null) {
            ImageSaver imageSaver = new ImageSaver(getContext());
            Bitmap bitmap = imageSaver.setFileName(pet.getId() + "_dog_pin.png").setDirectoryName("dog_pin_pictures").load();
            Glide.with(getContext())
                    .load(bitmap)
                    .override(400, 400)
                    .into(ivPet);

        } else {
            // Pets without a pin picture get the default drawable, so a recycled row never keeps
            // another pet's image; both branches limit the decoded size to 400 by 400 pixels.
            Glide.with(getContext())
                    .load(getContext().getResources().getDrawable(R.drawable.ic_dogpin_default))
                    .override(400, 400)
                    .into(ivPet);
        }


    }
}
