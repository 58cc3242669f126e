/*
 * Wraps the history layout in typed fields. inflate builds R.layout.fragment_history and hands its
 * root to bind, which finds six child views by ID, among them a MapView and a SeekBar, and stores
 * them with the root in a new binding. Lookups run in field order, date text first and start-time
 * text last, and the first null result aborts the build with a NullPointerException naming that
 * ID. bind only collects references and sets no state, so a caller sets up listeners and map
 * content through the fields afterwards.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.soltemex.companion.R;

/**
 * Holds the map, the day and time texts, the seek bar and the position date of
 * R.layout.fragment_history. The map view's lifecycle is left to its owner.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; it is the top node of the view tree and contains
     * all six children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragmentHistoryDateTv;

    @NonNull
    public final TextView fragmentHistoryEndTimeTv;

    @NonNull
    public final TextView fragmentHistoryFilterDateTv;

    @NonNull
    public final MapView fragmentHistoryMapView;

    @NonNull
    public final SeekBar fragmentHistorySb;

    @NonNull
    public final TextView fragmentHistoryStartTimeTv;

    /**
     * Reached only from bind after all six lookups succeeded, so none of the arguments is null.
     */
    private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView fragmentHistoryDateTv,
            @NonNull TextView fragmentHistoryEndTimeTv, @NonNull TextView fragmentHistoryFilterDateTv,
            @NonNull MapView fragmentHistoryMapView, @NonNull SeekBar fragmentHistorySb,
            @NonNull TextView fragmentHistoryStartTimeTv) {
        this.rootView = rootView;
        this.fragmentHistoryDateTv = fragmentHistoryDateTv;
        this.fragmentHistoryEndTimeTv = fragmentHistoryEndTimeTv;
        this.fragmentHistoryFilterDateTv = fragmentHistoryFilterDateTv;
        this.fragmentHistoryMapView = fragmentHistoryMapView;
        this.fragmentHistorySb = fragmentHistorySb;
        this.fragmentHistoryStartTimeTv = fragmentHistoryStartTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        // addView is called only when attachToParent is true; with false, parent may be null and
        // serves the inflater only as a source of layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.fragment_history_date_tv;
            TextView fragmentHistoryDateTv = rootView.findViewById(R.id.fragment_history_date_tv);
            if (fragmentHistoryDateTv == null) {
                break missingId;
            }

            id = R.id.fragment_history_end_time_tv;
            TextView fragmentHistoryEndTimeTv = rootView.findViewById(R.id.fragment_history_end_time_tv);
            if (fragmentHistoryEndTimeTv == null) {
                break missingId;
            }

            id = R.id.fragment_history_filter_date_tv;
            TextView fragmentHistoryFilterDateTv = rootView.findViewById(R.id.fragment_history_filter_date_tv);
            if (fragmentHistoryFilterDateTv == null) {
                break missingId;
            }

            id = R.id.fragment_history_map_view;
            // The generic findViewById casts to MapView on assignment, so a different view type
            // under this ID throws ClassCastException, not the NullPointerException below.
            MapView fragmentHistoryMapView = rootView.findViewById(R.id.fragment_history_map_view);
            if (fragmentHistoryMapView == null) {
                break missingId;
            }

            id = R.id.fragment_history_sb;
            SeekBar fragmentHistorySb = rootView.findViewById(R.id.fragment_history_sb);
            if (fragmentHistorySb == null) {
                break missingId;
            }

            id = R.id.fragment_history_start_time_tv;
            TextView fragmentHistoryStartTimeTv = rootView.findViewById(R.id.fragment_history_start_time_tv);
            if (fragmentHistoryStartTimeTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentHistoryBinding((LinearLayout) rootView, fragmentHistoryDateTv,
                    fragmentHistoryEndTimeTv, fragmentHistoryFilterDateTv, fragmentHistoryMapView,
                    fragmentHistorySb, fragmentHistoryStartTimeTv);
        }
        // For example, if every view but the seek bar is found, id is still
        // R.id.fragment_history_sb here and the message ends in id/fragment_history_sb; the
        // start-time lookup after it never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
