/*
 * Owns one UseCaseTracker, subscribes to it once in the constructor, and forwards its pet-link
 * results and errors to its own listeners. Tracker-to-user results are dropped. Callers register a
 * Listener and then call linkPetWithTracker; the request itself runs in UseCaseTracker.
 */
package com.soltemex.companion.network.tracker;

import com.android.volley.VolleyError;
import com.soltemex.companion.commnon.BaseObservable;

import org.json.JSONObject;

/**
 * Links a pet with a tracker on the server through UseCaseTracker.linkPetWithTracker and tells
 * its listeners about the result.
 */
public class UseCaseLinkPetAndTracker extends BaseObservable<UseCaseLinkPetAndTracker.Listener> {

    /**
     * Each instance has its own tracker use case, so replies to another instance's calls never
     * reach these listeners.
     */
    private final UseCaseTracker useCaseTracker = new UseCaseTracker();

    public UseCaseLinkPetAndTracker() {

        useCaseTracker.registerListener(new UseCaseTracker.Listener() {

            @Override
            public void onError(VolleyError error, int errorTries) {
                for (Listener listener : getListeners()) {
                    // errorTries is passed on unchanged from UseCaseTracker.
                    listener.onError(error, errorTries);
                }
            }

            @Override
            public void onTrackerLinkedWithUser(JSONObject response) {
                // Only pets are linked here.
            }

            @Override
            public void onPetLinkedWithTracker(JSONObject response) {
                for (Listener listener : getListeners()) {
                    listener.onPetLinkedWithTracker(response);
                }
            }
        });
    }

    /**
     * The arguments go through in the same order, tracker first and then pet; swapping them sends
     * the wrong IDs.
     */
    public void linkPetWithTracker(long trackerId, long petId) {
        useCaseTracker.linkPetWithTracker(trackerId, petId);
    }

    public interface Listener {

        void onPetLinkedWithTracker(JSONObject response);

        void onError(VolleyError error, int errorTries);
    }
}
