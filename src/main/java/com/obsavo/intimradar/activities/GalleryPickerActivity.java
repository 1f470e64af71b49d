package com.obsavo.intimradar.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.PicturesPageQueryParam;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GetPicturesResponseListener;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;
import com.obsavo.intimradar.databinding.ActivityGalleryPickerBinding;
import com.obsavo.intimradar.ui.ErrorDialog;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.OnPictureClickListener;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.picker.PickerGalleryRecyclerViewAdapter;
import com.obsavo.intimradar.ui.recyclerview.itemdecorator.GalleryPickerItemDecorator;
import com.google.inject.Inject;

/**
 * Lists the user's own pictures; the one picked goes back as the "picked_picture" result.
 */
public class GalleryPickerActivity extends BaseActivity implements OnPictureClickListener,
        GetPicturesResponseListener.GetPicturesResponseCallback {

    private static final String TAG = "GalleryPickerActivity";

    @Inject
    private GalleryEndpoint galleryEndpoint;
    @Inject
    private RequestManager requestManager;
    private PickerGalleryRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalleryPickerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_picker);
        setSupportActionBar(binding.toolbarGalleryPicker);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarGalleryPicker.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new PickerGalleryRecyclerViewAdapter(this);
        binding.recyclerViewGalleryPicker.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerViewGalleryPicker.addItemDecoration(new GalleryPickerItemDecorator(this));
        binding.recyclerViewGalleryPicker.setAdapter(adapter);

        GetPicturesResponseListener listener = new GetPicturesResponseListener(this);
        requestManager.execute(galleryEndpoint.getMyImagesRequest(new PicturesPageQueryParam(PicturesPageQueryParam.PER_PAGE, 0), listener, listener), true);
    }

    @Override
    public void onPicturesFetched(Pictures pictures) {
        adapter.addData(pictures.getData());
    }

    @Override
    public void onGetPicturesError(ErrorResponse errorResponse) {
        Log.e(TAG, errorResponse.getMessage(this));
        new ErrorDialog(this).setMessage(errorResponse.getMessage(this)).show();
    }

    @Override
    public void onPictureClick(int position) {
        setResult(RESULT_OK, new Intent().putExtra("picked_picture", adapter.getItem(position)));
        finish();
    }
}
