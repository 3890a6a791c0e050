/*
 * SQLite helper for the database file iller.db at version 1, holding one table TBLIL with a single
 * non-null text column of city names.
 */
package com.bramevo.wettervorhersage.schweiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VeriTabani extends SQLiteOpenHelper
{
	public VeriTabani(Context cont)
	{
		super(cont, "iller.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS TBLIL (IL_ADI TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int eski, int yeni)
	{
	}
}
