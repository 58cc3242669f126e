/*
 * Shows one pet's profile as an editable form and turns user input into Listener callbacks. The
 * constructor inflates the layout, builds a non-cancelable progress dialog and the gender and
 * sterilized spinners, fills every field from the given Pet through setData, and only then
 * attaches the click, selection and text listeners. The public setters can also be called later to
 * refresh single fields. Enum-to-position mappings in setGender and setSterilized must stay in
 * step with the reverse mappings in the two spinner callbacks and with the order of the
 * string-array resources.
 */
package com.soltemex.companion.screens.pet_profile;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentPetProfileBinding;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.storage.ImageSaver;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every user action is fanned out to each registered Listener in turn; this view keeps no pet
 * state of its own beyond the shared spinner counter.
 */
public class PetProfileViewMvcImpl extends BaseObservableViewMvc<PetProfileViewMvc.Listener> implements PetProfileViewMvc {
    private static final String LOG_TAG = PetProfileViewMvcImpl.class.getName();
    /**
     * Assigned once in the constructor; every widget is reached through this generated binding.
     */
    FragmentPetProfileBinding binding;
    // Shared by both spinners; the first two selection callbacks come from the initial setup and are ignored.
    private int spinnerSelectionCount = 0;
    /**
     * Created once in the constructor and reused, so startProgress and stopProgress can be called
     * any number of times on the same dialog.
     */
    private ProgressDialog progressDialog;


    @Override
    public void setName(String name) {
        binding.fragmentPetProfileNameEt.setText(name);
    }

    @Override
    public void setBirthDate(String birthDate) {
        binding.fragmentPetProfileBirthdateTv.setText(birthDate);
    }

    @Override
    public void setRace(String race) {
        binding.fragmentPetProfileRaceEt.setText(race);
    }

    @Override
    public void setPicture(String path) {
        ImageSaver imageSaver = new ImageSaver(getContext());

        // Builds the file location from the fixed "profile_pictures" directory plus the given path
        // as the file name, then decodes it to a Bitmap.
        Bitmap bmp = imageSaver.
                setFileName(path).
                setDirectoryName("profile_pictures").
                load();

        // override(400, 400) makes Glide size the bitmap to 400 by 400 pixels before showing it in
        // the circular image view.
        Glide.with(getContext()).load(bmp).override(400, 400).into(binding.fragmentPetProfileCiv);
    }

    @Override
    public CircleImageView getPictureView() {
        return binding.fragmentPetProfileCiv;
    }

    @Override
    public void setGender(Pet.Sex gender) {

        // The gender must not be null, since a Java switch on a null enum throws
        // NullPointerException. Positions 0, 1 and 2 must match the order of R.array.gender and
        // the reverse switch in the gender spinner callback.
        switch (gender) {

            case UNDEFINED:
                binding.fragmentPetProfileGenderSp.setSelection(0);
                break;
            case MALE:
                binding.fragmentPetProfileGenderSp.setSelection(1);
                break;

            case FEMALE:


                binding.fragmentPetProfileGenderSp.setSelection(2);

                break;

        }


    }

    @Override
    public void setWeight(int weight) {
        // Appending "" turns the int into its decimal text, e.g. 12 becomes "12". Once the
        // constructor has finished, this setText also runs the weight watcher, which reports 12
        // back to listeners.
        binding.fragmentPetProfileWeightEt.setText(weight + "");
    }

    @Override
    public void setHeight(int height) {
        binding.fragmentPetProfileHeightEt.setText(height + "");
    }

    @Override
    public void setChipId(String chipId) {
        binding.fragmentPetProfileChipEt.setText(chipId);
    }

    @Override
    public void setSterilized(Pet.Sterilized sterilized) {
        // Same position scheme as setGender, tied to R.array.castrated and the sterilized spinner
        // callback; a null value throws here too.
        switch (sterilized) {
            case UNDEFINED:
                binding.fragmentPetProfileCastratedSp.setSelection(0);
                break;
            case YES:
                binding.fragmentPetProfileCastratedSp.setSelection(1);
                break;

            case NO:
                binding.fragmentPetProfileCastratedSp.setSelection(2);
                break;

        }
    }

    @Override
    public void startProgress() {
                // Because the dialog was made non-cancelable, the back key cannot close it; only
                // stopProgress dismisses it.
                progressDialog.setMessage(getContext().getString(R.string.progress_save));
        progressDialog.show() ;

    }



    @Override
    public void stopProgress() {
        progressDialog.dismiss();
    }



    public PetProfileViewMvcImpl(LayoutInflater inflater, ViewGroup parent, Pet pet) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller
        // decides where the root view is added.
        binding = FragmentPetProfileBinding.inflate(inflater, parent, false);
        setRootView(binding.getRoot());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        // createFromResource fills the spinner from a string array, so an item's position is its
        // index in that array.
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.gender, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.fragmentPetProfileGenderSp.setAdapter(spinnerAdapter);

        // The same local variable is reused for the second adapter; the gender spinner keeps its
        // own adapter instance.
        spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.castrated, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.fragmentPetProfileCastratedSp.setAdapter(spinnerAdapter);

        // Filling the fields before any TextWatcher is attached keeps these initial values from
        // being reported as user edits. Spinner selection callbacks still arrive after this, which
        // is what the shared counter handles.
        setData(pet);

        binding.fragmentPetProfileNewPictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view only signals the tap; listeners decide how a new picture is chosen and
                // can show it with setPicture.
                for (Listener listener : getListeners()) {
                    listener.onPictureChangeClicked();
                }
            }
        });

        binding.fragmentPetProfileGenderSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With setup callbacks from both spinners counted, the first real user choice
                // raises the count to 3 and passes the check. For example, counts 1 and 2 are
                // ignored and count 3 is forwarded.
                spinnerSelectionCount += 1;
                if (spinnerSelectionCount > 2) {


                    // Positions outside 0 to 2 match no case and are silently dropped.
                    switch (position) {

                        case 0:
                            for (Listener listener : getListeners()) {
                                listener.onGenderSelected(Pet.Sex.UNDEFINED);
                            }
                            break;

                        case 1:
                            for (Listener listener : getListeners()) {
                                listener.onGenderSelected(Pet.Sex.MALE);
                            }
                            break;
                        case 2:

                            for (Listener listener : getListeners()) {
                                listener.onGenderSelected(Pet.Sex.FEMALE);
                            }
                            break;


                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


        binding.fragmentPetProfileCastratedSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This increments the same counter as the gender spinner, so ignored callbacks
                // from either spinner count toward the threshold of two.
                spinnerSelectionCount += 1;
                if (spinnerSelectionCount > 2) {

                    switch (position) {

                        case 0:
                            for (Listener listener : getListeners()) {
                                listener.onSterilizedSelected(Pet.Sterilized.UNDEFINED);
                            }
                            break;

                        case 1:
                            for (Listener listener : getListeners()) {
                                listener.onSterilizedSelected(Pet.Sterilized.YES);
                            }
                            break;
                        case 2:

                            for (Listener listener : getListeners()) {
                                listener.onSterilizedSelected(Pet.Sterilized.NO);
                            }
                            break;


                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });



        binding.fragmentPetProfileNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including one that leaves the field empty, so listeners can
                // receive an empty name.
                for (Listener listener : getListeners()) {
                    listener.onNameChanged(editable.toString());
                }
            }
        });

        binding.fragmentPetProfileBirthdateTv.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                // The birth-date field is only clicked, not typed into; listeners are expected to
                // pick a date, which can then be displayed with setBirthDate.
                for (Listener listener : getListeners()) {
                    listener.onPickBirthDateClicked();
                }
            }
        });


        binding.fragmentPetProfileChipEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is skipped, so clearing the chip field leaves listeners with the last
                // non-empty chip id.
                if (!s.toString().isEmpty()) {
                    for (Listener listener : getListeners()) {
                        listener.onChipIdChanged(s.toString());
                    }
                }
            }
        });


        binding.fragmentPetProfileWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only a plain number of at most nine digits is reported, so clearing the field or
                // text such as "12.5" or "3000000000" leaves listeners holding the last such value.
                if (s.toString().matches("[0-9]{1,9}")) {
                    for (Listener listener : getListeners()) {
                        // Nine digits at most gives 999,999,999, which is below Integer.MAX_VALUE
                        // (2,147,483,647), so parseInt cannot overflow here.
                        listener.onWeightChanged(Integer.parseInt(s.toString()));
                    }
                }
            }
        });

        binding.fragmentPetProfileHeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule as weight: empty text and text that is not such a number are skipped.
                if (s.toString().matches("[0-9]{1,9}")) {
                    for (Listener listener : getListeners()) {
                        listener.onHeightChanged(Integer.parseInt(s.toString()));
                    }
                }
            }
        });

        binding.fragmentPetProfileRaceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Unlike the chip field, every change is reported, including an empty race.
                for (Listener listener : getListeners()) {
                    listener.onRaceChanged(s.toString());
                }
            }
        });

        binding.fragmentPetProfileDeleteBtn.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                for (Listener listener : getListeners()) {
                    // The view only forwards the delete request; confirming and removing the pet
                    // are left to listeners.
                    listener.onDeleteClicked();
                }
            }
        });


    }


    /**
     * Copies each Pet getter straight into its setter. The only null check is on the picture path,
     * so a null gender or sterilized value fails in the setter's switch.
     */
    private void setData(Pet pet) {


        setName(pet.getName());
        setChipId(pet.getChipId());
        setGender(pet.getGender());
        setHeight(pet.getHeight());
        setWeight(pet.getWeight());
        setSterilized(pet.getSterilized());
        setRace(pet.getRace());
        setBirthDate(pet.getBirthDate());

        // With no stored path, no file load is attempted and the image view keeps whatever the
        // layout gives it.
        if (pet.getProfilePicturePath() != null) {
            setPicture(pet.getProfilePicturePath());
        }

    }


}
