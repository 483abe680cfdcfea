/*
 * Last screen of the flow: it reads the lang extra passed on from Main2Activity, sets its texts in
 * Arabic (1) or English (2), and loads a banner and an interstitial ad. Its single button shows a
 * toast in the matching language, opens the store page of another app and then shows the
 * interstitial, which reloads itself after each close or failed load. Choosing the menu's privacy
 * item also shows the interstitial here.
 */
package com.org.whats.goldy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main3Activity extends AppCompatActivity {
    InterstitialAd inter;
    Button btnDown;
    TextView txtTop, txtMid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Final because the click listener below reads it; 0 means the extra was missing.
        final int lang = getIntent().getIntExtra("lang", 0);

        MobileAds.initialize(this, getResources().getString(R.string.banner_Id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        inter = new InterstitialAd(this);
        inter.setAdUnitId(getResources().getString(R.string.interstitial_Id));
        inter.loadAd(adRequest);
        // Both callbacks build a fresh request, so a failed or closed ad is replaced straight away
        // for the next click or menu choice.
        inter.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                inter.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                inter.loadAd(new AdRequest.Builder().build());
            }
        });

        txtTop = findViewById(R.id.hiText);
        txtMid = findViewById(R.id.midText);

        btnDown = findViewById(R.id.btnDown);

        // For 0 a toast reports the failure and the layout's default texts stay; other unknown
        // values set nothing.
        if (lang == 0){
            Toast.makeText(this, "Failed To Load Languages...", Toast.LENGTH_SHORT).show();
        }else if (lang == 1){
            txtTop.setText(R.string.arLast);
            txtMid.setText(R.string.arAskRate);
            btnDown.setText(R.string.arDownload);
        }else if (lang == 2){
            txtTop.setText(R.string.engLast);
            txtMid.setText(R.string.engAskRate);
            btnDown.setText(R.string.engDownload);
        }


        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked color is applied and stays, since nothing resets it when the user
                // comes back.
                btnDown.setBackgroundColor(getResources().getColor(R.color.clicked));
                // With lang 0 or any unknown value no toast appears, but the store page still
                // opens.
                if (lang == 1){
                    Toast.makeText(Main3Activity.this, "حمل آخر نسخة", Toast.LENGTH_SHORT).show();
                }else if (lang == 2){
                    Toast.makeText(Main3Activity.this, "Download Latest Version", Toast.LENGTH_SHORT).show();
                }

                Intent down = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                startActivity(down);
                inter.show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemAbout) {
            Toast.makeText(this, "Privacy Policy", Toast.LENGTH_SHORT).show();
            Intent pp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/exampledevelopers/privacy-policy"));
            startActivity(pp);
            // Unlike the other screens, the privacy choice here also shows the interstitial after
            // opening the page.
            inter.show();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

}
