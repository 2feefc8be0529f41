/*
 * Builds the main screen as a two-page ViewPager. Its adapter creates a ConsultaFragment for page
 * 0 and a ResumenFragment for page 1, and takes each page title from a string resource.
 */
package com.welrotix.loteria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The launcher: shows the sections Consulta and Resumen as pages of a ViewPager.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// Every position other than 0 falls through to the Resumen page; getCount keeps
				// positions to 0 and 1.
				if (position == 0) {
					return ConsultaFragment.newInstance(1);
				}
				return ResumenFragment.newInstance(2);
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(position == 0 ? R.string.consulta : R.string.resumen);
			}
		});
	}

}
