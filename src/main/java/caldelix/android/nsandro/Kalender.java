/*
 * Shows a full-screen CalendarView and, on the first newly picked date, finishes. It returns that
 * date to the calling activity as a day,month,year string in an Intent extra with result code 2.
 */
package caldelix.android.nsandro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.CalendarView;

import java.util.Calendar;

public class Kalender extends FragmentActivity {
    Long date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it takes effect; values other than 1 or 2
        // keep the default theme.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String theme = pref.getString("pref_theme", "1");
        if (theme != null) {
            switch (Integer.parseInt(theme)) {
                case 1:
                    setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
                    break;
                case 2:
                    setTheme(android.R.style.Theme_Holo);
                    break;
            }
        }
        super.onCreate(savedInstanceState);

        int colorWhiteTrans = getResources().getColor(android.R.color.transparent);

        CalendarView kalender = new CalendarView(Kalender.this);
        // The date shown at creation, used to ignore selection callbacks that do not move away
        // from it.
        date = kalender.getDate();

        kalender.setShowWeekNumber(false);
        kalender.setFirstDayOfWeek(Calendar.MONDAY);
        kalender.setUnfocusedMonthDateColor(colorWhiteTrans);
        kalender.setWeekSeparatorLineColor(colorWhiteTrans);

        kalender.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int day) {
                // CalendarView months count from 0, so month index 2 is written as 3.
                String tanggal = day + "," + (month + 1) + "," + year;
                // Only a change away from the starting date returns a result; picking that same
                // date leaves the screen open.
                if (calendarView.getDate() != date) {
                    Intent intent = new Intent();
                    intent.putExtra("caldelix.android.TANGGAL", tanggal);
                    setResult(2, intent);
                    finish();
                }
            }
        });

        setContentView(kalender);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The action bar home button behaves like Back, so the screen closes without setting a
            // result here.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
