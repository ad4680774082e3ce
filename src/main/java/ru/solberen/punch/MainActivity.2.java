package ru.solberen.punch;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{

	int Mode = 6;
	GraphicsView myview2;

	
	byte ModeAcc   = 21;
	

	Button buttonA1, buttonA2, buttonA3, buttonA4, button2;
	TextView TextView1,
	TextView2, TextView3, TextView4, TextView5, TextView6, TextViewA, TextViewB;
	RadioGroup Radio;
	RadioButton Radio1, Radio2;
	EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	CheckBox CheckBox1;
	byte MyStop = 0;
	


	public void OnMyButtonClickA1(View view)
	{
		
		
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5);
		Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);

		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		if (Ok12 == 1)
		{
			   TextView1.setVisibility(View.VISIBLE);
		       	TextView2.setVisibility(View.VISIBLE);
				TextView3.setVisibility(View.VISIBLE);
				TextView4.setVisibility(View.VISIBLE);
				TextView5.setVisibility(View.VISIBLE);
				TextView6.setVisibility(View.VISIBLE);
				TextViewA.setVisibility(View.VISIBLE);
				TextViewB.setVisibility(View.VISIBLE);
			   button2.setVisibility(View.VISIBLE);
				buttonA1.setVisibility(View.VISIBLE);
				buttonA2.setVisibility(View.VISIBLE);
				buttonA3.setVisibility(View.VISIBLE);
				buttonA4.setVisibility(View.VISIBLE);
				Edit1.setVisibility(View.VISIBLE);
				Edit2.setVisibility(View.VISIBLE);
				Edit3.setVisibility(View.VISIBLE);
				Edit4.setVisibility(View.VISIBLE);
				Edit5.setVisibility(View.VISIBLE);
				Edit6.setVisibility(View.VISIBLE);
				CheckBox1.setVisibility(View.VISIBLE);
				Radio.setVisibility(View.VISIBLE);
				
			// For a logged-out account (AcOpen 1), every profile field except Nick and Pw is reset
			// to its default before the form is filled.
			if (GAMES.AcOpen == 1) {GAMES.AcUser.City = ""; GAMES.AcUser.Country2="1-000"; GAMES.AcUser.Country1="";
			                 GAMES.AcUser.Sex = "M"; GAMES.AcUser.EMail = ""; GAMES.AcUser.DateR="00.00.0000";}
			Edit1.setText(GAMES.AcUser.Nick);   Edit2.setText(GAMES.AcUser.Pw);  Edit3.setText(GAMES.AcUser.EMail);
			Edit4.setText(GAMES.AcUser.City);   Edit5.setText(GAMES.AcUser.Country1); Edit6.setText(GAMES.AcUser.DateR);
			if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);
			// The checkbox can be changed only while logged in and when the licence is online or
			// LicStat is 1 or less. It starts ticked only for AcOpen 3.
			CheckBox1.setEnabled((GAMES.AcOpen >= 2) & (GAMES.LicOnLine | (GAMES.LicStat <= 1))); CheckBox1.setChecked(GAMES.AcOpen == 3);
			// The member count shows "?" when the last request did not set WTGood.
			String M = GAMES.UsersReadKolAc(); if (!GAMES.WTGood)  M="?";TextViewA.setText("Members: " + M);
			// Save needs a logged-in account not yet on disk. Delete needs one on disk. Create is
			// possible only while logged out.
			buttonA1.setEnabled(GAMES.AcOpen == 1);	buttonA2.setEnabled(true);	buttonA3.setEnabled((!GAMES.AcIsOnDisk) & (GAMES.AcOpen >= 2));	buttonA4.setEnabled(GAMES.AcIsOnDisk);
			if (GAMES.AcOpen == 1) {buttonA2.setText("Log In"); }
			else {buttonA2.setText("Log Out");	}
	        if (GAMES.AcOpen >= 2)
			{
		    // Locking a field takes all four calls. With the key listener set to null,
		    // setEnabled(true) alone does not make it editable again.
		    Edit1.setEnabled(false);Edit1.setCursorVisible(false);	Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
		    Edit2.setEnabled(false);Edit2.setCursorVisible(false);	Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
		    Edit3.setEnabled(false);Edit3.setCursorVisible(false);	Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
		    Edit4.setEnabled(false);Edit4.setCursorVisible(false);	Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
		    Edit5.setEnabled(false);Edit5.setCursorVisible(false);	Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
		    Edit6.setEnabled(false);Edit6.setCursorVisible(false);	Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
	        Radio1.setEnabled(false);Radio2.setEnabled(false);
			}
	        // The registration date is never typed in. It stays locked even while logged out,
	        // because Create fills it from the current date.
	        Edit6.setEnabled(false);Edit6.setCursorVisible(false);	Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
		
		
		}
		if (Ok12 == 2)
		{
		
		 // The soft keyboard is closed before the panel goes, so it does not stay over the game
		 // view. Any view in the window gives the same token.
		 InputMethodManager imm = (InputMethodManager)this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		  imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		   TextView1.setVisibility(View.INVISIBLE);
	       	TextView2.setVisibility(View.INVISIBLE);
			TextView3.setVisibility(View.INVISIBLE);
			TextView4.setVisibility(View.INVISIBLE);
			TextView5.setVisibility(View.INVISIBLE);
			TextView6.setVisibility(View.INVISIBLE);
			TextViewA.setVisibility(View.INVISIBLE);
			TextViewA.setVisibility(View.INVISIBLE);
		   button2.setVisibility(View.INVISIBLE);
			buttonA1.setVisibility(View.INVISIBLE);
			buttonA2.setVisibility(View.INVISIBLE);
			buttonA3.setVisibility(View.INVISIBLE);
			buttonA4.setVisibility(View.INVISIBLE);
			Edit1.setVisibility(View.INVISIBLE);
			Edit2.setVisibility(View.INVISIBLE);
			Edit3.setVisibility(View.INVISIBLE);
			Edit4.setVisibility(View.INVISIBLE);
			Edit5.setVisibility(View.INVISIBLE);
			Edit6.setVisibility(View.INVISIBLE);
			CheckBox1.setVisibility(View.INVISIBLE);
			Radio.setVisibility(View.INVISIBLE);
		}
		// Ok12 flips only after both branches above are checked, so a single click runs just one
		// of them. A value of 1 means the next click shows the panel; 2 means it hides it and
		// returns to myview2.
		if (Ok12 == 1) {Ok12 = 2;} else {Ok12 = 1;}
		
		if (Ok12 == 1) 
		{
		
		Mode = 6;
		
		
        // Card data is read only for AcOpen 3, which is the state with the checkbox ticked.
        if (GAMES.AcOpen == 3) 
        {	
	    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
        }
        setContentView(myview2);	    	
		}
        // MyStop goes back to 0 every time the handler runs.
        MyStop = 0;		
	}

	/**
	 * Starts at 1, so the first A1 click shows the account panel.
	 */
	byte Ok12 = 1;
    
	public void OnMyButtonClickA2(View view)
	{
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5);
		Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);

		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		
			
		InputMethodManager imm = (InputMethodManager)this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
        TextView1.setVisibility(View.INVISIBLE);
       	TextView2.setVisibility(View.INVISIBLE);
		TextView3.setVisibility(View.INVISIBLE);
		TextView4.setVisibility(View.INVISIBLE);
		TextView5.setVisibility(View.INVISIBLE);
		TextView6.setVisibility(View.INVISIBLE);
		TextViewA.setVisibility(View.INVISIBLE);
		TextViewB.setVisibility(View.INVISIBLE);
	   button2.setVisibility(View.INVISIBLE);
		buttonA1.setVisibility(View.INVISIBLE);
		buttonA2.setVisibility(View.INVISIBLE);
		buttonA3.setVisibility(View.INVISIBLE);
		buttonA4.setVisibility(View.INVISIBLE);
		Edit1.setVisibility(View.INVISIBLE);
		Edit2.setVisibility(View.INVISIBLE);
		Edit3.setVisibility(View.INVISIBLE);
		Edit4.setVisibility(View.INVISIBLE);
		Edit5.setVisibility(View.INVISIBLE);
		Edit6.setVisibility(View.INVISIBLE);
		CheckBox1.setVisibility(View.INVISIBLE);
		Radio.setVisibility(View.INVISIBLE);
		Ok12 = 1;
		// Closing this way always hides the panel and resets Ok12 to 1, so the next A1 click opens
		// it again. Both modes are set to 22, unlike the 6 used by A1.
		Mode = 22; ModeAcc = 22;
        setContentView(myview2);
        MyStop = 0;
	}
	
    byte W_L = 0;
	
	/**
	 * Edit5 and TextViewB are not looked up here. They keep the views found by the last
	 * OnMyButtonClickA1 or A2 call, so one of those must have run first.
	 */
	public void OnMyButtonClickCreate(View view)
	{
		
		
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);

		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		
		// Only the nick (B1), password (B3) and e-mail (B4) must score exactly 3; city (B2) and
		// country (B5) pass with 2 or more.
		byte B1 = CheckSA(Edit1.getText().toString(), 1);byte B2 = CheckSA(Edit4.getText().toString(),2);
		byte B3 = CheckSA(Edit2.getText().toString(), 3);byte B4 = CheckSA(Edit3.getText().toString(), 4);
		byte B5 = CheckSA(Edit5.getText().toString(), 5);
		boolean Bo = (B1==  3) & (B2 >=  2) & (B3 ==  3) & (B4 ==  3) & (B5 >=  2);
		TextViewB.setText("");

		
		if (Bo) 
		{
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		String Date1 = sdf.format(new Date());
		
		GAMES.AcUser.DateR=Date1;GAMES.AcUser.R01="xxx";GAMES.AcUser.R02="xxx"; GAMES.AcUser.R03="xxx";
		GAMES.AcUser.R04=0;GAMES.AcUser.R05=0;GAMES.AcUser.R06=0;
		
		GAMES.AcUser.Nick=Edit1.getText().toString(); GAMES.AcUser.Pw=Edit2.getText().toString();
		GAMES.AcUser.EMail=Edit3.getText().toString();
		GAMES.AcUser.City=Edit4.getText().toString();GAMES.AcUser.Country1=Edit5.getText().toString();
		// Country2 is always derived from the typed country name. The default for a logged-out
		// account is "1-000".
		GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
		
		GAMES.AcUser.Sex = "M";
		// The first radio button gives "M" and any other choice gives "W".
		if (Radio1.isChecked()) {GAMES.AcUser.Sex = "M";} else {GAMES.AcUser.Sex = "W";}
		GAMES.UsersCreateAc(GAMES.AcUser);
		// Each message resource name is a prefix plus W_L; W_L = 0 gives "L_AcCreateY_0". If that
		// name is missing, getIdentifier returns 0 and getString throws.
		if (GAMES.ResultPOST.equals("0"))
		{ TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + W_L,"string", getPackageName())));}
		if (GAMES.ResultPOST.equals("1"))
		{TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + W_L,"string", getPackageName())));}
		if (GAMES.ResultPOST.equals("2"))
		{ TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + W_L,"string", getPackageName())));}
		// Only "0" counts as a created account: 3 if the checkbox is ticked, else 2. Any other
		// reply besides "1" or "2" leaves AcOpen and today's DateR unchanged, with no message.
		if ((GAMES.ResultPOST.equals("0"))&(CheckBox1.isChecked())) GAMES.AcOpen=3;
		if ((GAMES.ResultPOST.equals("0"))&(!CheckBox1.isChecked())) GAMES.AcOpen=2;
		if ((GAMES.ResultPOST.equals("1") )| (GAMES.ResultPOST.equals("2"))) GAMES.AcOpen=1;

		// A failed create puts back the same ten-character placeholder that the panel shows for an
		// account that is not logged in.
		if ((GAMES.ResultPOST.equals("1") )| (GAMES.ResultPOST.equals("2"))) GAMES.AcUser.DateR="00.00.0000";
		
		if (GAMES.ResultPOST.equals("0"))	{ buttonA2.setText("Log Out"); }
			
		if (GAMES.ResultPOST.equals("0"))	{
		Edit1.setEnabled(false);Edit1.setCursorVisible(false);	Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);       
		Edit2.setEnabled(false);Edit2.setCursorVisible(false);	Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);       
		Edit3.setEnabled(false);Edit3.setCursorVisible(false);	Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);       
		Edit4.setEnabled(false);Edit4.setCursorVisible(false);	Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);       
		Edit5.setEnabled(false);Edit5.setCursorVisible(false);	Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);          
		Radio1.setEnabled(false);Radio2.setEnabled(false);
		// After a successful create the checkbox stays disabled in demo mode.
		CheckBox1.setEnabled(!GAMES.Demo);
		buttonA1.setEnabled(false);	buttonA2.setEnabled(true);	buttonA3.setEnabled(true);	buttonA4.setEnabled(false);
        }
		
		if (GAMES.ResultPOST.equals("0"))
		{
		String M = GAMES.UsersReadKolAc(); if (!GAMES.WTGood)  M="?"; 
		TextViewA.setText("Members: " + M);
		}
		}
		
		// Each failed check overwrites the message set before it, so the last one wins. The nick
		// message shows over the password, e-mail, city and country messages, in that order.
		if (!Bo) {
			if (B5 == 1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + W_L,"string", getPackageName())));}
		    if (B2 == 1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + W_L,"string", getPackageName())));}
		    if (B4 <= 2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + W_L,"string", getPackageName())));}
		    if (B3 <= 2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + W_L,"string", getPackageName())));}
		    if (B1 <= 2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + W_L,"string", getPackageName())));}
		} 	

	}
	
}
