package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

	private int S_DiPass;
	private int S_DiPlay;
	private int S_HodsDo;
	private int S_KoloNo;
	private int S_PlMore;
	byte W_L = 0;

	public class GraphicsView extends View {

		byte Hod;
		boolean TestOpenX = false;
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int Ha;
		int Hb;
		float KK;
		String[] Names;
		int[] Geld;
		String[][] cards_i;
		byte[][] cards_k;
		byte[] Kol_Cards;
		byte GLog;
		int[] Des;
		int[] mon;
		byte[] status;
		byte[] Ochki;
		byte[] Zay;
		int[] ResTemp;
		byte[] SkFirst;
		byte[] qw;
		byte O_BG;
		boolean O_Minus20;
		boolean O_Plus20;

		// qwq[place] = player, qw[player] = place
		void IZM_MONEY(byte Pa) {
			byte[] pre = new byte[4];
			byte[] qwq = new byte[4];
			byte[] stitog = new byte[4];
			int i;

			// Ranking score per seat: status 1 scores 23, above 22 (status 2) and 21 (status 3),
			// so these beat any plain total; status 5 scores 0.
			for (i = 1; i <= 3; i++) {
				if (status[i] == 1) stitog[i] = 23;
				if (status[i] == 2) stitog[i] = 22;
				if (status[i] == 3) stitog[i] = 21;
				if (status[i] == 4) stitog[i] = Ochki[i];
				if (status[i] == 5) stitog[i] = 0;
			}

			// seat priority for breaking ties
			if (Hod % 3 == 1) { pre[1] = 3; pre[2] = 2; pre[3] = 1; }
			if (Hod % 3 == 2) { pre[2] = 3; pre[3] = 2; pre[1] = 1; }
			if (Hod % 3 == 0) { pre[3] = 3; pre[1] = 2; pre[2] = 1; }

			// The thirteen cases below (all-equal, six pair ties, six strict orders) cover every
			// score combination, and exactly one matches, so qwq always holds a full order.
			if ((stitog[1] == stitog[2]) & (stitog[2] == stitog[3])) {
				if ((pre[1] > pre[2]) & (pre[2] > pre[3])) { qwq[1] = 1; qwq[2] = 2; qwq[3] = 3; }
				if ((pre[2] > pre[3]) & (pre[3] > pre[1])) { qwq[1] = 2; qwq[2] = 3; qwq[3] = 1; }
				if ((pre[3] > pre[1]) & (pre[1] > pre[2])) { qwq[1] = 3; qwq[2] = 1; qwq[3] = 2; }
			}
			if ((stitog[1] == stitog[2]) & (stitog[2] > stitog[3])) {
				qwq[3] = 3;
				if (pre[1] > pre[2]) { qwq[1] = 1; qwq[2] = 2; }
				else { qwq[1] = 2; qwq[2] = 1; }
			}
			if ((stitog[1] == stitog[2]) & (stitog[2] < stitog[3])) {
				qwq[1] = 3;
				if (pre[1] > pre[2]) { qwq[2] = 1; qwq[3] = 2; }
				else { qwq[2] = 2; qwq[3] = 1; }
			}
			if ((stitog[2] == stitog[3]) & (stitog[2] < stitog[1])) {
				qwq[1] = 1;
				if (pre[2] > pre[3]) { qwq[2] = 2; qwq[3] = 3; }
				else { qwq[2] = 3; qwq[3] = 2; }
			}
			if ((stitog[2] == stitog[3]) & (stitog[2] > stitog[1])) {
				qwq[3] = 1;
				if (pre[2] > pre[3]) { qwq[1] = 2; qwq[2] = 3; }
				else { qwq[1] = 3; qwq[2] = 2; }
			}
			if ((stitog[1] == stitog[3]) & (stitog[1] > stitog[2])) {
				qwq[3] = 2;
				if (pre[1] > pre[3]) { qwq[1] = 1; qwq[2] = 3; }
				else { qwq[1] = 3; qwq[2] = 1; }
			}
			if ((stitog[1] == stitog[3]) & (stitog[1] < stitog[2])) {
				qwq[1] = 2;
				if (pre[1] > pre[3]) { qwq[2] = 1; qwq[3] = 3; }
				else { qwq[2] = 3; qwq[3] = 1; }
			}
			if ((stitog[1] > stitog[2]) & (stitog[2] > stitog[3])) { qwq[1] = 1; qwq[2] = 2; qwq[3] = 3; }
			if ((stitog[1] > stitog[3]) & (stitog[3] > stitog[2])) { qwq[1] = 1; qwq[2] = 3; qwq[3] = 2; }
			if ((stitog[2] > stitog[1]) & (stitog[1] > stitog[3])) { qwq[1] = 2; qwq[2] = 1; qwq[3] = 3; }
			if ((stitog[2] > stitog[3]) & (stitog[3] > stitog[1])) { qwq[1] = 2; qwq[2] = 3; qwq[3] = 1; }
			if ((stitog[3] > stitog[1]) & (stitog[1] > stitog[2])) { qwq[1] = 3; qwq[2] = 1; qwq[3] = 2; }
			if ((stitog[3] > stitog[2]) & (stitog[2] > stitog[1])) { qwq[1] = 3; qwq[2] = 2; qwq[3] = 1; }

			// mon holds the payouts as (Zay-1)*3 + place: bid 2 in place 3 reads mon[6].
			// ResTemp[i] is not cleared here, so a Zay outside 1..3 keeps its earlier value.
			for (i = 1; i <= 3; i++) {
				if ((Zay[i] == 1) & (qwq[1] == i)) ResTemp[i] = mon[1];
				if ((Zay[i] == 1) & (qwq[2] == i)) ResTemp[i] = mon[2];
				if ((Zay[i] == 1) & (qwq[3] == i)) ResTemp[i] = mon[3];
				if ((Zay[i] == 2) & (qwq[1] == i)) ResTemp[i] = mon[4];
				if ((Zay[i] == 2) & (qwq[2] == i)) ResTemp[i] = mon[5];
				if ((Zay[i] == 2) & (qwq[3] == i)) ResTemp[i] = mon[6];
				if ((Zay[i] == 3) & (qwq[1] == i)) ResTemp[i] = mon[7];
				if ((Zay[i] == 3) & (qwq[2] == i)) ResTemp[i] = mon[8];
				if ((Zay[i] == 3) & (qwq[3] == i)) ResTemp[i] = mon[9];

				// count consecutive wins
				if ((Pa == 1) & (qwq[1] == i)) {
					if (i == 1) { SkFirst[1] = (byte) (SkFirst[1] + 1); SkFirst[2] = 0; SkFirst[3] = 0; }
					if (i == 2) { SkFirst[2] = (byte) (SkFirst[2] + 1); SkFirst[1] = 0; SkFirst[3] = 0; }
					if (i == 3) { SkFirst[3] = (byte) (SkFirst[3] + 1); SkFirst[1] = 0; SkFirst[2] = 0; }
				}

				if (stitog[i] == 23) ResTemp[i] = ResTemp[i] + mon[10];
				if (stitog[i] == 22) ResTemp[i] = ResTemp[i] + mon[11];
				if (stitog[i] == 21) ResTemp[i] = ResTemp[i] + mon[12];
				if ((stitog[i] == 0) & O_Minus20) ResTemp[i] = ResTemp[i] + mon[13];
				// The streak bonus starts on the third straight win and grows by one unit each
				// win: SkFirst 3 adds mon[14], 4 adds twice that. It relies on SkFirst having been
				// updated above in the same pass.
				if ((SkFirst[i] >= 3) & O_Plus20 & (qwq[1] == i)) ResTemp[i] = ResTemp[i] + mon[14] * (SkFirst[i] - 2);
			}

			// Only Pa 1 records places into qw; both Pa 1 and Pa 2 add this hand into Des.
			if (Pa == 1) {
				if (qwq[1] == 1) qw[1] = 1;
				if (qwq[1] == 2) qw[2] = 1;
				if (qwq[1] == 3) qw[3] = 1;
				if (qwq[2] == 1) qw[1] = 2;
				if (qwq[2] == 2) qw[2] = 2;
				if (qwq[2] == 3) qw[3] = 2;
				if (qwq[3] == 1) qw[1] = 3;
				if (qwq[3] == 2) qw[2] = 3;
				if (qwq[3] == 3) qw[3] = 3;
				Des[1] = Des[1] + ResTemp[1];
				Des[2] = Des[2] + ResTemp[2];
				Des[3] = Des[3] + ResTemp[3];
			}
			if (Pa == 2) {
				Des[1] = Des[1] + ResTemp[1];
				Des[2] = Des[2] + ResTemp[2];
				Des[3] = Des[3] + ResTemp[3];
			}
		}

		void Itog() {
			// Each Geld is the sum of the player's lead over the other two, so the three always
			// total zero: Des 10, 4, 1 gives 15, -3, -12.
			Geld[1] = Des[1] * 2 - Des[2] - Des[3];
			Geld[2] = Des[2] * 2 - Des[1] - Des[3];
			Geld[3] = Des[3] * 2 - Des[1] - Des[2];
		}

		void SetStatus() {
			int i;
			for (i = 1; i <= 3; i++) status[i] = 4;
			// Points come from the first two cards only; 22 on two cards becomes status 2, 21
			// becomes status 3.
			for (i = 1; i <= 3; i++) Ochki[i] = (byte) (cards_k[i][1] + cards_k[i][2]);
			for (i = 1; i <= 3; i++) if (Ochki[i] == 22) status[i] = 2;
			for (i = 1; i <= 3; i++) if (Ochki[i] == 21) status[i] = 3;
		}

		public Bitmap Bank_More(Bitmap BMIn, byte Who, byte Shall) {
			byte rnd;
			if (Shall == 0) {
				// rnd is 1 or 2, a coin flip used to split the 20 and 18 cases.
				rnd = (byte) (Math.random() * 2 + 1);
				Shall = 3;
				// The two tests never both hold, so the order does not matter; Shall 3 (pass) is
				// the default.
				if (((status[Who] == 2)|((Ochki[Who] == 21)))|((rnd == 1)&(Ochki[Who] == 20))) Shall = 1;
				if (((Ochki[Who] == 20)&(rnd == 2))|(Ochki[Who] == 19)|((Ochki[Who] == 18)&(rnd == 1))) Shall = 2;
			}

			Zay[Who] = Shall;
			if (Shall == 1) Zv_Sound(S_DiPlay);
			if (Shall == 2) Zv_Sound(S_DiPlay);
			if (Shall == 3) Zv_Sound(S_DiPass);
			return BMIn;
		}

		public boolean DOBAVKART (byte par10) {
			byte rnd;
			boolean Result = false;
			boolean B1 = true;

			if (Kol_Cards[par10]==5) { Result=false; B1=false; }

			if (B1)	{
				   rnd = (byte) (Math.random() * 2 + 1);
		 		   // Under 16 always draws, over 16 never, 16 on a coin flip; five cards never
		 		   // draws.
		 		   if (((Ochki[par10]>16)|((rnd==1)&(Ochki[par10]==16)))) Result=false;
		  		   if (((Ochki[par10]<16)|((rnd==2)&(Ochki[par10]==16)))) Result=true;
			}

			// Runs even when no card is drawn, so status follows the current total.
			NewStatus(par10);

			return Result;
		}

		void NewStatus (byte PP) {
			byte s_s=0;
			// Status 2 is kept even though 22 is over 21.
			if (status[PP]!=2) {
			if (Ochki[PP]>21) status[PP] = 5;
			if (Ochki[PP]==21) status[PP] = 3;

			// Five cards all valued 4 or less give status 1, overriding a bust set above.
			if (Kol_Cards[PP]==5) {
					for (int ij = 1; ij<=5; ij++) {
						if (cards_k[PP][ij]<=4) s_s++;
					}
					if (s_s==5) status[PP] = 1;
			}

			}
		}

	   public byte StepXX(byte X) {

		   byte Y = 0;

		   if ((X==1)&(Hod==1)) Y=2;
		   if ((X==2)&(Hod==1)) Y=3;
		   if ((X==3)&(Hod==1)) Y=4;

		   if ((X==1)&(Hod==2)) Y=4;
		   if ((X==2)&(Hod==2)) Y=3;
		   if ((X==3)&(Hod==2)) Y=1;

		   if ((X==1)&(Hod==3)) Y=2;
		   if ((X==2)&(Hod==3)) Y=4;
		   if ((X==3)&(Hod==3)) Y=1;

		   if ((X==11)&(Hod==1)) Y=12;
		   if ((X==12)&(Hod==1)) Y=13;
		   if ((X==13)&(Hod==1)) Y=14;

		   if ((X==11)&(Hod==2)) Y=14;
		   if ((X==12)&(Hod==2)) Y=13;
		   if ((X==13)&(Hod==2)) Y=11;

		   if ((X==11)&(Hod==3)) Y=12;
		   if ((X==12)&(Hod==3)) Y=14;
		   if ((X==13)&(Hod==3)) Y=11;

		   // X or Hod outside the cases above gives 0.
		   return Y;

	   }

		public Bitmap OpenCards(Bitmap BMIn, byte Who) {
			BMIn = Say(DrawCards(BMIn, cards_i[Who], true, TestOpenX, Who, Kol_Cards[Who]), Who);
			// Statuses 1 to 3 all share the same sound.
			if (status[Who] <= 3) Zv_Sound(S_PlMore);
			if (status[Who] == 4) Zv_Sound(S_HodsDo);
			if (status[Who] == 5) Zv_Sound(S_KoloNo);
			return BMIn;
		}

		public Bitmap Say(Bitmap BMIn, byte Who) {
			String S1	= "";
			String S2	= "";

			// The resource name is built at runtime, so each name needs a variant for every W_L
			// value; a missing one makes getString throw.
			if (status[Who] == 5) { S1 = getString(getResources().getIdentifier("L_Sgorel_"+(int)W_L, "string", getPackageName())) + ":  " + Ochki[Who]; S2 = "r"; };
			if (status[Who] == 4) { S1 = String.valueOf(Ochki[Who]); S2 = "b"; };
			if (status[Who] == 3) { S1 = getString(getResources().getIdentifier("L_Ochko_"+(int)W_L, "string", getPackageName())); S2 = "o"; };
			if (status[Who] == 2) { S1 = getString(getResources().getIdentifier("L_Moscow_"+(int)W_L, "string", getPackageName())); S2 = "o"; };
			if (status[Who] == 1) { S1 = getString(getResources().getIdentifier("L_PictGall_"+(int)W_L, "string", getPackageName())); S2 = "o"; };

			return SayPlayers(BMIn,S1,S2,Who);
		}

		public Bitmap SayZ(Bitmap BMIn, int Who) {
			String S1	= "";
			String S2	= "";

			if (Zay[Who] == 1) { S1 = getString(getResources().getIdentifier("L_Shall1_"+(int)W_L, "string", getPackageName())); S2 = "b"; };
			if (Zay[Who] == 2) { S1 = getString(getResources().getIdentifier("L_Shall2_"+(int)W_L, "string", getPackageName())); S2 = "b"; };
			if (Zay[Who] == 3) { S1 = getString(getResources().getIdentifier("L_Pass_"  +(int)W_L, "string", getPackageName())); S2 = "g"; };
			if (Zay[Who] == 0) { S1 = Names[Who];  S2 = "y"; };

			BMIn = SayPlayers(BMIn,S1,S2,Who);
			return BMIn;
		}

		// draws the remaining deck as a stack, one card back per five cards left
		public Bitmap DrawKo(Bitmap BMIn) {
			// Out of 36 cards, one back per full five left: 10 dealt leaves 26, drawn as 5 backs,
			// each 3 px higher; under five left draws none.
			int K = (36 - (Kol_Cards[1] + Kol_Cards[2] + Kol_Cards[3])) / 5;
			for (int i = 1; i <= K; i++) {
				BMIn = CARDS.Card_B(BMIn, Ha, Hb - (i - 1) * 3);
			}
			return BMIn;
		}

		public Bitmap DrawErMan(Bitmap BMIn) {
			String S = "";
			if (GLog == 1) S = getString(getResources().getIdentifier("L_Err1_"+(int)W_L, "string", getPackageName()));
			if (GLog == 2) S = getString(getResources().getIdentifier("L_Err2_"+(int)W_L, "string", getPackageName()));

			// shadow colour
			int MyColor = -65536;
			if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
			if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
			if (O_BG == 3) MyColor = Color.argb(255, 140, 70, 35);
			if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
			if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
			if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
			if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
			BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[3], Kc[3], Kb[3] - (int) (60 * KK), (byte) 1);

			// text colour, shifted by one pixel
			if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
			if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
			if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
			if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
			if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
			if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
			if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
			return MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[3] + 1, Kc[3] + 1, Kb[3] - (int) (60 * KK) + 1, (byte) 1);
		}
	}

}
