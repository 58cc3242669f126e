/*
 * Wraps one list_item_pairing row. inflate builds the row and passes its root to bind. bind checks
 * that the root is a FrameLayout, then finds each child by ID in a fixed order and keeps them in
 * final fields. If any child is missing, bind stops at the first missing one and throws a
 * NullPointerException naming that ID. As a result, a binding that was built always holds every
 * view.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.list_item_pairing. container and the root are the same
 * FrameLayout; the click view lies over the whole row.
 */
public final class ListItemPairingBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as container.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up by ID: bind casts the root itself to get it.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView listItemPairingBackground;

    /**
     * Typed as a plain View, so any widget carrying this ID in the layout is accepted.
     */
    @NonNull
    public final View listItemPairingClickView;

    @NonNull
    public final TextView listItemPairingHeaderTv;

    @NonNull
    public final ImageView listItemPairingIsPairedIv;

    /**
     * Assigning findViewById's generic result to this type casts it, so a view of another type
     * with this ID fails with ClassCastException in bind rather than arriving as null.
     */
    @NonNull
    public final CircleImageView listItemPairingPictureIv;

    @NonNull
    public final TextView listItemPairingSubTv;

    /**
     * Private, so instances come only from bind, after it has checked every argument is non-null.
     */
    private ListItemPairingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView listItemPairingBackground, @NonNull View listItemPairingClickView,
            @NonNull TextView listItemPairingHeaderTv, @NonNull ImageView listItemPairingIsPairedIv,
            @NonNull CircleImageView listItemPairingPictureIv, @NonNull TextView listItemPairingSubTv) {
        this.rootView = rootView;
        this.container = container;
        this.listItemPairingBackground = listItemPairingBackground;
        this.listItemPairingClickView = listItemPairingClickView;
        this.listItemPairingHeaderTv = listItemPairingHeaderTv;
        this.listItemPairingIsPairedIv = listItemPairingIsPairedIv;
        this.listItemPairingPictureIv = listItemPairingPictureIv;
        this.listItemPairingSubTv = listItemPairingSubTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPairingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the layout_*
        // attributes on the row's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_pairing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPairingBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        // Labeled block: each failed lookup breaks out to the throw that follows the block, and
        // only a complete set of views reaches the return inside it.
        missingId: {
            // The root itself is the container, so a root of another type throws
            // ClassCastException here, before any lookup runs.
            FrameLayout container = (FrameLayout) rootView;

            // id is set before each lookup so that a break leaves it on the failed one. For
            // example, if the header text view is absent, id holds
            // R.id.list_item_pairing_header_tv and the message names it.
            id = R.id.list_item_pairing_background;
            ImageView listItemPairingBackground = rootView.findViewById(R.id.list_item_pairing_background);
            if (listItemPairingBackground == null) {
                break missingId;
            }

            id = R.id.list_item_pairing_click_view;
            View listItemPairingClickView = rootView.findViewById(R.id.list_item_pairing_click_view);
            if (listItemPairingClickView == null) {
                break missingId;
            }

            id = R.id.list_item_pairing_header_tv;
            TextView listItemPairingHeaderTv = rootView.findViewById(R.id.list_item_pairing_header_tv);
            if (listItemPairingHeaderTv == null) {
                break missingId;
            }

            id = R.id.list_item_pairing_is_paired_iv;
            ImageView listItemPairingIsPairedIv = rootView.findViewById(R.id.list_item_pairing_is_paired_iv);
            if (listItemPairingIsPairedIv == null) {
                break missingId;
            }

            id = R.id.list_item_pairing_picture_iv;
            CircleImageView listItemPairingPictureIv = rootView.findViewById(R.id.list_item_pairing_picture_iv);
            if (listItemPairingPictureIv == null) {
                break missingId;
            }

            id = R.id.list_item_pairing_sub_tv;
            TextView listItemPairingSubTv = rootView.findViewById(R.id.list_item_pairing_sub_tv);
            if (listItemPairingSubTv == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; the result is the same reference
            // already held in container.
            return new ListItemPairingBinding((FrameLayout) rootView, container, listItemPairingBackground,
                    listItemPairingClickView, listItemPairingHeaderTv, listItemPairingIsPairedIv,
                    listItemPairingPictureIv, listItemPairingSubTv);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
