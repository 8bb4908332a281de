/*
 * Shows the favorites stored by FavoriteDatabaseHelper in a ListView under a pink action bar with
 * a custom title view and favorite icon. onCreate sets up the bar, opens the helper and finds the
 * list, then calls initData, whose task binds a CustomCursorFavoriteAdapter to the helper's
 * full-table cursor. onDestroy releases the cursor, the adapter and the helper, in that order.
 */
package com.melralio.lss;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melralio.adapter.CustomCursorFavoriteAdapter;
import com.melralio.sqlite.FavoriteDatabaseHelper;

public class Favorite extends AppCompatActivity {


    private AlertDialog.Builder alertDialog;
    private FavoriteDatabaseHelper favoriteDatabaseHelper;
    Intent intent;
    private TextView customTitle;
    private CustomCursorFavoriteAdapter customAdapter;
    public ProgressDialog progressDialog;
    private TextView tvInternet;
    private ProgressBar progress;
    private ListView listviewFavorite;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_favorite);

        // The cast assumes action_bar_pink is a bitmap resource; any other drawable type throws
        // ClassCastException.
        BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.action_bar_pink);
        getSupportActionBar().setBackgroundDrawable(bg);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Inflated without a parent and shown only because custom views are enabled and the title
        // is hidden above.
        customTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.actionbar_layout_text, null);
        customTitle.setText(getString(R.string.my_favorite));
        getSupportActionBar().setCustomView(customTitle);
        getSupportActionBar().setIcon(R.drawable.ic_action_favorite);

        // Constructing the helper opens the database connection right away, before the list is
        // filled.
        favoriteDatabaseHelper = new FavoriteDatabaseHelper(this);
        listviewFavorite = (ListView) findViewById(R.id.listview_favorit_sms);



        initData();
    }

    @SuppressLint("NewApi")
    public void initData() {
        // doInBackground does no work, so the query in onPostExecute runs on the main thread; the
        // task only delays building the adapter until it posts its result.
        new AsyncTask < Void, Void, Void > () {
            protected void onPreExecute() {}
            protected void onPostExecute(Void result) {
                // Each call builds a new adapter over a fresh cursor from getAllData, replacing
                // any adapter already set on the list.
                customAdapter = new CustomCursorFavoriteAdapter(Favorite.this, favoriteDatabaseHelper.getAllData());
                listviewFavorite.setAdapter(customAdapter);
                customAdapter.notifyDataSetChanged();
            }
            protected Void doInBackground(Void...arg0) {
                return null;
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Before initData's task has run, its onPostExecute still reads favoriteDatabaseHelper.
        if (customAdapter != null) {
            // changeCursor(null) closes the adapter's current cursor before the helper's
            // connection is closed below.
            customAdapter.changeCursor(null);
            customAdapter.close();
            favoriteDatabaseHelper.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
