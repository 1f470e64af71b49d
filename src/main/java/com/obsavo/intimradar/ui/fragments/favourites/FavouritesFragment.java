/*
 * Shows the user's favourite accounts in the shared accounts grid. Pages are loaded from the
 * favourites endpoint, and an empty-state label and picture are supplied for an empty list. A
 * click opens the profile screen with the clicked row's picture as a shared-element transition.
 * When the profile returns a user who is no longer a favourite, that user is removed from the
 * list.
 */
package com.obsavo.intimradar.ui.fragments.favourites;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.user.endpoints.favourites.FavouritesEndpoint;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.search.UserSearchResponse;
import com.obsavo.intimradar.databinding.RecyclerViewAccountsItemBinding;
import com.obsavo.intimradar.ui.fragments.accounts.AccountsEmptyStateLabelModel;
import com.obsavo.intimradar.ui.fragments.accounts.BaseAccountsRecyclerViewFragment;
import com.obsavo.intimradar.util.ResourceUtils;
import com.google.inject.Inject;
import com.onebit.enterprayz.transitiongolib.activity.ActivityTransitionLauncher;

public class FavouritesFragment extends BaseAccountsRecyclerViewFragment {

    public static final String TAG = "FavouritesFragment";

    private static final int REQ_PROFILE = 1;

    @Inject
    private FavouritesEndpoint favouritesEndpoint;

    @Override
    public JacksonRequest<?, UserSearchResponse> getRequest(int page, Location location) {
        // The location argument is not used; the page number is wrapped in FavouritesPageParam,
        // which asks for 10 users per page.
        return favouritesEndpoint.getFavouritesRequest(new FavouritesPageParam(page), this, this);
    }

    @Override
    public AccountsEmptyStateLabelModel getEmptyStateLabel() {
        String emptyStateLabelText = getContext().getString(R.string.favouritesEmptyState);
        Drawable emptyStateLabelDrawable = ResourceUtils.getDrawable(getContext(), R.drawable.favourites_empty_state);
        return new AccountsEmptyStateLabelModel(emptyStateLabelText, emptyStateLabelDrawable);
    }

    @Override
    public void onAccountClick(View view, BaseUser baseUser) {
        Intent profileIntent = getProfileIntent(baseUser);
        // The index in the data list is the adapter position, so the layout manager finds the
        // row that shows it even after the grid has scrolled.
        int clickedElementPosition = getAccountsRecyclerViewItemAdapter().getData().indexOf(baseUser);
        View clickedElementView = getBinding().recyclerViewAccountsGrid.getLayoutManager().findViewByPosition(clickedElementPosition);
        // The row's binding gives the picture view that the transition carries into the profile
        // screen.
        RecyclerViewAccountsItemBinding clickedItemBinding = DataBindingUtil.findBinding(clickedElementView);
        ActivityTransitionLauncher.ActivityTransitionBuilder transitionBuilder =
                ActivityTransitionLauncher.ActivityTransitionBuilder.getBuilder(getActivity());
        // The transition is named "ProfileActivity", and REQ_PROFILE lets onActivityResult
        // recognise this launch.
        transitionBuilder.transit("ProfileActivity", clickedItemBinding.imageViewRecyclerItemPicture)
                .build().launch(profileIntent, REQ_PROFILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from this launch that carries data is
        // processed.
        if (requestCode == REQ_PROFILE && data != null) {
            // The profile screen sends the user back as a Serializable extra under "user".
            ProfileUser resultUser = (ProfileUser) data.getSerializableExtra("user");
            if (!resultUser.getFavourite().get()) {
                // The returned ProfileUser is passed as it is, so whether a row is removed depends
                // on how the adapter matches it against the list's BaseUser entries.
                getAccountsRecyclerViewItemAdapter().removeItem(resultUser);
            }
        }
    }

}
