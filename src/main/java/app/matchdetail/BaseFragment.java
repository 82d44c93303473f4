package app.matchdetail;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.utility.SkyExchange;

import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.capability.CapabilityCheck;
import app.compat.CapabilityCompat;
import app.converter.JsonConverterFactory;
import app.http.HttpClient;
import app.httputil.DurationUtil;
import app.json.JsonParser;
import app.logging.LoggingInterceptor;
import app.rest.RestClient;

public class BaseFragment extends Fragment {
    public Context context;
    public ProgressDialog progressDialog;

    @Override
    public final void w(@Nullable final Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // context is set here and later used by showToastMessage.
        context = m();
        SkyExchange.getInstance();
    }

    public final void stopRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {
        // Null layouts are ignored, and setRefreshing is called only when p shows the state would
        // change.
        if (swipeRefreshLayout != null && swipeRefreshLayout.p) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a new client and API service on every call; nothing is reused between requests.
     */
    public final ApiService createApiService(final String endpoint) {
        final LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.level = 4;
        final HttpClient.Builder httpClient = new HttpClient.Builder();
        httpClient.connectTimeout = DurationUtil.checkDuration(TimeUnit.SECONDS);
        httpClient.readTimeout = DurationUtil.checkDuration(TimeUnit.SECONDS);
        httpClient.interceptors.add(new RetryInterceptor());
        httpClient.interceptors.add(loggingInterceptor);
        // Retries are handled by RetryInterceptor, and the client's own retry on connection
        // failure is turned off.
        httpClient.retryOnConnectionFailure = false;
        final RestClient.Builder retrofitBuilder = new RestClient.Builder();
        retrofitBuilder.baseUrl(endpoint);
        final JsonParser gson = new JsonParser();
        final JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
        retrofitBuilder.converterFactories.add(converterFactory);
        retrofitBuilder.callFactory = new HttpClient(httpClient);
        final RestClient retrofit = retrofitBuilder.build();
        // create() takes no interface argument here, and its result is cast to ApiService.
        return (ApiService) retrofit.create();
    }


    public final void startRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.p) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final String getBaseUrl() {
        return this.getString(R.string.baseURL);
    }

    public final String getImgUrl() {
        return this.getString(R.string.imgURL);
    }

    public final boolean isNetworkAvailable() {
        // Returns false when there is no activity or the connectivity service is unavailable.
        boolean isAvailable = false;
        if (this.getActivity() != null) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService("connectivity");
            if (connectivityManager != null) {
                // From API 23 onward, the active network's capabilities are checked. Older
                // versions use NetworkInfo.
                if (Build.VERSION.SDK_INT >= 23) {
                    final Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        isAvailable = (CapabilityCheck.hasTransport(capabilities) || CapabilityCompat.hasTransport(capabilities));
                    }
                } else {
                    final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        // A network counts only if it is connected and of type 1 or 0.
                        isAvailable = (activeNetwork.isConnected() && (activeNetwork.getType() == 1 || activeNetwork.getType() == 0));
                    }
                }
            }
        }
        return isAvailable;
    }

    public final void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public final void showToast(final Context context, final String message) {
        // The toast is dropped when the fragment has no activity. The context argument is used,
        // not the stored field.
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showToastMessage(final String message) {
        // Uses the stored context without an activity check. It is null until w has run.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
