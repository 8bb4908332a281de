/*
 * Stores favorite titles in one two-column SQLite table and offers insert, delete and full-table
 * query operations on it. The nested open helper creates the table on first open and, when the
 * version rises, drops and recreates it; the outer methods use the connection taken in the
 * constructor.
 */
package com.melralio.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds one writable connection to favorite.db, opened in the constructor and kept until close().
 */
public class FavoriteDatabaseHelper
{
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "favorite.db";
	private static final String TAG = FavoriteDatabaseHelper.class.getSimpleName();
	private static final String TABLE_NAME = "_table";
	public static final String FAVORITE_TABLE_COLUMN_ID = "_id";
	public static final String FAVORITE_TABLE_COLUMN_TITLE = "title";
	
	private DatabaseOpenHelper openHelper;
	private SQLiteDatabase database;

	public FavoriteDatabaseHelper(Context aContext)
	{
		this.openHelper = new DatabaseOpenHelper(aContext);
		// The first open runs DatabaseOpenHelper.onCreate; a later open with a higher
		// DATABASE_VERSION runs onUpgrade.
		this.database = openHelper.getWritableDatabase();
	}

	public void close()
	{
		openHelper.close();
	}

	public void insertData(String title)
	{
		ContentValues contentValues = new ContentValues();
		contentValues.put(FAVORITE_TABLE_COLUMN_TITLE, title);
		this.database.insert(TABLE_NAME, null, contentValues);
	}

	public void delete_byID(int item_id)
	{
		// Builds a where clause such as "_id=5"; an unknown id matches no row and nothing is
		// deleted.
		this.database.delete(TABLE_NAME, FAVORITE_TABLE_COLUMN_ID + "=" + item_id, null);
	}

	public void deleteAll()
	{
		String sql = String.format("delete from %s", TABLE_NAME);
		database.execSQL(sql);
	}

	public Cursor getAllData()
	{
		String sql  = "SELECT * FROM _table";
		Log.d(TAG, "getAllData SQL: " + sql);
		// The cursor includes the _id column that cursor adapters need; closing it is left to the
		// caller.
		return this.database.rawQuery(sql, null);
	}

	private class DatabaseOpenHelper extends SQLiteOpenHelper
	{
		public DatabaseOpenHelper(Context aContext)
		{
			super(aContext, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase sqLiteDatabase)
		{
			// Produces "CREATE TABLE _table( _id INTEGER PRIMARY KEY , title TEXT )"; INTEGER
			// PRIMARY KEY makes _id the rowid, so insertData gets ids assigned automatically.
			String sql = String.format("CREATE TABLE %s(" +" %s INTEGER PRIMARY KEY " +", %s TEXT" +  " )",
					TABLE_NAME, FAVORITE_TABLE_COLUMN_ID,FAVORITE_TABLE_COLUMN_TITLE);
			Log.d(TAG, "onCreate SQL: " + sql);
			sqLiteDatabase.execSQL(sql);
		}

		@Override
		public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
		{
			// Every stored favorite is lost on upgrade, since the table is dropped before onCreate
			// rebuilds it empty.
			String sql = String.format("DROP TABLE IF EXISTS %s", TABLE_NAME);
			Log.d(TAG, "onUpgrade SQL: " + sql);
			sqLiteDatabase.execSQL(sql);
			onCreate(sqLiteDatabase);
		}
	}
}
