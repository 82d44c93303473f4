/*
 * Declares the app's HTTP GET endpoints for Retrofit; each returns a Call that does nothing until
 * it is enqueued or executed. The paths are relative, so they resolve against the base URL given
 * when the service is built. For the @QueryMap endpoints, each map entry becomes a query
 * parameter: SeriesPointsTableActivity sends {"seriesid": id} and so requests
 * "seriesPoints?seriesid=<id>". Reply bodies are converted into the model class named in each Call
 * type.
 */
package app.api;

import com.cricket.skyexchange.model.BattingListResponse;
import com.cricket.skyexchange.model.BowlingListResponse;
import com.cricket.skyexchange.model.InningsResponse;
import com.cricket.skyexchange.model.MatchInfo;
import com.cricket.skyexchange.model.MatchResultResponse;
import com.cricket.skyexchange.model.MatchStatsResponse;
import com.cricket.skyexchange.model.SeriesItem;
import com.cricket.skyexchange.model.UpcomingMatch;

import java.util.ArrayList;
import java.util.Map;

import app.response.UpcomingMatchResponse;
import items.MatchItem;
import responses.MatchListItem;
import responses.ScoreCardResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The REST API, relative to R.string.baseURL.
 */
public interface ApiService {
    @GET("matches")
    Call<ArrayList<MatchItem>> getMatches();

    @GET("upcomingMatches")
    Call<UpcomingMatchResponse> getUpcomingMatches();

    @GET("upcoming")
    Call<ArrayList<UpcomingMatch>> getUpcoming(@QueryMap Map<String, String> params);

    @GET("results")
    Call<MatchResultResponse> getMatchResults(@QueryMap Map<String, String> params);

    @GET("series")
    Call<ArrayList<SeriesItem>> getSeries();

    /**
     * Returns the same element type as getUpcoming, so SeriesPointsAdapter can show either list.
     */
    @GET("seriesPoints")
    Call<ArrayList<UpcomingMatch>> getSeriesPoints(@QueryMap Map<String, String> params);

    @GET("matchInfo")
    Call<ArrayList<MatchInfo>> getMatchInfo(@QueryMap Map<String, String> params);

    @GET("playerScores")
    Call<ScoreCardResponse> getPlayerScores(@QueryMap Map<String, String> params);

    @GET("batting")
    Call<BattingListResponse> getBattingList(@QueryMap Map<String, String> params);

    @GET("bowling")
    Call<BowlingListResponse> getBowlingList(@QueryMap Map<String, String> params);

    @GET("odds")
    Call<InningsResponse> getMatchOdds(@QueryMap Map<String, String> params);

    @GET("stats")
    Call<MatchStatsResponse> getMatchStats(@QueryMap Map<String, String> params);

    @GET("matchList")
    Call<ArrayList<MatchListItem>> getMatchList();
}
