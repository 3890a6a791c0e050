/*
 * Shows a 14-day forecast for one Swiss city and lets the user save or clear that city as the
 * stored choice. onCreate reads the intent extra "deneme", whose last character is a saved flag
 * and whose remaining text is the city name. It then adds a banner ad, starts MyTask and wires the
 * button to slctler's table methods. MyTask downloads the city's page on a background thread and
 * scrapes two forecast tables into one "ğğğ"-separated string. onPostExecute splits that string
 * back into list rows, so the field layout is the contract between the two halves and both must
 * change together.
 */
package com.bramevo.wettervorhersage.schweiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class havaliste extends Activity
{
	/**
	 * The activity itself as a Context, captured by the click listener for slctler's database
	 * calls.
	 */
	Context cont=this;
	private ProgressDialog mProgressDialog;
	ArrayAdapter<String> adapter;
	/**
	 * Current saved flag, "1" or "0"; each click flips it so the next click does the opposite
	 * action.
	 */
	String kontrol;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {       		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.havaliste);  
		
		Button buton1=(Button)findViewById(R.id.button1);
		
		slctler slct =new slctler();

		
		/////////reklam
		  LinearLayout layout = (LinearLayout)findViewById(R.id.reklam1);
			// The banner is added to the reklam1 container and its ad request is loaded at once;
			// SMART_BANNER takes its size from the screen width.
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(AD_UNIT_ID);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		
		// The download starts before the extra is read here; MyTask reads the same extra again on
		// its own thread.
		new MyTask().execute();
			
		// The launching intent must carry extras with "deneme"; if getExtras() returns null this
		// line throws. For example, "Bern1" means the city Bern, already saved.
		final String edtgelenilk=getIntent().getExtras().getString("deneme");
		
		
		
		// the last character of the extra tells whether the city is already saved
		kontrol=edtgelenilk.substring(edtgelenilk.length()-1, edtgelenilk.length());
		
		if(kontrol.equals("1"))
		{
			buton1.setText("löschen");
		}
		
		buton1.setOnClickListener(new View.OnClickListener() 
		{        	
		@Override
		public void onClick(View v) 
		{		
		
			// With flag "0" the city is saved without its flag character, so "Bern0" stores
			// "Bern"; otherwise the table is reset to its single placeholder row.
			if (kontrol.equals("0"))			
			{	
				slct.tabloilekle(cont,edtgelenilk.substring(0, edtgelenilk.length()-1));
				buton1.setText("löschen");
				kontrol="1";
			}
			else
			{
				slct.tablobosalt(cont);
				buton1.setText("speichern");
				kontrol="0";
			}
			
		
		}
		});	
	
	}
	
	
	
	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected; each check fetches the network info again.
	 */
	public boolean internetErisimi()
	{
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())
		{	return true;	}
		else	{	return false;	}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean retVal = true;
	    switch (item.getItemId()) 
	    {	       
	    // Rate opens the app's store listing through ACTION_VIEW; any other item goes to the
	    // default handling, and that result is returned.
	    case R.id.Rate:			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("https://play.google.com/store/apps/details?id=com.example.weatherapp"));
			startActivity(browserIntent);			
			break;	        

        default:
            retVal = super.onOptionsItemSelected(item);
            break;
	}
	return retVal;
	}
	
	
	/**
	 * The background fetch and parse; its String result holds either 56 forecast fields plus the
	 * city name, or the fixed error text.
	 */
	class MyTask extends AsyncTask<Void,Void,String> 
	{
		ProgressDialog pd=null;
		String sonuc="";
		
		@Override
		protected void onPreExecute() {pd=new ProgressDialog(havaliste.this);pd.setMessage("Running...");}
		@Override
		protected String doInBackground(Void...params) {
		
		Document doc;
		try {	
			
			final String edtgelenilk=getIntent().getExtras().getString("deneme");
			// Strips the flag character, for example "St Gallen1" becomes "St Gallen".
			final String edtgelen=edtgelenilk.substring(0, edtgelenilk.length()-1);
			slctler slct =new slctler();
			
			// cityindex counts from 0 while cityurl's cases start at 1, hence the +1: "Bern" gives
			// index 1 and cityurl(2). A name that matches nothing gives index 0 and so the first
			// city's page.
			int cityind=slct.cityindex(edtgelen);
			String il=slct.cityurl(cityind+1);
	         
			doc = Jsoup.connect(il).userAgent("Mozilla").get();	
			
			// Matches only tables whose class attribute is exactly "weather distance"; the first
			// is read here and the second further down. With fewer matching tables, get() throws
			// and the catch below returns the error text.
			Elements tablolar=doc.select("table[class=weather distance]");
			
			Elements satirlar=tablolar.get(0).getElementsByTag("tr");
			
			
			Elements trsifir=null;
			Elements trbir=null;
			Elements triki=null;
			int sira=0;
		// Only the first three rows are kept: row 0's th cells carry day, icon and temperature,
		// and rows 1 and 2 each give one td text per day. Later rows are ignored; if a row is
		// missing, its variable stays null and the loops below throw.
		for (Element header : satirlar) 
			{
				switch (sira) 
				{
				case 0:
					trsifir=header.getElementsByTag("th");
					sira++;
					break;
				case 1:
					trbir = header.getElementsByTag("td");
					sira++;
					break;
				case 2:
					triki = header.getElementsByTag("td");
					sira++;
					break;
				default:

					break;
				}			
    				       			              
				
			}
		// Sixteen slots prefilled with "error" so a day the page lacks still yields a field; more
		// than sixteen cells overflow the array and end in the error path.
		String[] gun = {"error","error","error","error","error","error","error","error","error","error","error","error","error","error","error","error",};
		String[] sicaklik = new String[16];
		    sicaklik[0]="error";
		    sicaklik[1]="error";
		    sicaklik[2]="error";
		    sicaklik[3]="error";
		    sicaklik[4]="error";
		    sicaklik[5]="error";
		    sicaklik[6]="error";
		    sicaklik[7]="error";
		    sicaklik[8]="error";
		    sicaklik[9]="error";
		    sicaklik[10]="error";
		    sicaklik[11]="error";
		    sicaklik[12]="error";
		    sicaklik[13]="error";
		    sicaklik[14]="error";
		    sicaklik[15]="error";	
		    
	    String[] resim = {"error","error","error","error","error","error","error","error","error","error","error","error","error","error","error","error",};
		String[] durum = {"error","error","error","error","error","error","error","error","error","error","error","error","error","error","error","error",};
		    
		int sayim=0;
		for (Element baslik : trsifir)
		{			
			gun[sayim]=baslik.text();
			
			// The first span's class, minus its first six characters, becomes the drawable name
			// looked up in onPostExecute; a shorter class throws. The same span's title is kept as
			// the temperature text.
			resim[sayim]=baslik.select("span").first().attr("class");
		    resim[sayim]=resim[sayim].substring(6);
			
			sicaklik[sayim]=baslik.select("span").first().attr("title");
		
		    
		    
		    sayim++;
		}		
		sayim=0;
		
		
		for (Element header : trbir) 
			{
				durum[sayim]=header.text();
				sayim++;
			}
		sayim=0;
		
		for (Element header : triki) 
			{
			    // Joins the second row onto the first by column position, so "a" and "b" give "a /
			    // b".
			    durum[sayim]=durum[sayim]+" / "+header.text();
				sayim++;
			}
		
	  

		// Repeats the same three-row scrape on the second matching table, filling the arrays
		// ending in 1.
		Elements tablolar1=doc.select("table[class=weather distance]");
		
		Elements satirlar1=tablolar1.get(1).getElementsByTag("tr");
		
		
		Elements trsifir1=null;
		Elements trbir1=null;
		Elements triki1=null;
		int sira1=0;
	for (Element header : satirlar1) 
		{
			switch (sira1) 
			{
			case 0:
				trsifir1=header.getElementsByTag("th");
				sira1++;
				break;
			case 1:
				trbir1 = header.getElementsByTag("td");
				sira1++;
				break;
			case 2:
				triki1 = header.getElementsByTag("td");
				sira1++;
				break;
			default:

				break;
			}			
			       			              
			
		}
	String[] gun1 = {"error","error","error","error","error","error","error","error","error","error","error","error","error","error","error","error",};
	String[] sicaklik1 = new String[16];
	    sicaklik1[0]="error";
	    sicaklik1[1]="error";
	    sicaklik1[2]="error";
	    sicaklik1[3]="error";
	    sicaklik1[4]="error";
	    sicaklik1[5]="error";
	    sicaklik1[6]="error";
	    sicaklik1[7]="error";
	    sicaklik1[8]="error";
	    sicaklik1[9]="error";
	    sicaklik1[10]="error";
	    sicaklik1[11]="error";
	    sicaklik1[12]="error";
	    sicaklik1[13]="error";
	    sicaklik1[14]="error";
	    sicaklik1[15]="error";	
	    
String[] resim1 = {"error","error","error","error","error","error","error","error","error","error","error","error","error","error","error","error",};
String[] durum1 = {"error","error","error","error","error","error","error","error","error","error","error","error","error","error","error","error",};
	    
	int sayim1=0;
	for (Element baslik : trsifir1)
	{			
		gun1[sayim1]=baslik.text();
		
		resim1[sayim1]=baslik.select("span").first().attr("class");
	    resim1[sayim1]=resim1[sayim1].substring(6);
		
		sicaklik1[sayim1]=baslik.select("span").first().attr("title");
	
	    
	    
	    sayim1++;
	}		
	sayim1=0;
	
	
	for (Element header : trbir1) 
		{
			durum1[sayim1]=header.text();
			sayim1++;
		}
	sayim1=0;
	
	for (Element header : triki1) 
		{
			durum1[sayim1]=durum1[sayim1]+" / "+header.text();
			sayim1++;
		}
		
		
		// 14 days of four fields each, separated by "ğğğ", followed by the city name
		sonuc =gun[0]+"ğğğ"+sicaklik[0]+"ğğğ"+resim[0]+"ğğğ"+durum[0]+"ğğğ";
		sonuc =sonuc+gun[1]+"ğğğ"+sicaklik[1]+"ğğğ"+resim[1]+"ğğğ"+durum[1]+"ğğğ";
    	sonuc =sonuc+gun[2]+"ğğğ"+sicaklik[2]+"ğğğ"+resim[2]+"ğğğ"+durum[2]+"ğğğ";
    	sonuc =sonuc+gun[3]+"ğğğ"+sicaklik[3]+"ğğğ"+resim[3]+"ğğğ"+durum[3]+"ğğğ";
    	sonuc =sonuc+gun[4]+"ğğğ"+sicaklik[4]+"ğğğ"+resim[4]+"ğğğ"+durum[4]+"ğğğ";
    	sonuc =sonuc+gun[5]+"ğğğ"+sicaklik[5]+"ğğğ"+resim[5]+"ğğğ"+durum[5]+"ğğğ";
    	sonuc =sonuc+gun[6]+"ğğğ"+sicaklik[6]+"ğğğ"+resim[6]+"ğğğ"+durum[6]+"ğğğ";
    	
    	sonuc =sonuc+gun1[0]+"ğğğ"+sicaklik1[0]+"ğğğ"+resim1[0]+"ğğğ"+durum1[0]+"ğğğ";
		sonuc =sonuc+gun1[1]+"ğğğ"+sicaklik1[1]+"ğğğ"+resim1[1]+"ğğğ"+durum1[1]+"ğğğ";
    	sonuc =sonuc+gun1[2]+"ğğğ"+sicaklik1[2]+"ğğğ"+resim1[2]+"ğğğ"+durum1[2]+"ğğğ";
    	sonuc =sonuc+gun1[3]+"ğğğ"+sicaklik1[3]+"ğğğ"+resim1[3]+"ğğğ"+durum1[3]+"ğğğ";
    	sonuc =sonuc+gun1[4]+"ğğğ"+sicaklik1[4]+"ğğğ"+resim1[4]+"ğğğ"+durum1[4]+"ğğğ";
    	sonuc =sonuc+gun1[5]+"ğğğ"+sicaklik1[5]+"ğğğ"+resim1[5]+"ğğğ"+durum1[5]+"ğğğ";
    	// The city name follows the last separator, so it is the final split field, index 56 (14
    	// days times 4 fields).
    	sonuc =sonuc+gun1[6]+"ğğğ"+sicaklik1[6]+"ğğğ"+resim1[6]+"ğğğ"+durum1[6]+"ğğğ"+edtgelen;
    	
    	    	
		}  
	    
		
		catch (IOException | RuntimeException e1) 
			{				
				e1.printStackTrace();
				sonuc = "hata oluştu";	
			} 
			return sonuc;
		 }
			@Override
			protected void onPostExecute(String result) 
			{	
				try {
					
					// Splitting the error text yields a single element, so alanlar[56] throws and
					// the catch below takes over.
					String [] alanlar= result.split("ğğğ");
					TextView baslik=(TextView)findViewById(R.id.textView1);
					baslik.setText(alanlar[56]);
					
					
					List<HashMap<String, String>> listinfo= new ArrayList<HashMap<String, String>>();
					
						// Day i reads fields i*4 to i*4+3; day 2, for example, uses fields 8 to
						// 11.
						for(int i=0;i<14;i++)
						{
							HashMap<String,String> hm= new HashMap<String, String>();
							hm.put("tarih", alanlar[i*4]);
							
							
							String resimadi =alanlar[i*4+2];
							// getIdentifier returns 0 when no drawable has that name; the id is
							// stored as text for SimpleAdapter to bind to the hava view.
							int id=getResources().getIdentifier(resimadi, "drawable", getPackageName());
							
							hm.put("yazi", alanlar[i*4+1]);
							hm.put("hava", String.valueOf(id));
							// Five leading spaces indent the state text within its row.
							hm.put("durum", "     "+alanlar[i*4+3]);
							
							listinfo.add(hm);
					}
						String[] from={"tarih","yazi","hava","durum"};
						// The keys in from map in order onto the four view ids of the list_hava
						// row layout.
						SimpleAdapter adapter= new SimpleAdapter(havaliste.this.getBaseContext(),listinfo,R.layout.list_hava,from,new int[] {R.id.tarih,R.id.yazi,R.id.hava,R.id.durum});
						
						ListView mylist=(ListView)findViewById(android.R.id.list);
						mylist.setAdapter(adapter);					

					
				} catch (Exception e) 
					{
						// On the error path a new dialog is built with a message, and no adapter
						// is set on the list.
						pd=new ProgressDialog(havaliste.this);
						pd.setMessage("Error Occured, The Error Has Been Shared With Developers...");
					}
			}
	}
}
