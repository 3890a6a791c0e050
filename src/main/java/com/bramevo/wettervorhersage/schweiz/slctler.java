/*
 * Maps Swiss city names to forecast page addresses and keeps the saved city in the SQLite table
 * TBLIL, which has one text column and is reached through VeriTabani. citynames and cityurl run in
 * parallel: the name at index i belongs to case i+1. Each table method opens its own helper.
 * tablosil empties the table, tabloilekle leaves a placeholder "AAA" row plus the city, and
 * tablobosalt leaves only the placeholder. tablooku adds a placeholder before reading, so it never
 * reads an empty table.
 */
package com.bramevo.wettervorhersage.schweiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class slctler {
	
String adid()
{
    return "ca-app-pub-0000000000000000/0000000000";
}
	
	/**
	 * Order matters: these 25 positions must stay aligned with cityurl's cases 1 to 25.
	 */
	String[] citynames={"Zürich",
 "Bern",
 "Lausanne",
 "Aarau",
 "St Gallen",
 "Genf",
 "Luzern",
 "Bellinzona",
 "Sion",
 "Fribourg Freiburg",
 "Liestal",
 "Solothurn",
 "Frauenfeld",
 "Chur",
 "Basel",
 "Neuchâtel",
 "Schwyz",
 "Zug",
 "Schaffhausen",
 "Delémont",
 "Herisau",
 "Stans",
 "Sarnen",
 "Altdorf",
 "Appenzell"
 };
	
 	/**
 	 * Returns the position of the first name containing the argument as a substring, so "Gallen"
 	 * finds "St Gallen" at 4. With no match it returns 0, the same as the first city, and an empty
 	 * argument also matches index 0.
 	 */
 	int cityindex(String cityname)
 	{
 		int gonderilecek=0;
 		for(int i=0;i<citynames.length;i++)
 		{
 			if(citynames[i].contains(cityname))
 			{
 				gonderilecek=i;
 				break;
 			}
 		}
 		return gonderilecek;
 	}

 	/**
 	 * Takes a one-based id; any value outside 1 to 25 falls to default and returns the empty
 	 * string.
 	 */
 	String cityurl(int cityid)
 	{
 		String urls="";
 		switch (cityid) {
 		case 1:
 			urls="http://www.zoover.ch/schweiz/zurich-kanton/zurich/wetter";
 			break;
 		case 2:
 			urls="http://www.zoover.ch/schweiz/schweizer-mittelland/bern/wetter";
 			break;
 		case 3:
 			urls="http://www.zoover.ch/schweiz/genfer-see-und-waadt-kanton/lausanne/wetter";
 			break;
 		case 4:
 			urls="http://www.zoover.ch/schweiz/basel-landschaft-kanton/aarau/wetter";
 			break;
 		case 5:
 			urls="http://www.zoover.ch/schweiz/ostschweiz/st-gallen/wetter";
 			break;
 		case 6:
 			urls="http://www.zoover.ch/schweiz/genf-kanton/genf/wetter";
 			break;
 		case 7:
 			urls="http://www.zoover.ch/schweiz/zentralschweiz/luzern/wetter";
 			break;
 		case 8:
 			urls="http://www.zoover.ch/schweiz/tessin-kanton/bellinzona/wetter";
 			break;
 		case 9:
 			urls="http://www.zoover.ch/schweiz/wallis-kanton/sion/wetter";
 			break;
 		case 10:
 			urls="http://www.zoover.ch/schweiz/freiburg-kanton/fribourg-freiburg/wetter";
 			break;
 		case 11:
 			urls="http://www.zoover.ch/schweiz/basel-landschaft-kanton/liestal/wetter";
 			break;
 		case 12:
 			urls="http://www.zoover.ch/schweiz/schweizer-mittelland/solothurn/wetter";
 			break;
 		case 13:
 			urls="http://www.zoover.ch/schweiz/ostschweiz/frauenfeld/wetter";
 			break;
 		case 14:
 			urls="http://www.zoover.ch/schweiz/graubunden-kanton/chur/wetter";
 			break;
 		case 15:
 			urls="http://www.zoover.ch/schweiz/basel-landschaft-kanton/basel/wetter";
 			break;
 		case 16:
 			urls="http://www.zoover.ch/schweiz/neuchatel-jura-berner-jura/neuchatel-und-umgebung/wetter";
 			break;
 		case 17:
 			urls="http://www.zoover.ch/schweiz/schweizer-mittelland/wangen-sz/wetter";
 			break;
 		case 18:
 			urls="http://www.zoover.ch/schweiz/zentralschweiz/zug/wetter";
 			break;
 		case 19:
 			urls="http://www.zoover.ch/schweiz/zurich-kanton/schaffhausen/wetter";
 			break;
 		case 20:
 			urls="http://www.zoover.ch/schweiz/neuchatel-jura-berner-jura/delemont/wetter";
 			break;
 		case 21:
 			urls="http://www.zoover.ch/schweiz/ostschweiz/teufen-ar/wetter";
 			break;
 		case 22:
 			urls="http://www.zoover.ch/schweiz/zentralschweiz/stans/wetter";
 			break;
 		case 23:
 			urls="http://www.zoover.ch/schweiz/zentralschweiz/sarnen/wetter";
 			break;
 		case 24:
 			urls="http://www.zoover.ch/schweiz/zentralschweiz/altdorf/wetter";
 			break;
 		case 25:
 			urls="http://www.zoover.ch/schweiz/ostschweiz/appenzell/wetter";
 			break;
 						

 		default:
 			break;
 		}

 		return urls;
 	}
 	
 	/**
 	 * Same substring search as cityindex, but returns the full stored name, or "city error" when
 	 * nothing matches.
 	 */
 	String findcity(String cityname)
 	{
 		String foundedcity="city error";
 		for(int i=0;i<citynames.length;i++)
 		{
 			if(citynames[i].contains(cityname))
 			{
 				foundedcity=citynames[i];
 				break;
 			}
 		}
 		return foundedcity;
 	}
 	
 	
 	
 	
 	
	/**
	 * Drops TBLIL and recreates it empty; callers add their rows afterwards.
	 */
	void tablosil(Context cont)
	{
			VeriTabani v1=new VeriTabani(cont);
			
			
			SQLiteDatabase db=v1.getWritableDatabase();
				
				db.execSQL("DROP TABLE IF EXISTS TBLIL");
				db.execSQL("CREATE  TABLE TBLIL (IL_ADI TEXT NOT NULL);");
				v1.close();
	}
	/**
	 * Each call appends one more "AAA" row, so repeated calls build duplicates; tablooku's
	 * grouping collapses them.
	 */
	void tablobosekle(Context cont)
	{
			VeriTabani v1=new VeriTabani(cont);
			
			
			SQLiteDatabase db=v1.getWritableDatabase();
				
				db.execSQL("CREATE TABLE IF NOT EXISTS TBLIL (IL_ADI TEXT NOT NULL)");
				
				
		        ContentValues cv1 = new ContentValues();
				cv1.put("IL_ADI","AAA");
		
				
				db.insertOrThrow("TBLIL", null, cv1);
				v1.close();
	}
	void tablobosalt(Context cont)
	{
			VeriTabani v1=new VeriTabani(cont);
			
			
			SQLiteDatabase db=v1.getWritableDatabase();
				// tablosil works through its own helper instance; after it the table is empty, and
				// this method leaves exactly one "AAA" row.
				tablosil(cont);
				db.execSQL("CREATE TABLE IF NOT EXISTS TBLIL (IL_ADI TEXT NOT NULL)");
				ContentValues cv1 = new ContentValues();
				cv1.put("IL_ADI","AAA");
				
				db.insertOrThrow("TBLIL", null, cv1);
				v1.close();
	}
	void tabloilekle(Context cont,String gelenil)
	{
			VeriTabani v1=new VeriTabani(cont);
			
			
			SQLiteDatabase db=v1.getWritableDatabase();
			tablosil(cont);
			db.execSQL("CREATE TABLE IF NOT EXISTS TBLIL (IL_ADI TEXT NOT NULL)");
			ContentValues cv1 = new ContentValues();
			cv1.put("IL_ADI","AAA");
			db.insertOrThrow("TBLIL", null, cv1);
			// Putting the same key again replaces the value in cv1, so the second insert stores
			// only the city and the table ends as "AAA" plus the city.
			cv1.put("IL_ADI",gelenil);
			db.insertOrThrow("TBLIL", null, cv1);
			
			
			v1.close();
	}
	
	
	/**
	 * The result array is a field, so values from one tablooku call persist into the next call on
	 * the same instance; only slot 0 is ever written.
	 */
	String sonuc[]={"AAA","AAA","AAA","",""};
	String[] tablooku(Context cont)
	{
		VeriTabani v1=new VeriTabani(cont);
		SQLiteDatabase db=v1.getReadableDatabase();	
		// Adds a placeholder row before the query, so the table exists and holds at least one row.
		tablobosekle(cont);
				
		String [] kolonlar={"IL_ADI"};			
		// Grouping by IL_ADI returns each distinct name once.
		Cursor okunanlar=db.query("TBLIL", kolonlar, null, null, "IL_ADI", null, null);
			
		try
		{			
			if(okunanlar!=null)
			{
				// moveToFirst followed by moveToNext starts reading at the second row, and each
				// pass overwrites slot 0, so the last grouped row wins. With rows "AAA" then
				// "Bern", slot 0 becomes "Bern"; with only "AAA", the loop body never runs and
				// slot 0 keeps its earlier value.
				okunanlar.moveToFirst();
				while(okunanlar.moveToNext())
				{
							
					sonuc[0]=okunanlar.getString(okunanlar.getColumnIndex("IL_ADI"));
				}
				if(db.isOpen()){db.close();}
			}
			else
			{				
				sonuc[0]="AAA";		
			}
		}
		
		
		catch(Exception e)
		{
			sonuc[0]="AAA";
		}
		finally
		{			
			// The isClosed and isOpen checks keep these closes from repeating the db.close already
			// done in the try block.
			if(okunanlar!=null&&okunanlar.isClosed()==false){okunanlar.close();}
			if(db.isOpen()){db.close();}
		}		
		return sonuc;
	}	
	
}
