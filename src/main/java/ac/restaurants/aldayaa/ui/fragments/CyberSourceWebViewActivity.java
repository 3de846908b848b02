/*
 * Shows a payment page in a WebView and reports how it ended. The controller loads each navigation
 * itself and takes the last path segment of the URL. A segment containing receipt, canceled or
 * declined ends the activity with RESULT_OK and that segment under Constants.NAME. SSL errors
 * cancel the load after the user is asked.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.aldayaa.Interface.AlertDialogCallbackTwoButton;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.Logger;
import ac.restaurants.aldayaa.utility.Utility;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CyberSourceWebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewpayment);
        init();
    }

    private void init() {
        webView = (WebView) findViewById(R.id.webView1);
        WebSettings settings = webView.getSettings();
        // Script and DOM storage are turned on for the payment page; a wide viewport with overview
        // mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewController(new OnCompleteListener() {
            @Override
            public void onComplete(String lastUrlName) {
                Bundle bundle = new Bundle();
                bundle.putString(Constants.NAME, lastUrlName);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }));
        // The URL comes from a static field of DeliveryFragmentTwo, so it must be set before this
        // activity starts.
        webView.loadUrl(DeliveryFragmentTwo.cyberSourceUrl);
        Logger.d("cyberSource webUrl::" + DeliveryFragmentTwo.cyberSourceUrl);
    }

    /**
     * Called once the payment reaches a final page, with that page's last URL segment.
     */
    interface OnCompleteListener {
        void onComplete(String lastUrlName);
    }

    public class WebViewController extends WebViewClient {

        OnCompleteListener listener;

        /**
         * Holds the listener that returns the result and closes the activity.
         */
        public WebViewController(OnCompleteListener listener) {
            this.listener = listener;
        }

        /***
         * SSL error while loading the page: the page is not loaded, and the user is told why.
         */
        @Override
        public  void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Utility.alertDialogwithTwoButton(CyberSourceWebViewActivity.this, getResources().getString(R.string.lbl_popup_ssl), getResources().getString(R.string.ok), getResources().getString(R.string.lbl_cancel), true, new AlertDialogCallbackTwoButton() {
                @Override
                public void okClick() {
                    handler.cancel();
                }

                @Override
                public void cancelClick() {
                    handler.cancel();
                }
            });

            // The failing URL, the certificate and the primary error code are logged.
            Log.d("nfinishnew","SslError" +error.getUrl());
            Log.d("nfinishnew","getCertificate" +error.getCertificate());
            Log.d("nfinishnew","getPrimaryError" +error.getPrimaryError());
        }



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each URL itself, then checks the last path segment; "…/pay/receipt" gives
            // receipt and calls the listener. Java's split drops trailing empty strings, so
            // "…/pay/receipt/" still gives receipt.
            view.loadUrl(url);
            String[] segments = url.split("/");
            String lastUrlName = segments[segments.length - 1];
            Logger.d("CyberSource lastUrlName::" + lastUrlName);
            // Uses contains rather than equals, so a segment such as receipt.html also counts.
            if (lastUrlName.contains("receipt") || lastUrlName.contains("canceled") || lastUrlName.contains("declined")) {
                listener.onComplete(lastUrlName);
                return false;
            }
            // True tells the WebView the load was handled here, since loadUrl above has already
            // started it.
            return true;
        }
    }
}
