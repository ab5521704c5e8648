/*
 * Menu screen that opens one of two games; each choice starts the target activity and closes this
 * one, and back returns to MainActivity.
 */
package com.eltalor.kelimeezberleme.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GamesActivity extends Activity {



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_games);
		
	}

	public void hangman(View view){
		KelimeEzberle.currentPage=10;
		goPage(LevelActivity.class);
	}
	
	public void kelibul(View view){
		goPage(KelibulActivity.class);
	}
	
	/**
	 * Finishing right after the start leaves only the new screen on the back stack.
	 */
	public void goPage(Class page){
		startActivity(new Intent(this, page));
		 finish();
	}
	

	@Override
	public void onBackPressed() {
		 startActivity(new Intent(getApplicationContext(), MainActivity.class));
		 finish();
	}
	
}
