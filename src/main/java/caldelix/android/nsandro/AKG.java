/*
 * Shows recommended daily nutrient intake values for a chosen age group, optionally adjusted for a
 * pregnancy trimester or a breastfeeding group, as fourteen label and value rows. onCreateView
 * binds the widgets, and onStart fills the four spinners and attaches listeners that all end in
 * tampilAKG. tampilAKG reads the spinner positions and check boxes, fetches a 14-element double
 * array from one of three TabelLainnya tables and writes formatted values into the value views.
 * The nutrient-type spinner also relabels the rows before refreshing, and the host activity must
 * implement Analisis.
 */
package caldelix.android.nsandro;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Kelas yang berisi menu AKG
 */
public class AKG extends Fragment{
    // Objek-objek
    TabelLainnya tl = new TabelLainnya();

    // widgets
    Spinner spKelompokUmur, spNutrient, spHamil, spMenyusui;
    /**
     * Label views for the fourteen rows; their text is set by the nutrient-type listener and
     * depends only on the selected type.
     */
    TextView lblGiziAKG1, lblGiziAKG2, lblGiziAKG3, lblGiziAKG4, lblGiziAKG5, lblGiziAKG6, lblGiziAKG7;
    TextView lblGiziAKG8, lblGiziAKG9, lblGiziAKG10, lblGiziAKG11, lblGiziAKG12, lblGiziAKG13, lblGiziAKG14;
    /**
     * Value views: txtGiziAKGn always shows element n-1 of the array fetched in tampilAKG, or is
     * blanked when that type has no row n.
     */
    TextView txtGiziAKG1, txtGiziAKG2, txtGiziAKG3, txtGiziAKG4, txtGiziAKG5, txtGiziAKG6, txtGiziAKG7;
    TextView txtGiziAKG8, txtGiziAKG9, txtGiziAKG10, txtGiziAKG11, txtGiziAKG12, txtGiziAKG13, txtGiziAKG14;
    /**
     * Pregnancy and breastfeeding toggles; their checked state decides whether the matching
     * spinner counts in tampilAKG.
     */
    CheckBox checkHamil, checkMenyusui;
    /**
     * Rows holding the pregnancy and breastfeeding controls, hidden for age groups that cannot use
     * them.
     */
    TableRow tblHamil, tblMenyusui;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached here (false) because the fragment manager adds the returned
        // view to the container itself.
        final View view = inflater.inflate(R.layout.akg,container,false);

        // Every widget is looked up once here; onStart and all listeners use these fields, so they
        // rely on onCreateView having run first.
        lblGiziAKG1 = (TextView)view.findViewById(R.id.lblGiziAKG1);
        lblGiziAKG2 = (TextView)view.findViewById(R.id.lblGiziAKG2);
        lblGiziAKG3 = (TextView)view.findViewById(R.id.lblGiziAKG3);
        lblGiziAKG4 = (TextView)view.findViewById(R.id.lblGiziAKG4);
        lblGiziAKG5 = (TextView)view.findViewById(R.id.lblGiziAKG5);
        lblGiziAKG6 = (TextView)view.findViewById(R.id.lblGiziAKG6);
        lblGiziAKG7 = (TextView)view.findViewById(R.id.lblGiziAKG7);
        lblGiziAKG8 = (TextView)view.findViewById(R.id.lblGiziAKG8);
        lblGiziAKG9 = (TextView)view.findViewById(R.id.lblGiziAKG9);
        lblGiziAKG10 = (TextView)view.findViewById(R.id.lblGiziAKG10);
        lblGiziAKG11 = (TextView)view.findViewById(R.id.lblGiziAKG11);
        lblGiziAKG12 = (TextView)view.findViewById(R.id.lblGiziAKG12);
        lblGiziAKG13 = (TextView)view.findViewById(R.id.lblGiziAKG13);
        lblGiziAKG14 = (TextView)view.findViewById(R.id.lblGiziAKG14);

        txtGiziAKG1 = (TextView)view.findViewById(R.id.txtGiziAKG1);
        txtGiziAKG2 = (TextView)view.findViewById(R.id.txtGiziAKG2);
        txtGiziAKG3 = (TextView)view.findViewById(R.id.txtGiziAKG3);
        txtGiziAKG4 = (TextView)view.findViewById(R.id.txtGiziAKG4);
        txtGiziAKG5 = (TextView)view.findViewById(R.id.txtGiziAKG5);
        txtGiziAKG6 = (TextView)view.findViewById(R.id.txtGiziAKG6);
        txtGiziAKG7 = (TextView)view.findViewById(R.id.txtGiziAKG7);
        txtGiziAKG8 = (TextView)view.findViewById(R.id.txtGiziAKG8);
        txtGiziAKG9 = (TextView)view.findViewById(R.id.txtGiziAKG9);
        txtGiziAKG10 = (TextView)view.findViewById(R.id.txtGiziAKG10);
        txtGiziAKG11 = (TextView)view.findViewById(R.id.txtGiziAKG11);
        txtGiziAKG12 = (TextView)view.findViewById(R.id.txtGiziAKG12);
        txtGiziAKG13 = (TextView)view.findViewById(R.id.txtGiziAKG13);
        txtGiziAKG14 = (TextView)view.findViewById(R.id.txtGiziAKG14);

        spKelompokUmur = (Spinner)view.findViewById(R.id.spKelompokUmur);
        spNutrient = (Spinner)view.findViewById(R.id.spNutrient);

        spHamil = (Spinner)view.findViewById(R.id.spKelompokUmurHamil);
        spMenyusui = (Spinner)view.findViewById(R.id.spKelompokUmurMenyusui);
        checkHamil = (CheckBox)view.findViewById(R.id.checkHamil);
        checkMenyusui = (CheckBox)view.findViewById(R.id.checkMenyusui);
        tblHamil = (TableRow) view.findViewById(R.id.tblHamil);
        tblMenyusui = (TableRow) view.findViewById(R.id.tblMenyusui);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Buat spinner bahwa spinner trimester hamil tidak aktif di awal
        spHamil.setEnabled(checkHamil.isChecked());
        // The spinners start enabled only if their check box is already checked, so a restored
        // checked state keeps its spinner usable.
        spMenyusui.setEnabled(checkMenyusui.isChecked());

        // buat adapter untuk spinner kelompok umur
        ArrayAdapter<String> kelompokumur = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.kelompok_umur));
        kelompokumur.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Selecting an age group recalculates the values, because the group is the row index into
        // the intake tables.
        spKelompokUmur.setAdapter(kelompokumur);
        spKelompokUmur.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tampilAKG();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // buat adapter untuk spinner ibu hamil
        String[] trimester = new String[]{"Trimester 1", "Trimester 2", "Trimester 3"};
        ArrayAdapter<String> hamil = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, trimester);
        hamil.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHamil.setAdapter(hamil);
        spHamil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tampilAKG();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // buat adapter untuk spinner ibu menyusui
        ArrayAdapter<String> menyusui = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.kelompok_menyusui));
        menyusui.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Like the trimester spinner, the selected position is passed as position + 1, leaving 0
        // for "not breastfeeding".
        spMenyusui.setAdapter(menyusui);
        spMenyusui.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tampilAKG();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Buat item pilihan jenis nutrient pada spNutrient
        String[] jenisnutrient = new String[]{getString(R.string.txt_umum), "Vitamin", "Mineral"};
        // Position order 0 general, 1 vitamin, 2 mineral must match both switch statements that
        // read this spinner.
        ArrayAdapter<String> nutrient = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, jenisnutrient);
        nutrient.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spNutrient.setAdapter(nutrient);
        spNutrient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Labels must be replaced before the values: general has ten rows and blanks rows
                // 11 to 14, vitamins fill all fourteen, minerals fill thirteen and blank row 14.
                switch (position){
                    case 0:
                        lblGiziAKG1.setText(R.string.txt_berat);
                        lblGiziAKG2.setText(R.string.txt_tinggi);
                        lblGiziAKG3.setText(R.string.txt_energi);
                        lblGiziAKG4.setText(R.string.txt_protein_akg);
                        lblGiziAKG5.setText(R.string.txt_lemak_total);
                        lblGiziAKG6.setText(R.string.txt_lemak_6);
                        lblGiziAKG7.setText(R.string.txt_lemak_3);
                        lblGiziAKG8.setText(R.string.txt_kh_akg);
                        lblGiziAKG9.setText(R.string.txt_serat);
                        lblGiziAKG10.setText(R.string.txt_air);
                        lblGiziAKG11.setText("");
                        lblGiziAKG12.setText("");
                        lblGiziAKG13.setText("");
                        lblGiziAKG14.setText("");
                        break;

                    case 1:
                        lblGiziAKG1.setText(R.string.txt_vitA);
                        lblGiziAKG2.setText(R.string.txt_vitD);
                        lblGiziAKG3.setText(R.string.txt_vitE);
                        lblGiziAKG4.setText(R.string.txt_vitK);
                        lblGiziAKG5.setText(R.string.txt_vitB1);
                        lblGiziAKG6.setText(R.string.txt_vitB2);
                        lblGiziAKG7.setText(R.string.txt_vitB3);
                        lblGiziAKG8.setText(R.string.txt_vitB5);
                        lblGiziAKG9.setText(R.string.txt_vitB6);
                        lblGiziAKG10.setText(R.string.txt_folat);
                        lblGiziAKG11.setText(R.string.txt_vitB12);
                        lblGiziAKG12.setText(R.string.txt_biotin);
                        lblGiziAKG13.setText(R.string.txt_kolin);
                        lblGiziAKG14.setText(R.string.txt_vitC);
                        break;

                    case 2:
                        lblGiziAKG1.setText(R.string.txt_kalsium);
                        lblGiziAKG2.setText(R.string.txt_fosfor);
                        lblGiziAKG3.setText(R.string.txt_magnesium_akg);
                        lblGiziAKG4.setText(R.string.txt_natrium);
                        lblGiziAKG5.setText(R.string.txt_kalium);
                        lblGiziAKG6.setText(R.string.txt_mangan);
                        lblGiziAKG7.setText(R.string.txt_tembaga);
                        lblGiziAKG8.setText(R.string.txt_kromium);
                        lblGiziAKG9.setText(R.string.txt_fe);
                        lblGiziAKG10.setText(R.string.txt_iodium);
                        lblGiziAKG11.setText(R.string.txt_seng);
                        lblGiziAKG12.setText(R.string.txt_selenium);
                        lblGiziAKG13.setText(R.string.txt_fluor);
                        lblGiziAKG14.setText("");
                        break;
                }
                // Refreshes the values after relabeling so the value column matches the new
                // labels.
                tampilAKG();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void tampilAKG()
    {
        // Both positions are read fresh on every call, so any listener can call this method
        // without passing state.
        int kelompokumur = spKelompokUmur.getSelectedItemPosition();
        int jenisnutrient = spNutrient.getSelectedItemPosition();

        // Age positions 1 to 14 clear both check boxes and hide both rows; position 0 and
        // positions from 15 up show them. For example, at position 3 both checks are cleared, so
        // hamil and menyusui below are both 0.
        if (kelompokumur > 0 && kelompokumur < 15)
        {
            checkHamil.setChecked(false);
            checkMenyusui.setChecked(false);
            // INVISIBLE keeps the rows' space in the layout, so the table does not shift when they
            // appear again.
            tblHamil.setVisibility(View.INVISIBLE);
            tblMenyusui.setVisibility(View.INVISIBLE);
        }
        else
        {
            tblHamil.setVisibility(View.VISIBLE);
            tblMenyusui.setVisibility(View.VISIBLE);
        }

        // Read after the reset above, so a hidden row always yields 0; otherwise the trimester
        // index plus one, e.g. position 2 gives 3.
        int hamil = checkHamil.isChecked() ? spHamil.getSelectedItemPosition() + 1 : 0;

        int menyusui = checkMenyusui.isChecked() ? spMenyusui.getSelectedItemPosition() + 1 : 0;

        // The zero-filled array is replaced by the table lookup in each of the three cases below.
        double[] AKG2012 = new double[14];

        switch (jenisnutrient)
        {
            case 0: // General Nutrient
                // The general table's values fill only rows 1 to 10, so rows 11 to 14 are blanked.
                AKG2012 = tl.getAKG2012HamilMenyusui(tl.akg2012General, kelompokumur, hamil, menyusui);
                txtGiziAKG11.setText("");
                txtGiziAKG12.setText("");
                txtGiziAKG13.setText("");
                txtGiziAKG14.setText("");
                break;
            case 1: // Vitamins
                AKG2012 = tl.getAKG2012HamilMenyusui(tl.akg2012Vitamin, kelompokumur, hamil, menyusui);
                txtGiziAKG11.setText(jikaKosong(AKG2012[10]));
                txtGiziAKG12.setText(jikaKosong(AKG2012[11]));
                txtGiziAKG13.setText(jikaKosong(AKG2012[12]));
                txtGiziAKG14.setText(jikaKosong(AKG2012[13]));
                break;
            case 2: // Mineral
                // Minerals use indices 10 to 12; row 14 has no mineral value and is blanked.
                AKG2012 = tl.getAKG2012HamilMenyusui(tl.akg2012Mineral, kelompokumur, hamil, menyusui);
                txtGiziAKG11.setText(jikaKosong(AKG2012[10]));
                txtGiziAKG12.setText(jikaKosong(AKG2012[11]));
                txtGiziAKG13.setText(jikaKosong(AKG2012[12]));
                txtGiziAKG14.setText("");
                break;
        }

        // Rows 1 to 10 are filled from indices 0 to 9 for every nutrient type, after the switch
        // has set rows 11 to 14.
        txtGiziAKG1.setText(jikaKosong(AKG2012[0]));
        txtGiziAKG2.setText(jikaKosong(AKG2012[1]));
        txtGiziAKG3.setText(jikaKosong(AKG2012[2]));
        txtGiziAKG4.setText(jikaKosong(AKG2012[3]));
        txtGiziAKG5.setText(jikaKosong(AKG2012[4]));
        txtGiziAKG6.setText(jikaKosong(AKG2012[5]));
        txtGiziAKG7.setText(jikaKosong(AKG2012[6]));
        txtGiziAKG8.setText(jikaKosong(AKG2012[7]));
        txtGiziAKG9.setText(jikaKosong(AKG2012[8]));
        txtGiziAKG10.setText(jikaKosong(AKG2012[9]));
    }

    public String jikaKosong(double x)
    {
        // A value of -1 in the tables means the value is not given and is shown as "-"; any other
        // value is formatted by tl.getPembulatan.
        if (x == -1)
            return "-";
        else
            return tl.getPembulatan(x);
    }

    /**
     * Enables the trimester spinner only while its box is checked, then recalculates so the value
     * column reflects the new state at once.
     */
    public void ubahpilihanhamil()
    {
// Buat spinner trimester ibu hamil aktif atau tidak
        spHamil.setEnabled(checkHamil.isChecked());
        tampilAKG();
    }

    /**
     * Same pattern as the pregnancy toggle, for the breastfeeding group spinner.
     */
    public void ubahpilihanmenyusui()
    {
// Buat spinner kelompok ibu menyusui aktif atau tidak
        spMenyusui.setEnabled(checkMenyusui.isChecked());
        tampilAKG();
    }

    // Container Activity harus mengimplementasi interface ini
    public interface Analisis
    {
        /**
         * Both methods take the clicked View; onAttach requires the host activity to implement
         * this interface.
         */
        public void ubahPilihanHamil(View view);
        public void ubahPilihanMenyusui(View view);
    }

    // Objek Analisis ...
    Analisis mCallback;

    /**
     * Casting the host at attach time makes a host without Analisis fail immediately, with a
     * message naming the activity class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }
}
