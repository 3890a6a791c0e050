/*
 * Main screen: takes the city typed into the text field, resolves it through slctler, and either
 * shows the error text as a toast or opens havaliste with the resolved city and a saved flag in
 * the "deneme" extra.
 */
package com.bramevo.wettervorhersage.schweiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final EditText edt=(EditText)findViewById(R.id.editText1);
		Button buton1=(Button)findViewById(R.id.button1);

		buton1.setOnClickListener(new View.OnClickListener()
		{
		@Override
		public void onClick(View v)
		{
			slctler slct =new slctler();
			String city=slct.findcity(edt.getText().toString());

			// findcity reports an unknown city with this exact string, which also serves as the
			// toast text; the return keeps havaliste from being started.
			if(city.equals("city error"))
			{
				Toast.makeText(MainActivity.this, city, Toast.LENGTH_SHORT).show();
				return;
			}
			// the extra is the city's name, then "1" when it is the saved city, else "0"
			Intent intent=new Intent(MainActivity.this, havaliste.class);
			if(slct.tablooku(MainActivity.this)[0].equals(city))
			{	intent.putExtra("deneme", city+"1");	}
			else	{	intent.putExtra("deneme", city+"0");	}
			startActivity(intent);
		}
		});
	}
}
