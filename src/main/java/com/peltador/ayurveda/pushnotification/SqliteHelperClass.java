/*
 * Stores message strings in a one-column table in a local SQLite database at version 1. Each
 * insert, delete or read opens the database, does one operation and closes it again. An upgrade
 * drops the table and recreates it empty, so stored messages are lost.
 */
package com.peltador.ayurveda.pushnotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelperClass extends SQLiteOpenHelper{

	private static int DATABASE_VERSION=1;
	private static String DATABASE_NAME="ayurveda_database";

	//	table 1
	private String TABLE_NAME_ADS="ads_info";
	private String ADS_MESSAGE="ads_message";



	/**
	 * The table has no key or unique constraint, so inserting the same message twice stores two
	 * rows.
	 */
	private String	CREATE_ADS_INFO_TABLE="CREATE TABLE "+TABLE_NAME_ADS+" ("+ADS_MESSAGE+" TEXT  )";


	public SqliteHelperClass(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_ADS_INFO_TABLE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_ADS);
		onCreate(db);
	}
	public void insertMessage(String message){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(ADS_MESSAGE,message);

		db.insert(TABLE_NAME_ADS, null, values);

		db.close();
		
	}
	/**
	 * Deletes every row whose text exactly equals the message, so duplicates are removed together;
	 * a null message is bound as the text "null".
	 */
	public void deleteMessage(String message) {
		// Getting writable database
		SQLiteDatabase db = this.getWritableDatabase();
		// Deleting message record
		db.delete(TABLE_NAME_ADS, ADS_MESSAGE + " = ?", new String[] { String.valueOf(message) }); 
		db.close(); 
	} 


	public String getMessage() {
		String message="";
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT  * FROM " + TABLE_NAME_ADS ;
		Cursor cursor = db.rawQuery(query, null);
		// Each row overwrites message, so the last row the cursor returns wins; with rows "a" then
		// "b" the result is "b", and an empty table returns "".
		if(cursor.moveToFirst()){

			do{
				message=cursor.getString(cursor.getColumnIndex(ADS_MESSAGE));

			}while(cursor.moveToNext());
		}
		cursor.close();
		db.close(); 
		return message;


	}
}
