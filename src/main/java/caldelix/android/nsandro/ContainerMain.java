/*
 * Shows four fragments in two linked views, a FragmentTabHost and a ViewPager, and keeps them in
 * step: picking a tab moves the pager, and swiping the pager picks the tab. onCreate first applies
 * a theme read from the default shared preferences, then builds the tabs and loads a banner ad. It
 * then creates the fragment instances that the pager adapter hands out, and finally opens the tab
 * named by an incoming intent extra. The activity is also the listener for all four fragments:
 * pilihParameter turns the id of a clicked button into one of four container actions, plus an
 * integer under "caldelix.android.PILIHPARAMETER".
 */
package caldelix.android.nsandro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

/**
 * One pilihParameter body serves all four listener interfaces, so button clicks from every
 * fragment are sorted out by the single switch on the view id.
 */
public class ContainerMain extends FragmentActivity implements Khusus.OnHeadlineSelectedListener, StatusGizi.OnHeadlineSelectedListener,Energi.OnHeadlineSelectedListener, ZatGizi.OnHeadlineSelectedListener{
    //Implementasi interface
    //Contoh, obj khusus harus implement sebuah interface onheadlineselected, karena dalamnya terdefinisi method pilihparameter()
    //Di dalam Main program ada obj khusus, maka harus implement juga method pilihparameter()
	
	//ini interface dan method
    @Override
    public void pilihParameter(View v) {
        
    	// Ids not listed here are ignored. Within each action group, the integer extra does not
    	// follow the order of the cases: cmdTLLila sends 7 and cmdLansia sends 8. Match a button
    	// to its screen by the value it sends, not by its place in the switch.
    	switch (v.getId())
        {
            case R.id.cmdTL:
                // These are implicit intents matched by action string, so each action needs an
                // activity declaring a matching intent filter. Otherwise startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 0)
                );
                break;
            case R.id.cmdAS:
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 1)
                );
                break;
            case R.id.cmdEB:
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 2)
                );
                break;
            case R.id.cmdDS:
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 3)
                );
                break;
            case R.id.cmdUL:
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 4)
                );
            	break;
            case R.id.cmdAmputasi:
            	startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                 .putExtra("caldelix.android.PILIHPARAMETER", 5)
            	);
            	break;
            case R.id.cmdOdem:
            	startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 6)
                );
                break;
            case R.id.cmdLansia:
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 8)
                );
                break;
            case R.id.cmdTLLila:
                startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 7)
                );
            	break;
            case R.id.cmdPergelangan:
            	startActivity(new Intent("caldelix.android.nsandro.containerkhusus")
                        .putExtra("caldelix.android.PILIHPARAMETER", 9)
                );
            	break;
            // The containerstatusgizi group sends 0 to 7. cmdHead sends 5 and cmdSS sends 6, the
            // reverse of their order here.
            case R.id.cmdDewasa:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 0)
                );
                break;
            case R.id.cmdRemaja:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 1)
                );
                break;
            case R.id.cmdAnak:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 2)
                );
                break;
            case R.id.cmdHamil:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 3)
                );
                break;
            case R.id.cmdLila:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 4)
                );
                break;
            case R.id.cmdSS:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 6)
                );
                break;
            case R.id.cmdHead:
                startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 5)
                );
                break;
            case R.id.cmdTricep:
            	startActivity(new Intent("caldelix.android.nsandro.containerstatusgizi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 7)
                );
            	break;
            // The containerenergi group sends 0 to 10. cmdEnergiHB sends 0 and cmdEnergiMJ sends
            // 1, and cmdEnergiPSU sends 4 ahead of cmdEnergiWHO's 5.
            case R.id.cmdEnergiMJ:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 1)
                );
                break;
            case R.id.cmdEnergiHB:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 0)
                );
                break;
            case R.id.cmdEnergiScho:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 2)
                );
                break;
            case R.id.cmdEnergiIJ:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 3)
                );
                break;
            case R.id.cmdEnergiWHO:
            	startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 5)
                );
                break;
            case R.id.cmdEnergiPSU:
            	startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 4)
                );
            	break;
            case R.id.cmdEnergiJPEN:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 6)
                );
                break;
            case R.id.cmdEnergiPerkeni:
            	startActivity(new Intent("caldelix.android.nsandro.containerenergi")
            			.putExtra("caldelix.android.PILIHPARAMETER", 7)
            			);
            	break;
            case R.id.cmdPerBB:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 8)
                );
                break;
            case R.id.cmdPengaturanEnergi:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 9)
                );
                break;
            case R.id.cmdPengaturanBB:
                startActivity(new Intent("caldelix.android.nsandro.containerenergi")
                        .putExtra("caldelix.android.PILIHPARAMETER", 10)
                );
                break;
            // The containerzatgizi group sends 0 to 2, with cmdZatGiziMakro as 0 and
            // cmdZatGiziCairan as 1.
            case R.id.cmdZatGiziCairan:
            	startActivity(new Intent("caldelix.android.nsandro.containerzatgizi")
            			.putExtra("caldelix.android.PILIHPARAMETER", 1)
            	);
            	break;
            case R.id.cmdZatGiziMakro:
            	startActivity(new Intent("caldelix.android.nsandro.containerzatgizi")
            			.putExtra("caldelix.android.PILIHPARAMETER", 0)
            	);
            	break;
            case R.id.cmdZatGiziAKG:
            	startActivity(new Intent("caldelix.android.nsandro.containerzatgizi")
            			.putExtra("caldelix.android.PILIHPARAMETER", 2)
            	);
            	break;
        }
    }
    //akhir interface

    //Atribut
    swipeViewAdapter mswipeViewAdapter;
    /**
     * Assigned in onCreate after the tab listener is registered. That listener reads this field
     * when a tab changes.
     */
    ViewPager mViewPager;
    private FragmentTabHost mTabHost;
    /**
     * Built once in onCreate and returned by swipeViewAdapter.getItem for pager positions 0 to 3.
     */
    Khusus FragmentKhusus;
    Energi FragmentEnergi;
    StatusGizi FragmentSG;
    ZatGizi FragmentZatGizi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that it reaches the
        // inflated views.
        String tema;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // getString falls back to "1" when the key is absent, so a fresh install takes the light
        // Holo theme with a dark action bar.
        tema = settings.getString("pref_theme", "1");
        if (tema != null)
        {
            // Integer.parseInt throws NumberFormatException if the stored string is not a number.
            // Values other than 1 or 2 keep the manifest theme.
            switch (Integer.parseInt(tema))
            {
                case 1:
                    setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
                    break;
                case 2:
                    setTheme(android.R.style.Theme_Holo);
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabhost);

        mTabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        // setup must run before addTab. It binds the host to the support fragment manager and the
        // realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Tabs are added in the order 0 to 3. This order must match the adapter positions, because
        // the two listeners exchange only indexes.
        mTabHost.addTab(mTabHost.newTabSpec("kondisikhusus").setIndicator(getString(R.string.tab_khusus)), Khusus.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("statusgizi").setIndicator(getString(R.string.tab_statusgizi)), StatusGizi.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("energi").setIndicator(getString(R.string.tab_energi)), Energi.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("zatgizi").setIndicator(getString(R.string.tab_gizi)), ZatGizi.class, null);
        // Tab titles are recolored white. This relies on each indicator view having an
        // android.R.id.title TextView; otherwise setTextColor hits a null reference.
        int colorPutih = getResources().getColor(android.R.color.white);
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++)
        {
            TextView tv = (TextView)mTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(colorPutih);
        }
        // The tab listener and the page listener each select the same index in the other view. The
        // exchange stops once the index already matches. The tab changes that can fire this
        // listener come at the end of onCreate, after mViewPager has been assigned.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            public void onTabChanged(String tabId)
            {
                mViewPager.setCurrentItem(mTabHost.getCurrentTab());
            }
        });

        //Memuat Iklan
        AdView adView = (AdView)this.findViewById(R.id.adView);
        // A default request with no targeting options. loadAd fetches the ad asynchronously, so
        // onCreate does not wait for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // FragmentPagerAdapter calls getItem only when no fragment for a position is already
        // attached. After recreation, restored fragments may be shown instead of these new
        // instances.
        FragmentKhusus = new Khusus();
        FragmentSG = new StatusGizi();
        FragmentEnergi = new Energi();
        FragmentZatGizi = new ZatGizi();
        mswipeViewAdapter = new swipeViewAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        mViewPager.setAdapter(mswipeViewAdapter);
        // Swiping to a page selects the tab at the same index. This keeps the tab indicator in
        // step with the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                mTabHost.setCurrentTab(position);
            }
        });

        // The extra defaults to 0. For example, a value of 2 selects tab 2, its listener moves the
        // pager to page 2, and the Energi screen shows. Values outside 0 to 3 fall through and
        // leave tab 0, which the first addTab made current.
        int pilihTab = getIntent().getIntExtra("caldelix.android.PILIHMAIN", 0);
        switch (pilihTab)
        {
            case 0:
                mTabHost.setCurrentTab(0);
                break;
            case 1:
                mTabHost.setCurrentTab(1);
                break;
            case 2:
                mTabHost.setCurrentTab(2);
                break;
            case 3:
                mTabHost.setCurrentTab(3);
                break;
        }

    }

    /**
     * Pages the same four fragments as the tabs, at positions 0 to 3 in the same order.
     */
    public class swipeViewAdapter extends FragmentPagerAdapter
    {
        private swipeViewAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Stays null for positions outside 0 to 3. getCount keeps the pager from asking for
            // those.
            Fragment fragementSwipe = null;
            switch(position)
            {
                case 0:
                    fragementSwipe = FragmentKhusus;
                    break;
                case 1:
                    fragementSwipe = FragmentSG;
                    break;
                case 2:
                    fragementSwipe = FragmentEnergi;
                    break;
                case 3:
                    fragementSwipe = FragmentZatGizi;
                    break;
            }
            return fragementSwipe;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles are uppercased with the default locale, so locale-specific case rules apply.
            // For example, a Turkish locale maps i to a dotted capital İ.
            Locale l =  Locale.getDefault();
            switch (position)
            {
                case 0:
                    return getString(R.string.title_khusus).toUpperCase(l);
                case 1:
                    return getString(R.string.title_statusgizi).toUpperCase(l);
                case 2:
                    return getString(R.string.title_energi).toUpperCase(l);
                case 3:
                    return getString(R.string.title_zatgizi).toUpperCase(l);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs and the cases handled in getItem. A larger count would
            // make getItem return null.
            return 4;
        }
    }

    //Akhir Untuk SwipeView
}
