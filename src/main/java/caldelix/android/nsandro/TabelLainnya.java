/*
 * Holds fixed lookup tables and turns body measurements, age and life stage into reference values.
 * Callers first run a fill method (isiDemispan, isiUlna, isiHavard or isiNHANES), which scans a
 * table for a matching row and copies its columns into instance fields. They then read those
 * fields through age-aware getters, which share the field tb. getAKG2012HamilMenyusui adds a base
 * row to extra rows taken from the end of any of the three akg2012 tables. The two getPembulatan
 * methods format a double with the fewest decimals that reproduce it exactly, up to two or five.
 */
package caldelix.android.nsandro;

import java.math.BigDecimal;

public class TabelLainnya {
	/**
	 * Column 2 runs from 99 down to 66 in steps of 1, so only whole values in that range find a
	 * row.
	 */
	int[][] ads = {
		//ads berisi urutan berikut:
		//0:ads cowYoung, 1:ads cowOld, 2:demispan cow, 3:ads cewYoung, 4:ads cewOld		
		{197, 190, 99, 191, 186 },
		{195, 189, 98, 189, 185 },
		{194, 187, 97, 188, 183 },
		{193, 186, 96, 187, 182 },
		{192, 185, 95, 185, 181 },
		{190, 184, 94, 184, 180 },
		{189, 183, 93, 183, 179 },
		{188, 181, 92, 182, 177 },
		{186, 180, 91, 180, 176 },
		{185, 179, 90, 179, 175 },
		{184, 178, 89, 178, 174 },
		{182, 177, 88, 176, 173 },
		{181, 175, 87, 175, 171 },
		{180, 174, 86, 174, 170 },
		{178, 173, 85, 172, 169 },
		{177, 172, 84, 171, 168 },
		{176, 171, 83, 170, 167 },
		{175, 169, 82, 169, 165 },
		{173, 168, 81, 167, 164 },
		{172, 167, 80, 166, 163 },
		{171, 166, 79, 165, 162 },
		{169, 165, 78, 163, 161 },
		{168, 164, 77, 162, 159 },
		{167, 162, 76, 161, 158 },
		{165, 161, 75, 159, 157 },
		{164, 160, 74, 158, 156 },
		{163, 159, 73, 157, 155 },
		{162, 157, 72, 156, 154 },
		{160, 156, 71, 154, 152 },
		{159, 155, 70, 153, 151 },
		{158, 154, 69, 152, 150 },
		{156, 153, 68, 150, 149 },
		{155, 151, 67, 149, 147 },
		{154, 150, 66, 148, 146 },
	};
	
	/**
	 * Column 2 runs from 32.0 down to 18.5 in steps of 0.5, and isiUlna matches by exact equality,
	 * so an input such as 25.3 finds no row.
	 */
	double[][] aul = {
		//aul berisi urutan berikut:
		//0:aul cowYoung, 1:aul cowOld, 2:ulna cow, 3:aul cewYoung, 4:aul:cewOld	
			{194.0, 187.0, 32.0, 184.0, 184.0},
			{193.0, 186.0, 31.5, 183.0, 183.0},
			{191.0, 184.0, 31.0, 181.0, 181.0},
			{189.0, 182.0, 30.5, 180.0, 179.0},
			{187.0, 181.0, 30.0, 179.0, 178.0},
			{185.0, 179.0, 29.5, 177.0, 176.0},
			{184.0, 178.0, 29.0, 176.0, 175.0},
			{182.0, 176.0, 28.5, 175.0, 173.0},
			{180.0, 175.0, 28.0, 173.0, 171.0},
			{178.0, 173.0, 27.5, 172.0, 170.0},
			{176.0, 171.0, 27.0, 170.0, 168.0},
			{175.0, 170.0, 26.5, 169.0, 166.0},
			{173.0, 168.0, 26.0, 168.0, 165.0},
			{171.0, 167.0, 25.5, 166.0, 163.0},
			{169.0, 165.0, 25.0, 165.0, 161.0},
			{167.0, 163.0, 24.5, 163.0, 160.0},
			{166.0, 162.0, 24.0, 162.0, 158.0},
			{164.0, 160.0, 23.5, 161.0, 156.0},
			{162.0, 159.0, 23.0, 159.0, 155.0},
			{160.0, 157.0, 22.5, 158.0, 153.0},
			{158.0, 156.0, 22.0, 156.0, 152.0},
			{157.0, 154.0, 21.5, 155.0, 150.0},
			{155.0, 152.0, 21.0, 154.0, 148.0},
			{153.0, 151.0, 20.5, 152.0, 147.0},
			{151.0, 149.0, 20.0, 151.0, 145.0},
			{149.0, 148.0, 19.5, 150.0, 144.0},
			{148.0, 146.0, 19.0, 148.0, 142.0},
			{146.0, 145.0, 18.5, 147.0, 140.0},
	};
	
	/**
	 * The Ds fields are set by isiDemispan and the Ul fields by isiUlna. They stay 0 until a call
	 * finds a matching row, and a call that matches nothing keeps the last match.
	 */
	int tbCowYongDs, tbCowOldDs, tbCewYongDs, tbCewOldDs;
	double tbCowOldUl, tbCowYongUl, tbCewOldUl, tbCewYongUl;
	/**
	 * Shared by isiHavard and isiNHANES, so whichever of them last matched an age decides what
	 * getMedianCow and getMedianCew return.
	 */
	double medianCow, medianCew;
	/**
	 * Scratch result shared by all four tb getters; when an age takes no branch, the getter
	 * returns whatever value any of them stored last.
	 */
	int tb;
	
	/**
	 * Each umurMax is just below the next row's umurMin, so an int age matches at most one row;
	 * ages 1 to 74 are covered, and ages 19 to 24 share a row.
	 */
	double[][] lilaHavard = {
		//lilaHavard berisi urutan berikut:
		//0:umurMin, 1:umurMax, 2:medianCow,3:medianCew		
			{1,1.9,159,156},
			{2,2.9,162,160},
			{3,3.9,167,167},
			{4,4.9,171,169},
			{5,5.9,175,173},
			{6,6.9,179,176},
			{7,7.9,187,183},
			{8,8.9,190,195},
			{9,9.9,200,200},
			{10,10.9,210,210},
			{11,11.9,223,224},
			{12,12.9,232,237},
			{13,13.9,247,252},
			{14,14.9,253,252},
			{15,15.9,264,254},
			{16,16.9,278,258},
			{17,17.9,285,264},
			{18,18.9,297,258},
			{19,24.9,308,265},
			{25,34.9,319,277},
			{35,44.9,326,290},
			{45,54.9,322,299},
			{55,64.9,317,303},
			{65,74.9,307,299},
	};
	
	/**
	 * Covers ages 15 to 74 only; other ages leave the medians unchanged.
	 */
	double[][] lilaNHANES = {
			//lilaNHANES berisi urutan berikut:
			//0:umurMin, 1:umurMax, 2:medianCow,3:medianCew
					{15,15.9,251,252},
					{16,16.9,267,261},
					{17,17.9,268,266},
					{18,24.9,287,268},
					{25,29.9,298,276},
					{30,34.9,305,286},
					{35,39.9,307,294},
					{40,44.9,310,297},
					{45,49.9,306,301},
					{50,54.9,302,306},
					{55,59.9,304,309},
					{60,64.9,297,308},
					{65,69.9,290,305},
					{70,74.9,285,303},
	};

		/**
		 * Row 0 is all zeros, so the base groups occupy rows 1 to 21, and the last five rows hold
		 * extra amounts that getAKG2012HamilMenyusui finds by counting back from the table end.
		 * Each row has 10 columns.
		 */
		double[][] akg2012General = {
			{0,0,0,0,0,0,0,0,0,0},//dummy
			{6,61,550,12,34,4.4,0.5,58,0,-1},             //bayi usia 0-6bln
			{9,71,725,18,36,4.4,0.5,82,10,800},            //bayi usia 7-11bln
			{13,91,1125,26,44,7.0,0.7,155,16,1200},			//anak 1-3 thn
			{19,112,1600,35,62,10.0,0.9,220,22,1500},			//anak 4-6thn
			{27,130,1850,49,72,10.0,0.9,254,26,1900},			//anak 7-9th
			{34,142,2100,56,70,12.0,1.2,289,30,1800},			//anak 10-12
			{46,158,2475,72,83,16.0,1.6,340,35,2000},			//laki 13-15
			{56,165,2675,66,89,16.0,1.6,368,37,2200},			//laki 16-18
			{60,168,2725,62,91,17.0,1.6,375,38,2500},			//laki 19-29
			{62,168,2625,65,73,17.0,1.6,394,38,2600},			//laki 30-49
			{62,168,2325,65,65,14.0,1.6,349,33,2600},			//laki 50-64
			{60,168,1900,62,53,14.0,1.6,309,27,1900},			//laki >64 mbulan sehat
			{58,168,1525,60,42,14.0,1.6,248,22,1600},			//laki >64 berpenyakit
			{36,145,2000,60,67,10.0,1.0,275,28,1800},			//wanita 10-12
			{46,155,2125,69,71,11.0,1.1,292,30,2000},			//wanita 13-15
			{50,158,2125,59,71,11.0,1.1,292,30,2100},			//wanita 16-18
			{54,159,2250,56,75,12.0,1.1,309,32,2300},			//wanita 19-29
			{55,159,2150,57,60,12.0,1.1,323,30,2300},			//wanita 30-49
			{55,159,1900,57,53,11.0,1.1,285,28,2300},			//wanita 50-64
			{54,159,1550,56,43,11.0,1.1,252,22,1600},			//wanita >64 mbulan sehat
			{53,159,1425,55,40,11.0,1.1,232,20,1500},			//wanita >64 berpenyakit
			{0,0,180,20,6,2.0,0.3,25,3,300},               //wanita hamil trimester 1 (tambahan)
			{0,0,300,20,10,2.0,0.3,40,4,300},              //wanita hamil trimester 2 (tambahan)
			{0,0,300,20,10,2.0,0.3,40,4,300},              //wanita hamil trimester 3 (tambahan)
			{0,0,330,20,11,2.0,0.2,45,5,800},              //wanita menyusui 0-6 bulan (tambahan)
			{0,0,400,20,13,2.0,0.2,55,6,650},              //wanita menyusui > 6bulan (tambahan)
	};
	
	/**
	 * Same row layout as akg2012General but with 14 columns per row, so the same row indexes and
	 * method apply.
	 */
	double [][] akg2012Vitamin = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{375,5,4,5,0.3,0.3,2,1.7,0.1,65,0.4,5,125,40},			//bayi usia 0-6bln
			{400,5,5,10,0.4,0.4,4,1.8,0.3,80,0.5,6,150,50},		//bayi usia 7-11bln
			{400,15,6,15,0.6,0.7,6,2.0,0.5,160,0.9,8,200,40},		//anak 1-3 thn
			{450,15,7,20,0.8,1.0,9,2.0,0.6,200,1.2,12,250,45},		//anak 4-6thn
			{500,15,7,25,0.9,1.1,10,3.0,1.0,300,1.2,12,375,45},	//anak 7-9th
			{600,15,11,35,1.1,1.3,12,4.0,1.3,400,1.8,20,375,50},	//anak 10-12
			{600,15,12,55,1.2,1.5,14,5.0,1.3,400,2.4,25,550,75},	//laki 13-15
			{600,15,15,55,1.3,1.6,15,5.0,1.3,400,2.4,30,550,90},	//laki 16-18
			{600,15,15,65,1.4,1.6,15,5.0,1.3,400,2.4,30,550,90},	//laki 19-29
			{600,15,15,65,1.3,1.6,14,5.0,1.3,400,2.4,30,550,90},	//laki 30-49
			{600,15,15,65,1.2,1.4,13,5.0,1.7,400,2.4,30,550,90},	//laki 50-64
			{600,20,15,65,1.0,1.1,10,5.0,1.7,400,2.4,30,550,90},	//laki >64 mbulan sehat
			{600,20,15,65,0.8,0.9,8,5.0,1.7,400,2.4,30,550,90},	//laki >64 berpenyakit
			{600,15,11,35,1.0,1.2,11,4.0,1.2,400,1.8,20,375,50},	//wanita 10-12
			{600,15,15,55,1.1,1.3,12,5.0,1.2,400,2.4,25,400,65},	//wanita 13-15
			{600,15,15,55,1.1,1.3,12,5.0,1.2,400,2.4,30,425,75},	//wanita 16-18
			{500,15,15,55,1.1,1.4,12,5.0,1.3,400,2.4,30,425,75},	//wanita 19-29
			{500,15,15,55,1.1,1.3,12,5.0,1.3,400,2.4,30,425,75},	//wanita 30-49
			{500,15,15,55,1.0,1.1,10,5.0,1.5,400,2.4,30,425,75},	//wanita 50-64
			{500,20,15,55,0.8,0.9,9,5.0,1.5,400,2.4,30,425,75},	//wanita >64 mbulan sehat
			{500,20,15,55,0.7,0.9,8,5.0,1.5,400,2.4,30,425,75},	//wanita >64 berpenyakit
			{300,0,0,0,0.3,0.3,4,1.0,0.4,200,0.2,0,25,10},			//wanita hamil trimester 1 (tambahan)
			{300,0,0,0,0.3,0.3,4,1.0,0.4,200,0.2,0,25,10},			//wanita hamil trimester 2 (tambahan)
			{350,0,0,0,0.3,0.3,4,1.0,0.4,200,0.2,0,25,10},			//wanita hamil trimester 3 (tambahan)
			{350,0,4,0,0.3,0.4,3,2.0,0.5,100,0.4,5,75,25},			//wanita menyusui 0-6 bulan (tambahan)
			{350,0,4,0,0.3,0.4,3,2.0,0.5,100,0.4,5,75,25},			//wanita menyusui > 6bulan (tambahan)
	};
	
	/**
	 * Same row layout again with 13 columns; the -1 entries pass through getAKG2012HamilMenyusui
	 * unchanged.
	 */
	double [][] akg2012Mineral = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0},				//dummy
			{200,100,30,120,500,-1,200,-1,-1,90,-1,5,-1},	//bayi usia 0-6bln
			{250,250,55,200,700,0.6,220,6,7,120,3,10,0.4},	//bayi usia 7-11bln
			{650,500,60,1000,3000,1.2,340,11,8,120,4,17,0.6},	//anak 1-3 thn
			{1000,500,95,1200,3800,1.5,440,15,9,120,5,20,0.9},	//anak 4-6thn
			{1000,500,120,1200,4500,1.7,570,20,10,120,11,20,1.2},	//anak 7-9th
			{1200,1200,150,1500,4500,1.9,700,25,13,120,14,20,1.7},	//anak 10-12
			{1200,1200,200,1500,4700,2.2,800,30,19,150,18,30,2.4},	//laki 13-15
			{1200,1200,250,1500,4700,2.3,890,35,15,150,17,30,2.7},	//laki 16-18
			{1100,700,350,1500,4700,2.3,900,35,13,150,13,30,3.0},	//laki 19-29
			{1000,700,350,1500,4700,2.3,900,35,13,150,13,30,3.1},	//laki 30-49
			{1000,700,350,1300,4700,2.3,900,30,13,150,13,30,3.1},	//laki 50-64
			{1000,700,350,1200,4700,2.3,900,30,13,150,13,30,3.1},	//laki >64 mbulan sehat
			{1000,700,350,1200,4700,2.3,900,30,13,150,13,30,3.1},	//laki >64 berpenyakit
			{1200,1200,155,1500,4500,1.6,700,21,20,120,13,20,1.9},	//wanita 10-12
			{1200,1200,200,1500,4500,1.6,800,22,26,150,16,30,2.4},	//wanita 13-15
			{1200,1200,220,1500,4700,1.6,890,24,26,150,14,30,2.5},	//wanita 16-18
			{1100,700,310,1500,4700,1.8,900,25,26,150,10,30,2.5},	//wanita 19-29
			{1000,700,320,1500,4700,1.8,900,25,26,150,10,30,2.7},	//wanita 30-49
			{1000,700,320,1300,4700,1.8,900,20,12,150,10,30,2.7},	//wanita 50-64
			{1000,700,320,1200,4700,1.8,900,20,12,150,10,30,2.7},	//wanita >64 mbulan sehat
			{1000,700,320,1200,4700,1.8,900,20,12,150,10,30,2.7},	//wanita >64 berpenyakit
			{200,0,40,0,0,0.2,100,5,0,70,2,5,0},			//wanita hamil trimester 1 (tambahan)
			{200,0,40,0,0,0.2,100,5,9,70,4,5,0},			//wanita hamil trimester 2 (tambahan)
			{200,0,40,0,0,0.2,100,5,13,70,10,5,0},			//wanita hamil trimester 3 (tambahan)
			{200,0,0,0,400,0.8,400,20,6,100,5,10,0},			//wanita menyusui 0-6 bulan (tambahan)
			{200,0,0,0,400,0.8,400,20,8,100,5,10,0},			//wanita menyusui > 6bulan (tambahan)
	};

	/**
	 * Compares the double input with the int column 2, so 80.0 matches row 19 and gives 172, 167,
	 * 166 and 163. An input of 80.5, or anything outside 66 to 99, leaves all four fields
	 * unchanged.
	 */
	public void isiDemispan(double demispan){
		for(int[] i:ads){
			if(demispan==i[2]){
				tbCowYongDs=i[0];
				tbCowOldDs=i[1];
				tbCewYongDs=i[3];
				tbCewOldDs=i[4];
				break;				
			}
		}
	}
	
	/**
	 * Matches only exact half steps; for example, 27.5 selects row 9 and gives 178.0, 173.0, 172.0
	 * and 170.0.
	 */
	public void isiUlna(double ulna){
		for(double[] i:aul){
			if(ulna == i[2]){					
				tbCowYongUl=i[0];
				tbCowOldUl=i[1];
				tbCewYongUl=i[3];
				tbCewOldUl=i[4];
				break;	
			}
		}
	}
	
	/**
	 * The int age is checked against inclusive bounds: 22 satisfies 19 <= 22 <= 24.9 and gives 308
	 * and 265.
	 */
	public void isiHavard(int umur){
		for(double[] i:lilaHavard){
			if((umur>=i[0])&&(umur<=i[1])){
				medianCow=i[2];
				medianCew=i[3];				
				break;
			}
		}
	}
	
	/**
	 * Same scan as isiHavard over the NHANES rows, writing the same two fields.
	 */
	public void isiNHANES(int umur){
		for(double[] i:lilaNHANES){
			if((umur>=i[0])&&(umur<=i[1])){
				medianCow=i[2];
				medianCew=i[3];				
				break;
			}
		}
	}
	
	/**
	 * Ages 16 to 54 take the younger column and 55 or above the older one. Below 16 tb is not
	 * written, so the method returns 0 on a fresh object or the last value any tb getter stored.
	 * isiDemispan must run first, or both columns are still 0.
	 */
	public int getTbCowDs(int umur){
		if(umur>=16&&umur<=54){
			tb=tbCowYongDs;
		}
		else if(umur>=55){
			tb=tbCowOldDs;
		}
		return tb;
	}
	
	/**
	 * Same age split as getTbCowDs, reading the other two demispan columns.
	 */
	public int getTbCewDs(int umur){
		if(umur>=16&&umur<=54){
			tb=tbCewYongDs;
		}
		else if(umur>=55){
			tb=tbCewOldDs;
		}
		return tb;
	}
	
	/**
	 * The age boundary here is 65, not 55, and every age takes a branch. The cast drops any
	 * fraction, and the table values have none.
	 */
	public int getTbCowUl(int umur){
		if(umur<65){
			tb=(int)tbCowYongUl;
		}
		else if(umur>=65){
			tb=(int)tbCowOldUl;
		}
		return tb;
	}
	
	/**
	 * Same as getTbCowUl, using the other two ulna columns.
	 */
	public int getTbCewUl(int umur){
		if(umur<65){
			tb=(int)tbCewYongUl;
		}
		else if(umur>=65){
			tb=(int)tbCewOldUl;
		}
		return tb;
	}
	
	/**
	 * Returns 0.0 until isiHavard or isiNHANES has matched an age.
	 */
	public double getMedianCow(){
		return medianCow;
	}
	
	public double getMedianCew(){
		return medianCew;
	}
	
	/**
	 * kelompokumur is a row index into tabel. Trimester 1 to 3 adds row length-5, -4
	 * or -3, and laktasi 1 or 2 adds row length-2 or -1. For example, akg2012General row 17 with
	 * trimester 2 gives energy 2250 + 300 = 2550.
	 */
	public double[] getAKG2012HamilMenyusui(double[][] tabel,int kelompokumur, int trimester, int laktasi){
		//baris dasar ditambah kebutuhan tambahan hamil (tiga baris sebelum dua baris terakhir)
		//dan menyusui (dua baris terakhir) dari tabel yang sama
		double[] ak=new double[tabel[kelompokumur].length];
		
		// Each column is built on its own, so the result has the base row's width; in all three
		// tables the extra rows have that same width.
		for(int i=0; i<tabel[kelompokumur].length;i++){
			// A trimester outside 0 to 3 matches no case and leaves ak[i] at 0.0 before any
			// lactation amount is added.
			switch(trimester){
				case 0:
					ak[i]=tabel[kelompokumur][i];
					break;
				case 1:
					ak[i]=tabel[kelompokumur][i]+tabel[tabel.length-5][i];
					break;
				case 2:
					ak[i]=tabel[kelompokumur][i]+tabel[tabel.length-4][i];
					break;
				case 3:
					ak[i]=tabel[kelompokumur][i]+tabel[tabel.length-3][i];
					break;
			}
			
			// Runs after the trimester step, so both additions stack when both arguments are
			// nonzero; values other than 1 or 2 add nothing.
			switch(laktasi){
				case 0:
					break;
				case 1:
					ak[i]+=tabel[tabel.length-2][i];
					break;
				case 2:
					ak[i]+=tabel[tabel.length-1][i];
					break;
			}
		}
		
		return ak;
	}
	
	/**
	 * new BigDecimal(double) holds the exact binary value, which is rounded half-even to 0 and to
	 * 1 decimal places; the first scale whose rounded double equals angka is used, and two
	 * decimals is the fallback. For 12.0 the result is "12". For 12.5, n0 rounds to 12, so the
	 * first test fails and the result is "12.5". For 1.234 both tests fail and the result is
	 * "1.23".
	 */
	public String getPembulatan(double angka){
		
		BigDecimal bd1 = new BigDecimal(angka);
		final double n0 = bd1.setScale(0, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b2=bd1.setScale(0, BigDecimal.ROUND_HALF_EVEN);
		
		BigDecimal bd2 = new BigDecimal(angka);
		final double n1 = bd2.setScale(1, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b3=bd2.setScale(1, BigDecimal.ROUND_HALF_EVEN);	
		
		BigDecimal bd3 = new BigDecimal(angka);
		final BigDecimal b4=bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		
		String x="";
		// The test compares doubles, so 0.1 counts as having one decimal: its BigDecimal scaled to
		// 1 place converts back to the same double.
		if ((angka-n0)==0){
			x=String.valueOf(b2);
		}
		else if((angka-n1)==0){
			x=String.valueOf(b3);
		}
		else{
			x=String.valueOf(b4);
		}
		return x;
	}
	
	/**
	 * Extends getPembulatan to test scales 0 through 4 in order, with five decimals as the
	 * fallback. For example, 0.125 fails scales 0, 1 and 2 (it rounds to 0.12 under half-even) and
	 * returns "0.125", while 1.0/3 becomes "0.33333".
	 */
	public String getPembulatan5(double angka){
		
		BigDecimal bd1 = new BigDecimal(angka);
		final double n0 = bd1.setScale(0, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b2=bd1.setScale(0, BigDecimal.ROUND_HALF_EVEN);
		
		BigDecimal bd2 = new BigDecimal(angka);
		final double n1 = bd2.setScale(1, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b3=bd2.setScale(1, BigDecimal.ROUND_HALF_EVEN);	
		
		BigDecimal bd3 = new BigDecimal(angka);
		final double n2 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b4=bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		
		BigDecimal bd4 = new BigDecimal(angka);
		final double n3 = bd4.setScale(3, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b5=bd4.setScale(3, BigDecimal.ROUND_HALF_EVEN);		
		
		BigDecimal bd5 = new BigDecimal(angka);
		final double n4 = bd5.setScale(4, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		final BigDecimal b6=bd5.setScale(4, BigDecimal.ROUND_HALF_EVEN);		
		
		BigDecimal bd6 = new BigDecimal(angka);
		final BigDecimal b7=bd6.setScale(5, BigDecimal.ROUND_HALF_EVEN);
				
		String x="";
		if ((angka-n0)==0){
			x=String.valueOf(b2);
		}
		else if((angka-n1)==0){
			x=String.valueOf(b3);
		}
		else if((angka-n2)==0){
			x=String.valueOf(b4);
		}
		else if((angka-n3)==0){
			x=String.valueOf(b5);
		}
		else if((angka-n4)==0){
			x=String.valueOf(b6);
		}
		else{
			x=String.valueOf(b7);
		}
		return x;
	}
	
	
}
