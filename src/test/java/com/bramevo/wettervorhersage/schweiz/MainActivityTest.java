/*
 * Robolectric tests of MainActivity and slctler: a known city must start havaliste with the
 * resolved name plus a saved flag, an unknown one must show the error toast and start nothing, and
 * slctler must map partial names to full names and URLs.
 */
package com.bramevo.wettervorhersage.schweiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	// types the city, presses the button and gives back the intent MainActivity started
	static Intent yaz(MainActivity main, String yazi)
	{
		((EditText) main.findViewById(R.id.editText1)).setText(yazi);
		main.findViewById(R.id.button1).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void havalisteyiAcar()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = yaz(main, "Luz");
		assertEquals(havaliste.class.getName(), intent.getComponent().getClassName());
		// Luz resolves to Luzern, and the 0 suffix means it differs from the first city tablooku
		// reads.
		assertEquals("Luzern0", intent.getStringExtra("deneme"));

		// Once tabloilekle stores Bern, the same lookup must give the 1 suffix.
		new slctler().tabloilekle(main, "Bern");
		assertEquals("Bern1", yaz(main, "Bern").getStringExtra("deneme"));
	}

	@Test
	public void bilinmeyenSehir()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(yaz(main, "Paris"));
		assertEquals("city error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sehirKurallari()
	{
		slctler slct = new slctler();
		assertEquals("Neuchâtel", slct.findcity("Neuch"));
		assertEquals("city error", slct.findcity("Paris"));
		assertEquals("http://www.zoover.ch/schweiz/neuchatel-jura-berner-jura/neuchatel-und-umgebung/wetter",
				slct.cityurl(slct.cityindex("Neuch") + 1));
		// Paris is unknown, yet cityindex plus one still gives an index that cityurl maps to the
		// Zurich page, while index 26 gives an empty string.
		assertEquals("http://www.zoover.ch/schweiz/zurich-kanton/zurich/wetter", slct.cityurl(slct.cityindex("Paris") + 1));
		assertEquals("", slct.cityurl(26));
	}
}
