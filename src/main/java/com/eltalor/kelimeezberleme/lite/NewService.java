/*
 * Declares an IntentService, named through its constructor, whose handler leaves each delivered
 * intent unprocessed.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.IntentService;
import android.content.Intent;

public class NewService extends IntentService {

    public NewService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
