/*
 * Lets the user pick one of eleven languages from a spinner and stores it as a two-letter code
 * through DatabaseHandler. onCreate reads the stored code and moves the spinner to the matching
 * position, and onItemSelected maps a position back to its code, saves it and copies the stored
 * value into MainActivity.deviceLocale. The remaining handlers open store links taken from
 * MainActivity, start an email, or return to MainActivity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class SettingsActivity extends Activity implements AdapterView.OnItemSelectedListener {

    Spinner langSpinner;
    ArrayList<String> langList;
    DatabaseHandler dh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        langSpinner = (Spinner) findViewById(R.id.spinner1);
        // The order of these names fixes the spinner positions, and both switches below must list
        // the codes in that same order, for example position 2 is German and de.
        langList = new ArrayList<String>();
        langList.add("Turkish");
        langList.add("Russian");
        langList.add("German");
        langList.add("Spanish");
        langList.add("Chinese");
        langList.add("Japanese");
        langList.add("French");
        langList.add("Italian");
        langList.add("Arabic");
        langList.add("Portugese");
        langList.add("Hindi");

        ArrayAdapter<String> langSpinnerAdapter;
        langSpinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, langList);
        langSpinnerAdapter.setDropDownViewResource(R.layout.android_dropdown_item);

        langSpinner.setAdapter(langSpinnerAdapter);
        langSpinner.setOnItemSelectedListener(this);

        String lang;
        dh = new DatabaseHandler(getApplicationContext());
        lang = dh.getLang();

        // A code not listed here calls no setSelection, so the spinner keeps its default first
        // entry, Turkish.
        switch (lang){
        case  "tr":
            langSpinner.setSelection(0);
            break;
        case  "ru":
            langSpinner.setSelection(1);
            break;
        case  "de":
            langSpinner.setSelection(2);
            break;
        case  "es":
            langSpinner.setSelection(3);
            break;
        case  "zh":
            langSpinner.setSelection(4);
            break;
        case  "ja":
            langSpinner.setSelection(5);
            break;
        case  "fr":
            langSpinner.setSelection(6);
            break;
        case  "it":
            langSpinner.setSelection(7);
            break;
        case  "ar":
            langSpinner.setSelection(8);
            break;
        case  "pt":
            langSpinner.setSelection(9);
            break;
        case  "hi":
            langSpinner.setSelection(10);
            break;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection writes through a fresh DatabaseHandler; positions 0 to 10 map to codes in
        // langList order and any other position writes nothing.
        dh = new DatabaseHandler(getApplicationContext());
        switch (position) {
            case 0:
                dh.setLang("tr");
                break;
            case 1:
                dh.setLang("ru");
                break;
            case 2:
                dh.setLang("de");
                break;
            case 3:
                dh.setLang("es");
                break;
            case 4:
                dh.setLang("zh");
                break;
            case 5:
                dh.setLang("ja");
                break;
            case 6:
                dh.setLang("fr");
                break;
            case 7:
                dh.setLang("it");
                break;
            case 8:
                dh.setLang("ar");
                break;
            case 9:
                dh.setLang("pt");
                break;
            case 10:
                dh.setLang("hi");
                break;
        }
        // deviceLocale is read back from storage rather than taken from the switch, so it holds
        // whatever getLang returns after the write.
        MainActivity.deviceLocale = dh.getLang();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {  }

    public void english(View view){
        // ACTION_VIEW with the store URL lets the system pick an app to open it; german and
        // spanish do the same with their own URLs.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MainActivity.englishStoreUrl));
        startActivity(intent);
    }

    public void german(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MainActivity.germanStoreUrl));
        startActivity(intent);
    }

    public void spanish(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MainActivity.spanishStoreUrl));
        startActivity(intent);
    }

    public void email (View view){
        // ACTION_SEND with text/plain hands the recipient array and the app name as subject to a
        // mail app.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, MainActivity.app_name);
        startActivity(emailIntent);
    }

    public void goPage(Class c) {
        // Opens the given activity and finishes this one so it leaves the back stack.
        Intent intent = new Intent(this, c);
        startActivity(intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back always reopens MainActivity and finishes settings instead of just popping this
        // screen.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
