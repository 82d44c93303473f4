package app.matchdetail;

import android.util.Log;

import app.chain.InterceptorChain;
import app.http.Interceptor;
import app.http.Request;
import app.http.Response;

public final class RetryInterceptor implements Interceptor {

    @Override
    public Response intercept(InterceptorChain chain) {
        //Request
        final Request originalRequest = chain.request;

        // Every attempt sends this copy, which has an empty Custom header and the original method
        // and body.
        Request.Builder requestBuilder = new Request.Builder(originalRequest)
                .header("Custom","")
                .method(originalRequest.method, originalRequest.body);

        final Request newRequest = requestBuilder.build();

        final Response response2 = chain.proceed(newRequest);

        //Retry up to 3 times while the response is not successful.
        Response response = response2;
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
