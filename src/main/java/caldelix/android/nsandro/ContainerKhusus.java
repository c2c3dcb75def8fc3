/*
 * Shows ten detail fragments, held in fields, in one of two layouts chosen in onCreate. When the
 * inflated layout has no detail_container, the details sit in a swiping ViewPager. Otherwise the
 * Khusus list shows beside a detail pane, and its buttons call pilihParameter to swap the fragment
 * in detail_container. Button clicks inside the details reach the analisis callbacks, which
 * forward to the matching fragment's analisis method. The copy menu action reads a result field
 * from the fragment on show, rounds it with TabelLainnya.getPembulatan, puts it on the clipboard
 * and shows a toast. Pager positions and tandaFragment share one index from 0 to 9, and
 * tandaFragment survives re-creation through the saved state.
 */
package caldelix.android.nsandro;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class ContainerKhusus extends FragmentActivity 
implements Khusus.OnHeadlineSelectedListener, TinggiLutut.Analisis, ArmSpan.Analisis,
Demispan.Analisis, Ulna.Analisis, Amputasi.Analisis, Odem.Analisis, BBTLLila.Analisis,
BBLansia.Analisis, PergelanganTangan.Analisis
{
	/**
	 * Built only in single-pane mode; it stays null in two-pane mode.
	 */
	swipeViewAdapter mswipeViewAdapter;
	/**
	 * Null in two-pane mode. The copy action uses this to tell the modes apart: a non-null pager
	 * supplies the shown index, otherwise tandaFragment does.
	 */
	ViewPager mViewPager;

	/**
	 * Kept from onCreateOptionsMenu so the page listener and pilihParameter can show or hide the
	 * copy item later. It is null until the menu is first built, hence the null check before each
	 * of those uses.
	 */
	Menu menuAtas;

	/**
	 * Index of the detail shown in two-pane mode, 0 to 9 in the order of swipeViewAdapter.getItem;
	 * 2 is Elbow, for which the copy item is hidden.
	 */
	int tandaFragment=0;
	
	//deklarasi kelas fragments
	Khusus FragmentKhusus;
	TinggiLutut FragmentTL; 
	ArmSpan FragmentAS;
	Elbow FragmentEL;
	Demispan FragmentDS;
	Ulna FragmentUL;
	Amputasi FragmentAmputasi;
	Odem FragmentOdem;
	BBTLLila FragmentBBTLLila;
	BBLansia FragmentBBLansia;
	PergelanganTangan FragmentPergelangan;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//mengatur tampilan sesuai prefersensi
		SharedPreferences prefs_tema = PreferenceManager.getDefaultSharedPreferences(this);
		// An unset preference reads as "1", so a first launch uses the light theme with the dark
		// action bar.
		String temaYangDipilih = prefs_tema.getString("pref_theme","1");
		if(temaYangDipilih != null){
			// setTheme runs before super.onCreate and setContentView because a theme set after the
			// views are inflated would not style them. Any value other than 1 or 2 leaves the
			// theme declared for the activity.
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
		// fragmentcontainer is inflated first so the detail_container lookup below can decide
		// between the two modes.
		setContentView(R.layout.fragmentcontainer);
		
		// The fields are recreated on every onCreate, or take the restored fragments when the
		// activity is re-created. The adapter, the analisis callbacks and the copy action all read
		// these same instances.
		FragmentKhusus = new Khusus();
		FragmentTL = Pulihkan.fragment(this, savedInstanceState, 0, new TinggiLutut());
		FragmentAS = Pulihkan.fragment(this, savedInstanceState, 1, new ArmSpan());
		FragmentEL = Pulihkan.fragment(this, savedInstanceState, 2, new Elbow());
		FragmentDS = Pulihkan.fragment(this, savedInstanceState, 3, new Demispan());
		FragmentUL = Pulihkan.fragment(this, savedInstanceState, 4, new Ulna());
		FragmentAmputasi = Pulihkan.fragment(this, savedInstanceState, 5, new Amputasi());
		FragmentOdem = Pulihkan.fragment(this, savedInstanceState, 6, new Odem());
		FragmentBBTLLila = Pulihkan.fragment(this, savedInstanceState, 7, new BBTLLila());
		FragmentBBLansia = Pulihkan.fragment(this, savedInstanceState, 8, new BBLansia());
		FragmentPergelangan = Pulihkan.fragment(this, savedInstanceState, 9, new PergelanganTangan());
		// getInt returns 0 when the key is absent, so a bundle without it falls back to the first
		// detail.
		if (savedInstanceState != null) tandaFragment = savedInstanceState.getInt("tandaFragment");
		
		if (findViewById(R.id.detail_container) == null) {
			// Replacing the content view discards the fragmentcontainer views, so later mode
			// checks look up detail_container in the swipeview layout instead.
			setContentView(R.layout.swipeview);

			mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());

			mViewPager = (ViewPager) findViewById(R.id.pager);
			mViewPager.setAdapter(mswipeViewAdapter);
			
			//menerima data dari intent
			 Intent myIntent = getIntent();
			 // A missing extra gives 0. Each case sends value n to page n, so 3 opens FragmentDS,
			 // the fourth page. Values outside 0 to 9 match no case and leave the pager on the
			 // page it already shows.
			 int hasil =  myIntent.getIntExtra("caldelix.android.PILIHPARAMETER", 0);
			 switch(hasil){
			 case 0:
				 mViewPager.setCurrentItem(0);
			 break;
			 case 1:
				 mViewPager.setCurrentItem(1);
			 break;
			 case 2:
				 mViewPager.setCurrentItem(2);
			 break;
			 case 3:
				 mViewPager.setCurrentItem(3);
			 break;
			 case 4:
				 mViewPager.setCurrentItem(4);
			 break;
			 case 5:
				 mViewPager.setCurrentItem(5);
			 break;
			 case 6:
				 mViewPager.setCurrentItem(6);
			 break;
			 case 7:
				 mViewPager.setCurrentItem(7);
			 break;
			 case 8:
				mViewPager.setCurrentItem(8); 
			 break;
			 case 9:
				 mViewPager.setCurrentItem(9);
			 break;
			 }
			
			//untuk menu navigasi tab halaman jika di swipe
			mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// The listener can fire before onCreateOptionsMenu has stored the menu, so
					// nothing is toggled while menuAtas is null; onCreateOptionsMenu then sets the
					// item from the current page itself.
					if(menuAtas!=null){
						// Page 2 holds FragmentEL, which has no case in the copy switch. When that
						// page is selected the soft keyboard is also closed, provided some view
						// has focus.
						if(position == 2){
							InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
							if(getCurrentFocus() != null)
								imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							menuAtas.findItem(R.id.action_copy).setVisible(false);
						}
						else
							menuAtas.findItem(R.id.action_copy).setVisible(true);
					}
				}
			});
		}
		else if (findViewById(R.id.detail_container) != null && savedInstanceState == null) {
			// Two-pane start shows the category list beside the knee height detail. onStart
			// disables cmdTL to match. A re-created activity already holds both panes.
			getSupportFragmentManager().beginTransaction().add(R.id.category_container, FragmentKhusus).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.detail_container, FragmentTL).commit();
		}
		
		//scenario Ads showing
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    // Both modes reach this code, so the layout in use must provide R.id.adView, whose lookup
	    // result is used directly.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// In two-pane mode the knee height detail is already shown, so its button starts disabled.
		// Once another parameter is chosen, onStart leaves the buttons as pilihParameter set them.
		if (findViewById(R.id.detail_container) != null && tandaFragment == 0) {
			(findViewById(R.id.cmdTL)).setEnabled(false);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The parameter shown in two-pane mode, read back in onCreate.
		outState.putInt("tandaFragment", tandaFragment);
	}

	/**
	 * Re-enabling all ten buttons first and then disabling the clicked one leaves it as the only
	 * disabled button, marking the detail in view. The buttons are looked up on the activity, so
	 * they must be in the current view hierarchy, as they are when the Khusus list is attached in
	 * two-pane mode.
	 */
	@Override
	public void pilihParameter(View view) {
		(findViewById(R.id.cmdTL)).setEnabled(true);
		(findViewById(R.id.cmdAS)).setEnabled(true);
		(findViewById(R.id.cmdEB)).setEnabled(true);
		(findViewById(R.id.cmdDS)).setEnabled(true);
		(findViewById(R.id.cmdUL)).setEnabled(true);
		(findViewById(R.id.cmdAmputasi)).setEnabled(true);
		(findViewById(R.id.cmdOdem)).setEnabled(true);
		(findViewById(R.id.cmdTLLila)).setEnabled(true);
		(findViewById(R.id.cmdLansia)).setEnabled(true);
		(findViewById(R.id.cmdPergelangan)).setEnabled(true);

		FragmentTransaction transactionDetail;
		
		// Each case runs the same steps: disable the clicked button, set the copy item's
		// visibility, record tandaFragment and replace the detail. For example, cmdDS sets
		// tandaFragment to 3, so a later copy reads FragmentDS.tb. An id outside these ten changes
		// nothing beyond re-enabling the buttons.
		switch (view.getId()) {
		case R.id.cmdTL:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			// The tandaFragment values match the pager positions in swipeViewAdapter.getItem, so
			// the copy action reads them the same way in both modes.
			tandaFragment=0;
			// replace removes whatever detail is in detail_container, including the FragmentTL
			// added in onCreate, so one detail is attached at a time.
			transactionDetail.replace(R.id.detail_container, FragmentTL);
			transactionDetail.commit();
			break;
		case R.id.cmdAS:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=1;
			transactionDetail.replace(R.id.detail_container, FragmentAS);
			transactionDetail.commit();
			break;
		case R.id.cmdEB:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=2;
			transactionDetail.replace(R.id.detail_container, FragmentEL);
			transactionDetail.commit();
			break;
		case R.id.cmdDS:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=3;
			transactionDetail.replace(R.id.detail_container, FragmentDS);
			transactionDetail.commit();
			break;
		case R.id.cmdUL:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=4;
			transactionDetail.replace(R.id.detail_container, FragmentUL);
			transactionDetail.commit();
			break;
		case R.id.cmdAmputasi:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=5;
			transactionDetail.replace(R.id.detail_container, FragmentAmputasi);
			transactionDetail.commit();
			break;
		case R.id.cmdOdem:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=6;
			transactionDetail.replace(R.id.detail_container, FragmentOdem);
			transactionDetail.commit();
			break;	
		case R.id.cmdTLLila:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=7;
			transactionDetail.replace(R.id.detail_container, FragmentBBTLLila);
			transactionDetail.commit();
			break;		
		case R.id.cmdLansia:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=8;
			transactionDetail.replace(R.id.detail_container, FragmentBBLansia);
			transactionDetail.commit();
			break;		
		case R.id.cmdPergelangan:
			transactionDetail = getSupportFragmentManager().beginTransaction();
			view.setEnabled(false);
			if(menuAtas!=null)
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=9;
			transactionDetail.replace(R.id.detail_container, FragmentPergelangan);
			transactionDetail.commit();
			break;
		}
	}

	/**
	 * Each analisis callback forwards to the fragment held in its field. That field must reference
	 * the instance that is actually attached, or the call would act on a fragment with no view.
	 */
	@Override
	public void analisisTL(View view) {
		FragmentTL.analisis();
	}

	@Override
	public void analisisAS(View view) {
		FragmentAS.analisis();
		
	}
	
	@Override
	public void analisisDS(View view) {
		FragmentDS.analisis();
	}

	@Override
	public void analisisUL(View view) {
		FragmentUL.analisis();
		
	}
	
	@Override
	public void analisisAmputasi(View view) {
		FragmentAmputasi.analisis();	
	}
	
	@Override
	public void analisisOdem(View view) {
		FragmentOdem.analisis();
		
	}
	
	@Override
	public void analisisBBTL(View view) {
		FragmentBBTLLila.analisis();
		
	}
	
	@Override
	public void analisisLansia(View view) {
		FragmentBBLansia.analisis();
		
	}
	
	@Override
	public void analisisPergelangan(View view) {
		FragmentPergelangan.analisis();
		
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Single-pane inflates utama and two-pane inflates utamalebar; both must contain
		// action_copy, which is looked up directly. In single-pane mode position 2 is FragmentEL,
		// so the copy item starts hidden when the pager opens on that page.
		if (findViewById(R.id.detail_container) == null) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.utama, menu);
			menuAtas = menu;			
			// mengatur state fitur menu halaman pertama
			if(mViewPager.getCurrentItem()==2)
				menuAtas.findItem(R.id.action_copy).setVisible(false);
			else
				menuAtas.findItem(R.id.action_copy).setVisible(true);
		}
		else if (findViewById(R.id.detail_container) != null) {
			getMenuInflater().inflate(R.menu.utamalebar, menu);	
			menuAtas = menu;
			// After a re-creation the shown detail may be Elbow, which has nothing to copy.
			menuAtas.findItem(R.id.action_copy).setVisible(tandaFragment != 2);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// The tool, converter and age items start other activities by implicit intent action
		// strings. Returning true marks the item as handled.
		switch(item.getItemId()){
		case R.id.action_tool:
	        Intent i_tool = new Intent("caldelix.android.nsandro.containertool");
	        startActivity(i_tool);
			return true;
		case R.id.action_converter:
	        Intent i_converter = new Intent("caldelix.android.nsandro.containerconverter");
	        startActivity(i_converter);
			return true;
		case R.id.action_penghitungumur:
			Intent i_umur = new Intent("caldelix.android.nsandro.containerumur");
	        startActivity(i_umur);
			return true;
		case R.id.action_copy:
			String data=null;
			String message=null;
			TabelLainnya tbl = new TabelLainnya();
			// These cases must follow the same page order as swipeViewAdapter.getItem. The value
			// is read from the fragment on the shown page and rounded by getPembulatan before
			// copying. In single-pane mode the pager position replaces tandaFragment; in two-pane
			// mode there is no pager and pilihParameter has set tandaFragment.
			if(mViewPager!=null)tandaFragment=mViewPager.getCurrentItem();
			// Cases 0, 1, 3 and 4 copy a tb field under the hsl_tb1 label; cases 6 to 9 copy a bb
			// field. For example, on page 6 the copied text is getPembulatan(FragmentOdem.bb), and
			// the toast joins the hsl_bbodem1 string, a space and the msg_copy string.
			switch(tandaFragment){
			case 0:
				data = tbl.getPembulatan(FragmentTL.tb);
				message = getResources().getString(R.string.hsl_tb1);
				break;
			case 1:
				data = tbl.getPembulatan(FragmentAS.tb);
				message = getResources().getString(R.string.hsl_tb1);
				break;
			case 3:
				data = tbl.getPembulatan(FragmentDS.tb);
				message = getResources().getString(R.string.hsl_tb1);
				break;
			case 4:
				data = tbl.getPembulatan(FragmentUL.tb);
				message =getResources().getString(R.string.hsl_tb1);
				break;
			case 5:
				//dialog pilihan
				CharSequence[] copy = {getResources().getString(R.string.hsl_amputasi1),
						getResources().getString(R.string.hsl_bbiamputasi1)};		
				// Amputasi has two results, so the user picks one from a dialog. This case returns
				// at once, and the copy happens later in onClick, which repeats the clipboard
				// steps with its own local data and message.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.msg_title_copy);
				builder.setItems(copy, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	String data=null;
						String message=null;
						TabelLainnya tbl = new TabelLainnya();
					        // which is the index of the tapped entry in copy, so 0 copies
					        // bbamputasi and 1 copies bbiamputasi; the dialog offers only those
					        // two entries.
					        if(which==0){
								data = tbl.getPembulatan(FragmentAmputasi.bbamputasi);
								message =getResources().getString(R.string.hsl_amputasi1);
					        }
					        else if(which==1){
								data = tbl.getPembulatan(FragmentAmputasi.bbiamputasi);
								message =getResources().getString(R.string.hsl_bbiamputasi1);
					        }
					        // Below Honeycomb (API 11) only android.text.ClipboardManager exists,
					        // and it takes plain text through setText. Later versions wrap the
					        // text in a ClipData labelled "simple text" and set it as the primary
					        // clip.
					        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					            ClipboardManager clipboard = (android.text.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
					            clipboard.setText(data);
					        } else {
					            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) 
					            		getSystemService(Context.CLIPBOARD_SERVICE); 
					            android.content.ClipData clip = android.content.ClipData
					                    .newPlainText("simple text",data);
					            clipboard.setPrimaryClip(clip);
					        }
							String msg = message + " " 
									+ getResources().getString(R.string.msg_copy);
							Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				        }
						  
					});
				builder.show();
				return true;
			case 6:
				data = tbl.getPembulatan(FragmentOdem.bb);
				message = getResources().getString(R.string.hsl_bbodem1);
				break;
			case 7:
				data = tbl.getPembulatan(FragmentBBTLLila.bb);
				message = getResources().getString(R.string.hsl_bb1);
				break;
			case 8:
				data = tbl.getPembulatan(FragmentBBLansia.bb);
				message = getResources().getString(R.string.hsl_bb1);
				break;
			case 9:
				data = tbl.getPembulatan(FragmentPergelangan.bb);
				message = getResources().getString(R.string.hsl_bb1);
				break;
			}
			// Same version split as in the dialog. The data reaching this point is the rounded
			// string chosen by the switch above.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
		            ClipboardManager clipboard = (android.text.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		            clipboard.setText(data);
		        } else {
		            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) 
		            		getSystemService(Context.CLIPBOARD_SERVICE); 
		            android.content.ClipData clip = android.content.ClipData
		                    .newPlainText("simple text",data);
		            clipboard.setPrimaryClip(clip);
		        }
				String msg = message + " " 
						+ getResources().getString(R.string.msg_copy);
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			return true;
		default:
			 // Items not handled here go to the superclass.
			 return super.onOptionsItemSelected(item);	
		}
	}
	
	//class fragment adapter
	public class swipeViewAdapter extends FragmentPagerAdapter {
		/**
		 * Private, but the enclosing activity can still call it. Only onCreate builds an adapter,
		 * and only in single-pane mode.
		 */
		private swipeViewAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}
		/**
		 * Returns the shared field instances rather than new ones, so each page and the callbacks
		 * use the same object. FragmentPagerAdapter calls this only for a position whose fragment
		 * it does not already find in the FragmentManager under its own tag. Positions outside 0
		 * to 9 give null.
		 */
		@Override
		public Fragment getItem(int position) {
			switch(position){
			case 0:
				return FragmentTL;
			case 1:
				return FragmentAS;
			case 2:
				return FragmentEL;
			case 3:
				return FragmentDS;
			case 4:
				return FragmentUL;
			case 5:
				return FragmentAmputasi;
			case 6:
				return FragmentOdem;
			case 7:
				return FragmentBBTLLila;
			case 8:
				return FragmentBBLansia;
			case 9:
				return FragmentPergelangan;
			}
			return null;
		}

		/**
		 * Titles are upper-cased with the default locale, so case rules follow the device
		 * language. Positions 7 to 9 take btn_ strings rather than title_ strings.
		 */
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			switch(position){
			case 0:
				return getString(R.string.title_kneeheight).toUpperCase(l);
			case 1:
				return getString(R.string.title_armspan).toUpperCase(l);
			case 2:
				return getString(R.string.title_elbow).toUpperCase(l);
			case 3:
				return getString(R.string.title_demispan).toUpperCase(l);
			case 4:
				return getString(R.string.title_ulna).toUpperCase(l);
			case 5:
				return getString(R.string.title_amputasi).toUpperCase(l);
			case 6:
				return getString(R.string.title_odem).toUpperCase(l);
			case 7:
				return getString(R.string.btn_tllila).toUpperCase(l);
			case 8:
				return getString(R.string.btn_lansia).toUpperCase(l);
			case 9:
				return getString(R.string.btn_pergelangan).toUpperCase(l);
			}
			return null;
		}

		/**
		 * Must stay equal to the ten cases in getItem and getPageTitle and to the tandaFragment
		 * range, since no position beyond 9 has a fragment or title.
		 */
		public int getCount() {
			return 10;
		}
	}
	
}
