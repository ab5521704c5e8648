/*
 * Shows a list of grammar topics and, when an unlocked topic is tapped, loads its HTML page from
 * the app's assets into a WebView that takes the list's place. Two parallel arrays hold the shown
 * titles and the asset file names, and a row counts as unlocked when its index is at most the
 * title count minus MainActivity.ucretli. Unlocked rows get an arrow icon and locked rows a lock
 * icon; tapping a locked row asks whether to open the full version's store page. Back first swaps
 * from the page to the list, then returns to MainActivity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class KonularActivity extends Activity {
    ListView listView;
    RelativeLayout rlvy;
    WebView myweb;
    ArrayList<RowItem> rowList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konular);

        // Titles shown in the list; index i pairs with valuesUse[i], so both arrays must keep the
        // same length and order (29 entries each).
        final String values[] = {
                "Articles",
                "There is-There are",
                "İyelik eki",
                "Singular-Plural",
                "Have got-Has got",
                "Cumle Yapisi",
                "Verb",
                "Adjcetives",
                "Nouns",
                "Adverbs",
                "Prepositions",
                "Pronouns",
                "Modals",
                "Comparatives",
                "Superlative",
                "Imperative",
                "Conjunctions",
                "Soru kelimeleri",
                "Düzensiz Fiiller",
                "Simple Present Tense",
                "Simple Present Continious Tense",
                "Present Perfect Tense",
                "Present Perfect Continious Tense",
                "Simple Past Tense",
                "Simple Past Continious Tense",
                "Past Perfect Tense",
                "Simple Future Tense",
                "Simple Future Continious Tense",
                "Future Perfect Tense",
        };

        // Asset file names without the .html suffix, under gramer/.
        final String valuesUse[] = {
                "1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                "8",
                "9",
                "10",
                "11",
                "12",
                "13",
                "14",
                "15",
                "16",
                "17",
                "18",
                "19",
                "simplepresenttense",
                "simplepresentcontinuoustense",
                "presentperfecttense",
                "presentperfectcontinioustense",
                "simplepasttense",
                "simplepastcontinuoustense",
                "pastperfecttense",
                "simplefuturetense",
                "simplefuturecontinuoustense",
                "futureperfecttense",
        };


        rowList = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            RowItem item;
            // With 29 topics and ucretli at, say, 10, indices 0..19 are unlocked and 20..28
            // locked; the limit itself is unlocked because the test is <=.
            if (i <= values.length - MainActivity.ucretli)
                item = new RowItem(R.drawable.ikon, values[i], R.drawable.arrow);
            else
                item = new RowItem(R.drawable.ikon, values[i], R.drawable.lock);
            rowList.add(item);
        }

        LazyAdapter adapter = new LazyAdapter(getApplicationContext(), R.layout.listview, rowList);
        myweb = (WebView) findViewById(R.id.myweb);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeats the unlock test used when building the rows, so the icons and the click
                // behaviour stay consistent.
                if (position <= values.length - MainActivity.ucretli) {
                    myweb.loadUrl("file:///android_asset/gramer/" + valuesUse[position] + ".html");
                    listView.setVisibility(View.GONE);
                    myweb.setVisibility(View.VISIBLE);
                } else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(KonularActivity.this);
                    builder1.setMessage("Kolay İngilizce Full uygulamasını satın almak ister misiniz?");
                    builder1.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    builder1.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent coolMarket = new Intent(Intent.ACTION_VIEW);
                            // Opens the store listing of the full package through a market: URI.
                            coolMarket.setData(Uri.parse("market://details?id=com.eltalor.kelimeezberleme.full"));
                            startActivity(coolMarket);
                        }
                    });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Undoes the swap made when a topic was opened instead of leaving the screen.
        if (myweb.getVisibility() == View.VISIBLE) {
            myweb.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    public void addAdvert() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }
}
