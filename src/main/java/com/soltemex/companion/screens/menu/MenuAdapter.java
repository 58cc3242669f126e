/*
 * Backs a RecyclerView menu of pets whose rows differ by whether a pet is the app-wide selection
 * held in App and whether it has a tracker. getItemViewType compares each pet with App.getPet()
 * and picks one of three view types, and onCreateViewHolder builds a MenuAdapterViewMvcImpl for
 * that type with this adapter as its listener. Row clicks therefore come back into
 * onPetSwitchedClicked or onPetSwitchedClickedButNoTrackerLinked, which change App's selected pet
 * or pass the pet on to registered AdapterListeners. The add, update, remove and clear methods
 * edit the pet list and then redraw every row through notifyDataSetChanged.
 */
package com.soltemex.companion.screens.menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.screens.pet_management.model.Pet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapterViewMvc.Listener {

    /**
     * Listeners told about row clicks; being a set, registering the same listener twice still
     * notifies it once per event.
     */
    private Set<AdapterListener> adapterListeners;
    private Context context;
    /**
     * Rows in display order; when built from a list this is the caller's own list object, so edits
     * here also change the caller's list.
     */
    private List<Pet> pets;

    /**
     * The MenuAdapterViewMvcImpl constructor picks each row's layout from these values.
     */
    static final int TYPE_SELECTED = 1;
    static final int TYPE_NOT_SELECTED = 2;
    static final int TYPE_NOT_SELECTED_WITH_NO_TRACKER = 3;
    private static final String LOG_TAG = MenuAdapter.class.getCanonicalName();

    /**
     * Starts with a single row and makes that pet the app-wide selection, so its row renders as
     * TYPE_SELECTED.
     */
    public MenuAdapter(Context context, Pet mSelectedPet) {


        adapterListeners = new HashSet<>();
        this.context = context;
        pets = new ArrayList<>();
        pets.add(mSelectedPet);
        App.setPet(mSelectedPet);
    }

    /**
     * Keeps the given list itself rather than a copy and leaves App's selected pet unchanged.
     */
    public MenuAdapter(Context context, List<Pet> petList) {
        adapterListeners = new HashSet<>();
        this.context = context;
        pets = petList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the layout matches the pet's state when the row
        // is created.
        MenuAdapterViewMvc menuAdapterViewMvc = new MenuAdapterViewMvcImpl(LayoutInflater.from(context), parent, viewType);
        menuAdapterViewMvc.registerListener(this);
        return new ViewHolder(menuAdapterViewMvc);
    }

    @Override
    public int getItemViewType(int position) {
        // Selection is matched by id, not object identity: a pet with id 5 is selected whenever
        // App holds any Pet with id 5. Among the rest, a tracker id of 0 means no tracker and
        // gives the third type.
        if (pets.get(position).getId() == App.getPet().getId()) {
            return TYPE_SELECTED;
        } else {
            if (pets.get(position).getTrackerId() != 0) {
                return TYPE_NOT_SELECTED;
            } else {
                return TYPE_NOT_SELECTED_WITH_NO_TRACKER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).menuAdapterViewMvc.bindPetList(pets.get(position));
    }

    @Override
    public int getItemCount() {
        return pets.size();
    }

    @Override
    public void onPetSwitchedClicked(long pet_id) {
        // Clicking the pet that is already selected does nothing. Otherwise App takes the list's
        // pet with that id, every row is rebound so the old and new selections swap layouts, and
        // only then do listeners hear onPetSwitched.
        if (App.getPet().getId() != pet_id) {
            App.setPet(findPetById(pet_id));
            notifyDataSetChanged();
            for (AdapterListener mListener : adapterListeners) {
                mListener.onPetSwitched();
            }
        }
    }

    @Override
    public void onPetSwitchedClickedButNoTrackerLinked(Pet mPetToBeParedWith) {
        for (AdapterListener mListener : adapterListeners) {
            mListener.onPetSwitchedButNoTrackerLinked(mPetToBeParedWith);
        }
    }

    public void registerListener(AdapterListener listener) {
        adapterListeners.add(listener);
    }

    /**
     * Linear search by id; returns null when no pet in the list has it.
     */
    private Pet findPetById(long pet_id) {
        for (Pet pet : pets) {
            if (pet.getId() == pet_id) {
                return pet;
            }
        }
        return null;
    }

    /**
     * Appends at the end with no duplicate check, so the same pet can appear twice.
     */
    public void add(Pet pet) {
        Log.d(LOG_TAG, "add: ");
        pets.add(pet);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the first pet with a matching id and redraws; a pet whose id is not in the
     * list is ignored, not added.
     */
    public void update(Pet pet) {
        Log.d(LOG_TAG, "update: ");
        for (int i = 0; i < pets.size(); i++) {
            if (pets.get(i).getId() == pet.getId()) {
                pets.set(i, pet);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Refills the existing list object instead of replacing it, so a list shared through the
     * constructor is emptied and refilled too.
     */
    public void update(List<Pet> petList) {
        pets.clear();
        pets.addAll(petList);
        notifyDataSetChanged();
    }

    /**
     * List.remove matches with Pet's equals, while the selection check below compares ids.
     */
    public void remove(Pet petToRemove) {
        pets.remove(petToRemove);
        // When the selected pet is removed, the first remaining pet becomes selected. With no pet
        // left, App keeps the removed one.
        if(App.getPet().getId() == petToRemove.getId() && !pets.isEmpty()) {
            App.setPet(pets.get(0));
        }
        notifyDataSetChanged();
    }

    public void clear() {
        pets.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the row's view-MVC so onBindViewHolder can reach bindPetList.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private MenuAdapterViewMvc menuAdapterViewMvc;

        public ViewHolder(MenuAdapterViewMvc mMenuAdapterViewMvc) {
            super(mMenuAdapterViewMvc.getRootView());
            this.menuAdapterViewMvc = mMenuAdapterViewMvc;
        }
    }

    /**
     * Implemented by screens that react to row clicks; onPetSwitched fires only after App already
     * holds the new pet.
     */
    public interface AdapterListener {
        public void onPetSwitched();

        public void onPetSwitchedButNoTrackerLinked(Pet mPetToBeParedWith);
    }

    public void unregisterListener(AdapterListener adapterListener) {
        adapterListeners.remove(adapterListener);
    }


}
