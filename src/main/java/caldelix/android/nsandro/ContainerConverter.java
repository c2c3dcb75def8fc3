/*
 * Hosts ten unit-converter fragments in one activity, laid out either as a swipeable pager (single
 * pane) or as a converter list beside a detail pane (two panes), depending on whether the inflated
 * layout has detail_container. The fragment fields are shared by the pager adapter, the pane
 * transactions in pilihParameter and the callbacks that forward button clicks to analisis and
 * ubahjudul. tandaFragment holds the shown converter's index 0 to 9. It is saved across
 * re-creation and read by the menu code, while in pager mode the copy handler overwrites it from
 * the current page. The copy action puts a converter result on the clipboard, and only the weight,
 * length and energy converters offer it.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

/**
 * Implements the callback interfaces of Converter and of nine converters, all but Prefix, so click
 * handlers declared by those fragments' layouts land in this activity and are forwarded to the
 * matching fragment field.
 */
public class ContainerConverter extends FragmentActivity implements Converter.OnHeadlineSelectedListener, Weight.Analisis, Length.Analisis,
					VolumeDry.Analisis, VolumeLiq.Analisis, EnergiConvert.Analisis, Suhu.Analisis, Garam.Analisis, Elektrolit.Analisis, Plasma.Analisis{
	/**
	 * A new instance on every onCreate, not passed through Pulihkan, and only added to the layout
	 * on a fresh two-pane start.
	 */
	Converter FragmentConverter;
	Weight FragmentBB;
	Length FragmentTB;
	VolumeDry FragmentVD;
	VolumeLiq FragmentVL;
	EnergiConvert FragmentEnergiConvert;
	Suhu FragmentSuhu;
	Garam FragmentGaram;
	Elektrolit FragmentElektrolit;
	Plasma FragmentPlasma;
	Prefix FragmentPrefix;
	
	 
	/**
	 * Set only in single-pane mode and null in two-pane mode, which is why the copy handler checks
	 * mViewPager for null before reading the current page.
	 */
	swipeViewAdapter mswipeViewAdapter;
	ViewPager mViewPager;
	/**
	 * Null until onCreateOptionsMenu runs, so the page listener and pilihParameter check it before
	 * toggling the copy item.
	 */
	Menu menuAtas;
	
	/**
	 * Same numbering as the Pulihkan indices, the pager positions and the copy handler cases, so
	 * changing the order of converters means changing all four together.
	 */
	int tandaFragment=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before super.onCreate and setContentView, or the views would
		// be inflated with the manifest theme. A missing key yields "1", the light Holo theme with
		// a dark action bar. Values other than 1 and 2 keep the manifest theme, and a non-numeric
		// value makes Integer.parseInt throw NumberFormatException.
		SharedPreferences savePref= PreferenceManager.getDefaultSharedPreferences(this);
		String nilai = savePref.getString("pref_theme", "1");
		if(nilai!=null){
			switch (Integer.parseInt(nilai)) {
			case 1:
				setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
				break;
			case 2:
				setTheme(android.R.style.Theme_Holo);
				break;
			}
		}
		super.onCreate(savedInstanceState);
		// fragmentcontainer is inflated first so that findViewById can tell which layout variant
		// the resources picked; without detail_container the content is replaced by swipeview
		// below.
		setContentView(R.layout.fragmentcontainer);
        
        // One instance per converter is made on each onCreate, or the restored one is taken when
        // the activity is re-created. The pager adapter, the two-pane transactions and the
        // delegating callbacks below all use these same references.
        FragmentConverter= new Converter();
		FragmentBB=Pulihkan.fragment(this, savedInstanceState, 0, new Weight());
		FragmentTB=Pulihkan.fragment(this, savedInstanceState, 1, new Length());
		FragmentVD=Pulihkan.fragment(this, savedInstanceState, 2, new VolumeDry());
		FragmentVL=Pulihkan.fragment(this, savedInstanceState, 3, new VolumeLiq());
		FragmentEnergiConvert=Pulihkan.fragment(this, savedInstanceState, 4, new EnergiConvert());
		FragmentSuhu=Pulihkan.fragment(this, savedInstanceState, 5, new Suhu());
		FragmentGaram=Pulihkan.fragment(this, savedInstanceState, 6, new Garam());
		FragmentElektrolit=Pulihkan.fragment(this, savedInstanceState, 7, new Elektrolit());
		FragmentPlasma=Pulihkan.fragment(this, savedInstanceState, 8, new Plasma());
		FragmentPrefix=Pulihkan.fragment(this, savedInstanceState, 9, new Prefix());
		// getInt returns 0 when the key is absent, which matches the Weight converter shown first.
		if(savedInstanceState!=null)tandaFragment=savedInstanceState.getInt("tandaFragment");
        
		// A null detail_container means the single-pane layout, so all converters go into one
		// ViewPager.
		if(findViewById(R.id.detail_container) == null){
			setContentView(R.layout.swipeview);
			
			mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());
	        
	        mViewPager = (ViewPager) findViewById(R.id.pager);
	        mViewPager.setAdapter(mswipeViewAdapter);
			
			Intent berikan= getIntent();
			// The extra picks the starting page and defaults to 0. For example, 5 opens the Suhu
			// page, and a value outside 0 to 9 matches no case, so the pager stays on page 0.
			int pilih=berikan.getIntExtra("caldelix.android.PILIHPARAMETER", 0);
			switch (pilih) {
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
			
			// Registered after the initial setCurrentItem, so it reacts only to pages the user
			// changes to later.
			mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Page 9 is Prefix; the soft keyboard is closed when the user swipes onto it.
					if(position==9){
						// getCurrentFocus is null when no view has focus, and getWindowToken would
						// then throw, so the keyboard is only hidden when a focused view exists.
						if(getCurrentFocus()!=null){
							InputMethodManager inputManager =
							         (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
					if(menuAtas!=null){
						// Pages 0, 1 and 4 are the only ones the copy handler has content for, so
						// the copy item shows just there.
						if(position==0||position==1||position==4){
							menuAtas.findItem(R.id.action_copy).setVisible(true);
						}else{
							menuAtas.findItem(R.id.action_copy).setVisible(false);
						}
					}
				}
			});
		}else if(findViewById(R.id.detail_container) != null && savedInstanceState == null){
			// Two-pane start: the converter list on the left and Weight in the detail pane,
			// matching tandaFragment's initial 0. A re-created activity already holds both panes.
			getSupportFragmentManager().beginTransaction().add(R.id.category_container, FragmentConverter).commit();
			// Each add is its own transaction, committed separately, and runs only when
			// savedInstanceState is null.
			getSupportFragmentManager().beginTransaction().add(R.id.detail_container, FragmentBB).commit();
		}
		// The result is used without a null check, so both swipeview and the two-pane layout must
		// contain a view with the adView id.
		AdView adPertama = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adPertama.loadAd(adRequest1);
	}
	public void onStart(){
		super.onStart();
		// Weight is shown first in two-pane mode, so its button starts disabled, like the selected
		// button in pilihParameter. Once another converter is chosen, onStart leaves the buttons
		// as pilihParameter set them.
		if (findViewById(R.id.detail_container) != null && tandaFragment==0){
			findViewById(R.id.cmdConverterBB).setEnabled(false);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState){
		// super runs first so that the fragment manager's state is written into the same bundle.
		super.onSaveInstanceState(outState);
		// The converter shown in two-pane mode, read back in onCreate.
		outState.putInt("tandaFragment", tandaFragment);
	}
	/*jika tombol converter dipilih*/
	public void pilihParameter(View view){
		// Every button is re-enabled first, so that after the switch only the newly chosen one
		// stays disabled. The results are used unchecked, so all ten buttons must exist in the
		// current layout.
		findViewById(R.id.cmdConverterBB).setEnabled(true);
		findViewById(R.id.cmdConverterTB).setEnabled(true);
		findViewById(R.id.cmdConverterVolumeDry).setEnabled(true);
		findViewById(R.id.cmdConverterVolumeLiq).setEnabled(true);
		findViewById(R.id.cmdConverterEnergi).setEnabled(true);
		findViewById(R.id.cmdConverterSuhu).setEnabled(true);
		findViewById(R.id.cmdConverterGaram).setEnabled(true);
		findViewById(R.id.cmdConverterElektrolit).setEnabled(true);
		findViewById(R.id.cmdConverterPlasma).setEnabled(true);
		findViewById(R.id.cmdConverterPrefix).setEnabled(true);
		// Each case disables the tapped button, sets copy visibility, records tandaFragment and
		// swaps the detail pane. For example, tapping cmdConverterSuhu sets tandaFragment to 5,
		// hides copy and puts FragmentSuhu into detail_container.
		switch (view.getId()) {
		case R.id.cmdConverterBB:
			view.setEnabled(false);
			// Copy is made visible only for Weight, Length and Energi, the same set as
			// onCreateOptionsMenu and the page listener.
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=0;
        	FragmentTransaction berat = getSupportFragmentManager().beginTransaction();
			// replace removes whatever fragment is in detail_container and adds the field's
			// instance, so the copy handler later reads results from this same object.
			berat.replace(R.id.detail_container, FragmentBB);
			berat.commit();
			break;
		case R.id.cmdConverterTB:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=1;
        	FragmentTransaction panjang = getSupportFragmentManager().beginTransaction();
			panjang.replace(R.id.detail_container, FragmentTB);
			panjang.commit();
			break;
		case R.id.cmdConverterVolumeDry:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=2;
        	FragmentTransaction volumeDry = getSupportFragmentManager().beginTransaction();
			volumeDry.replace(R.id.detail_container, FragmentVD);
			volumeDry.commit();
			break;
		case R.id.cmdConverterVolumeLiq:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=3;
        	FragmentTransaction volumeLiq = getSupportFragmentManager().beginTransaction();
			volumeLiq.replace(R.id.detail_container, FragmentVL);
			volumeLiq.commit();
			break;
		case R.id.cmdConverterEnergi:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
			tandaFragment=4;
        	FragmentTransaction energi = getSupportFragmentManager().beginTransaction();
			energi.replace(R.id.detail_container, FragmentEnergiConvert);
			energi.commit();
			break;
		case R.id.cmdConverterSuhu:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=5;
        	FragmentTransaction suhu = getSupportFragmentManager().beginTransaction();
			suhu.replace(R.id.detail_container, FragmentSuhu);
			suhu.commit();
			break;
		case R.id.cmdConverterGaram:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=6;
        	FragmentTransaction garam = getSupportFragmentManager().beginTransaction();
			garam.replace(R.id.detail_container, FragmentGaram);
			garam.commit();
			break;
		case R.id.cmdConverterElektrolit:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=7;
        	FragmentTransaction elektrolit = getSupportFragmentManager().beginTransaction();
			elektrolit.replace(R.id.detail_container, FragmentElektrolit);
			elektrolit.commit();
			break;
		case R.id.cmdConverterPlasma:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=8;
        	FragmentTransaction plasma = getSupportFragmentManager().beginTransaction();
			plasma.replace(R.id.detail_container, FragmentPlasma);
			plasma.commit();
			break;
		case R.id.cmdConverterPrefix:
			view.setEnabled(false);
			if(menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
			tandaFragment=9;
        	FragmentTransaction prefix = getSupportFragmentManager().beginTransaction();
			prefix.replace(R.id.detail_container, FragmentPrefix);
			prefix.commit();
			break;
		}
	}
	/*ngutak-ngatik datanya digantikan dengan fragment selanjutnya*/
	@Override
	public void analisisBBConvert(View view) {
		// The View argument is ignored, and the call goes to the instance held in the field, which
		// is the one the pager or detail pane shows.
		FragmentBB.analisis();
	}
	@Override
	public void analisisTBConvert(View view) {
		FragmentTB.analisis();
	}
	@Override
	public void analisisVolumeDryConvert(View view) {
		FragmentVD.analisis();
	}
	@Override
	public void analisisVolumeLiqConvert(View view) {
		FragmentVL.analisis();
	}
	@Override
	public void analisisEnergiConvert(View view) {
		FragmentEnergiConvert.analisis();
	}
	@Override
	public void analisisSuhuConvert(View view) {
		FragmentSuhu.analisis();
	}
	@Override
	public void analisisGaramConvert(View view) {
		FragmentGaram.analisis();
	}
	@Override
	public void analisisElektrolitConvert(View view) {
		FragmentElektrolit.analisis();
	}
	@Override
	public void analisisPlasmaConvert(View view) {
		// Prefix has no delegate here because it is the only converter whose callback interface
		// this class does not implement.
		FragmentPlasma.analisis();
	}
	/*para fragment mengubah judul*/
	@Override
	public void ubahJudulBB(View view) {
		// Like the analisis forwards above, each ubahJudul callback ignores its View and calls
		// ubahjudul on the matching field.
		FragmentBB.ubahjudul();
	}
	@Override
	public void ubahJudulTB(View view) {
		FragmentTB.ubahjudul();
	}
	@Override
	public void ubahJudulVolumeDry(View view) {
		FragmentVD.ubahjudul();
	}
	@Override
	public void ubahJudulVolumeLiq(View view) {
		FragmentVL.ubahjudul();
	}
	@Override
	public void ubahJudulEnergi(View view) {
		FragmentEnergiConvert.ubahjudul();
	}
	@Override
	public void ubahJudulSuhu(View view) {
		FragmentSuhu.ubahjudul();
	}
	@Override
	public void ubahJudulGaram(View view) {
		FragmentGaram.ubahjudul();
	}
	@Override
	public void ubahJudulElektrolit(View view) {
		FragmentElektrolit.ubahjudul();
	}
	@Override
	public void ubahJudulPlasma(View view) {
		FragmentPlasma.ubahjudul();
	}
	/*Main Menu*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu){ 
		// Both branches inflate the same copy menu. Single-pane mode decides visibility from the
		// pager's current page and two-pane mode from tandaFragment, and both use the same three
		// converters, 0, 1 and 4.
		if(findViewById(R.id.detail_container) == null){
			getMenuInflater().inflate(R.menu.copy, menu);
			menuAtas=menu;
			// mViewPager is non-null here, because this branch matches the onCreate path that
			// creates it.
			if(mViewPager.getCurrentItem()==0 ||mViewPager.getCurrentItem()==1 ||mViewPager.getCurrentItem()==4){
				menuAtas.findItem(R.id.action_copy).setVisible(true);
			}else{
				menuAtas.findItem(R.id.action_copy).setVisible(false);
			}
		}else if(findViewById(R.id.detail_container) != null){
			getMenuInflater().inflate(R.menu.copy, menu);
			menuAtas=menu;
			// After a re-creation the shown converter may be one without copy.
			menuAtas.findItem(R.id.action_copy).setVisible(tandaFragment==0||tandaFragment==1||tandaFragment==4);
		}
	    // Returning true makes the inflated menu display.
	    return true;//jika true maka muncul efek yang baru
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.action_copy:
	    	// These three locals serve only case 4 and the shared clipboard code after the switch,
	    	// since cases 0 and 1 return from inside their own cases.
	    	TabelLainnya copyKlik = new TabelLainnya();
	    	String salinString = null;
	    	String labelSalin = null;
	    	// In pager mode the current page decides what is copied, while in two-pane mode
	    	// mViewPager is null and the value set by pilihParameter stands. This write also
	    	// changes what onSaveInstanceState will store.
	    	if(mViewPager!=null)tandaFragment=mViewPager.getCurrentItem();
	    	switch (tandaFragment) {
			case 0:
				// While FragmentBB.tanda is false, only the msg_no_copy toast appears and the
				// clipboard is left alone.
				if(!FragmentBB.tanda){
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_no_copy), Toast.LENGTH_SHORT).show();
					return true;
				}
				// The dialog lists listBB, and the tapped index is passed to onClick as which, so
				// item order in listBB must match hasil1 to hasil3.
				new AlertDialog.Builder(this)
				.setTitle(R.string.msg_title_copy)
				.setItems(FragmentBB.listBB, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
			    	TabelLainnya copyKlik = new TabelLainnya();
			    	String salinString = null;
			    	String labelSalins = null;
				    	// The chosen result goes through getPembulatan5 before being copied, and
				    	// its label from listBB is kept for the confirmation toast.
				    	if (which == 0) {
				    		salinString=copyKlik.getPembulatan5(FragmentBB.hasil1); labelSalins=FragmentBB.listBB[0];
					    } else if (which == 1) {
					    	salinString=copyKlik.getPembulatan5(FragmentBB.hasil2); labelSalins=FragmentBB.listBB[1];
					    } else if (which == 2) {
					    	salinString=copyKlik.getPembulatan5(FragmentBB.hasil3); labelSalins=FragmentBB.listBB[2];
					    }
				    	// Before Honeycomb (API 11) only android.text.ClipboardManager with
				    	// setText exists. From API 11 on, android.content.ClipboardManager takes a
				    	// ClipData, whose "simple text" label describes the clip and is not part
				    	// of the copied text.
				    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				    	    android.text.ClipboardManager lama = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				    	    lama.setText(salinString);
				    	} else {
				    		android.content.ClipboardManager baru = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				    		ClipData clip = ClipData.newPlainText("simple text", salinString);
				    		baru.setPrimaryClip(clip);
				    	}
						// The toast names the copied item, for example the listBB entry followed
						// by msg_copy.
						Toast.makeText(getApplicationContext(),labelSalins+" "+getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
				    }
				}).show();
				return true;
			case 1:
				// Same guard as for Weight, checked on the Length fragment's own tanda flag.
				if(!FragmentTB.tanda){
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_no_copy), Toast.LENGTH_SHORT).show();
					return true;
				}
				// Length offers seven choices, where which 0 to 6 maps to hasil1 to hasil7 and
				// listTB[0] to listTB[6].
				new AlertDialog.Builder(this)
				.setTitle(R.string.msg_title_copy)
				.setItems(FragmentTB.listTB, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	TabelLainnya copyKlik = new TabelLainnya();
				    	String salinString = null;
				    	String labelSalins = null;
				    	if (which == 0) {
				    		salinString=copyKlik.getPembulatan5(FragmentTB.hasil1); labelSalins=FragmentTB.listTB[0];
					    } else if (which == 1) {
					    	salinString=copyKlik.getPembulatan5(FragmentTB.hasil2); labelSalins=FragmentTB.listTB[1];
					    } else if (which == 2) {
					    	salinString=copyKlik.getPembulatan5(FragmentTB.hasil3); labelSalins=FragmentTB.listTB[2];
					    } else if (which == 3) {
					    	salinString=copyKlik.getPembulatan5(FragmentTB.hasil4); labelSalins=FragmentTB.listTB[3];
					    } else if (which == 4) {
					    	salinString=copyKlik.getPembulatan5(FragmentTB.hasil5); labelSalins=FragmentTB.listTB[4];
					    } else if (which == 5) {
					    	salinString=copyKlik.getPembulatan5(FragmentTB.hasil6); labelSalins=FragmentTB.listTB[5];
					    } else if (which == 6) {
					    	salinString=copyKlik.getPembulatan5(FragmentTB.hasil7); labelSalins=FragmentTB.listTB[6];
					    }
				    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				    	    android.text.ClipboardManager lama = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				    	    lama.setText(salinString);
				    	} else {
				    		android.content.ClipboardManager baru = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				    		ClipData clip = ClipData.newPlainText("simple text", salinString);
				    		baru.setPrimaryClip(clip);
				    	}
						Toast.makeText(getApplicationContext(),labelSalins+" "+getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
				    }
				}).show();
				return true;
			case 4:
				// Energi has a single result, so it is copied at once with no chooser, labelled
				// with hsl_energi2.
				salinString=copyKlik.getPembulatan5(FragmentEnergiConvert.hasil1);
				labelSalin=getResources().getString(R.string.hsl_energi2);
				break;
			}
	    	// Reached from case 4, and also by any tandaFragment value with no case, in which case
	    	// salinString and labelSalin stay null. The copy item is hidden for those converters.
	    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
	    	    android.text.ClipboardManager lama = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	    	    lama.setText(salinString);
	    	} else {
	    		android.content.ClipboardManager baru = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	    		ClipData clip = ClipData.newPlainText("simple text", salinString);
	    		baru.setPrimaryClip(clip);
	    	}
			Toast.makeText(getApplicationContext(),labelSalin+" "+getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
	        return true; 
	    default:
	        // Menu items other than copy are left to the Activity's default handling.
	        return super.onOptionsItemSelected(item);
	    }
    }
	/**
	 * Maps pager positions to the activity's fragment fields. Being a non-static inner class, it
	 * can read those fields directly. FragmentPagerAdapter calls getItem only when the fragment
	 * manager holds no fragment for that position yet, so after re-creation the pager may show
	 * fragments other than these fields unless Pulihkan returned the same ones.
	 */
	public class swipeViewAdapter extends FragmentPagerAdapter{

        /**
         * The private constructor is still reachable from onCreate, because the enclosing activity
         * can access private members of its inner class.
         */
        private swipeViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position order must match Pulihkan's indices 0 to 9 and the tandaFragment values
            // used in pilihParameter and the copy handler.
            switch (position) {
        	case 0:
        		return FragmentBB;
        	case 1:
        		return FragmentTB;
        	case 2:
        		return FragmentVD;
        	case 3:
        		return FragmentVL;
        	case 4:
        		return FragmentEnergiConvert;
        	case 5:
        		return FragmentSuhu;
        	case 6:
        		return FragmentGaram;
        	case 7:
        		return FragmentElektrolit;
        	case 8:
        		return FragmentPlasma;
        	case 9:
        		return FragmentPrefix;
        	default:
        		// With getCount at 10, the pager never asks for a position that reaches this case.
        		return null;
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            switch (position) {
            case 0:
                return getString(R.string.title_berat).toUpperCase(l);
            case 1:
                return getString(R.string.title_panjang).toUpperCase(l);
            case 2:
            	return getString(R.string.title_volumeD).toUpperCase(l);
            case 3:
            	return getString(R.string.title_volumeL).toUpperCase(l);
            case 4:
            	return getString(R.string.title_energiconvert).toUpperCase(l);
            case 5:
            	return getString(R.string.title_suhu).toUpperCase(l);
            case 6:
            	return getString(R.string.title_garam).toUpperCase(l);
            case 7:
            	return getString(R.string.title_elektrolit).toUpperCase(l);
            case 8:
            	return getString(R.string.title_plasma).toUpperCase(l);
            case 9:
            	return getString(R.string.title_prefix).toUpperCase(l);
            }
            // Like getItem, positions outside 0 to 9 fall through to null, which the pager never
            // requests.
            return null;
        }
        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and getPageTitle, or the pager would
            // receive null for a position.
            return 10;
        }
    }
}
