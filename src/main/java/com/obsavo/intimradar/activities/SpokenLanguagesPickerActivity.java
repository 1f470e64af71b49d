package com.obsavo.intimradar.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.reference.endpoint.ReferenceEndpoint;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.SpokenLanguage;
import com.obsavo.intimradar.communication.reference.response.SpokenLanguages;
import com.obsavo.intimradar.databinding.ActivitySpokenLanguagesPickerBinding;
import com.obsavo.intimradar.ui.ErrorDialog;
import com.obsavo.intimradar.ui.dialog.picker.DialogListMultiAdapter;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the spoken languages from the server's list. It takes the current choice and returns the
 * new one under "extra_selected_data".
 */
public class SpokenLanguagesPickerActivity extends AbstractToolbarPickerActivity
        implements Response.Listener<SpokenLanguages>, ErrorListener {

    private static final String TAG = "SpokenLanguagesPicker";
    private static final String EXTRA_SELECTED_DATA = "extra_selected_data";

    @Inject
    private RequestManager requestManager;
    @Inject
    private ReferenceEndpoint referenceEndpoint;
    private ActivitySpokenLanguagesPickerBinding binding;
    private DialogListMultiAdapter<SpokenLanguage> adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spoken_languages_picker);
        setupActionBar();
        List<SpokenLanguage> selected = (List<SpokenLanguage>) getIntent().getSerializableExtra(EXTRA_SELECTED_DATA);
        adapter = new DialogListMultiAdapter<>(selected != null ? selected : new ArrayList<SpokenLanguage>());
        binding.recyclerViewPickerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewPickerList.setAdapter(adapter);
        binding.setProgressBarVisibility(View.VISIBLE);
        requestManager.execute(referenceEndpoint.getLanguagesRequest(this, this), false);
    }

    @Override
    public void onResponse(SpokenLanguages languages) {
        binding.setProgressBarVisibility(View.GONE);
        adapter.setData(languages);
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        binding.setProgressBarVisibility(View.GONE);
        Log.e(TAG, error.getMessage(this));
        new ErrorDialog(this).setMessage(error.getMessage(this)).show();
    }

    @Override
    protected void onSaveClicked() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_DATA, new ArrayList<>(adapter.getSelectedDataProviders())));
        finish();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarSpokenLanguages;
    }
}
