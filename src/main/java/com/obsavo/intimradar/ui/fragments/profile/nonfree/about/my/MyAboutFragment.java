/*
 * Lets the signed-in user edit their own profile's about section and pushes every edit to the
 * server through saveUser. Edits arrive along several paths: list pickers for nationality, eye
 * colour and hair colour, separate activities for location and spoken languages whose results come
 * back through onActivityResult, a field losing focus, the save/edit toggle, and change callbacks
 * on the body-art list and date of birth. Each path writes into the bound ProfileUser and then
 * calls saveUser. The server's answer goes back through onDataAvailable, which rewires the
 * handlers and subscriptions on the returned user.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about.my;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.location.Address;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.volley.Response;
import com.obsavo.intimradar.activities.SpokenLanguagesPickerActivity;
import com.obsavo.intimradar.activities.locationscreen.LocationScreenActivity;
import com.obsavo.intimradar.communication.reference.endpoint.ReferenceEndpoint;
import com.obsavo.intimradar.communication.reference.response.CountriesModel;
import com.obsavo.intimradar.communication.reference.response.CountryModel;
import com.obsavo.intimradar.communication.reference.response.SpokenLanguages;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.EyeColor;
import com.obsavo.intimradar.communication.user.response.HairColor;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.SpokenLanguage;
import com.obsavo.intimradar.databinding.ProfileAboutFragmentBinding;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.customviews.EyeColorClickListener;
import com.obsavo.intimradar.ui.customviews.HairColorClickListener;
import com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener;
import com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;
import com.obsavo.intimradar.ui.dialog.picker.ListPickerDialog;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.BaseProfileAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers;
import com.obsavo.intimradar.util.AddressUtils;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;

public class MyAboutFragment extends BaseProfileAboutFragment implements
        ProfileAboutMapClickListener.OnProfileMapClickListener,
        ProfileNationalityClickListener,
        ProfileSpokenLanguagesClickListener,
        HairColorClickListener,
        EyeColorClickListener,
        ProfileModificationHandlers {

    /**
     * Request codes that onActivityResult uses to tell the location and spoken-language result
     * flows apart.
     */
    private static final int REQ_CODE_LOCATION = 1;
    private static final int REQ_CODE_SPOKEN_LANGUAGES = 2;

    /**
     * Builds the update request that saveUser sends.
     */
    @Inject
    private UserEndpoint userEndpoint;

    @Inject
    private RequestManager requestManager;

    /**
     * Supplies the country list request used by the nationality picker.
     */
    @Inject
    private ReferenceEndpoint endpoint;

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The about section starts in read-only mode, so the first save/edit tap enters edit mode.
        getBinding().setAboutEdit(false);
    }

    @Override
    public boolean isMyProfile() {
        // Answers true, marking this as the own-profile variant, in contrast to the other-user
        // fragment, which answers false.
        return true;
    }

    /**
     * Sends the whole bound user as the update body. Any earlier request for this fragment is
     * cancelled first, and the new request is tagged with this fragment to pair with that
     * cancelRequests(this) call, so that a quick run of edits is meant to leave only the newest
     * save in flight.
     */
    protected void saveUser() {
        requestManager.cancelRequests(this);
        JacksonRequest<?, ProfileUser> request = userEndpoint.updateCurrentUser(getBinding().getUser(),
                new Response.Listener<ProfileUser>() {
                    @Override
                    public void onResponse(ProfileUser profileUser) {
                        // The server's returned user goes through onDataAvailable, so the handlers
                        // and subscriptions are set up again on the new object.
                        onDataAvailable(profileUser);
                    }
                }, null);
        request.setTag(this);
        requestManager.execute(request, false);
    }

    @Override
    public void onDataAvailable(ProfileUser profileUser) {
        // Runs for every delivered user, including each save response. It installs this fragment
        // as every click and save handler on the binding, then subscribes to the new user's
        // body-art list and date of birth so that changes to them trigger a save.
        super.onDataAvailable(profileUser);
        final ProfileAboutFragmentBinding binding = getBinding();
        binding.setMapClickListener(new ProfileAboutMapClickListener(this));
        binding.setOnSpinnerClick(this);
        binding.setOnMultiSpinnerClick(this);
        binding.setOnEyeColorClick(this);
        binding.setOnHairColorClick(this);
        binding.setOnAboutSave(this);
        subscribe(profileUser.getBodyArt());
        subscribe(profileUser.getDateOfBirth());
    }

    @Override
    public void onSpokenLanguagesClick(View view) {
        Intent intent = new Intent(getContext(), SpokenLanguagesPickerActivity.class);
        // The current selection is passed under the same extra key that onSpokenLanguagesSelected
        // reads back.
        intent.putExtra("extra_selected_data", getBinding().getUser().getSpokenLanguages());
        startActivityForResult(intent, REQ_CODE_SPOKEN_LANGUAGES);
    }

    private void onSpokenLanguagesSelected(Intent data) {
        // The result list is copied into a fresh SpokenLanguages container before it replaces the
        // user's languages.
        ArrayList<SpokenLanguage> selectedData = (ArrayList<SpokenLanguage>) data.getSerializableExtra("extra_selected_data");
        final SpokenLanguages items = new SpokenLanguages();
        items.addAll(selectedData);
        ProfileAboutFragmentBinding binding = getBinding();
        binding.getUser().setSpokenLanguages(items);
        // Applies the new list to the views at once, before the save request goes out.
        binding.executePendingBindings();
        saveUser();
    }

    @Override
    public void onNationalityClick(View view) {

        // The country list is fetched from the server on every click. The picker opens only once
        // that response arrives, and errors go to this fragment.
        JacksonRequest<?, CountriesModel> countriesRequest =
                endpoint.getCountriesRequest(new Response.Listener<CountriesModel>() {
                    @Override
                    public void onResponse(CountriesModel countriesModel) {
                        new ListPickerDialog<CountryModel>()
                                .createDialog(getContext(), countriesModel,
                                        new DialogListAdapter.OnItemSelected<CountryModel>() {
                            @Override
                            public void onItemSelected(CountryModel item) {
                                // The chosen country is written into the user's observable field
                                // and then saved right away.
                                getBinding().getUser().getOriginCountry().set(item);
                                saveUser();
                            }
                        });
                    }
                }, this);

        requestManager.execute(countriesRequest, true);
    }

    @Override
    public void onEyeColorClick(View view) {
        // Eye colours come from a local list, so no request is needed before the picker opens.
        new ListPickerDialog<EyeColor>().createDialog(getContext(), EyeColor.createList(), new DialogListAdapter.OnItemSelected<EyeColor>() {
            @Override
            public void onItemSelected(EyeColor item) {
                getBinding().getUser().getEyeColor().set(item);
                saveUser();
            }
        });
    }

    @Override
    public void onHairColorClick(View view) {
        // Same flow as the eye-colour picker, using the local hair colour list.
        new ListPickerDialog<HairColor>().createDialog(getContext(), HairColor.createList(), new DialogListAdapter.OnItemSelected<HairColor>() {
            @Override
            public void onItemSelected(HairColor item) {
                getBinding().getUser().getHairColor().set(item);
                saveUser();
            }
        });
    }

    @Override
    public void toggleAboutSaveEdit(View v) {
        ProfileAboutFragmentBinding binding = getBinding();
        // Flips edit mode. A save happens only when the flag goes from true to false, that is,
        // when the user leaves edit mode; entering edit mode sends nothing.
        binding.setAboutEdit(!binding.getAboutEdit());

        if (!binding.getAboutEdit()) {
            saveUser();
        }
    }

    @Override
    public void onFieldFocusChanged(View v, boolean hasFocus) {
        // A save is sent each time an edited field loses focus; gaining focus does nothing.
        if (!hasFocus) saveUser();
    }

    /**
     * Toggle clicks start no save from this method.
     */
    @Override
    public void onTogglesClicked(View v) {
        // do nothing
    }

    @Override
    public void onMapClick(@Nullable LocationPojo location) {
        // The current location may be null and is passed to the location screen as is; the picked
        // result returns under REQ_CODE_LOCATION.
        Intent locationScreenIntent = new Intent(getContext(), LocationScreenActivity.class);
        locationScreenIntent.putExtra("LocationPojo", location);
        startActivityForResult(locationScreenIntent, REQ_CODE_LOCATION);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, results without data and unknown request codes are all ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQ_CODE_LOCATION:
                    onLocationPicked(data);
                    break;
                case REQ_CODE_SPOKEN_LANGUAGES:
                    onSpokenLanguagesSelected(data);
                    break;
            }
        }
    }

    private void onLocationPicked(final Intent data) {
        // Turns the picked Address into the app's location model, stores it on the user, then
        // saves.
        Address pickedAddress = data.getParcelableExtra("ResultPickedLocatino");
        getBinding().getUser().getLocation().set(AddressUtils.convertAddressToLocation(pickedAddress));
        saveUser();
    }

    /**
     * Every property change on the date field triggers a save.
     */
    private void subscribe(ObservableField<Date> date) {
        date.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                saveUser();
            }
        });
    }

    private void subscribe(ObservableArrayList<BodyArt> bodyArt) {
        // A null body-art list gets no subscription. Insertions and removals trigger a save, while
        // other list callbacks such as changes and moves do nothing.
        if (bodyArt != null) {
            bodyArt.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<BodyArt>>() {
                @Override public void onChanged(ObservableList<BodyArt> sender) {
                }
                @Override public void onItemRangeChanged(ObservableList<BodyArt> sender, int positionStart, int itemCount) {
                }
                @Override public void onItemRangeInserted(ObservableList<BodyArt> sender, int positionStart, int itemCount) {
                    saveUser();
                }
                @Override public void onItemRangeMoved(ObservableList<BodyArt> sender, int fromPosition, int toPosition, int itemCount) {
                }
                @Override public void onItemRangeRemoved(ObservableList<BodyArt> sender, int positionStart, int itemCount) {
                    saveUser();
                }
            });
        }
    }
}
