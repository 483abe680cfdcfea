/*
 * First screen after the language dialog: it receives lang from Splash, shows Arabic (1) or
 * English (2) greeting texts, and loads a banner and an interstitial ad. Next starts Main2Activity
 * with lang copied on, while Rate and More open store pages. Each of these clicks shows the
 * interstitial after starting its target. Both ads reload themselves when a load fails, and the
 * interstitial also reloads after it is closed. Back sends the task to the background and finishes
 * this screen.
 */
package com.org.whats.goldy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity{
    InterstitialAd inter;
    Button btnNext, btnRate, btnMore;
    TextView hiText, midText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // The initialization id here is a literal string, not the banner_Id resource that the
        // other screens pass.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        // Final so the banner's own failure listener below can reload it.
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        inter = new InterstitialAd(this);
        inter.setAdUnitId(getResources().getString(R.string.interstitial_Id));
        inter.loadAd(adRequest);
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

        // Only this screen retries the banner: each failed banner load sends a new request at
        // once.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adView.loadAd(new AdRequest.Builder().build());
            }
        });

        btnNext = findViewById(R.id.btnNext);
        btnRate = findViewById(R.id.btnRate);
        btnMore = findViewById(R.id.btnMore);

        hiText = findViewById(R.id.hiText);
        midText = findViewById(R.id.midText);

        // 0 when Splash did not set the extra; Splash's buttons send 1 for Arabic and 2 for
        // English.
        final int lang = getIntent().getIntExtra("lang", 0);
        // One intent serves every Next click, so Main2Activity always gets the lang this screen
        // was opened with.
        final Intent i = new Intent(MainActivity.this, Main2Activity.class);
        i.putExtra("lang", lang);

        if (lang == 0){
            Toast.makeText(this, "Failed To Load Languages", Toast.LENGTH_SHORT).show();
        }else if (lang == 1){
            hiText.setText(R.string.arHi);
            midText.setText(R.string.arMidText);
            btnRate.setText(R.string.arBtnRate);
            btnMore.setText(R.string.arBtnMore);
        }else if (lang == 2){
            hiText.setText(R.string.engHi);
            midText.setText(R.string.engMidText);
            btnRate.setText(R.string.engBtnRate);
            btnMore.setText(R.string.engBtnMore);
        }


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next changes no color here, unlike Rate and More; the interstitial is shown once
                // Main2Activity is started.
                startActivity(i);
                inter.show();
            }
        });

        btnNext.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                // The hover handler swaps in the blue drawable and consumes the event by returning
                // true.
                btnNext.setBackgroundResource(R.drawable.nextblue);
                return true;
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnRate.setBackgroundColor(getResources().getColor(R.color.clicked));
                Intent down = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.org.whats.goldy"));
                startActivity(down);
                inter.show();
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                btnMore.setBackgroundColor(getResources().getColor(R.color.clicked));
                Intent pp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developers"));
                startActivity(pp);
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
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back puts the whole task in the background instead of only closing this screen, and the
        // screen is then finished.
        this.moveTaskToBack(true);
        finish();
    }
}
