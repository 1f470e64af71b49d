/*
 * Shows a payment page for a subscription inside a WebView. The caller must pass a
 * SubscriptionType under EXTRA_SUBSCRIPTION_TYPE, and onCreate throws without it. After the
 * WebView is set up, the payment URL for that subscription is requested; onGetPaymentLinksResponse
 * then loads it into the view. A progress bar tracks page loads, and navigating to a URL that
 * contains SUCCESS_URL closes the screen, as does the toolbar's close button.
 */
package com.obsavo.intimradar.activities.myaccount;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.base.BaseRoboActionBarActivity;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.endpoints.payment.PaymentEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.payment.PaymentResponseListener;
import com.obsavo.intimradar.communication.user.response.payment.PaymentResponse;
import com.obsavo.intimradar.communication.user.response.payment.SubscriptionType;
import com.obsavo.intimradar.databinding.ActivityPaymentBinding;
import com.google.inject.Inject;

public class PaymentActivity extends BaseRoboActionBarActivity implements PaymentResponseListener.OnPaymentLinksResponse {

  /**
   * Intent extra key under which callers put a Serializable SubscriptionType.
   */
  public static String EXTRA_SUBSCRIPTION_TYPE = "SubscriptionType";
  /**
   * Matched as a substring of each navigated URL, so any URL containing this text, even with a
   * path or query after it, counts as success.
   */
  private static final CharSequence SUCCESS_URL = "http://www.google.com/";
  private static final String TAG = "PaymentActivity";
  @Inject
  private PaymentEndpoint paymentEndpoint;
  @Inject
  private RequestManager requestManager;
  private ActivityPaymentBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
    setupActionBar();

    SubscriptionType
        subscriptionType = (SubscriptionType) getIntent().getSerializableExtra(EXTRA_SUBSCRIPTION_TYPE);
    if (subscriptionType == null) {
      // Starting the activity without the extra makes it fail at creation rather than request a
      // link with a null type.
      throw new IllegalStateException("A subscriptionType must be provided to the activity.");
    }

    // The WebView client must be in place before getLink, whose response loads the URL.
    setupWebView();

    getLink(subscriptionType);
  }

  private void setupActionBar() {
    setSupportActionBar(binding.toolbarPayment);
    // The navigation icon acts as a close button that finishes the activity; the null title hides
    // the toolbar text.
    binding.toolbarPayment.setNavigationIcon(R.drawable.close_button);
    binding.toolbarPayment.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    getSupportActionBar().setTitle(null);
  }

  private void getLink(SubscriptionType subscriptionType) {
    PaymentResponseListener listener = new PaymentResponseListener(this);
    JacksonRequest<?, PaymentResponse> request = paymentEndpoint.getPaymentUrlRequest(
        subscriptionType, listener, listener);

    requestManager.execute(request, true);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView() {
    WebSettings settings = binding.webViewPayment.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    // A plain WebChromeClient lets the page use browser features such as JavaScript dialogs.
    binding.webViewPayment.setWebChromeClient(new WebChromeClient());
    binding.webViewPayment.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        binding.progressBarLoading.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading that URL while finish closes the screen;
        // any other URL returns false and loads in the view.
        boolean success = url.contains(SUCCESS_URL);
        if (success) {
          finish();
        }
        return success;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The bar is hidden when a page finishes or fails and shown again at each page start, so a
        // chain of redirects turns it on and off.
        binding.progressBarLoading.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        binding.progressBarLoading.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onGetPaymentLinksResponse(PaymentResponse response) {
    binding.webViewPayment.loadUrl(response.getPaymentUrl());
  }

  @Override
  public void onGetPaymentLinksError(ErrorResponse errorResponse) {
    // The error is only logged, and the WebView stays without a page.
    Log.e(TAG, errorResponse.getMessage(this));
  }
}
