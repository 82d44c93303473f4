package app.matchdetail;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //Request
        final Request originalRequest = chain.request();

        // Every attempt sends this copy, which has an empty Custom header and the original method
        // and body.
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .header("Custom","")
                .method(originalRequest.method(), originalRequest.body());


        final Request newRequest = requestBuilder.build();

        Response response = chain.proceed(newRequest);

        //Retry up to 3 times while the response is not successful.
        // At most four calls are made: the first plus three retries. The last response is returned
        // even if it failed.
        int tryCount = 0;
        while (!response.isSuccessful() && tryCount < 3) {

            Log.d("intercept", "Request is not successful - " + tryCount);

            tryCount++;
            // Each failed response is closed before the next attempt, so only the returned one
            // stays open.
            response.close();
            response = chain.proceed(newRequest);
        }
        return response;
    }
}
