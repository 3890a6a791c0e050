/*
 * Runs the app by hand: starts the ZooverStandIn server on a pages folder and types the city from
 * the city system property into MainActivity. It then prints either the error toast or havaliste's
 * title, button text and every list row, and stops the server.
 */
package com.bramevo.wettervorhersage.schweiz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ch.zoover.ZooverStandIn;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Starts the app under Robolectric, its host here: mvn -q test -Dtest=StartApp -Dcity=Bern [-Dpages=DIR]
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		HttpServer zoover = ZooverStandIn.start(new File(System.getProperty("pages", "stubs/pages")));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = MainActivityTest.yaz(main, System.getProperty("city", "Bern"));
		// A null intent means MainActivity rejected the city and showed its toast instead.
		if (intent == null)
		{
			System.out.println(ShadowToast.getTextOfLatestToast());
		}
		else
		{
			havaliste hava = Robolectric.buildActivity(havaliste.class, intent).setup().get();
			// bekle waits for the page fetch and its result to reach the views before they are
			// read.
			havalisteTest.bekle();
			System.out.println(((TextView) hava.findViewById(R.id.textView1)).getText());
			System.out.println(((Button) hava.findViewById(R.id.button1)).getText());
			ListView liste = (ListView) hava.findViewById(android.R.id.list);
			for (int i = 0; liste.getAdapter() != null && i < liste.getAdapter().getCount(); i++)
			{
				System.out.println(havalisteTest.satir(liste, i));
			}
		}
		zoover.stop(0);
	}
}
