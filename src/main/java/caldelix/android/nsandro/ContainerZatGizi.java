/*
 * Hosts the nutrition calculators in one of two layouts: when the inflated container has a detail
 * pane, a ZatGizi fragment sits beside a pane that pilihParameter swaps between the Makro, Cairan
 * and AKG fragments; otherwise a three-page ViewPager shows the same three fragments. One instance
 * of each fragment is held in fields shared by the pager adapter, the pane transactions, the click
 * handlers that forward to the fragments, and the copy action. tandaFragment records the detail
 * shown in wide mode and survives re-creation through the saved state. It also decides what the
 * copy menu item puts on the clipboard. The options menu also starts three other activities by
 * intent action.
 */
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

public class ContainerZatGizi extends FragmentActivity implements ZatGizi.OnHeadlineSelectedListener, Makro.Analisis, Cairan.Analisis, AKG.Analisis {

    Makro FragmentMakro;
    Cairan FragmentCairan;
    AKG FragmentAKG;
    ZatGizi FragmentZatGizi;

    swipeViewAdapter mswipeViewAdapter;
    ViewPager mViewPager;

    /**
     * Index of the shown detail: 0 Makro, 1 Cairan, 2 AKG, the same order as the pager positions;
     * in single-pane mode the copy action overwrites it with the pager position.
     */
    int tandaFragment=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views use it; a stored value other than 1 or 2 matches no case and keeps the activity's
        // default theme.
        SharedPreferences myprefs = PreferenceManager.getDefaultSharedPreferences(this);
        // ambil value .app theme sama yang di set di settingans pref
        String theme = myprefs.getString("pref_theme","1");
        if (theme != null) {
            switch (Integer.parseInt(theme)){
                case 1:
                    super.setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
                    break;
                case 2:
                    super.setTheme(android.R.style.Theme_Holo);
                    break;
            }
        }

        super.onCreate(savedInstanceState);
        // Inflating fragmentcontainer first lets the checks below learn which variant was
        // resolved, since only the wide one has detail_container.
        setContentView(R.layout.fragmentcontainer);

        // One instance of each fragment per activity creation, or the restored one when the
        // activity is re-created. The pager adapter, the pane transactions and the forwarding
        // handlers below all use these same fields, so they act on the fragment that is shown.
        FragmentZatGizi = new ZatGizi();
        FragmentMakro = Pulihkan.fragment(this, savedInstanceState, 0, new Makro());
        FragmentCairan = Pulihkan.fragment(this, savedInstanceState, 1, new Cairan());
        FragmentAKG = Pulihkan.fragment(this, savedInstanceState, 2, new AKG());
        if (savedInstanceState != null) tandaFragment = savedInstanceState.getInt("tandaFragment");

        if(findViewById(R.id.detail_container) == null) {
            // No detail pane, so the content is replaced by the pager layout, whose adapter serves
            // the same fragment fields.
            setContentView(R.layout.swipeview);

            mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());
            mViewPager = (ViewPager) findViewById(R.id.pager);
            mViewPager.setAdapter(mswipeViewAdapter);

            Intent i = getIntent();
            // The caller's page choice; a missing extra gives 0, and a value outside 0 to 2
            // matches no case, so the pager stays on its first page.
            int pilihparameter = i.getIntExtra("caldelix.android.PILIHPARAMETER", 0);

            switch (pilihparameter){
                case 0:
                    mViewPager.setCurrentItem(0);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    break;
                case 2:
                    mViewPager.setCurrentItem(2);
                    break;
            }

        }else if(findViewById(R.id.detail_container) != null && savedInstanceState == null){
            // In wide mode Makro is the first detail shown, which is why onStart disables its
            // button. A re-created activity already holds both panes.
            getSupportFragmentManager().beginTransaction().add(R.id.category_container, FragmentZatGizi).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.detail_container, FragmentMakro).commit();
        }

        // The AdView is looked up after the last setContentView, so whichever layout is in use
        // must contain a view with this id.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    } // OnCreate

    @Override
    public void onStart() {
        super.onStart();

        // Only the wide layout has the selector buttons. Disabling Makro's button marks it as the
        // detail already shown; once another detail is chosen, the buttons stay as pilihParameter
        // set them.
        if(findViewById(R.id.detail_container) != null && tandaFragment == 0){
            View cmdMakro = findViewById(R.id.cmdZatGiziMakro);
            cmdMakro.setEnabled(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The detail shown in wide mode, read back in onCreate.
        outState.putInt("tandaFragment", tandaFragment);
    }

    /**
     * All three buttons are re-enabled first, then the clicked one is disabled to mark the shown
     * detail, tandaFragment records it and the pane is replaced; a view with any other id only
     * re-enables the buttons. Example: tapping cmdZatGiziCairan sets tandaFragment to 1 and puts
     * FragmentCairan in detail_container.
     */
    public void pilihParameter(View view){
        findViewById(R.id.cmdZatGiziMakro).setEnabled(true);
        findViewById(R.id.cmdZatGiziCairan).setEnabled(true);
        findViewById(R.id.cmdZatGiziAKG).setEnabled(true);

        switch (view.getId()){

            case R.id.cmdZatGiziMakro:
                view.setEnabled(false);
                tandaFragment=0;

                FragmentTransaction transactionMakro = getSupportFragmentManager().beginTransaction();
                // replace rather than add, so the pane holds a single detail at a time.
                transactionMakro.replace(R.id.detail_container, FragmentMakro);
                transactionMakro.commit();

                break;

            case R.id.cmdZatGiziCairan:
                view.setEnabled(false);
                tandaFragment=1;

                FragmentTransaction transactionCairan = getSupportFragmentManager().beginTransaction();
                transactionCairan.replace(R.id.detail_container, FragmentCairan);
                transactionCairan.commit();
                break;

            case R.id.cmdZatGiziAKG:
                view.setEnabled(false);
                tandaFragment=2;

                FragmentTransaction transactionAKG = getSupportFragmentManager().beginTransaction();
                transactionAKG.replace(R.id.detail_container, FragmentAKG);
                transactionAKG.commit();
                break;
        }
    }

    /**
     * Pages come from the activity's fields rather than new instances, so a page and the
     * forwarding handlers refer to the same fragment object. FragmentPagerAdapter asks getItem
     * only for a position whose fragment is not already in the fragment manager.
     */
    public class swipeViewAdapter extends FragmentPagerAdapter {

        private swipeViewAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public Fragment getItem(int i) {
            switch (i){
                case 0:
                    return FragmentMakro;
                case 1:
                    return FragmentCairan;
                case 2:
                    return FragmentAKG;
                default:
                    return null;
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Upper-casing uses the default locale so the case mapping follows the user's language
            // rules.
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.title_makro).toUpperCase(l);
                case 1:
                    return getString(R.string.title_cairan).toUpperCase(l);
                case 2:
                    return getString(R.string.title_akg).toUpperCase(l);
            }
            return null;
        }
        @Override
        public int getCount() {
            // Three pages, positions 0 to 2, matching the cases in getItem, getPageTitle and the
            // copy action.
            return 3;
        }
    }

    /**
     * These handlers take the clicked View only to fit the click-handler signature, ignore it and
     * forward to the Makro, Cairan or AKG field, the same instances whose values the copy action
     * reads.
     */
    public void analisisMakro(View view) {FragmentMakro.analisis();}

    public void PilihMakroProtein(View  view){FragmentMakro.pilihmakroprotein();}

    public void PilihMakroLemak(View view){FragmentMakro.pilihmakrolemak();}

    public void PilihMakroKH(View view){FragmentMakro.pilihmakrokh();}

    public void analisisCairan(View view){FragmentCairan.analisis();}

    public void PilihCairan(View view){FragmentCairan.pilihcairan();}

    public void ubahPilihanHamil(View view){FragmentAKG.ubahpilihanhamil();}

    public void ubahPilihanMenyusui(View view){FragmentAKG.ubahpilihanmenyusui();}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The wide layout gets the utamalebar menu, the pager layout the utama menu.
        if(findViewById(R.id.detail_container) == null)getMenuInflater().inflate(R.menu.utama, menu);
        else if(findViewById(R.id.detail_container) != null)getMenuInflater().inflate(R.menu.utamalebar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Set only on the page 1 path; page 0 copies inside its dialog listener using its own
        // locals.
        String stringCopy = null;
        String labelCopy = null;

        switch(item.getItemId()){
            // Page 0 has five Makro values to choose from, so it shows a dialog and copies from
            // inside the listener. Page 1 has a single value, copied by the code after the inner
            // switch. Page 2, the AKG table, has no single result, so copy leaves the clipboard
            // alone there.
            case R.id.action_copy: {
                // Used only by the page 1 path; the dialog listener creates its own instance.
                final TabelLainnya cTabellainnya = new TabelLainnya();
                // In single-pane mode the pager position replaces tandaFragment, so both modes use
                // the same page index.
                if(mViewPager!=null)tandaFragment=mViewPager.getCurrentItem();
                switch(tandaFragment) {
                    case 0:
                        String[] items = {getResources().getString(R.string.txt_protein1),
                                getResources().getString(R.string.txt_lemak1),
                                getResources().getString(R.string.txt_kh1),
                                getResources().getString(R.string.txt_pc1),
                                getResources().getString(R.string.txt_npc1)};

                        // The dialog is shown and the method returns at once; the row picked later
                        // selects the value, in the same order as items: protein, lemak, kh, pc,
                        // npc. Example: picking the fourth row (index 3) copies the getPembulatan
                        // text of FragmentMakro.pc under the txt_pc1 label.
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.msg_title_copy)
                                .setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {

                                    final TabelLainnya cTabellainnya = new TabelLainnya();
                                    String stringCopy = null;
                                    String labelCopy = null;

                                    switch(item){
                                        case 0:
                                            stringCopy = cTabellainnya.getPembulatan(FragmentMakro.protein);
                                            labelCopy =getResources().getString(R.string.txt_protein1);
                                            break;
                                        case 1:
                                            stringCopy = cTabellainnya.getPembulatan(FragmentMakro.lemak);
                                            labelCopy =getResources().getString(R.string.txt_lemak1);
                                            break;
                                        case 2:
                                            stringCopy = cTabellainnya.getPembulatan(FragmentMakro.kh);
                                            labelCopy =getResources().getString(R.string.txt_kh1);
                                            break;
                                        case 3:
                                            stringCopy = cTabellainnya.getPembulatan(FragmentMakro.pc);
                                            labelCopy =getResources().getString(R.string.txt_pc1);
                                            break;
                                        case 4:
                                            stringCopy = cTabellainnya.getPembulatan(FragmentMakro.npc);
                                            labelCopy =getResources().getString(R.string.txt_npc1);
                                            break;
                                    }

                                    // Before Honeycomb only the android.text ClipboardManager
                                    // exists; from Honeycomb on, the text goes in as a plain-text
                                    // ClipData labelled "simple text".
                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboard.setText(stringCopy);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("simple text",stringCopy);
                                        clipboard.setPrimaryClip(clip);
                                    }

                                    // The toast names what was copied, for example the txt_pc1
                                    // label followed by the msg_copy text.
                                    Toast.makeText(getApplicationContext(),labelCopy+" "+getResources().getString(R.string.msg_copy),Toast.LENGTH_SHORT).show();
                                }

                        }).show();
                        return true;
                    case 1:
                        stringCopy = cTabellainnya.getPembulatan(FragmentCairan.cairan);
                        labelCopy = getResources().getString(R.string.title_cairan);
                        break;
                    case 2:
                        return true;
                }

                // Reached only from case 1: tandaFragment is only ever set to 0, 1 or 2, and cases
                // 0 and 2 return earlier.
                int sdk = android.os.Build.VERSION.SDK_INT;
                if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(stringCopy);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("simple text",stringCopy);
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getApplicationContext(),labelCopy+" "+getResources().getString(R.string.msg_copy),Toast.LENGTH_SHORT).show();
                return  true;
            }
            case R.id.action_tool:
                // These custom actions are resolved by the system's intent matching; the started
                // activity opens on top, leaving this one on the back stack.
                startActivity(new Intent("caldelix.android.nsandro.containertool"));
                return true;
            case R.id.action_converter:
                startActivity(new Intent("caldelix.android.nsandro.containerconverter"));
                return true;
            case R.id.action_penghitungumur:
                startActivity(new Intent("caldelix.android.nsandro.containerumur"));
                return true;
            default:
                // Items not handled here go to the framework's default handling.
                return super.onOptionsItemSelected(item);
        }
    }

}
