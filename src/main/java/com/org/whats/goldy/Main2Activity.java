/*
 * Middle screen of the flow: it reads the lang extra, fills its texts in Arabic (1) or English
 * (2), and shows a banner ad plus one reusable interstitial. Next passes the same lang value on to
 * Main3Activity, while Rate and More open store pages. Each of these button clicks starts its
 * target first and then shows the interstitial. The interstitial's listener reloads it after each
 * close or failed load, so one instance serves all clicks on this screen. The menu opens a privacy
 * policy page.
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

public class Main2Activity extends AppCompatActivity {
    Button btnNext, btnRate, btnMore;
    InterstitialAd inter;
    TextView txtTop, txtMid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Defaults to 0 when the extra is missing, which the branch below reports with a toast
        // while leaving the layout's own texts in place.
        int lang = getIntent().getIntExtra("lang", 0);
        // The banner string resource is passed as the app id for initialization; the banner and
        // the interstitial below share one AdRequest.
        MobileAds.initialize(this, getResources().getString(R.string.banner_Id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        inter = new InterstitialAd(this);
        inter.setAdUnitId(getResources().getString(R.string.interstitial_Id));
        inter.loadAd(adRequest);
        // A failed load requests again at once with a new request, and a closed ad reloads with
        // the shared one, so the next click has a fresh ad to show.
        inter.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                inter.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                inter.loadAd(adRequest);
            }
        });

        txtTop = findViewById(R.id.hiText);
        txtMid = findViewById(R.id.midText);

        btnNext = findViewById(R.id.btnNext);
        btnRate = findViewById(R.id.btnRate);
        btnMore = findViewById(R.id.btnMore);

        // Built once and reused on every Next click, carrying lang on so the last screen picks the
        // same language.
        final Intent i = new Intent(Main2Activity.this, Main3Activity.class);
        i.putExtra("lang", lang);

        // Any value other than 1 or 2 sets no text, and btnNext's label is not set here in any
        // branch.
        if (lang == 0){
            Toast.makeText(this, "Failed to Load Languages", Toast.LENGTH_SHORT).show();
        }else if (lang == 1){
            txtTop.setText(R.string.arTopExp);
            txtMid.setText(R.string.arMidExp);
            btnRate.setText(R.string.arBtnRate);
            btnMore.setText(R.string.arBtnMore);
        }else if (lang == 2){
            txtTop.setText(R.string.engTopExp);
            txtMid.setText(R.string.engMidExp);
            btnRate.setText(R.string.engBtnRate);
            btnMore.setText(R.string.engBtnMore);
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNext.setBackgroundColor(getResources().getColor(R.color.clicked));
                // The next screen starts first and the interstitial is shown afterwards.
                startActivity(i);
                inter.show();
            }
        });

        btnNext.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                // Returning true consumes hover events; the background is switched to the blue
                // drawable and never switched back.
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
            public void onClick(View v) {
                btnMore.setBackgroundColor(getResources().getColor(R.color.clicked));
                Intent pp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
                startActivity(pp);
                inter.show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
}
