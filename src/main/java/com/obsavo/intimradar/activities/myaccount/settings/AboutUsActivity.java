/*
 * Shows an about page whose HTML comes from a string resource, rendered in a WebView under a
 * toolbar whose up arrow closes the screen.
 */
package com.obsavo.intimradar.activities.myaccount.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.BaseActivity;
import com.obsavo.intimradar.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

  private ActivityAboutUsBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);

    setSupportActionBar(binding.toolbarAboutUs);
    // The empty title leaves the toolbar showing only the up arrow.
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    binding.toolbarAboutUs.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // Settings and clients are applied before loadData so the content is rendered with JavaScript
    // and DOM storage already on.
    setupWebView();

    binding.webViewAboutUs.loadData(getString(R.string.settingsAboutUs), "text/html", "UTF-8");
  }

  private void setupWebView() {
    WebSettings webSettings = binding.webViewAboutUs.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    binding.webViewAboutUs.setWebChromeClient(new WebChromeClient());
    // With a WebViewClient set, followed links load inside this WebView instead of being handed to
    // another app.
    binding.webViewAboutUs.setWebViewClient(new WebViewClient());
  }
}
