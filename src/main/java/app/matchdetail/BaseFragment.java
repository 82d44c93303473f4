/*
 * Shared base for the match screens. It builds the Retrofit ApiService (its OkHttp client runs
 * RetryInterceptor, then full body logging) and guards the swipe-refresh spinner. It also checks
 * connectivity, reads the base and image URLs from string resources, and shows toasts and
 * dismisses the progress dialog. Subclasses check isNetworkAvailable, then call
 * createApiService(getBaseUrl()) with startRefreshing before the call and stopRefreshing in the
 * callbacks. onCreate is final and sets context before any subclass view is built.
 */
package app.matchdetail;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.utility.SkyExchange;

import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {
    /**
     * Set from getContext() in onCreate and null before then; only showToastMessage reads it.
     */
    public Context context;
    /**
     * dismissProgressDialog accepts this being null or already hidden.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        SkyExchange.getInstance();
    }

    public final void stopRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {
        // Null layouts are ignored, and setRefreshing is called only when isRefreshing() shows the state would
        // change.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a new OkHttpClient and service on every call and caches neither. Retrofit throws
     * IllegalArgumentException for an endpoint that is not a valid HTTP URL, and relative paths
     * resolve correctly only when the endpoint ends in a slash.
     */
    public final ApiService createApiService(final String endpoint) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The connect and read timeouts are 60 seconds each, so a stalled attempt can take up to a
        // minute before failing.
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        // Interceptors run in the order they are added, so the logger sits inside RetryInterceptor
        // and logs every repeated attempt, not just the first.
        httpClient.addInterceptor(new RetryInterceptor());
        httpClient.addInterceptor(loggingInterceptor);
        // OkHttp does not repeat failed connections on its own; the only repeats are those
        // RetryInterceptor makes for unsuccessful responses.
        httpClient.retryOnConnectionFailure(false);
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(endpoint);
        // JSON bodies are parsed by Gson into the response model types declared on ApiService.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.client(httpClient.build());
        // Callbacks run on the main thread, as Retrofit's Android default does.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return retrofitBuilder.build().create(ApiService.class);
    }


    /**
     * Mirrors stopRefreshing: ignores a null layout and sets the state only when it would change.
     */
    public final void startRefreshing(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Fragment.getString throws IllegalStateException if the fragment is not attached to a
     * context.
     */
    public final String getBaseUrl() {
        return this.getString(R.string.baseURL);
    }

    public final String getImgUrl() {
        return this.getString(R.string.imgURL);
    }

    /**
     * Returns false when the fragment is detached, the service is missing or there is no active
     * network. On API 23 and up only Wi-Fi or cellular transport counts, so an active
     * Ethernet-only network gives false.
     */
    public final boolean isNetworkAvailable() {
        boolean isAvailable = false;
        if (this.getActivity() != null) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        isAvailable = (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
                    }
                } else {
                    final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        // A network counts only if it is connected and of type TYPE_WIFI or TYPE_MOBILE.
                        isAvailable = (activeNetwork.isConnected() && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE));
                    }
                }
            }
        }
        return isAvailable;
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * The toast uses the given context, but it is shown only while the fragment has an activity;
     * when detached the message is dropped.
     */
    public final void showToast(final Context context, final String message) {
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a long toast, where showToast shows a short one.
     */
    public final void showToastMessage(final String message) {
        // Uses the stored context without an activity check. It is null until onCreate has run.

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
