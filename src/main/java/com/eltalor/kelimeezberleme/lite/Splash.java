/*
 * Shows the splash layout for about two seconds on a background thread, then opens MainActivity
 * and finishes itself.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

public class Splash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Thread splashThread = new Thread() {
            public void run() {
                try {
                        int waited = 0;
                        // The loop body runs once, because a single 2000 ms sleep brings waited to
                        // 2000. The finally block finishes the splash even when the sleep is
                        // interrupted and MainActivity is never started.
                        while(waited<2000){
                            sleep(2000);
                            waited+=2000;
                        }
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                } finally {
                    finish();
                }
            }
        };
        splashThread.start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
