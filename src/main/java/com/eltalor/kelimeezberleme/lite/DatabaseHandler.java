/*
 * Wraps one SQLite database through SQLiteOpenHelper. It holds a word table with each word's
 * translations, example sentence and learned flag, plus four result tables with the same columns
 * keyed by a level string. It also has small tables for language, version flag, first-run marks
 * and username. Each public method opens the database, does one insert, update or query, and
 * closes it again. The language, version and username tables are only appended to, and their
 * getters walk every row and return the last one read; integer codes 1 to 4 choose the result
 * table in updateLevel and getEslemeDetail.
 */
package com.eltalor.kelimeezberleme.lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
		// Database Version
		private static final int DATABASE_VERSION = 44;
	    // Database Name
		private static final String DATABASE_NAME = "Words_new";
		//table
		private static final String TABLE_WORDS = "tblwords_g";
		private static final String TABLE_FIRST = "tblfirst_g";
		
		private static final String TABLE_ESLEME_INFO = "tbleslemeinfo";
		private static final String TABLE_ENGTOTUR_INFO = "tblengtoturinfo";
		private static final String TABLE_MAKINGSENTENCES_INFO = "tblmakingsentencesinfo";
		private static final String TABLE_FILLING_INFO = "tblfillinginfo";
		private static final String TABLE_CHAT  = "tblchat";
		
		private static final String TABLE_LANG = "tbllang_g";
		private static final String TABLE_FULL_VERSION = "tblfullversion";
		
		//Columns names
		private static final String KEY_english = "english";
		private static final String KEY_turkish = "turkish";
		private static final String KEY_spanish = "spanish";
		private static final String KEY_sentences = "sentences";
		private static final String KEY_spaces = "spaces";
		private static final String KEY_arabic = "arabic";
		private static final String KEY_russian = "russian";
		private static final String KEY_french = "french";
		private static final String KEY_german = "german";
		private static final String KEY_italian = "italian";
		private static final String KEY_portugese = "portugese";
		private static final String KEY_japanese = "japanese";
		private static final String KEY_chinese = "chinese";
		private static final String KEY_hindi = "hindi";
		private static final String KEY_lang = "lang";
		private static final String KEY_first = "first";
		
		private static final String KEY_level = "level";
		private static final String KEY_true = "true";
		private static final String KEY_false = "false";
		private static final String KEY_asked = "asked";
		private static final String KEY_question = "question";
		private static final String KEY_isfull = "isfull";
		private static final String KEY_learned = "learned";
		private static final String KEY_unlndmeaning = "unlndmeaning";
		private static final String KEY_unlndword = "unlndword";
		private static final String KEY_username = "username";
		
		//table creation statements
		private static final String CREATE_TABLE_ESLEME = "CREATE TABLE IF NOT EXISTS " + TABLE_ESLEME_INFO
				+ " ( " + KEY_level + " TEXT, " + KEY_true + " TEXT, " + KEY_false + " TEXT, "
				+ KEY_question + " TEXT, " + KEY_asked + " TEXT " + " ) ";
		private static final String CREATE_TABLE_ENGTOTUR = "CREATE TABLE IF NOT EXISTS " + TABLE_ENGTOTUR_INFO
				+ " ( " + KEY_level + " TEXT, " + KEY_true + " TEXT, " + KEY_false + " TEXT, "
				+ KEY_question + " TEXT, " + KEY_asked + " TEXT " + " ) ";
		private static final String CREATE_TABLE_MAKINGSENTENCES = "CREATE TABLE IF NOT EXISTS " + TABLE_MAKINGSENTENCES_INFO
				+ " ( " + KEY_level + " TEXT, " + KEY_true + " TEXT, " + KEY_false + " TEXT, "
				+ KEY_question + " TEXT, " + KEY_asked + " TEXT " + " ) ";
		private static final String CREATE_TABLE_FILLING = "CREATE TABLE IF NOT EXISTS " + TABLE_FILLING_INFO
				+ " ( " + KEY_level + " TEXT, " + KEY_true + " TEXT, " + KEY_false + " TEXT, "
				+ KEY_question + " TEXT, " + KEY_asked + " TEXT " + " ) ";
		private static final String CREATE_TABLE_LANG = "CREATE TABLE IF NOT EXISTS " + TABLE_LANG
				+ " ( " + KEY_lang + " TEXT " + " ) ";
		private static final String CREATE_TABLE_FULL = "CREATE TABLE IF NOT EXISTS " + TABLE_FULL_VERSION
				+ " ( " + KEY_isfull + " TEXT " + " ) ";
		private static final String CREATE_TABLE_FIRST = "CREATE TABLE IF NOT EXISTS " + TABLE_FIRST
				+ " ( " + KEY_first + " TEXT " + " ) ";
		private static final String CREATE_TABLE_chat = "CREATE TABLE IF NOT EXISTS " + TABLE_CHAT
				+ " ( " + KEY_username + " TEXT " + " ) ";
	
	/**
	 * The name, factory and version arguments are not passed on; the fixed DATABASE_NAME and
	 * DATABASE_VERSION are used, exactly as in the one-argument constructor.
	 */
	public DatabaseHandler(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters, because getAllWords reads by index: 0 is english, 3 is sentences,
		// and tekSira picks any other column.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_WORDS 
				+ " ( "
				
				+ KEY_english + " TEXT, "  
				+ KEY_turkish + " TEXT, " 
				+ KEY_spanish + " TEXT, " 
				+ KEY_sentences + " TEXT, " 
				+ KEY_spaces + " TEXT, "
				+ KEY_russian + " TEXT, " 
				+ KEY_german + " TEXT, " 
				+ KEY_chinese + " TEXT, " 
				+ KEY_japanese + " TEXT, " 
				+ KEY_french + " TEXT, " 
				+ KEY_italian + " TEXT, " 
				+ KEY_arabic + " TEXT, " 
				+ KEY_portugese + " TEXT, " 
				+ KEY_hindi + " TEXT, " 
				+ KEY_learned + " TEXT "
				+ " ) ");
		db.execSQL(CREATE_TABLE_ESLEME);
		db.execSQL(CREATE_TABLE_ENGTOTUR);
		db.execSQL(CREATE_TABLE_MAKINGSENTENCES);
		db.execSQL(CREATE_TABLE_FILLING);
		
		db.execSQL(CREATE_TABLE_LANG);
		db.execSQL(CREATE_TABLE_FULL);
		
		db.execSQL(CREATE_TABLE_ESLEME);
		db.execSQL(CREATE_TABLE_FIRST);
		db.execSQL(CREATE_TABLE_chat);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Only the chat table is created on upgrade; IF NOT EXISTS leaves an existing one alone,
		// and every other table keeps its old schema and data.
		db.execSQL(CREATE_TABLE_chat);
	}
	
	// Adding new word
	public void addWords(String english, String turkish, String spanish, String sentences,
			String spaces,
			String russian, String german, String chinese, String japanese, String french,
			String italian , String arabic , String portugese , String hindi , String learned
			) {
		// Nothing checks for duplicates, so adding the same english twice stores two rows, and
		// updateWord would then change both of them.
		SQLiteDatabase db = this.getWritableDatabase();
 
		ContentValues values = new ContentValues();
		values.put(KEY_english, english); 
		values.put(KEY_turkish, turkish); 
		values.put(KEY_spanish, spanish); 
		values.put(KEY_sentences, sentences); 
		values.put(KEY_spaces, spaces); 
		values.put(KEY_russian, russian); 
		values.put(KEY_german, german); 
		values.put(KEY_chinese, chinese); 
		values.put(KEY_japanese, japanese); 
		values.put(KEY_french, french); 
		values.put(KEY_italian, italian); 
		values.put(KEY_arabic, arabic); 
		values.put(KEY_portugese, portugese); 
		values.put(KEY_hindi, hindi); 
		values.put(KEY_learned, learned); 
 
		// Inserting Row
		db.insert(TABLE_WORDS, null, values);
		db.close(); // Closing database connection
	}

	// Adding new level to every info table
		public void addEslemeLevel(String level, String true_, String false_,String question,String asked) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(KEY_level, level); 
			values.put(KEY_true, true_); 
			values.put(KEY_false, false_); 
			values.put(KEY_asked, asked); 
			values.put(KEY_question, question); 
	 
			// Inserting Row
			db.insert(TABLE_ESLEME_INFO, null, values);
			db.insert(TABLE_ENGTOTUR_INFO, null, values);
			db.insert(TABLE_MAKINGSENTENCES_INFO, null, values);
			db.insert(TABLE_FILLING_INFO, null, values);
			db.close(); // Closing database connection
		}

		// Adding username
				public void setUsername(String username) {
					SQLiteDatabase db = this.getWritableDatabase();
			 
					ContentValues values = new ContentValues();
					values.put(KEY_username, username); 
			 
					// Inserting Row
					db.insert(TABLE_CHAT, null, values);
					db.close(); // Closing database connection
				}

				// Getting last stored username
				public String getUsername () {
					String username = "";
					SQLiteDatabase db = this.getReadableDatabase();
							String selectQuery = "SELECT * FROM " + TABLE_CHAT +
									";";
							Cursor c = db.rawQuery(selectQuery, null);
							
							// Walks every row and keeps the last value; an empty table leaves
							// username as "".
							if (c.getCount() >= 1) {
								c.moveToFirst();
								do {
									username = c.getString(0);       		    		
				            	} while(c.moveToNext());
							}
							c.close();
					db.close();
					return username;
				}	

		//updating level results
		public void updateLevel (String level, String true_, String false_,String question,String asked,int table){
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues dt = new ContentValues();
			dt.put(KEY_level, level); 
			dt.put(KEY_true, true_); 
			dt.put(KEY_false, false_); 
			dt.put(KEY_question, question); 
			dt.put(KEY_asked, asked); 
			// level is compared as text, so it must be written the same way as in addEslemeLevel,
			// for example "3" rather than "03".
			String whereClause = KEY_level +"=?";
			String[] whereArgs = new String[] { level };
		    switch (table) {
				case 1:
					 	 db.update(TABLE_ESLEME_INFO, dt, whereClause,whereArgs);
					 	 break;
				case 2:
				 	db.update(TABLE_ENGTOTUR_INFO, dt, whereClause,whereArgs);
				 	break;
				case 3:
				 	db.update(TABLE_MAKINGSENTENCES_INFO, dt, whereClause,whereArgs);
				 	break;
				case 4:
				 	db.update(TABLE_FILLING_INFO, dt, whereClause,whereArgs);
				 	break;
		    }
			 db.close();
		}
		
	//get Levels detail information
		public String getEslemeDetail (int level,int kind) {
			String TABLE = "";
			// kind must be 1 to 4; any other value leaves TABLE empty, and the query then fails
			// with no table name.
			switch (kind) {
				case 1:
					TABLE = TABLE_ESLEME_INFO;break;
				case 2:
					TABLE = TABLE_ENGTOTUR_INFO;break;
				case 3:
					TABLE = TABLE_MAKINGSENTENCES_INFO;break;
				case 4:
					TABLE = TABLE_FILLING_INFO;break;
			}

			String detail = "";
			
			String selectQuery = "SELECT * FROM " + TABLE +
					" WHERE " + KEY_level + "='" + Integer.toString(level) +"'"+
					" ;";
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	Cursor c = db.rawQuery(selectQuery, null);
	    	String selected = "";
	        // If the level has no row, detail stays "" and is returned as is.
	        if (c.getCount() >= 1) { // if not empty
	        	c.moveToFirst();
	    		do {
	    			// Column 4 is asked, and only "yes" shows scores. Example: a row (3, 8, 2,
	    			// 100, yes) gives d_sayi + " : 8 " + y_sayi + " : 2"; any other value gives
	    			// MainActivity.not_solved.
	    			selected = c.getString(4);
	    			if(selected.equals("yes"))
	    			{
	    				detail = MainActivity.d_sayi + " : " + c.getString(1) +" " + MainActivity.y_sayi + " : " + c.getString(2);
	    			}
	    			else
	    			{
	    				detail = MainActivity.not_solved;
	    			}
	    			
	            } while (c.moveToNext());
	        }
	        c.close();
	        db.close();
			return detail;
		}
		
	//get Level count
	public int getLevelCount () {
		// Counts rows only in the first result table; addEslemeLevel fills all four together, so
		// this count stands for every exercise.
		int rowcount = 0;
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	Cursor cursor = db.query(TABLE_ESLEME_INFO,  // The table to query
	                null,               // The columns to return
	                null,               // The columns for the WHERE clause
	                null,           // The values for the WHERE clause
	                null,                   // don't group the rows
	                null,                   // don't filter by row groups
	                null               // The sort order
	                );
	        rowcount = cursor.getCount();
	        cursor.close();
	        db.close();
			return rowcount;
	}
	
	//storing version
		public void updateVersion(String isfull){
			// Inserts rather than updates, so the version table grows by one row per call and
			// getVersion reports the newest row read.
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues dt = new ContentValues();
			dt.put(KEY_isfull, isfull); 
			db.insert(TABLE_FULL_VERSION, null, dt);
			
			db.close();
		}
	
	//storing version
		public void setVersion(String isfull) {
			// Whichever branch runs, a new row holding isfull is appended, and getVersion returns
			// the last row read.
			if (!getLang().equals("")) { // if not empty
				updateVersion(isfull);
			}
			else
			{
				SQLiteDatabase db = this.getWritableDatabase();
		 
				ContentValues values = new ContentValues();
				values.put(KEY_isfull, isfull); 
		 
				// Inserting Row
				db.insert(TABLE_FULL_VERSION, null, values);
				db.close(); // Closing database connection
			}
		}
	
	// Getting last stored version
		public String getVersion () {
			String isfull = "";
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	String selectQuery = "SELECT * FROM " + TABLE_FULL_VERSION + ";";
	    	Cursor c = db.rawQuery(selectQuery, null);
	        // Walks every row and keeps the last value; with no rows, "" is returned.
	        if (c.getCount() >= 1) {
	        	c.moveToFirst();
	    		do {
	        		isfull = c.getString(0);       		    		
	            } while (c.moveToNext());
	        }
	        c.close();
	        db.close();
			return isfull;
		}
			
	
	// Adding language
		public void setLang (String lang) {
			SQLiteDatabase db = this.getWritableDatabase();
	 
			ContentValues values = new ContentValues();
			values.put(KEY_lang, lang); 
	 
			// Inserting Row
			db.insert(TABLE_LANG, null, values);
			db.close(); // Closing database connection
		}

	// Getting row count of first-run table
		public int getFirst () {
			// Returns how many rows updateFirst has added; 0 means none stored yet.
			int count = 0;
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	String selectQuery = "SELECT * FROM " + TABLE_FIRST + ";";
	    	Cursor c = db.rawQuery(selectQuery, null);
	        if (c.getCount() >= 1) {
	        	c.moveToFirst();
	    		do {
	        		count++;		    		
	            } while (c.moveToNext());
	        }
	        c.close();
	        db.close();
			return count;
		}
	
		// Getting last stored language
		public String getLang () {
			String s = "";
			SQLiteDatabase db = this.getReadableDatabase();
			
			// Any exception from the query is caught, leaving s as the value read so far, or "" if
			// none was read.
			try {
				Cursor cursor = db.query(TABLE_LANG,  // The table to query
		                null,               // The columns to return
		                null,               // The columns for the WHERE clause
		                null,           // The values for the WHERE clause
		                null,                   // don't group the rows
		                null,                   // don't filter by row groups
		                null               // The sort order
		                );
		        if (cursor.getCount() >= 1) {
		        	cursor.moveToFirst();
		    		do {
		    			s = cursor.getString(0);    		    		
		            } while (cursor.moveToNext());
		        }
		        cursor.close();
			} catch (Exception e) {
				// errors are ignored, the value read so far is returned
			}
			
	        db.close();
			return s;
		}
	
	//marking first run
		public void updateFirst (){
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			// The stored text is never read back; getFirst only counts the rows.
			values.put(KEY_first, "nooo"); 
			db.insert(TABLE_FIRST, null, values);
			db.close();
		}
		
		//updating word
		public void updateWord (String english, String learned ){
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues dt = new ContentValues();
			// english is written back with the value it is matched on, so only learned actually
			// changes, on every row with that english.
			dt.put(KEY_english, english);
			dt.put(KEY_learned, learned);
			 String whereClause = KEY_english +"=?";
			 db.update(TABLE_WORDS, dt, whereClause,new String[] { english });
			 db.close();
		}
	
	public ArrayList<HashMap<String, String>> getAllWords(int tekSira) {
		ArrayList<HashMap<String, String>> words;
		String selectQuery;
		words = new ArrayList<HashMap<String, String>>();
		selectQuery = "SELECT * FROM " + TABLE_WORDS
		+" WHERE "+ KEY_learned + "='false'"+" ;";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() > 1) {
			cursor.moveToFirst();
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				// Keys "0", "1" and "2" hold column 0, the tekSira column and column 3; tekSira
				// must lie between 0 and 14, the column indexes of the word table.
				map.put("0", cursor.getString(0));
				map.put("1", cursor.getString(tekSira));
				map.put("2", cursor.getString(3));
				words.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return words;
		}

}
