package com.bramevo.wettervorhersage.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class havalisteTest
{
	static havaliste ac(String deneme)
	{
		Intent intent = new Intent().putExtra("deneme", deneme);
		return Robolectric.buildActivity(havaliste.class, intent).setup().get();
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
		assertEquals("AAA", new slctler().tablooku(hava)[0]);

		Button kayitli = (Button) ac("Bern1").findViewById(R.id.button1);
		assertEquals("löschen", kayitli.getText().toString());
	}

	@Test
	public void rateMagazayiAcar()
	{
		havaliste hava = ac("Bern0");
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
		shadowOf(conMgr).setActiveNetworkInfo(null);
		assertFalse(hava.internetErisimi());
	}
}
