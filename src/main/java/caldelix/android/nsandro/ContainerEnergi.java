package caldelix.android.nsandro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class ContainerEnergi extends FragmentActivity implements Energi.OnHeadlineSelectedListener,
HarrisBenedict.Analisis, MifflinStJeor.Analisis, Schofield.Analisis, IretonJones.Analisis, 
PennState.Analisis, WHOEquations.Analisis, JPEN.Analisis, Perkeni.Analisis, 
KKalPerKgBB.Analisis, PengaturanEnergi.Analisis, PengaturanBB.Analisis{
	
	Energi FragmentEnergi;
    HarrisBenedict FragmentHB; 
    MifflinStJeor FragmentMJ;
    Schofield FragmentScho;
    IretonJones FragmentIJ;
    PennState FragmentPSU;
    WHOEquations FragmentWHOE;
    JPEN FragmentJPEN;
    Perkeni FragmentPerkeni;
    KKalPerKgBB FragmentPerBB;
    PengaturanEnergi FragmentAtur;
    PengaturanBB FragmentAturBB;
	
    swipeViewAdapter mswipeViewAdapter;
	ViewPager mViewPager;
	
	int tandaFragment=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//Load pengaturan tema
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The theme is set before super.onCreate because a theme applied after the views are
		// inflated would not take effect. The stored value must parse as an integer, or parseInt
		// throws. Values other than 1 and 2 leave the activity's declared theme.
		String tema = prefs.getString("pref_theme", "1");
		if (tema != null) {
			switch (Integer.parseInt(tema)){
			case 1: this.setTheme(android.R.style.Theme_Holo_Light_DarkActionBar); break;
			case 2: this.setTheme(android.R.style.Theme_Holo); break;
			}
		}
		
		super.onCreate(savedInstanceState);
		// This layout is inflated first only so that the presence of detail_container can choose
		// between the two-pane layout and the swipe pager. On a phone it is replaced right below
		// by the swipeview layout.
		setContentView(R.layout.fragmentcontainer);
		
        // membuat referensi pada fragments; a re-created activity takes the restored ones
		FragmentEnergi = new Energi();
        FragmentHB = Pulihkan.fragment(this, savedInstanceState, 0, new HarrisBenedict());
        FragmentMJ = Pulihkan.fragment(this, savedInstanceState, 1, new MifflinStJeor());
        FragmentScho = Pulihkan.fragment(this, savedInstanceState, 2, new Schofield());
        FragmentIJ = Pulihkan.fragment(this, savedInstanceState, 3, new IretonJones());
        FragmentPSU = Pulihkan.fragment(this, savedInstanceState, 4, new PennState());
        FragmentWHOE = Pulihkan.fragment(this, savedInstanceState, 5, new WHOEquations());
        FragmentJPEN = Pulihkan.fragment(this, savedInstanceState, 6, new JPEN());
        FragmentPerkeni = Pulihkan.fragment(this, savedInstanceState, 7, new Perkeni());
        FragmentPerBB = Pulihkan.fragment(this, savedInstanceState, 8, new KKalPerKgBB());
        FragmentAtur = Pulihkan.fragment(this, savedInstanceState, 9, new PengaturanEnergi());
        FragmentAturBB = Pulihkan.fragment(this, savedInstanceState, 10, new PengaturanBB());
        if (savedInstanceState != null) tandaFragment = savedInstanceState.getInt("tandaFragment");
      
        // cek apakah side layout
        if (findViewById(R.id.detail_container) == null) {
        	
        	//mengubah tampilan sesuai file swipeview.xml untuk swipeview adapter
        	setContentView(R.layout.swipeview);
        	//inisialisasi variabel untuk swipeview adapter
        	mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());
     		//inisialisasi tempat menaruh swipeview
        	mViewPager = (ViewPager) findViewById(R.id.pager); 
        	//hubungkan view pager dengan adapter
        	mViewPager.setAdapter(mswipeViewAdapter);
        	
        	// melanjutkan ke parameter selanjutnya jika intent dari tombol parameter selanjutnya
        	switch (this.getIntent().getIntExtra("caldelix.android.PILIHPARAMETER", 0)) {
        		// Extra values 0 to 10 open the page with the same index. Any other value, or no
        		// extra, leaves the pager on page 0. The indices must follow the order in
        		// swipeViewAdapter.getItem.
        		case 0 : mViewPager.setCurrentItem(0); break;
        		case 1 : mViewPager.setCurrentItem(1); break;
        		case 2 : mViewPager.setCurrentItem(2); break;
        		case 3 : mViewPager.setCurrentItem(3); break;
        		case 4 : mViewPager.setCurrentItem(4); break;
        		case 5 : mViewPager.setCurrentItem(5); break;
        		case 6 : mViewPager.setCurrentItem(6); break;
        		case 7 : mViewPager.setCurrentItem(7); break;
        		case 8 : mViewPager.setCurrentItem(8); break;
        		case 9 : mViewPager.setCurrentItem(9); break;
        		case 10 : mViewPager.setCurrentItem(10); break;
        	}

       	}
        // mengecek apakah bisa jalan pada layout tablet
        else if (findViewById(R.id.detail_container) != null && savedInstanceState == null) {
        	// In the two-pane layout, the list fragment and HarrisBenedict are added in separate
        	// transactions, so HarrisBenedict is shown before any button is pressed. onStart
        	// disables its button to match. A re-created activity already holds both panes.
        	getSupportFragmentManager().beginTransaction().add(R.id.category_container, FragmentEnergi).commit();
        	//biar langsung menampilkan 1 parameter, hb, mj, scho dll
        	getSupportFragmentManager().beginTransaction().add(R.id.detail_container, FragmentHB).commit();
        }
        //menampilkan adview
	   	AdView adView = (AdView)this.findViewById(R.id.adView);
	   	// Both layouts must contain adView, because the lookup result is used without a null
	   	// check.
	   	AdRequest adRequest = new AdRequest.Builder().build();
	   	adView.loadAd(adRequest);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		//menonaktifkan tombol rumus harris benedict karena jika tablet otomatis terbuka
		if (findViewById(R.id.detail_container) != null && tandaFragment == 0) {
			// This keeps pilihParameter's rule: only the button of the fragment shown in
			// detail_container is disabled. HarrisBenedict is the fragment added there in
			// onCreate; after another button was pressed, the buttons stay as pilihParameter set them.
			findViewById(R.id.cmdEnergiHB).setEnabled(false);
        }
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The page shown in two-pane mode, read back in onCreate.
		outState.putInt("tandaFragment", tandaFragment);
	}

    //Metode ini digunakan untuk memanggil fragment lainnya pd tablet saat tombol diklik
    @Override
    public void pilihParameter(View v) {
        // Merubah semua tombol jadi aktif, baik pada HP atau tablet
        findViewById(R.id.cmdEnergiHB).setEnabled(true);
        findViewById(R.id.cmdEnergiMJ).setEnabled(true);
        findViewById(R.id.cmdEnergiScho).setEnabled(true);
        findViewById(R.id.cmdEnergiIJ).setEnabled(true);
        findViewById(R.id.cmdEnergiPSU).setEnabled(true);
        findViewById(R.id.cmdEnergiWHO).setEnabled(true);
        findViewById(R.id.cmdEnergiJPEN).setEnabled(true);
        findViewById(R.id.cmdEnergiPerkeni).setEnabled(true);
        findViewById(R.id.cmdPerBB).setEnabled(true);
        findViewById(R.id.cmdPengaturanEnergi).setEnabled(true);
        findViewById(R.id.cmdPengaturanBB).setEnabled(true);
        
        
        // Every button is enabled first and then only the clicked one is disabled, so exactly one
        // button stays disabled after any click. All eleven ids must resolve from the activity,
        // because the findViewById results are used without null checks.
        FragmentTransaction ftParameter;
        switch (v.getId()) {
            case R.id.cmdEnergiHB:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                // The tandaFragment values set in this switch match the pager positions in
                // swipeViewAdapter.getItem, so the copy menu reads them the same way in both modes.
                tandaFragment=0;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                // The same fragment instances are reused on every replace. Values held in their
                // fields, such as e, therefore remain between switches, and these are what the
                // copy menu reads.
                ftParameter.replace(R.id.detail_container, FragmentHB);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;

            case R.id.cmdEnergiMJ:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=1;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentMJ);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
                
            case R.id.cmdEnergiScho:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=2;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentScho);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
            
            case R.id.cmdEnergiIJ:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=3;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentIJ);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
                
            case R.id.cmdEnergiPSU:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=4;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentPSU);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
            
            case R.id.cmdEnergiWHO:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=5;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentWHOE);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
                
            case R.id.cmdEnergiJPEN:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=6;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentJPEN);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
                
            case R.id.cmdEnergiPerkeni:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=7;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentPerkeni);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
            
            case R.id.cmdPerBB:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=8;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentPerBB);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
            
            case R.id.cmdPengaturanEnergi:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=9;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentAtur);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
                
            case R.id.cmdPengaturanBB:
                // menonaktifkan tombol yang dipilih
                v.setEnabled(false);
                tandaFragment=10;
                // Melakukan transaksi fragment
                ftParameter = this.getSupportFragmentManager().beginTransaction();
                ftParameter.replace(R.id.detail_container, FragmentAturBB);
                //saat metode replace atau add dipanggil transaksi antar fragment terjadi
                ftParameter.commit();
                break;
        }
    }
    // tombol analisis yang ada di samping dibagian bawah
    @Override
    public void analisisHB(View v) {
        // These handlers forward to this activity's fragment fields. They reach the displayed
        // fragment because getItem and pilihParameter hand out these same instances.
        FragmentHB.analisis();
    }
    @Override
    public void analisisMJ(View v) {
        FragmentMJ.analisis();
    }
    @Override
    public void analisisEnergiScho(View v) {
        FragmentScho.analisis();
    }
    @Override
    public void analisisEnergiIJ(View v) {
        FragmentIJ.analisis();
    }
    @Override
    public void analisisEnergiPSU(View v) {
        FragmentPSU.analisis();
    }
    @Override
    public void analisisEnergiWHO(View v) {
        FragmentWHOE.analisis();
    }
    @Override
    public void analisisEnergiJPEN(View v) {
        FragmentJPEN.analisis();
    }
    @Override
    public void analisisPerkeni(View v) {
        FragmentPerkeni.analisis();
    }
    @Override
    public void analisisKalori(View v) {
        FragmentPerBB.analisis();
    } 
    @Override
    public void analisisPengaturan(View v) {
        FragmentAtur.analisis();
    }   
    @Override
    public void analisisPengaturanBB(View v) {
        FragmentAturBB.analisis();
    }   

    // Metode untuk pilihan faktor aktivitas pada tombol
    @Override
    public void PilihFAHB(View v) {
        FragmentHB.pilihfa();
    }
    // Metode untuk pilihan faktor stres pada tombol
    @Override
    public void PilihFSHB(View v) {
        FragmentHB.pilihfs();
    }
    // Metode untuk pilihan faktor aktivitas pada tombol
    @Override
    public void PilihFAMJ(View v) {
        FragmentMJ.pilihfa();
    }
    // Metode untuk pilihan faktor stres pada tombol
    @Override
    public void PilihFSMJ(View v) {
        FragmentMJ.pilihfs();
    }
    // Metode untuk pilihan faktor aktivitas pada tombol
    @Override
    public void PilihFAScho(View v) {
        FragmentScho.pilihfa();
    }
    // Metode untuk pilihan faktor stres pada tombol
    @Override
    public void PilihFSScho(View v) {
        FragmentScho.pilihfs();
    }
    // Metode untuk pilihan faktor aktivitas pada tombol
    @Override
    public void PilihFAWHO(View v) {
        FragmentWHOE.pilihfa();
    }
    // Metode untuk pilihan faktor stres pada tombol
    @Override
    public void PilihFSWHO(View v) {
        FragmentWHOE.pilihfs();
    }
    // Metode untuk pilihan faktor aktivitas pada tombol
    @Override
    public void PilihFAJPEN(View v) {
        FragmentJPEN.pilihfa();
    }
    // Metode untuk pilihan faktor stres pada tombol
    @Override
    public void PilihFSJPEN(View v) {
        FragmentJPEN.pilihfs();
    }
    // Metode untuk pilihan faktor aktivitas pada tombol
    @Override
    public void PilihFAPerkeni(View v) {
        FragmentPerkeni.pilihfa();
    }
    // Metode untuk pilihan faktor stres pada tombol
    @Override
    public void PilihFSPerkeni(View v) {
        FragmentPerkeni.pilihfs();
    }
    //metode untuk pilihan kilokalori per kg BB dari spinner
    @Override
    public void PilihPerBB(View v) {
        FragmentPerBB.pilihperbb();
    }
    // Metode untuk mengubah pilihan atur parameter dari tombol
    @Override
    public void UbahParameter(View v) {
        FragmentIJ.ubahparameter();
    }
    // Metode untuk mengubah rumus psu dari tombol
    @Override
    public void ubahRumus(View v) {
        FragmentPSU.ubahrumus();
    }
    // Metode untuk mengubah judul atur bb dari tombol
    @Override
    public void ubahJudulAturBB(View v) {
        FragmentAturBB.ubahjudul();
    }
    
    
    // Apabila berada pada resolusi HP, jangan tampilkan item pilihan energi
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The phone layout inflates utama and the two-pane layout inflates utamalebar, chosen by
    	// the same detail_container check as in onCreate.
    	if (findViewById(R.id.detail_container) == null) {
    		getMenuInflater().inflate(R.menu.utama, menu);
    	}
    	else if (findViewById(R.id.detail_container) != null) {
    		getMenuInflater().inflate(R.menu.utamalebar, menu);
    	}
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_penghitungumur:
        	// Each item starts another screen through an implicit intent action. startActivity
        	// throws ActivityNotFoundException if no activity handles that action.
        	Intent intent1 = new Intent("caldelix.android.nsandro.containerumur");
        	startActivity(intent1);
            return true;
        case R.id.action_converter:
        	Intent intent2 = new Intent("caldelix.android.nsandro.containerconverter");
        	startActivity(intent2);
            return true;
        case R.id.action_tool:
        	Intent intent3 = new Intent("caldelix.android.nsandro.containertool");
        	startActivity(intent3);
            return true;
        case R.id.action_copy:
        	TabelLainnya lainnya = new TabelLainnya();
        	String data = null, namadata = null;
        	// The page index must follow the order in getItem. PennState at index 4 is copied
        	// under the RMR label, and the two settings pages at 9 and 10 under the settings
        	// label. The rest use the energy label.
        	// In single-pane mode the pager position replaces tandaFragment, so both modes use the
        	// same index 0-10 for the shown page.
        	if(mViewPager!=null)tandaFragment=mViewPager.getCurrentItem();
        	switch (tandaFragment){
        	case 0 : data = lainnya.getPembulatan(FragmentHB.e); namadata = getResources().getString(R.string.hsl_energi1); break;
        	case 1 : data = lainnya.getPembulatan(FragmentMJ.e); namadata = getResources().getString(R.string.hsl_energi1); break;
        	case 2 : data = lainnya.getPembulatan(FragmentScho.energi); namadata = getResources().getString(R.string.hsl_energi1); break;
        	case 3 : data = lainnya.getPembulatan(FragmentIJ.e); namadata = getResources().getString(R.string.hsl_energi1); break;
        	case 4 : data = lainnya.getPembulatan(FragmentPSU.hasilEnergi); namadata = getResources().getString(R.string.hsl_rmr1); break;
        	case 5 : data = lainnya.getPembulatan(FragmentWHOE.e); namadata = getResources().getString(R.string.hsl_energi1); break;
        	// JPEN holds two results, atas and bawah, so the user picks one in a dialog. This case
        	// returns at once, and the copy and toast happen later in onClick.
        	case 6 : 
	        	// setup the alert builder
	    		String[] poin = new String[] { 
	    			getResources().getString(R.string.hsl_atas),
	    			getResources().getString(R.string.hsl_bawah)
	    		};
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.msg_title_copy);
	    	    builder.setItems(poin, new DialogInterface.OnClickListener() {
	    			/**
	    			 * item yang dipilih dari alert
	    			 */
	    			@Override
	    			public void onClick(DialogInterface dialog, int which) {
	    				//deklarasi untuk jpen
	    				TabelLainnya lainnya = new TabelLainnya();
	    				String data = null, namadata = null;
	    				// which follows the order of poin: 0 copies atas, 1 copies bawah, and any
	    				// other value leaves data and namadata null.
	    				if(which==0){
	    					data = lainnya.getPembulatan(FragmentJPEN.atas);
	    					namadata = getResources().getString(R.string.hsl_energi1) + " " + getResources().getString(R.string.hsl_atas);
	    				} else if (which==1){
	    					data = lainnya.getPembulatan(FragmentJPEN.bawah);
	    					namadata = getResources().getString(R.string.hsl_energi1) + " " + getResources().getString(R.string.hsl_bawah);
	    				}
	    				//mengcopy ke clipboard
	        			int sdk = android.os.Build.VERSION.SDK_INT;
	        		    // Below Honeycomb (API 11) only the older text ClipboardManager exists.
	        		    // From API 11 on, the content ClipboardManager takes a ClipData with a
	        		    // plain-text label.
	        		    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
	        		        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  
	        		        clipboard.setText(data);
	        		    } else {
	        		        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
	        		        android.content.ClipData clip = android.content.ClipData.newPlainText("simple text",data);
	        		        clipboard.setPrimaryClip(clip);
	        		    }
						Toast.makeText(getApplicationContext(), namadata + " " + getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
	    			}
	    	    });
	     		builder.show();
	     		return true;
        	case 7 : data = lainnya.getPembulatan(FragmentPerkeni.e); namadata = getResources().getString(R.string.hsl_energi1); break;
        	case 8 : data = lainnya.getPembulatan(FragmentPerBB.e); namadata = getResources().getString(R.string.hsl_energi1); break;
        	case 9 : data = lainnya.getPembulatan(FragmentAtur.hasilEnergi); namadata = getResources().getString(R.string.hsl_pengaturan1); break;
        	case 10 : data = lainnya.getPembulatan(FragmentAturBB.hasilEnergi); namadata = getResources().getString(R.string.hsl_pengaturan1); break;
        	}
        	//mengcopy ke clipboard
			int sdk = android.os.Build.VERSION.SDK_INT;
		    // This is the same clipboard split as in the JPEN dialog, used here for the pages that
		    // hold a single value.
		    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
		        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  
		        clipboard.setText(data);
		    } else {
		        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
		        android.content.ClipData clip = android.content.ClipData.newPlainText("simple text",data);
		        clipboard.setPrimaryClip(clip);
		    }
			// The toast shows the result label followed by the copied message.
			Toast.makeText(getApplicationContext(), namadata + " " + getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
	        return true;
        default:
            return super.onOptionsItemSelected(item);
        } 
    }
    
    //kelas untuk swipeview adapter
    public class swipeViewAdapter extends FragmentPagerAdapter {
        
        /**
         * The constructor is private but still callable from ContainerEnergi, since Java lets an
         * outer class reach the private members of its inner class.
         */
        private swipeViewAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Indices 0 to 10 map to the eleven fragments in a fixed order. getPageTitle, the intent
         * extra in onCreate and the copy menu all share this order. Returning the activity's own
         * fields means the pager shows the same objects the button handlers call. Indices outside
         * the range yield null.
         */
        @Override
        public Fragment getItem(int index) {
            // getItem mengembalikan fragment yang bersangkutan dengan halaman
            //mulai dari 0 hingga getCount cuma backward atau forward antar fragmentnya
            switch(index) {
            case 0 : return FragmentHB;
            case 1 : return FragmentMJ;
            case 2 : return FragmentScho;
            case 3 : return FragmentIJ;
            case 4 : return FragmentPSU;
            case 5 : return FragmentWHOE;
            case 6 : return FragmentJPEN;
            case 7 : return FragmentPerkeni;
            case 8 : return FragmentPerBB;
            case 9 : return FragmentAtur;
            case 10 : return FragmentAturBB;
            }
            return null;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
        	// Titles are upper-cased with the device's default locale, so letter casing follows
        	// the user's language.
        	Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.title_harris).toUpperCase(l);
                case 1:
                    return getString(R.string.title_mifflin).toUpperCase(l);
                case 2:
                    return getString(R.string.title_schofield).toUpperCase(l);
                case 3:
                    return getString(R.string.title_ireton).toUpperCase(l);
                case 4:
                    return getString(R.string.title_pennstate).toUpperCase(l);
                case 5:
                    return getString(R.string.title_who).toUpperCase(l);
                case 6:
                    return getString(R.string.title_jpen).toUpperCase(l);
                case 7:
                    return getString(R.string.title_perkeni).toUpperCase(l);
                case 8:
                    return getString(R.string.title_perbb).toUpperCase(l);
                case 9:
                    return getString(R.string.title_persen).toUpperCase(l);
                case 10:
                    return getString(R.string.title_bbatur).toUpperCase(l);
            }
            return null;
        }

        @Override
        public int getCount() {
            // This must equal the number of cases in getItem and getPageTitle. A larger count
            // would make the pager ask for pages that return null.
            return 11;
        }
    }
}
