/*
 * Dialog that lets the user pick World or US as the news location and highlights the stored
 * choice. show() inflates a fresh binding, wires the close and option clicks, and starts observing
 * the location LiveData from AppSettings with observeForever; each emission restyles the two
 * options. Clicking an option only writes the choice to AppSettings, so the highlight changes when
 * that LiveData emits. dismiss() removes the observer and drops the binding, so show() and
 * dismiss() must be paired.
 */
package com.welretec.welretec.newsfeed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welretec.welretec.databinding.CountrySelectBindingBase;
import com.welretec.welretec.model.data.location.Location;
import com.welretec.welretec.model.repositories.local.AppSettings;

import io.scal.welretec.R;

public final class LocationPopup extends Dialog {
    /**
     * Null before show() and after dismiss(); location updates arriving then are ignored.
     */
    private CountrySelectBindingBase binding;
    private final AppSettings localDataRepository;
    /**
     * Both colours are resolved once from the constructor's context.
     */
    private final int blueColor;
    private final int greyColor;
    private final LiveData<Location> locationData;
    /**
     * Kept in a field so that dismiss() removes the same instance that show() registered.
     */
    private final Observer<Location> locationObserver;

    public LocationPopup(Context context, AppSettings localDataRepository) {
        super(context);
        this.localDataRepository = localDataRepository;
        blueColor = ContextCompat.getColor(context, R.color.colorBlue);
        greyColor = ContextCompat.getColor(context, R.color.colorGrey);
        locationData = localDataRepository.getLocationState();
        locationObserver = new Observer<Location>() {
            @Override
            public final void onChanged(Location location) {
                updateLocationViews(location);
            }
        };
    }

    private final void updateLocationViews(Location location) {
        CountrySelectBindingBase binding = this.binding;
        if (binding != null) {
            TextView textView;
            int color;
            // A null location throws NullPointerException here, since a switch on a null enum
            // throws.
            switch (location) {
                case US:
                    // The chosen option gets the highlighted background and a blue icon and label;
                    // the other option gets the plain background and grey.
                    binding.worldLayout.setBackgroundResource(R.drawable.rounded_tranparent_background);
                    binding.worldIcon.setColorFilter(greyColor);
                    binding.worldLabel.setTextColor(greyColor);
                    binding.usLayout.setBackgroundResource(R.drawable.rounded_tranparent_background_hightlight);
                    binding.usIcon.setColorFilter(blueColor);
                    textView = binding.usLabel;
                    color = blueColor;
                    break;
                case World:
                    binding.worldLayout.setBackgroundResource(R.drawable.rounded_tranparent_background_hightlight);
                    binding.worldIcon.setColorFilter(blueColor);
                    binding.worldLabel.setTextColor(blueColor);
                    binding.usLayout.setBackgroundResource(R.drawable.rounded_tranparent_background);
                    binding.usIcon.setColorFilter(greyColor);
                    textView = binding.usLabel;
                    color = greyColor;
                    break;
                // Any other Location value leaves the views untouched.
                default:
                    return;
            }
            // Applies the colour to the label chosen above.
            textView.setTextColor(color);
        }
    }

    @Override
    public void dismiss() {
        // observeForever is not tied to a lifecycle, so without this removal the observer, and the
        // dialog it references, would stay registered on the settings LiveData after closing.
        locationData.removeObserver(locationObserver);
        binding = null;
        super.dismiss();
    }

    @Override
    public void show() {
        final CountrySelectBindingBase popupBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.item_news_location_popup, null, false);
        setContentView(popupBinding.getRoot());
        View root = popupBinding.getRoot();
        // Kept invisible until the first layout pass has run.
        root.setVisibility(View.INVISIBLE);
        // executePendingBindings() is called on the binding before the first post, while the root is still hidden.
        popupBinding.executePendingBindings();
        popupBinding.getRoot().post(new Runnable() {
            @Override
            public final void run() {
                View root = popupBinding.getRoot();
                root.setVisibility(View.VISIBLE);
            }
        });
        // Closing goes through this class's dismiss() override, so the observer is removed.
        popupBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocationPopup.this.dismiss();
            }
        });
        popupBinding.worldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Writes the choice only; the views update through locationObserver.
                localDataRepository.setLocation(Location.World);
            }
        });
        popupBinding.usLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                localDataRepository.setLocation(Location.US);
            }
        });
        // Assigned before observeForever so that the immediate delivery of an existing value finds
        // the binding and styles the views.
        binding = popupBinding;
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        locationData.observeForever(locationObserver);
        super.show();
    }
}
