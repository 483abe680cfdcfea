/*
 * Launch screen: it first checks that the running package name matches the one assembled from
 * three parts, then shows a progress bar and a loading toast. After 4000 ms the bar is hidden and
 * a language dialog appears that reopens itself whenever it is cancelled or dismissed. Each dialog
 * button stores lang 1 (Arabic) or 2 (English) in one shared intent and starts MainActivity.
 */
package com.org.whats.goldy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

public class Splash extends AppCompatActivity {
    ProgressBar pb;
    final Handler handler = new Handler();

    String packagePartOrg = "com.org";
    String packagePartWhats = ".whats";
    String packagePartGoldy = ".goldy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Concatenating the three fields gives com.org.whats.goldy, which is compared below with
        // getPackageName().
        String PackageName = (packagePartOrg+packagePartWhats+packagePartGoldy).toString();
        String myPN = getPackageName();

        // Deliberately crash when running under a different package name
        if (myPN.compareTo(PackageName.toString()) != 0) {
            String packageName = null;
            packageName.getBytes();
        }

        Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
        pb = findViewById(R.id.progressBar);
        // Shared by both buttons; putExtra replaces the earlier lang, so the last button pressed
        // decides the value sent.
        final Intent intent = new Intent(Splash.this, MainActivity.class);


        // Inflated with no parent because the dialog supplies its own container.
        View langView = getLayoutInflater().inflate(R.layout.langlayout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(langView);
        final AlertDialog alertDialog = builder.create();

        final Button btnArab = langView.findViewById(R.id.btnArab);
        final Button btnEng = langView.findViewById(R.id.btnEng);

        btnArab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Splash.this, "مرحبا", Toast.LENGTH_SHORT).show();
                btnArab.setBackgroundColor(getResources().getColor(R.color.clicked));
                intent.putExtra("lang", 1);
                startActivity(intent);
            }
        });

        btnEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Splash.this, "Welcome", Toast.LENGTH_SHORT).show();
                btnEng.setBackgroundColor(getResources().getColor(R.color.clicked));
                intent.putExtra("lang", 2);
                startActivity(intent);
            }
        });

        // Reopening on cancel, and on dismiss below, keeps the dialog on screen after back presses
        // or outside touches.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                alertDialog.show();
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                alertDialog.show();
            }
        });

        // The dialog waits 4000 ms so the progress bar shows first; the Handler was created on the
        // main thread, so run() can touch views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.GONE);
                alertDialog.show();
            }
        }, 4000);

    }

    @Override
    protected void onDestroy() {
        // A closed screen has no window for the pending dialog, so drop the delayed show.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
