/*
 * Creates a WebView in code and loads into it the page named by the argument "webViewData".
 */
package app.matchdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.cricket.skyexchange.R;

/**
 * A WebView showing the URL in argument "webViewData". An absolute http(s) URL is loaded as it
 * is; any other value is a path under R.string.rankingURL (RankingPagerAdapter's pages).
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be given arguments; without them getArguments returns null and this
        // line throws.
        String url = getArguments().getString("webViewData");
        if (!URLUtil.isNetworkUrl(url)) {
            url = getString(R.string.rankingURL) + url;
        }
        WebView webView = new WebView(getActivity());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }
}
