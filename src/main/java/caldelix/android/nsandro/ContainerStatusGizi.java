/*
 * Hosts the nutrition-status calculators as eight detail fragments. They are shown either beside a
 * category list or as swipeable pages, depending on whether the inflated fragmentcontainer layout
 * contains detail_container. onCreate builds all eight fragment objects once and keeps them in
 * fields. The pager adapter, the category buttons and the fragment callbacks all reach the
 * fragments through those fields. tandaFragment holds the index (0-7) of the shown page in
 * two-pane mode and survives re-creation, while the pager position stands in for it in single-pane
 * mode. The options menu opens other screens and copies the current page's result to the
 * clipboard, reading public result fields and labels from the fragments.
 */
package caldelix.android.nsandro;

import android.app.AlertDialog;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

/**
 * Each implemented interface is a callback from one calculator fragment. The activity answers each
 * one by forwarding to the matching fragment field, so those fields must be set in onCreate before
 * any callback can arrive.
 */
public class ContainerStatusGizi extends FragmentActivity implements StatusGizi.OnHeadlineSelectedListener,
        Dewasa.Analisis, Remaja.Analisis, Balita.Analisis, Balita.pilihusia, Hamil.Analisis, LILA.Analisis,LILA.pilihsumber, Head.Analisis,Head.pilihusia, Subscapular.Analisis, Tricep.Analisis {

    /**
     * The category list. It is added only in two-pane mode and is never one of the pager's pages.
     */
    StatusGizi FragmentSG;
    /**
     * The eight detail fragments use one shared order, 0 (Dewasa) to 7 (Tricep), which the pager
     * adapter, the intent extra, tandaFragment and the copy action all follow.
     */
    Dewasa FragmentDewasa;
    Remaja FragmentRemaja;
    Balita FragmentBalita;
    Hamil FragmentHamil;
    LILA FragmentLila;
    Head FragmentHead;
    Subscapular FragmentSubscapular;
    Tricep FragmentTricep;

    /**
     * Set only in single-pane mode and left null in two-pane mode; the copy action relies on that
     * null check to tell the modes apart.
     */
    ViewPager mViewPager ;
    swipeViewAdapter mswipeViewAdapter;
    /**
     * The options menu is kept from onCreateOptionsMenu so page changes and button clicks can
     * toggle the copy item. It stays null until the menu is first created, hence the null checks
     * before each use.
     */
    Menu menuAtas;

    /**
     * Index 0-7 of the detail shown in two-pane mode. It starts at 0 because that mode opens on
     * Dewasa.
     */
    int tandaFragment=0;


    @Override
    public void onCreate(Bundle savedInstanceState){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The theme is set before super.onCreate so it applies to every view created afterwards.
        // The preference stores a number as a string with default "1": 1 selects light Holo with a
        // dark action bar, 2 selects dark Holo, and any other number keeps the manifest theme. A
        // value that is not a number makes parseInt throw.
        String theme = prefs.getString("pref_theme","1");
        if (theme != null){
            switch (Integer.parseInt(theme)){
                case 1: setTheme(android.R.style.Theme_Holo_Light_DarkActionBar); break;
                case 2: setTheme(android.R.style.Theme_Holo);break;
            }
        }
        super.onCreate(savedInstanceState);
        // fragmentcontainer is inflated first only so the check below can look for
        // detail_container. Whichever layout variant the resources pick decides the mode for this
        // whole activity instance.
        setContentView(R.layout.fragmentcontainer);

        // Create the fragment instances, or take the restored ones when the activity is re-created
        FragmentSG = new StatusGizi();
        FragmentDewasa = Pulihkan.fragment(this, savedInstanceState, 0, new Dewasa());
        FragmentRemaja = Pulihkan.fragment(this, savedInstanceState, 1, new Remaja());
        FragmentBalita = Pulihkan.fragment(this, savedInstanceState, 2, new Balita());
        FragmentHamil= Pulihkan.fragment(this, savedInstanceState, 3, new Hamil());
        FragmentLila= Pulihkan.fragment(this, savedInstanceState, 4, new LILA());
        FragmentHead= Pulihkan.fragment(this, savedInstanceState, 5, new Head());
        FragmentSubscapular= Pulihkan.fragment(this, savedInstanceState, 6, new Subscapular());
        FragmentTricep= Pulihkan.fragment(this, savedInstanceState, 7, new Tricep());
        // Only two-pane mode uses the restored value for display; single-pane mode overwrites it
        // from the pager position before copying.
        if (savedInstanceState != null) tandaFragment = savedInstanceState.getInt("tandaFragment");

        if (findViewById(R.id.detail_container) == null){
            // Without detail_container (single-pane layout) the fragments are shown in a swipe view.
            setContentView(R.layout.swipeview);

            // The adapter hands the pager the fragment objects held in the fields above, rather
            // than creating new ones.
            mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());
            mViewPager = (ViewPager) findViewById(R.id.pager);
            mViewPager.setAdapter(mswipeViewAdapter);

            // The caller's chosen calculator arrives as an int extra with default 0. Values 0-7
            // select the page with the same number. Any other value matches no case and leaves the
            // pager where it is.
            switch ((getIntent().getIntExtra("caldelix.android.PILIHPARAMETER",0))){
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
            }

            // Create FragmentPageChangeListener; the copy action is hidden on page 3 (Hamil)
            ViewPager.SimpleOnPageChangeListener FragmentPageChange = new ViewPager.SimpleOnPageChangeListener(){
                // Fires only when the page changes, so the copy item's state for the first page
                // shown is set in onCreateOptionsMenu instead.
                @Override
                public void onPageSelected(int position){
                    // A page can be selected before the menu has been created; the null check
                    // skips the toggle in that case.
                    if (menuAtas!=null){
                        if (position==3){
                            menuAtas.findItem(R.id.action_copy).setVisible(false);
                        }else{
                            menuAtas.findItem(R.id.action_copy).setVisible(true);
                        }
                    }
                }
            };

            mViewPager.addOnPageChangeListener(FragmentPageChange);

        }else if (findViewById(R.id.detail_container) != null && savedInstanceState == null){

            // The category list goes into category_container and Dewasa is the first detail, which
            // is why onStart disables cmdDewasa. A re-created activity already holds both panes.
            getSupportFragmentManager().beginTransaction().add(R.id.category_container, FragmentSG).commit();
            // The list and the detail are committed in two separate transactions. The detail
            // starts as Dewasa, matching tandaFragment's initial value of 0.
            getSupportFragmentManager().beginTransaction().add(R.id.detail_container, FragmentDewasa).commit();
        }

        // admob
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // adView is looked up in whichever layout is current, so both the swipeview layout and the
        // two-pane layout must contain it. Otherwise loadAd would be called on null.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onStart(){
        super.onStart();
        // in two-pane mode, set button "Dewasa" dalam kondisi disabled
        if (findViewById(R.id.detail_container) != null && tandaFragment == 0) {
            // Only in two-pane mode are the category buttons present. Dewasa is disabled here to
            // match the detail committed in onCreate; once another page is chosen, onStart leaves
            // the buttons as pilihParameter set them.
            findViewById(R.id.cmdDewasa).setEnabled(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // The page shown in two-pane mode, read back in onCreate.
        outState.putInt("tandaFragment", tandaFragment);
    }

    @Override
    public void pilihParameter(View v){
        // These lookups need the two-pane layout, which holds the category buttons. All eight
        // buttons are re-enabled first, then the switch disables only the clicked one, so the
        // disabled button marks the detail being shown.
        findViewById(R.id.cmdDewasa).setEnabled(true);
        findViewById(R.id.cmdRemaja).setEnabled(true);
        findViewById(R.id.cmdAnak).setEnabled(true);
        findViewById(R.id.cmdHamil).setEnabled(true);
        findViewById(R.id.cmdLila).setEnabled(true);
        findViewById(R.id.cmdHead).setEnabled(true);
        findViewById(R.id.cmdSS).setEnabled(true);
        findViewById(R.id.cmdTricep).setEnabled(true);
        FragmentTransaction transaction;
        // Every case follows the same steps: disable the clicked button, record its index, set the
        // copy item's visibility, and replace the fragment in detail_container.
        switch (v.getId()){
            case R.id.cmdDewasa:
                v.setEnabled(false);
                // The tandaFragment values set in this switch match the pager positions, so the
                // copy item reads them the same way in both modes.
                tandaFragment=0;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                // Create fragment transaction
                transaction = getSupportFragmentManager().beginTransaction();
                // Replace existing fragment
                transaction.replace(R.id.detail_container, FragmentDewasa);
                // Commit
                transaction.commit();
                break;

            case R.id.cmdRemaja:
                v.setEnabled(false);
                tandaFragment=1;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                // Create fragment transaction
                transaction = getSupportFragmentManager().beginTransaction();
                // Replace existing fragment
                transaction.replace(R.id.detail_container, FragmentRemaja);
                // Commit
                transaction.commit();
                break;

            case R.id.cmdAnak:
                v.setEnabled(false);
                tandaFragment=2;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                // Create fragment transaction
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_container, FragmentBalita);
                transaction.commit();
                break;

            case R.id.cmdHamil:
                v.setEnabled(false);
                tandaFragment=3;
                // Hamil has nothing to copy, so this is the only case that hides the copy item.
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(false);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_container, FragmentHamil);
                transaction.commit();
                break;

            case R.id.cmdLila:
                v.setEnabled(false);
                tandaFragment=4;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_container, FragmentLila);
                transaction.commit();
                break;

            case R.id.cmdHead:
                v.setEnabled(false);
                tandaFragment=5;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_container, FragmentHead);
                transaction.commit();
                break;

            case R.id.cmdSS:
                v.setEnabled(false);
                tandaFragment=6;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_container, FragmentSubscapular);
                transaction.commit();
                break;

            case R.id.cmdTricep:
                v.setEnabled(false);
                tandaFragment=7;
                if (menuAtas!=null) menuAtas.findItem(R.id.action_copy).setVisible(true);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_container, FragmentTricep);
                transaction.commit();
                break;
        }


    }

    /**
     * Each analisis callback runs the calculation in its fragment field, whether or not that
     * fragment is the one showing. The View argument is not used.
     */
    @Override
    public void analisisDewasa(View v){
        FragmentDewasa.analisis();
    }

    @Override
    public void analisisRemaja(View v){
        FragmentRemaja.analisis();
    }

    @Override
    public void analisisBalita(View v){
        FragmentBalita.analisis();
    }

    @Override
    public void analisisHamil(View v){
        FragmentHamil.analisis();
    }

    @Override
    public void analisisLILA(View v){
        FragmentLila.analisis();
    }

    @Override
    public void analisisHead(View v){
        FragmentHead.analisis();
    }

    @Override
    public void analisisSS(View v){
        FragmentSubscapular.analisis();
    }

    @Override
    public void analisisTS(View v){
        FragmentTricep.analisis();
    }

    /**
     * These three forward an age or source choice to the fragment that raised it; the View
     * argument is ignored here too.
     */
    @Override
    public void PilihUsiaBalita(View v){
        FragmentBalita.pilihu();
    }

    @Override
    public void PilihUsiaHead(View v){
        FragmentHead.pilihu();
    }

    @Override
    public void PilihSumber(View v){
        FragmentLila.pilihs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (findViewById(R.id.detail_container) == null){
            // Single-pane menu. mViewPager is always set in this mode, and page 3 starts with the
            // copy item hidden, just as the page listener hides it on later changes.
            getMenuInflater().inflate(R.menu.utama, menu);
            menuAtas=menu;
            if (mViewPager.getCurrentItem()==3){
                menuAtas.findItem(R.id.action_copy).setVisible(false);
            }else{
                menuAtas.findItem(R.id.action_copy).setVisible(true);
            }
        }else if (findViewById(R.id.detail_container) != null){
            // Two-pane mode inflates its own menu resource.
            getMenuInflater().inflate(R.menu.utamalebar, menu);
            menuAtas=menu;
            // After a re-creation the shown detail may be Hamil, which has nothing to copy.
            menuAtas.findItem(R.id.action_copy).setVisible(tandaFragment!=3);
        }


        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()){
            case R.id.action_converter:
                // Each navigation entry starts another screen by an implicit intent action string
                // and returns true to consume the click.
                Intent i = new Intent("caldelix.android.nsandro.containerconverter");
                startActivity(i);
                return true;

            case R.id.action_tool:
                Intent i1 = new Intent("caldelix.android.nsandro.containertool");
                startActivity(i1);
                return true;

            case R.id.action_penghitungumur:
                Intent i2 = new Intent("caldelix.android.nsandro.containerumur");
                startActivity(i2);
                return true;

            case R.id.action_copy:
                // copy the result of the current page to the clipboard

                TabelLainnya copyhasil = new TabelLainnya();
                String copythis = null;
                String namahasil = null;

                // The copied value depends on the page currently showing. Pages 1 and 2 have more
                // than one result, so they open a chooser and return early. The other pages fall
                // through to the shared clipboard code below. Page 3 has no case because the copy
                // item is hidden while it is showing.
                // In single-pane mode the pager position replaces tandaFragment, so both modes use
                // the same index 0-7 for the shown page.
                if (mViewPager!=null) tandaFragment=mViewPager.getCurrentItem();
                switch (tandaFragment){
                    case 0:
                        //jenis model gizi dewasa
                        if (FragmentDewasa.tandaBBI) {
                            // tandaBBI picks which of Dewasa's two results is copied: bbi when it
                            // is true, abw otherwise.
                            copythis = copyhasil.getPembulatan(FragmentDewasa.bbi);
                            namahasil = getResources().getString(R.string.hsl_bbi);
                        }else{
                            copythis = copyhasil.getPembulatan(FragmentDewasa.abw);
                            namahasil = "ABW";
                        }

                        break;

                    case 1:
                        //jenis model gizi remaja
                        String[] listHasil = null;
                        // The list grows with the results present. With median 0 and dbw 0 it has
                        // one entry; with median 0 and a nonzero dbw it has two; with a nonzero
                        // median it has all three. Entries are only ever dropped from the end, so
                        // position 1 always means DBW and position 2 the median.
                        if (FragmentRemaja.median==0){
                            if (FragmentRemaja.dbw!=0) listHasil = new String[] {getResources().getString(R.string.hsl_bbi1), "Desirable Body Weight (DBW)"};
                            else listHasil = new String[] {getResources().getString(R.string.hsl_bbi1)};
                        }else{
                            listHasil = new String[] {getResources().getString(R.string.hsl_bbi1), "Desirable Body Weight (DBW)",
                                    getResources().getString(R.string.hsl_medianwaz)};
                        }
                        new AlertDialog.Builder(this).setTitle(R.string.msg_title_copy)
                                .setItems(listHasil, new DialogInterface.OnClickListener() {
                                    @Override
                                    @SuppressWarnings("deprecation")
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The 'whichButton' argument contains the index position
                                        // of the selected item
                                        String copy = null;
                                        String namaDiColom = null;
                                        TabelLainnya copyhasil = new TabelLainnya();
                                        // whichButton is the position tapped in the list built
                                        // above, so the checks follow that list's order.
                                        if (whichButton == 0) {
                                            copy = copyhasil.getPembulatan(FragmentRemaja.bbi);
                                            namaDiColom = getResources().getString(R.string.hsl_bbi);
                                        }else if (whichButton == 1) {
                                            copy = copyhasil.getPembulatan(FragmentRemaja.dbw);
                                            namaDiColom = "DBW";
                                        }else if (whichButton == 2) {
                                            copy = copyhasil.getPembulatan(FragmentRemaja.median);
                                            namaDiColom = getResources().getString(R.string.hsl_medianwaz);}

                                        // Before Honeycomb only the older text clipboard exists,
                                        // which is why onClick suppresses deprecation warnings.
                                        // Later versions store a plain-text ClipData instead.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            clipboard.setText(copy);
                                        } else {
                                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            android.content.ClipData cs = android.content.ClipData.newPlainText("simple text",copy);
                                            clipboard.setPrimaryClip(cs);
                                        }

                                        // The toast names what was copied, for example "DBW "
                                        // followed by the msg_copy string.
                                        Toast.makeText(getApplicationContext(), namaDiColom + " " + getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
                                    }
                                }).show();

                        // Returns at once. The copy happens later in the dialog's onClick and
                        // skips the shared clipboard code below.
                        return true;
                    case 2:
                        // gizi balita, lebih dari 1 kondisi. maka ketika tombol copy ditekan, muncul pilihan hasil yang akan di share
                        new AlertDialog.Builder(this).setTitle(R.string.msg_title_copy)
                                .setItems(new String[] {"Desirable Body Weight (DBW)", getResources().getString(R.string.hsl_medianwaz),
                                        getResources().getString(R.string.hsl_medianhaz),getResources().getString(R.string.hsl_medianwhz)}, new DialogInterface.OnClickListener() {
                                    @Override
                                    @SuppressWarnings("deprecation")
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The 'whichButton' argument contains the index position
                                        // of the selected item
                                        String copy = null;
                                        String namaDiColom = null;

                                        TabelLainnya copyhasil = new TabelLainnya();
                                        try{
                                            if (whichButton == 0) {
                                                // DBW comes from a numeric field, while the three
                                                // median values are parsed back from the text of the
                                                // fragment's result labels.
                                                copy = copyhasil.getPembulatan(FragmentBalita.dbw);
                                                namaDiColom = "DBW";
                                            }else if (whichButton == 1) {
                                                copy = copyhasil.getPembulatan(Double.parseDouble(FragmentBalita.lblMedianWAZ.getText().toString()));
                                                namaDiColom = getResources().getString(R.string.hsl_medianwaz);
                                            }else if (whichButton == 2) {
                                                copy = copyhasil.getPembulatan(Double.parseDouble(FragmentBalita.lblMedianHAZ.getText().toString()));
                                                namaDiColom = getResources().getString(R.string.hsl_medianhaz);
                                            }else if (whichButton == 3) {
                                                copy = copyhasil.getPembulatan(Double.parseDouble(FragmentBalita.lblMedianWHZ.getText().toString()));
                                                namaDiColom = getResources().getString(R.string.hsl_medianwhz);}
                                        }catch(NumberFormatException e){
                                            copy = "0";
                                            namaDiColom = getResources().getString(R.string.hsl_medianlila);
                                        }



                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            clipboard.setText(copy);
                                        } else {
                                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            android.content.ClipData cs = android.content.ClipData.newPlainText("simple text",copy);
                                            clipboard.setPrimaryClip(cs);
                                        }

                                        Toast.makeText(getApplicationContext(), namaDiColom + " " + getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();

                                    }
                                }).show();
                        // As with case 1, the copy is left to the dialog, so nothing falls through
                        // to the shared code.
                        return true;

                    case 4:
                        // Pages 4-7 each copy their fragment's rounded median, and all four name
                        // it with the hsl_medianlila string in the toast.
                        copythis = copyhasil.getPembulatan(FragmentLila.median);
                        namahasil = getResources().getString(R.string.hsl_medianlila);
                        break;

                    case 5:
                        copythis = copyhasil.getPembulatan(FragmentHead.median);
                        namahasil = getResources().getString(R.string.hsl_medianlila);
                        break;

                    case 6:
                        copythis = copyhasil.getPembulatan(FragmentSubscapular.median);
                        namahasil = getResources().getString(R.string.hsl_medianlila);
                        break;
                    case 7:
                        copythis = copyhasil.getPembulatan(FragmentTricep.median);
                        namahasil = getResources().getString(R.string.hsl_medianlila);
                        break;

                }


                // Shared clipboard write for pages 0 and 4-7, using the same version split as the
                // dialogs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(copythis);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    android.content.ClipData cs = android.content.ClipData.newPlainText("simple text",copythis);
                    clipboard.setPrimaryClip(cs);
                }

                // The name chosen in the switch is joined with the msg_copy string, so the toast
                // says which result went to the clipboard.
                Toast.makeText(getApplicationContext(), namahasil + " " + getResources().getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();

                return true;
            default:
                // Any item not handled above goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * An inner, non-static class, so getItem can return the activity's fragment fields directly.
     */
    public class swipeViewAdapter extends FragmentPagerAdapter {

        private swipeViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its fragment manager does not already
            // hold that page's fragment. Positions outside 0-7 return null, and getCount keeps the
            // pager from asking for them.
            switch (position){
                case 0:
                    return FragmentDewasa;
                case 1:
                    return FragmentRemaja;
                case 2:
                    return FragmentBalita;
                case 3:
                    return FragmentHamil;
                case 4:
                    return FragmentLila;
                case 5:
                    return FragmentHead;
                case 6:
                    return FragmentSubscapular;
                case 7:
                    return FragmentTricep;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the eight cases in getItem and getPageTitle and the 0-7 indices used
            // elsewhere in the activity.
            return 8;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are upper-cased using the device's default locale, so case conversion
            // follows the user's language rules.
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.title_dewasa).toUpperCase(l);
                case 1:
                    return getString(R.string.title_remaja).toUpperCase(l);
                case 2:
                    return getString(R.string.title_anak).toUpperCase(l);
                case 3:
                    return getString(R.string.title_hamil).toUpperCase(l);
                case 4:
                    return getString(R.string.title_lila).toUpperCase(l);
                case 5:
                    return getString(R.string.title_head).toUpperCase(l);
                case 6:
                    return getString(R.string.title_ss).toUpperCase(l);
                case 7:
                    return getString(R.string.title_tricep).toUpperCase(l);
            }
            return null;
        }
    }
}
