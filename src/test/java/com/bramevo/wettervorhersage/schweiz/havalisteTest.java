/*
 * Robolectric tests for havaliste, the forecast screen opened with a "deneme" extra holding the
 * city name plus a saved flag. One ZooverStandIn server answers for the whole class, so
 * havaliste's page requests read local files. ac builds the activity, bekle drains the fetch task,
 * and satir reads one list row. The tests cover a full forecast, missing and table-less pages,
 * saving and deleting the city, the Rate menu item and the connectivity check.
 */
package com.bramevo.wettervorhersage.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ch.zoover.ZooverStandIn;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class havalisteTest
{
	/**
	 * Shared by every test in the class; it is started once before them and stopped after them.
	 */
	static HttpServer zoover;

	@BeforeClass
	public static void zooverBaslat() throws Exception
	{
		// start also sets the HTTP proxy properties, so the app's requests reach this server.
		zoover = ZooverStandIn.start(new File("stubs/pages"));
	}

	@AfterClass
	public static void zooverDurdur()
	{
		zoover.stop(0);
	}

	static havaliste ac(String deneme)
	{
		// MainActivity builds this value as the city plus 0 or 1; for example, Bern1 opens with
		// the delete button, as kaydetVeSil checks.
		Intent intent = new Intent().putExtra("deneme", deneme);
		return Robolectric.buildActivity(havaliste.class, intent).setup().get();
	}

	// waits until MyTask is done and its onPostExecute has run on the main looper
	static void bekle() throws InterruptedException
	{
		// The probe queues on AsyncTask's serial executor behind any task already there, so its
		// countdown means those earlier tasks have finished; the one-minute await bounds a stalled
		// fetch.
		final CountDownLatch bitti = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable()
		{
			@Override
			public void run()
			{
				bitti.countDown();
			}
		});
		bitti.await(60, TimeUnit.SECONDS);
		// Idling the main looper then delivers the posted onPostExecute.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// one row of the list as the screen shows it: date, temperature, conditions
	static String satir(ListView liste, int sira)
	{
		// With a null convertView, the adapter builds a fresh row.
		View satir = liste.getAdapter().getView(sira, null, liste);
		return ((TextView) satir.findViewById(R.id.tarih)).getText() + " " + ((TextView) satir.findViewById(R.id.yazi)).getText()
				+ " " + ((TextView) satir.findViewById(R.id.durum)).getText().toString().trim();
	}

	@Test
	public void ondortGunluk() throws Exception
	{
		havaliste hava = ac("Bern0");
		bekle();
		assertEquals("Bern", ((TextView) hava.findViewById(R.id.textView1)).getText().toString());
		ListView liste = (ListView) hava.findViewById(android.R.id.list);
		// There are fourteen rows for the fourteen-day page, and row 7 is the same weekday one
		// week after row 0.
		assertEquals(14, liste.getAdapter().getCount());
		assertEquals("Do 10.12. 1° Sonnig / 0 mm", satir(liste, 0));
		assertEquals("Do 17.12. 8° Schnee / 7 mm", satir(liste, 7));
	}

	@Test
	public void sayfasiOlmayanSehir() throws Exception
	{
		havaliste hava = ac("Zürich0");
		bekle();
		// The pages folder is expected to have no Zürich page, so the server answers 404; the list
		// must stay without an adapter and the activity must stay open.
		assertNull(((ListView) hava.findViewById(android.R.id.list)).getAdapter());
		assertFalse(hava.isFinishing());
	}

	// a page without the forecast tables: MyTask runs on the calling thread, so a crash in it would fail ac()
	@Test
	public void tablosuzSayfa()
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		havaliste hava = ac("Basel0");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((ListView) hava.findViewById(android.R.id.list)).getAdapter());
		assertFalse(hava.isFinishing());
	}

	@Test
	public void kaydetVeSil()
	{
		havaliste hava = ac("Bern0");
		Button buton1 = (Button) hava.findViewById(R.id.button1);
		assertEquals("speichern", buton1.getText().toString());
		buton1.performClick();
		assertEquals("löschen", buton1.getText().toString());
		assertEquals("Bern", new slctler().tablooku(hava)[0]);
		buton1.performClick();
		assertEquals("speichern", buton1.getText().toString());
		// After the delete, AAA is the first entry tablooku reads.
		assertEquals("AAA", new slctler().tablooku(hava)[0]);

		Button kayitli = (Button) ac("Bern1").findViewById(R.id.button1);
		assertEquals("löschen", kayitli.getText().toString());
	}

	@Test
	public void rateMagazayiAcar()
	{
		havaliste hava = ac("Bern0");
		// The Rate item must be reported as handled and must start a view intent for the app's
		// store page.
		assertTrue(hava.onOptionsItemSelected(new RoboMenuItem(R.id.Rate)));
		Intent intent = shadowOf(hava).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.weatherapp", intent.getDataString());
	}

	@Test
	public void internetErisimi()
	{
		havaliste hava = ac("Bern0");
		ConnectivityManager conMgr = (ConnectivityManager) hava.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(conMgr).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(hava.internetErisimi());
		// With no active network, the check must report no access.
		shadowOf(conMgr).setActiveNetworkInfo(null);
		assertFalse(hava.internetErisimi());
	}
}
