/*
 * Makes a WebView load nothing from the network. Every resource request that has a URL gets an
 * empty response body. Every link navigation is also consumed. When a navigation matches the
 * challenge host, scheme and path and has a non-empty query, the query is passed to the listener's
 * ᾨ method. Other navigations are logged, as are resource requests that are neither challenge URIs
 * nor root paths.
 */
package app.text;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;

import java.io.ByteArrayInputStream;

public class ChallengeWebViewClient extends WebViewClient {
    public ClientWebChallengeListener listener;

    public ChallengeWebViewClient(ClientWebChallengeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,WebResourceRequest request) {
        // Both shouldInterceptRequest overloads funnel into interceptRequest, so the URI-based and
        // string-based callbacks behave the same way.
        return this.interceptRequest(request.getUrl());
    }

    // Every request gets an empty response; unexpected ones are logged.
    public final WebResourceResponse interceptRequest(Uri uri)
    {
        if (!this.isChallengeUri(uri) && !this.isRootPath(uri))
            Globals.logger.log(StringTable.get(69, 34, 16) + uri.toString());

        String mimeType = StringTable.get(103, 24, 44);
        String encoding = Globals.charset.toString();
        // A zero-length stream gives the page an empty document in place of the real resource.
        ByteArrayInputStream content = new ByteArrayInputStream(new byte[0]);
        return new WebResourceResponse(mimeType, encoding, content);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        // A null URL returns null, which leaves the WebView to handle the load itself instead of
        // parsing the URL.
        if (url == null)
            return null;

        return this.interceptRequest(Uri.parse(url));
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url == null || url.length() == 0)
            return true;

        Uri uri = Uri.parse(url);
        if (this.isChallengeUri(uri))
        {
            String query = uri.getQuery();
            if (query != null && query.length() > 0)
                    this.listener.ᾨ(query);
        }
        else
            Globals.logger.log(StringTable.get(160, 34, 36) + url);

        // Returning true cancels the WebView's own navigation for every URL, including challenge
        // URIs, so only the listener reacts to them.
        return true;
    }

    public final boolean isRootPath(Uri uri)
    {
        // A URI with no path counts as a root path, in addition to the fixed root path value.
        return uri.getPath() == null || uri.getPath().equals(StringTable.get(148, 12, 35));
    }

    public boolean isChallengeUri(Uri uri)
    {
        return (StringTable.get(127, 6, 67)).equalsIgnoreCase(uri.getHost()) &&
                (StringTable.get(133, 5, 116)).equalsIgnoreCase(uri.getScheme()) &&
                StringTable.get(138, 10, 27).equalsIgnoreCase(uri.getPath());

    }

}
