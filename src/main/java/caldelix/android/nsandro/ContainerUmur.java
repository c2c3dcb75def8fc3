package caldelix.android.nsandro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class ContainerUmur extends FragmentActivity 
implements Umur.OnHeadlineSelectedListener, HitungUmur.Analisis, Prematur.Analisis
{
	swipeViewAdapter mswipeViewAdapter;
	ViewPager mViewPager;
	
	//deklarasi kelas fragments
	Umur FragmentUmur;
	HitungUmur FragmentHitungUmur;
	Prematur FragmentPrematur;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//mengatur tampilan sesuai prefersensi
		// The theme is set before super.onCreate and setContentView so that the inflated views
		// get it. Values other than "1" or "2" keep the theme declared for the activity.
		SharedPreferences prefs_tema = PreferenceManager.getDefaultSharedPreferences(this);
		String temaYangDipilih = prefs_tema.getString("pref_theme","1");
		if(temaYangDipilih != null){
			switch(Integer.parseInt(temaYangDipilih)){
			case 1:
				setTheme(android.R.style.Theme_Holo_Light_DarkActionBar); 
			break;
			case 2:
				setTheme(android.R.style.Theme_Holo);
			break;
			}			
		}
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragmentcontainer);
		
		// The adapter, the analisis callbacks and the calendar result all read these instances;
		// a re-created activity takes the restored ones.
		FragmentUmur = new Umur();
		FragmentHitungUmur = Pulihkan.fragment(this, savedInstanceState, 0, new HitungUmur());
		FragmentPrematur = Pulihkan.fragment(this, savedInstanceState, 1, new Prematur());
		
		// Without detail_container the activity switches to the swipe layout; with it the list
		// and the age calculator are shown side by side.
		if (findViewById(R.id.detail_container) == null) {
			setContentView(R.layout.swipeview);

			mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());

			mViewPager = (ViewPager) findViewById(R.id.pager);
			mViewPager.setAdapter(mswipeViewAdapter);
			
			//menerima data dari intent
			 Intent myIntent = getIntent();
			 int hasil =  myIntent.getIntExtra("caldelix.android.PILIHPARAMETER", 0);
			 // Only extras 0 and 1 move the pager, in the adapter order of getItem. Any other
			 // value, or a missing extra, leaves it on page 0 (age).
			 switch(hasil){
			 case 0:
				 mViewPager.setCurrentItem(0);
			 break;
			 case 1:
				 mViewPager.setCurrentItem(1);
			 break;
			 }
		}
		else if (findViewById(R.id.detail_container) != null && savedInstanceState == null) {
			// Two-pane start shows the list beside the age calculator. onStart disables
			// cmdHitungUmur to match. A re-created activity already holds both panes.
			getSupportFragmentManager().beginTransaction().add(R.id.category_container, FragmentUmur).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.detail_container, FragmentHitungUmur).commit();
		}
		
		//scenario Ads showing
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// In two-pane mode the age calculator is already shown, so its button starts disabled,
		// and stays enabled while the preterm page is the one shown.
		if (findViewById(R.id.detail_container) != null
				&& getSupportFragmentManager().findFragmentById(R.id.detail_container) == FragmentHitungUmur) {
			(findViewById(R.id.cmdHitungUmur)).setEnabled(false);
		}
	}

	/**
	 * All buttons are re-enabled first, then the pressed one is disabled. Only the page
	 * currently shown can't be chosen again.
	 */
	@Override
	public void pilihParameter(View view) {
		(findViewById(R.id.cmdHitungUmur)).setEnabled(true);
		(findViewById(R.id.cmdPrematur)).setEnabled(true);

		FragmentTransaction transactionDetail;
		
		switch (view.getId()) {
		case R.id.cmdHitungUmur:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			transactionDetail.replace(R.id.detail_container, FragmentHitungUmur);
			transactionDetail.commit();
			break;
		case R.id.cmdPrematur:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			transactionDetail.replace(R.id.detail_container, FragmentPrematur);
			transactionDetail.commit();
			break;
		}
	}

	/**
	 * These callbacks are reached from the fragment layouts' buttons through the Analisis
	 * interfaces. Each one delegates to the matching fragment instance.
	 */
	@Override
	public void analisisHitungUmur(View view) {
		FragmentHitungUmur.analisis();
	}

	@Override
	public void analisisPrematur(View view) {
		FragmentPrematur.analisis();
	}

	@Override
	public void PilihUsiaPrematur(View view) {
		FragmentPrematur.pilihusiaprematur();
	}

	@Override
	public void PilihUsiaLahirPrematur(View view) {
		FragmentPrematur.pilihusialahirprematur();
	}

	//tombol kalender di halaman hitungumur
	public void bukaKalender(View view) {
		startActivityForResult(new Intent(this, Kalender.class), 1);
	}

	/**
	 * Kalender answers with code 2 and "day,month,year" in caldelix.android.TANGGAL. Any other
	 * code, such as a cancelled pick, leaves the fields as they are.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2) {
			String[] tanggal = data.getStringExtra("caldelix.android.TANGGAL").split(",");
			FragmentHitungUmur.txtHitungUmurTanggal.setText(tanggal[0]);
			FragmentHitungUmur.txtHitungUmurBulan.setText(tanggal[1]);
			FragmentHitungUmur.txtHitungUmurTahun.setText(tanggal[2]);
		}
	}
	
	//class fragment adapter
	public class swipeViewAdapter extends FragmentPagerAdapter {
		private swipeViewAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}
		@Override
		public Fragment getItem(int position) {
			switch(position){
			case 0:
				return FragmentHitungUmur;
			case 1:
				return FragmentPrematur;
			}
			return null;
		}

		/**
		 * Titles are upper-cased with the device locale, so letter case follows that locale's
		 * rules.
		 */
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			switch(position){
			case 0:
				return getString(R.string.title_hitungumur).toUpperCase(l);
			case 1:
				return getString(R.string.title_prematur).toUpperCase(l);
			}
			return null;
		}

		public int getCount() {
			// Must equal the number of cases in getItem and getPageTitle.
			return 2;
		}
	}
	
}
