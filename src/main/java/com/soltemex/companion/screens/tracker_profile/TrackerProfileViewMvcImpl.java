/*
 * Drives the tracker profile screen, which has two display modes. In color-picker mode six color
 * swatches are shown. In selected-color mode one color image and a change button are shown. Each
 * click handler set up in the constructor notifies every listener the base class holds. The
 * presenter then switches modes by calling showTrackerProfileColors or setTrackerProfileColor.
 * Each of those methods sets the visibility of every view it touches, so they can be called in any
 * order and any number of times. The remaining setters only write text into the bound views.
 */
package com.soltemex.companion.screens.tracker_profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentTrackerProfileBinding;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;
import com.soltemex.companion.screens.pet_management.model.Tracker;

public class TrackerProfileViewMvcImpl extends BaseObservableViewMvc<TrackerProfileViewMvc.Listener> implements TrackerProfileViewMvc {
    /**
     * Created once in the constructor and read by every other method, so no method may run before
     * construction has finished.
     */
    FragmentTrackerProfileBinding binding;

    public TrackerProfileViewMvcImpl(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and whoever owns
        // the parent must add the root view itself.
        binding = FragmentTrackerProfileBinding.inflate(inflater, parent, false);
        setRootView(binding.getRoot());
        binding.fragmentTrackerProfileChangeColorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies each listener registered at click time, in the order getListeners
                // returns them. If none are registered, the click does nothing.
                for (Listener listener : getListeners()) {
                    listener.onColorChangeClicked();
                }
            }
        });

        binding.fragmentTrackerProfileDeactivateTrackerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onTrackerDeactivatedClicked();
                }
            }
        });

        binding.fragmentTrackerProfileMoreAboutPremiumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onMoreAboutPremiumClicked();
                }
            }
        });

        // Each of the six swatch handlers passes one fixed Tracker.Color constant. If a swatch is
        // added or renamed, change it here, in both mode methods and in the switch below.
        binding.fragmentTrackerProfileDefaultIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onSelectColorClicked(Tracker.Color.DEFAULT);
                }
            }
        });

        binding.fragmentTrackerProfileBridalHeathIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onSelectColorClicked(Tracker.Color.BRIDAL_HEATH);
                }
            }
        });

        binding.fragmentTrackerProfileOceanFrontIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onSelectColorClicked(Tracker.Color.OCEAN_FRONT);
                }
            }
        });

        binding.fragmentTrackerProfileEnchantedMeadowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onSelectColorClicked(Tracker.Color.ENCHANTED_MEADOWN);
                }
            }
        });

        binding.fragmentTrackerProfileRainbowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onSelectColorClicked(Tracker.Color.RAINBOW);
                }
            }
        });

        binding.fragmentTrackerProfileYellowTaleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onSelectColorClicked(Tracker.Color.YELLOW_TALE);
                }
            }
        });
    }

    @Override
    public void showTrackerProfileColors() {
        binding.fragmentTrackerProfileColorIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileChangeColorIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileTopBackgroundIv.setBackgroundColor(getContext().getResources().getColor(R.color.whisper));
        binding.fragmentTrackerProfileDefaultIv.setVisibility(View.VISIBLE);
        binding.fragmentTrackerProfileBridalHeathIv.setVisibility(View.VISIBLE);
        binding.fragmentTrackerProfileOceanFrontIv.setVisibility(View.VISIBLE);
        binding.fragmentTrackerProfileEnchantedMeadowIv.setVisibility(View.VISIBLE);
        binding.fragmentTrackerProfileRainbowIv.setVisibility(View.VISIBLE);
        binding.fragmentTrackerProfileYellowTaleIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTrackerProfileColor(Tracker.Color color) {
        binding.fragmentTrackerProfileDefaultIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileBridalHeathIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileOceanFrontIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileEnchantedMeadowIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileRainbowIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileYellowTaleIv.setVisibility(View.GONE);
        binding.fragmentTrackerProfileTopBackgroundIv.setBackgroundColor(getContext().getResources().getColor(R.color.lavender_gray));
        binding.fragmentTrackerProfileColorIv.setVisibility(View.VISIBLE);
        binding.fragmentTrackerProfileChangeColorIv.setVisibility(View.VISIBLE);
        // If color is null, this switch throws a NullPointerException, but only after the views
        // have already been switched. Any constant without a case here keeps whatever image was
        // shown before.
        switch (color) {
            case DEFAULT:
                binding.fragmentTrackerProfileColorIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_companion_profilbild_standard_lavendergray));
                break;
            case BRIDAL_HEATH:
                binding.fragmentTrackerProfileColorIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_companion_profilbild_bridalheath));
                break;
            case OCEAN_FRONT:
                binding.fragmentTrackerProfileColorIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_companion_profilbild_oceanfront));
                break;
            case ENCHANTED_MEADOWN:
                binding.fragmentTrackerProfileColorIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_companion_profilbild_enchantedmeadow));
                break;
            case RAINBOW:
                binding.fragmentTrackerProfileColorIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_companion_profilbild_rainbow));
                break;
            case YELLOW_TALE:
                binding.fragmentTrackerProfileColorIv.setImageDrawable(getContext().getDrawable(R.drawable.ic_companion_profilbild_yellowtale));
                break;
        }
    }

    @Override
    public void setSerialNum(String serialNum) {
        binding.fragmentTrackerProfileSerialNumTv.setText(serialNum);
    }

    @Override
    public void setActiveDate(String activeDate) {
        binding.fragmentProfileActiveDateTv.setText(activeDate);
    }

    @Override
    public void isPremiumActivated(boolean isActivated) {
        String isPremiumActivated;
        if (isActivated) {
            isPremiumActivated = "aktiviert";
        } else {
            isPremiumActivated = "nicht aktiviert";
        }
        binding.fragmentTrackerProfilePremiumActiveTv.setText(isPremiumActivated);
    }
}
