/*
 * Shows terms and conditions HTML from a string resource in a WebView, with a toolbar whose
 * navigation button finishes the activity. onCreate sets the binding first because setupToolbar,
 * setupWebView and getToolbar all read it. setupToolbar is protected so a subclass can adjust the
 * toolbar around the base wiring.
 */
package com.obsavo.intimradar.activities.myaccount.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.BaseActivity;
import com.obsavo.intimradar.databinding.ActivityTermsAndConditionsBinding;

public class TermsAndConditionsActivity extends BaseActivity {
  private ActivityTermsAndConditionsBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);

    setupToolbar();

    setupWebView();

    // Loading happens after setupWebView so JavaScript and DOM storage are enabled before the page
    // is parsed.
    binding.webViewTermsAndConditions.loadData(getString(R.string.settingsTermsAndConditionsText), "text/html", "UTF-8");
  }

  protected void setupToolbar() {
    setSupportActionBar(binding.toolbarTermsAndConditions);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    binding.toolbarTermsAndConditions.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void setupWebView() {
    WebSettings webSettings = binding.webViewTermsAndConditions.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    binding.webViewTermsAndConditions.setWebChromeClient(new WebChromeClient());
    binding.webViewTermsAndConditions.setWebViewClient(new WebViewClient());
  }

  /**
   * Usable only after onCreate has set the binding; a subclass can call it from inside
   * setupToolbar.
   */
  protected Toolbar getToolbar() {
    return binding.toolbarTermsAndConditions;
  }
}
