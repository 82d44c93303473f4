/*
 * Shows one series' match rows. The title comes from the "SeriesTitle" extra, and the "SeriesId"
 * extra is sent as the seriesid query parameter of getSeriesPoints. The request is enqueued, and
 * on Android Retrofit runs the callback on the main thread, so the callback can set the
 * RecyclerView's adapter directly. Rows appear only when the reply has a body.
 */
package com.cricket.skyexchange.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cricket.skyexchange.R;
import com.cricket.skyexchange.model.UpcomingMatch;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.SeriesPointsAdapter;
import app.matchdetail.BaseFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A series' points table: its title over the rows of getSeriesPoints.
 */
public class SeriesPointsTableActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_points);
        TextView title = findViewById(R.id.seriesTitle);
        title.setText(getIntent().getStringExtra("SeriesTitle"));
        RecyclerView recycler = findViewById(R.id.pointsRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, String> params = new HashMap<>();
        // The intent must carry "SeriesId"; a missing extra puts null in the map, which Retrofit
        // refuses.
        params.put("seriesid", getIntent().getStringExtra("SeriesId"));
        // BaseFragment builds the ApiService; its createApiService uses no fragment state.
        new BaseFragment().createApiService(getString(R.string.baseURL)).getSeriesPoints(params)
                .enqueue(new Callback<ArrayList<UpcomingMatch>>() {
                    @Override
                    public void onResponse(Call<ArrayList<UpcomingMatch>> call, Response<ArrayList<UpcomingMatch>> response) {
                        // A non-success reply has a null body, so no adapter is set and the list
                        // stays blank with no message; only a network or conversion failure
                        // reaches onFailure.
                        if (response.body() != null) {
                            // Each row's logo URLs are teamURL followed by the logo name.
                            recycler.setAdapter(new SeriesPointsAdapter(SeriesPointsTableActivity.this,
                                    new ArrayList<Object>(response.body()), getString(R.string.teamURL)));
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<UpcomingMatch>> call, Throwable t) {
                        // Shows the weak-connection message briefly; the request is not retried.
                        Toast.makeText(SeriesPointsTableActivity.this, R.string.inter_conn_weak, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
