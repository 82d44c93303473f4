/*
 * Tests RetryInterceptor by placing it in front of a second interceptor that records each request
 * reaching it and builds a response, so no network is used. Both tests read the recorded `sent`
 * list to count attempts and to inspect what each attempt carried.
 */
package app.matchdetail;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class RetryInterceptorTest {
    /**
     * Every request that got past RetryInterceptor, in order. JUnit builds a new instance for each
     * test method, so each test starts with an empty list.
     */
    private final List<Request> sent = new ArrayList<>();

    /**
     * A client whose calls pass RetryInterceptor, then answer the given codes in turn (the last one
     * repeats) without a network.
     */
    private OkHttpClient client(int... codes) {
        return new OkHttpClient.Builder().addInterceptor(new RetryInterceptor()).addInterceptor(chain -> {
            sent.add(chain.request());
            // sent.size() has already grown by one here, so call n answers codes[min(n, length) -
            // 1]. For (503, 200), call 1 gets 503 and call 2 gets 200. For (500), call 5 would get
            // codes[0] = 500.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                    .code(codes[Math.min(sent.size(), codes.length) - 1])
                    .body(ResponseBody.create(null, "")).build();
        }).build();
    }

    @Test
    public void failingCallIsMadeAtMostFourTimesWithTheCustomHeader() throws Exception {
        // The single code 500 repeats for every call, so the number of attempts depends only on
        // when the interceptor gives up.
        Response response = client(500).newCall(new Request.Builder().url("http://127.0.0.1/x").build()).execute();
        assertEquals(500, response.code());
        // Four requests reached the fake server, which is the first try plus three retries.
        assertEquals(4, sent.size());
        for (Request request : sent) {
            // Every attempt, the first one included, carries the header "Custom" with an empty
            // value.
            assertEquals("", request.header("Custom"));
        }
    }

    @Test
    public void retriesStopAtTheFirstSuccessKeepingMethodAndBody() throws Exception {
        RequestBody body = RequestBody.create(MediaType.get("text/plain"), "score");
        Response response = client(503, 200).newCall(new Request.Builder().url("http://127.0.0.1/x").post(body).build()).execute();
        assertEquals(200, response.code());
        assertEquals(2, sent.size());
        // The second attempt is still a POST and carries the body built above, so a retry does not
        // drop the method or the payload.
        assertEquals("POST", sent.get(1).method());
        assertEquals(body, sent.get(1).body());
    }
}
