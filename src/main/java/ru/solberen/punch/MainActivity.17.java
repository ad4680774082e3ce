package ru.solberen.punch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	int Mode=6;
	byte ModeAcc=21;
	int ModeMenu=1;//1-menu, 2-about, 3-options, 4-new champion, 5-send result
	
	String NewName="";
	String NewCity="";
	String NewCountry="";
	String NewSex="M";
	
	byte MyStop=0;
	byte Ok12=1;
	String NAME0="Newbie";
	String NOCONNECT0="No Connect";
	byte W_L=0;

	private int S_OpenFo;
	private int S_Ding_1;
    private int S_FiBads;
    private int S_FiGood;
    private int S_FiBest;
    private int S_KoBads;
    private int S_KoGood;
    private int S_DemoLi;
    private int S_Wrongs;
    private int S_ToMenK;

	public class GraphicsView extends View {
	    
	    float touchX;
	    
	    boolean CanToMenu;
	    int Res;
	    
		byte XX,YY;
		byte N_G=2;
		byte MaxKons=25;
		byte MaxNet=1;
		
		int aBtnAb=25,bBtnAb=206,cBtnAb=175,dBtnAb=235;
		int aBtnOp=625,bBtnOp=206,cBtnOp=775,dBtnOp=235;
		int aCaption=200,bCaption=15,cCaption=600,dCaption=85;
		int aBtnPl1=200,bBtnPl1=295,cBtnPl1=600,dBtnPl1=324;
		int aBtnPl2=200,bBtnPl2=325,cBtnPl2=600,dBtnPl2=354;
		int aBtnPl3=200,bBtnPl3=355,cBtnPl3=600,dBtnPl3=384;
		int aBtnExit=325,bBtnExit=400,cBtnExit=475,dBtnExit=429;
		
		int aAbLink3=288,bAbLink3=215,cAbLink3=513,dAbLink3=233;
		int aBtnTh=300,bBtnTh=240,cBtnTh=500,dBtnTh=270;
		
		int aOpItm11=335,bOpItm11=145,cOpItm11=383,dOpItm11=193;
		int aOpItm21=335,bOpItm21=200,cOpItm21=383,dOpItm21=248;
		int aOpItm31=335,bOpItm31=255,cOpItm31=383,dOpItm31=303;
		
		int aOpArL=290,bOpArL=285,cOpArL=338,dOpArL=333;
		int aOpArR=470,bOpArR=285,cOpArR=518,dOpArR=333;
		
		int aOpBtn=342,bOpBtn=255,cOpBtn=462,dOpBtn=284;
		
		int aBtnSend=aSvitok+50,bBtnSend=dSvitok-125,cBtnSend=cSvitok-50,dBtnSend=bBtnSend+29;
		int aBtnPasp=aBtnSend,bBtnPasp=dBtnSend+10,cBtnPasp=cBtnSend,dBtnPasp=bBtnPasp+29;
		
		int KnopL,KnopH,xBtn7,yBtn7,xBtn8,yBtn8,xBtn9,yBtn9;	

		int aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1;
		int aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1;

		int aAdv1But,bAdv1But,cAdv1But,dAdv1But;
		int aAdv2But,bAdv2But,cAdv2But,dAdv2But;
		int aAdv3But,bAdv3But,cAdv3But,dAdv3But;
		int aAdv4But,bAdv4But,cAdv4But,dAdv4But;
		
		int aHelp,bHelp,cHelp,dHelp;
		int aStat,bStat,cStat,dStat;
		int aKeyL,bKeyL,cKeyL,dKeyL;
		int aMyAdv,bMyAdv,cMyAdv,dMyAdv;
		int aEarth,bEarth,cEarth,dEarth;
		int aAcc,bAcc,cAcc,dAcc;
		int aBtnLike,bBtnLike,cBtnLike,dBtnLike;
		int aBtnAc,bBtnAc,cBtnAc,dBtnAc;
		int aBtnPr,bBtnPr,cBtnPr,dBtnPr;
		int aBtnNe,bBtnNe,cBtnNe,dBtnNe;
		int aAcDiDs1;
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			
			if (event.getAction()==MotionEvent.ACTION_DOWN) {
				touchX=event.getX();
				touchY=event.getY();

				boolean DoIt=true;
        		MyStop=0;

				int W=getMeasuredWidth();
				int H=getMeasuredHeight();
				
				//Fence
				if (DoIt&Mode==-1&touchX>W/4&touchX<W*3/4&touchY>H*1/5&touchY<H*2/5) {DoIt=false;GAMES.Slow=false;Mode=6;Zv_Sound(S_OpenFo);}
				if (DoIt&Mode==-1&touchX>W/4&touchX<W*3/4&touchY>H*3/5&touchY<H*4/5) {DoIt=false;GAMES.Slow=true;Mode=6;Zv_Sound(S_OpenFo);}
				
				if (!GAMES.LicOnLine&DoIt&Mode==-1&touchX>10&touchX<W-10&touchY>H*1/20&touchY<H*3/20&GAMES.LicStat>=2) {
					DoIt=false;
					Zv_Sound(S_OpenFo);
			      	String url = GAMES.LinkPay;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag);
				}

//Account
				if (touchY<dAcc&DoIt&Mode==6&touchX>aAcc&touchX<cAcc&touchY>bAcc) {
					DoIt=false;
					Mode=ModeAcc;
					Zv_Sound(S_OpenFo);
					if (Mode==21) {
						Ok12=1;
						setContentView(R.layout.macc);
					}
				}

//Earth
				if (ModeMenu==1&DoIt&Mode==6&touchX>aEarth&touchX<cEarth&touchY>bEarth&touchY<dEarth) {
					DoIt=false;
					Mode=7;
					GAMES.WTState=1;
					Zv_Sound(S_OpenFo);
				}	

//Stats window 1
			    if (GAMES.ShowWindows!=1&DoIt&Mode==7&touchX>aReadWTLo&touchX<cReadWTLo&touchY>bReadWTLo&touchY<dReadWTLo) {
					DoIt=false;
					GAMES.ShowWindows=1;
					Zv_Sound(S_OpenFo);
			    }
				
//Stats window 2
			    if (GAMES.ShowWindows!=2&DoIt&Mode==7&touchX>aReadWTAn&touchX<cReadWTAn&touchY>bReadWTAn&touchY<dReadWTAn) {
					DoIt=false;
					GAMES.ShowWindows=2;
					Zv_Sound(S_OpenFo);
			    }
			    
//Stats window 3
			    if (GAMES.ShowWindows!=3&DoIt&Mode==7&touchX>aReadWTAc&touchX<cReadWTAc&touchY>bReadWTAc&touchY<dReadWTAc) {
					DoIt=false;
					GAMES.ShowWindows=3;
					Zv_Sound(S_OpenFo);
			    }

				if (Mode==7&DoIt) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);
				}
				
//Stat				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aStat&touchX<cStat&touchY>bStat&touchY<dStat) {
					DoIt=false;
					Mode=9;
			        GAMES.WTState=1;
					Zv_Sound(S_OpenFo);
				}	
				
//Stat.Like
				if (!OWasLike&DoIt&Mode==9&touchX>aBtnLike&touchX<cBtnLike&touchY>bBtnLike&touchY<dBtnLike) {
					DoIt=false;
							
							String T1="";
							boolean B1=true;
							for (int i=1;i<=NewName.length();i++) T1+=" ";
							StringBuffer S1=new StringBuffer(T1);
							
							if (NewName.length()<=1) {
								NewName=NAME0;
							} else {
								for (int i=1;i<=NewName.length();i++){
									boolean L7=(GoodSymbol2(NewName.substring(i-1,i))==0)|(GoodSymbol2(NewName.substring(i-1,i))==2);
									if (L7) {S1.setCharAt(i-1,'_');} else {
										S1.setCharAt(i-1,NewName.charAt(i-1));
										B1=false;
									}
								}
							}

							NewName=S1.substring(0, S1.length());
							if (B1) NewName=NAME0;
							
							GAMES.ServerWriteStat2(1, NewName);
							
							if (GAMES.WTGood) {
								OWasLike=true;
								SaveChampions();
						    	Zv_Sound(S_ToMenK);
								
								invalidate();
							} else {
								Zv_Sound(S_Wrongs);
							}
				}

				if ((touchX>aBtnLike&touchX<cBtnLike&touchY>bBtnLike&touchY<dBtnLike)==false&DoIt&Mode==9) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);
				}
		
//Key			
				if (ModeMenu==1&DoIt&Mode==6&touchX>aKeyL&touchX<cKeyL&touchY>bKeyL&touchY<dKeyL) {
					DoIt=false;
					Mode=11;
					Ok12=1;
					setContentView(R.layout.mkey);		
					Mode=11;
					Zv_Sound(S_OpenFo);
				}
			
//Caption				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aCaption&touchX<cCaption&touchY>bCaption&touchY<dCaption) {
					DoIt=false;
					DeleteKey++;
					if (DeleteKey==20) {
						GAMES.LicStat=3;
						GAMES.Demo=true;
						DeleteKey=0;
						Zv_Sound(S_DemoLi);
						GAMES.DiDKey="";
						NewName="Demo-User";
						SaveChampions();
					}
				}
				
				if ((touchX>aCaption&touchX<cCaption&touchY>bCaption&touchY<dCaption)==false&DoIt&Mode==6) {
					DeleteKey=0;
				}

//Exit app
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnExit&touchX<cBtnExit&touchY>bBtnExit&touchY<dBtnExit) {
					DoIt=false;
					System.exit(Res);
				}
		
//Send
    			boolean B7=false;

    			B7|=GAMES.WTPlaceX.equals("-1");
    			B7|=GAMES.WTPlaceX.equals(NOCONNECT0);
    			
    			if (GAMES.WTState!=2&B7&DoIt&Mode==6&touchX>aBtnSend&touchX<cBtnSend&touchY>bBtnSend&touchY<dBtnSend&ModeMenu==5) {
    				DoIt=false;
    				GAMES.WTState=1;
    			}
    			
//Pasp
				if (!GAMES.WTAccount&DoIt&Mode==6&touchX>aBtnPasp&touchX<cBtnPasp&touchY>bBtnPasp&touchY<dBtnPasp&ModeMenu==5) {
					DoIt=false;
					setContentView(R.layout.main);
					Mode = 4;
					Zv_Sound(S_OpenFo);
				}
				
//Exit
				if (ModeMenu>=2&DoIt&Mode==6&touchX>aBtnExit&touchX<cBtnExit&touchY>bBtnExit&touchY<dBtnExit) {
					DoIt=false;
					Zv_Sound(S_OpenFo);			

					if (ModeMenu==5) {
						boolean LoD1=UnityAds.isReady();
						LoD1&=GAMES.ShowAdv&LoD1&GAMES.LicStat>=1;
						if (!GAMES.LicOnLine&LoD1) UnityAds.show(MainActivity.this);
					}
					if (!GAMES.Demo&ModeMenu==4) {
						ModeMenu=5;
						GAMES.WTPlaceX="-1";
						GAMES.WTState=0;
					} else {
						ModeMenu=1;
					}
					
				}
				
////ModeMenu=2
//AbYandex				
				if (ModeMenu==2&DoIt&Mode==6&touchX>aAbLink3&touchX<cAbLink3&touchY>bAbLink3&touchY<dAbLink3) {
					DoIt=false;
					String url=CARDS.L_Link11;
					if (GAMES.N_Link==2) url=CARDS.L_Link21;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}

//Th				
				if (ModeMenu==2&DoIt&Mode==6&touchX>aBtnTh&touchX<cBtnTh&touchY>bBtnTh&touchY<dBtnTh) {
					DoIt=false;
					Zv_Sound(S_OpenFo);			
			        String url = GAMES.LinkYandex;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag);
				}

//AbLink	1		
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnAb&touchX<cBtnAb&touchY>bBtnAb&touchY<dBtnAb) {
					DoIt=false;
					ModeMenu=2;
					GAMES.N_Link=(byte)(Math.random()*2+1);
					Zv_Sound(S_OpenFo);
				}
				
//Options				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnOp&touchX<cBtnOp&touchY>bBtnOp&touchY<dBtnOp) {
					DoIt=false;
					ModeMenu=3;
					Zv_Sound(S_OpenFo);
				}

//Options.language
				if (NOpt==1&DoIt&Mode==6&touchX>aOpItm11&touchX<cOpItm11&touchY>bOpItm11&touchY<dOpItm11&ModeMenu==3) {
					DoIt=false;
					W_L++;
					if (W_L>=3) W_L=0;
					LoadCaption();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.Speed
				if (NOpt==1&DoIt&Mode==6&touchX>aOpItm21&touchX<cOpItm21&touchY>bOpItm21&touchY<dOpItm21&ModeMenu==3) {
					DoIt=false;
					O_Speed++;
					if (O_Speed>=16) O_Speed=1;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.SoundW
				if (NOpt==1&DoIt&Mode==6&touchX>aOpItm31&touchX<cOpItm31&touchY>bOpItm31&touchY<dOpItm31&ModeMenu==3) {
					DoIt=false;
					if (O_SoundW) {
						O_SoundW=false;
					} else {
						O_SoundW=true;
					}
					SaveChampions();
					Zv_Sound(S_Ding_1);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//BtnSet
				if (NOpt==2&DoIt&Mode==6&touchX>aOpBtn&touchX<cOpBtn&touchY>bOpBtn&touchY<dOpBtn&ModeMenu==3) {
					DoIt=false;
					O_CardSet++;
					if (O_CardSet>=8) O_CardSet=1;
					CARDS.LoadCards(true,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),false,(O_CardSet>=4));

					SaveChampions();
					Zv_Sound(S_Ding_1);
				
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
				if (NOpt==3&DoIt&Mode==6&touchX>aOpBtn&touchX<cOpBtn&touchY>bOpBtn&touchY<dOpBtn&ModeMenu==3) {
					DoIt=false;
					O_CardBack++;
					if (O_CardBack>=22) O_CardBack=1;
					CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),false,(O_CardSet>=4));
					
					SaveChampions();
					Zv_Sound(S_Ding_1);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.Short
				if (NOpt==4&DoIt&Mode==6&touchX>aOpItm11&touchX<cOpItm11&touchY>bOpItm11&touchY<dOpItm11&ModeMenu==3) {
					DoIt=false;
					if (O_Short) {
						O_Short=false;
					} else {
						O_Short=true;
					}
					if (O_Short)  {MaxDes=9;} else {MaxDes=21;}
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.-20
				if (NOpt==4&DoIt&Mode==6&touchX>aOpItm21&touchX<cOpItm21&touchY>bOpItm21&touchY<dOpItm21&ModeMenu==3) {
					DoIt=false;
					if (O_Minus20) {
						O_Minus20=false;
					} else {
						O_Minus20=true;
					}
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.+20
				if (NOpt==4&DoIt&Mode==6&touchX>aOpItm31&touchX<cOpItm31&touchY>bOpItm31&touchY<dOpItm31&ModeMenu==3) {
					DoIt=false;
					if (O_Plus20) {
						O_Plus20=false;
					} else {
						O_Plus20=true;
					}
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.BG11
				if (NOpt==5&DoIt&Mode==6&touchX>aOpItm11&touchX<cOpItm11&touchY>bOpItm11&touchY<dOpItm11&ModeMenu==3) {
					DoIt=false;
					O_BG+=7;
					if (O_BG>=22) O_BG-=21;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.BG21
				if (NOpt==5&DoIt&Mode==6&touchX>aOpItm21&touchX<cOpItm21&touchY>bOpItm21&touchY<dOpItm21&ModeMenu==3) {
					DoIt=false;
					O_BG++;
							if (O_BG==8) O_BG=1;
							if (O_BG==15) O_BG=8;
							if (O_BG==22) O_BG=15;
					if (O_BG>=23) O_BG=1;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.ArrowLeft
				if (NOpt<=5&DoIt&Mode==6&touchX>aOpArL&touchX<cOpArL&touchY>bOpArL&touchY<dOpArL&ModeMenu==3&NOpt>=2) {
					DoIt=false;
					NOpt--;
					Zv_Sound(S_OpenFo);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.ArrowRight
				if (NOpt<=4&DoIt&Mode==6&touchX>aOpArR&touchX<cOpArR&touchY>bOpArR&touchY<dOpArR&ModeMenu==3&NOpt>=1) {
					DoIt=false;
					NOpt++;
					Zv_Sound(S_OpenFo);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Top Player
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnPl1&touchX<cBtnPl1&touchY>bBtnPl1&touchY<dBtnPl1) {
					DoIt=false;
					NPlayer=1;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo) {
						Mode=4;
						setContentView(R.layout.main);
						Zv_Sound(S_OpenFo);
					} else Mode=1;
					
					if (!GAMES.Demo) {
						Kon[NPlayer]++;
						Players[NPlayer][3]=String.valueOf(Kon[NPlayer]); 
						String Save1=Players[NPlayer][1];
						String Save2=Players[NPlayer][2];
						String Save3=Players[NPlayer][3];
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						SaveChampions();
						Players[NPlayer][1]=Save1;
						Players[NPlayer][2]=Save2;
						Players[NPlayer][3]=Save3;
					}
					
					
					XX=0;
					YY=1;
					FreeMenu(); 
					CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					
				}
				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnPl2&touchX<cBtnPl2&touchY>bBtnPl2&touchY<dBtnPl2) {
					DoIt=false;
					NPlayer=2;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo) {
						Mode=4;
						setContentView(R.layout.main);
						Zv_Sound(S_OpenFo);
					} else Mode=1;
					if (!GAMES.Demo) {
						Kon[NPlayer]++;
						Players[NPlayer][3]=String.valueOf(Kon[NPlayer]); 
						String Save1=Players[NPlayer][1];
						String Save2=Players[NPlayer][2];
						String Save3=Players[NPlayer][3];
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						SaveChampions();
						Players[NPlayer][1]=Save1;
						Players[NPlayer][2]=Save2;
						Players[NPlayer][3]=Save3;
					}
					
					XX=0;
					YY=1;
					FreeMenu(); 
					CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					
				}
				
				if (GAMES.AcOpen<=2&DoIt&Mode==6&touchX>aBtnPl3&touchX<cBtnPl3&touchY>bBtnPl3&touchY<dBtnPl3&ModeMenu==1) {
					DoIt=false;
					NPlayer=3;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo) {
						Mode=4;
						setContentView(R.layout.main);
						Zv_Sound(S_OpenFo);
					} else Mode=1;
					
					if (!GAMES.Demo) {
						Kon[NPlayer]++;
						Players[NPlayer][3]=String.valueOf(Kon[NPlayer]); 
						String Save1=Players[NPlayer][1];
						String Save2=Players[NPlayer][2];
						String Save3=Players[NPlayer][3];
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						SaveChampions();
						Players[NPlayer][1]=Save1;
						Players[NPlayer][2]=Save2;
						Players[NPlayer][3]=Save3;
					}
					
					XX=0;
					YY=1;
					FreeMenu(); 
					CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
				}

				if (GAMES.AcOpen==3&DoIt&Mode==6&touchX>aBtnPl3&touchX<cBtnPl3&touchY>bBtnPl3&touchY<dBtnPl3&ModeMenu==1) {
					DoIt=false;

					Zv_Sound(S_OpenFo);
					
					CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
					Boolean InfoGGood1=false;
					if (CARDS0.WTGood) InfoGGood1=true;
					
					boolean Bo=false;
					if (InfoGGood1) {
						int SaveK=CARDS0.AcGame.Kon;
						double SaveR=CARDS0.AcGame.Rating;
						
						CARDS0.AcGame.Kon+=MaxNet;
						CARDS0.AcGame.Rating=GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons);

						int SaveKonL=CARDS0.AcGame.KonL;
						int SaveScore=CARDS0.AcGame.Score;
						CARDS0.AcGame.KonL=0;
						CARDS0.AcGame.Score=0;
						
						CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
						Bo=CARDS0.WTGood;
						
						if (!Bo) {
							CARDS0.AcGame.Kon=SaveK;
							CARDS0.AcGame.Rating=SaveR;
						}
						CARDS0.AcGame.KonL=SaveKonL;
						CARDS0.AcGame.Score=SaveScore;
					}
						
					GAMES.AcGameOn=Bo;
					
					if (Bo) {
						Toast.makeText(getApplicationContext(), 
								GetStr("L_AcMes3_",W_L), 
								Toast.LENGTH_LONG).show();
					
						NPlayer=3;
						Mode=1;
						XX=0;
						YY=1;
						FreeMenu(); 
						CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					}
					
					if (!Bo) Toast.makeText(getApplicationContext(), 
							"No Connect!", 
							Toast.LENGTH_LONG).show();
				}
				
//Help
			    if (touchY<dHelp&DoIt&Mode==6&touchX>aHelp&touchX<cHelp&touchY>bHelp) {
			    	DoIt=false;
			    	int ii=(int)(Math.random()*2+1);
			    	String url="";
			    	if (ii==1) url="http://www.help-one.example/progr/cards.html#Label_Punch";
			    	if (ii==2) url="http://www.help-two.example/progr/cards.php#Label_Punch";
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
			    }
			    
//Adv				
			    if (touchY<dMyAdv&DoIt&Mode==6&touchX>aMyAdv&touchX<cMyAdv&touchY>bMyAdv) {
					DoIt=false;
					Mode=8;
					Zv_Sound(S_OpenFo);
			    }
				
				if (touchY<dBtnExit&DoIt&Mode==8&touchX>aBtnExit&touchX<cBtnExit&touchY>bBtnExit) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);			
					
				}

//Adv1
				if (touchY<dAdv1But&DoIt&Mode==8&touchX>aAdv1But&touchX<cAdv1But&touchY>bAdv1But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv1_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}

//Adv2
				if (touchY<dAdv2But&DoIt&Mode==8&touchX>aAdv2But&touchX<cAdv2But&touchY>bAdv2But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv2_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}

//Adv3
				if (touchY<dAdv3But&DoIt&Mode==8&touchX>aAdv3But&touchX<cAdv3But&touchY>bAdv3But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv3_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}
				
//Adv4
				if (touchY<dAdv4But&DoIt&Mode==8&touchX>aAdv4But&touchX<cAdv4But&touchY>bAdv4But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv4_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}
				
//BtnNextGame				
				if (YY==0&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX>=11&XX<=13) {
					DoIt=false;
					YY=1;
				}
				
				if (YY==1&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX==13) {
					DoIt=false;
					Zay[3]=1;
					YY=2;
					
				}				
				if (YY==1&DoIt&Mode==1&touchX>xBtn8&touchX<xBtn8+KnopL&touchY>yBtn8&touchY<yBtn8+KnopH&XX==13) {
					DoIt=false;
					Zay[3]=2;
					YY=2;
				}				
				if (YY==1&DoIt&Mode==1&touchX>xBtn9&touchX<xBtn9+KnopL&touchY>yBtn9&touchY<yBtn9+KnopH&XX==13) {
					DoIt=false;
					Zay[3]=3;
					YY=2;
				}
				
//Pas				
				if (YY==1&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX==3&&cards_k[3][1]+cards_k[3][2]+cards_k[3][3]+cards_k[3][4]+cards_k[3][5]+cards_k[3][6]+cards_k[3][7]+cards_k[3][8]+cards_k[3][9]<=19) {
					DoIt=false;
					YY=2;
				}

				if (YY==1&DoIt&Mode==1&touchX>xBtn8&touchX<xBtn8+KnopL&touchY>yBtn8&touchY<yBtn8+KnopH&XX==3) {
					DoIt=false;
					YY=3;
				}
				
//BtnNext
				if (CanToMenu==false&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX==6&YY==1) {
					DoIt=false;
					XX=0;
					YY=2;
				}
				
//BtnMenu
				if (!GAMES.AcGameOn&DoIt&Mode==1&touchX>aPopupMenu1&touchX<cPopupMenu1&touchY>bPopupMenu1&touchY<dPopupMenu1) {
					DoIt=false;
					Mode=6;
					FirstInMenu=true;
					
					if (!GAMES.Demo) {
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						Sco[NPlayer]=0;
						Kon[NPlayer]=0;
					}
					
					boolean LoD1=UnityAds.isReady();
					LoD1&=GAMES.ShowAdv&LoD1&GAMES.LicStat>=1;
					if (!GAMES.LicOnLine&LoD1) UnityAds.show(MainActivity.this);
	
	
					CARDS.FreeCards((byte)(6),N_G);
					CARDS.LoadCards(true,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					LoadMenu();

					Zv_Sound(S_OpenFo);
				}

				if (touchY<dPopupMenu1&DoIt&Mode==1&touchX>aPopupMenu1&touchX<cPopupMenu1&touchY>bPopupMenu1&GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), 
							GetStr("L_AcMes3_",W_L), 
							Toast.LENGTH_LONG).show();
				}
				
//BtnExit
				if (!GAMES.AcGameOn&DoIt&Mode==1&touchX>aPopupClose1&touchX<cPopupClose1&touchY>bPopupClose1&touchY<dPopupClose1) {
					DoIt=false;
					System.exit(Res);
				}
				
				if (touchY<dPopupClose1&DoIt&Mode==1&touchX>aPopupClose1&touchX<cPopupClose1&touchY>bPopupClose1&GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), 
							GetStr("L_AcMes3_",W_L), 
							Toast.LENGTH_LONG).show();
				}

				if (YY==1&DoIt&Mode==1&touchX>xBtn8&touchX<xBtn8+KnopL&touchY>yBtn8&touchY<yBtn8+KnopH&XX==6&CanToMenu) {
					DoIt=false;
					Mode=6;
					FirstInMenu=true;
					
					Zv_Sound(S_OpenFo);
						int SaveRes=Res;
						
					//Статистика GAMES.ServerWriteStat3
						GAMES.NullStat();
						GAMES.Stat[1]=1;
					boolean L3=!GAMES.AcGameOn;
					L3&=Kon[NPlayer]>=MaxKons&!GAMES.Demo;
					L3|=GAMES.AcGameOn&(CARDS0.AcGame.KonL+MaxNet)>=MaxKons;
						if (L3) GAMES.Stat[2]=1;
					if (Res>0) GAMES.Stat[3]=Res;
					if (Res<0) GAMES.Stat[4]=-Res;
						GAMES.ServerWriteStat3(GAMES.Stat);
					//Статистика GAMES.ServerWriteStat3
					boolean ACCOUNT=GAMES.AcOpen==3&GAMES.AcGameOn;
					
					if (ACCOUNT) {

						int NewRes=Res+CARDS0.AcGame.Score;
						int NewKonL=CARDS0.AcGame.KonL+MaxNet;
						
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
						Boolean InfoGGood1=false;
						if (CARDS0.WTGood) InfoGGood1=true;
						
						boolean Bo=false;
						if (InfoGGood1) {
							CARDS0.TDiDGame SaveAll=new CARDS0.TDiDGame();
							SaveAll.Best=CARDS0.AcGame.Best;
							SaveAll.Kon=CARDS0.AcGame.Kon;
							SaveAll.KonL=CARDS0.AcGame.KonL;
							SaveAll.R1=CARDS0.AcGame.R1;
							SaveAll.R2=CARDS0.AcGame.R2;
							SaveAll.Rating=CARDS0.AcGame.Rating;
							SaveAll.Score=CARDS0.AcGame.Score;
							SaveAll.Sessions=CARDS0.AcGame.Sessions;
							
							CARDS0.AcGame.Rating=GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res, CrushAc, MaxKons);

							if (NewKonL>=MaxKons&NewRes>CARDS0.AcGame.Best) {
								CARDS0.AcGame.Best=NewRes;
							}
							if (NewKonL>=MaxKons) {
								CARDS0.AcGame.Sessions++;
							}
							
							if (NewKonL<MaxKons) {
								CARDS0.AcGame.KonL=NewKonL;
								CARDS0.AcGame.Score=NewRes;
							} else {
								CARDS0.AcGame.KonL=0;
								CARDS0.AcGame.Score=0;
							}
							
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
							Bo=CARDS0.WTGood;
							
							if (!Bo) {
								CARDS0.AcGame.Best=SaveAll.Best;
								CARDS0.AcGame.Kon=SaveAll.Kon;
								CARDS0.AcGame.KonL=SaveAll.KonL;
								CARDS0.AcGame.R1=SaveAll.R1;
								CARDS0.AcGame.R2=SaveAll.R2;
								CARDS0.AcGame.Rating=SaveAll.Rating;
								CARDS0.AcGame.Score=SaveAll.Score;
								CARDS0.AcGame.Sessions=SaveAll.Sessions;
							}
						}
						
						
						if (!Bo) {
							Toast.makeText(getApplicationContext(), 
									GetStr("L_AcMes1_",W_L), 
									Toast.LENGTH_LONG).show();
							GAMES.AcOpen=1;
						}
						
							GAMES.AcGameOn=false;
						
							if (NewKonL>=MaxKons) {
								NewName=GAMES.AcUser.Nick;
								NewCountry=GAMES.AcUser.Country1;
								NewCity=GAMES.AcUser.City;
								NewSex=GAMES.AcUser.Sex;
								
								ModeMenu=5;
								GAMES.WTAccount=true;
								GAMES.WTState=1;
								Res=NewRes;
							} else {
				    			ModeMenu=1;
				    			if (SaveRes>=0) {
				    				Zv_Sound(S_KoGood);
				    			} else {
				    				Zv_Sound(S_KoBads);
				    			}
				    		}
						
					}	

					if (!ACCOUNT) {

						int i1 = 0;
			    					    		
						if (!GAMES.Demo) {
							Sco[NPlayer]+=Res; 	
							Res=Sco[NPlayer]; 	
							
							Players[NPlayer][2]=String.valueOf(Sco[NPlayer]); 
							i1=Sco[NPlayer];		
						}

						if (Kon[NPlayer]>=MaxKons & !GAMES.Demo) {
							 NewMesto=0;
							 L3=i1>=Scores[1];
							 L3&=NewMesto==0;
							 if (L3) NewMesto=1;
							 L3=i1>=Scores[2];
							 L3&=i1<Scores[1];
							 L3&=NewMesto==0;
							 if (L3) NewMesto=2;
							 L3=i1>=Scores[3];
							 L3&=i1<Scores[2];
							 L3&=NewMesto==0;
							 if (L3) NewMesto=3;
							 
							 if (NewMesto==1) {
								//New first place: shift the others down
								 Cham[3][1]=Cham[2][1];
								 Cham[3][2]=Cham[2][2];
								 Scores[3]=Scores[2];
								 Cham[2][1]=Cham[1][1];
								 Cham[2][2]=Cham[1][2];
								 Scores[2]=Scores[1];
								 Cham[1][1]=Players[NPlayer][1];
								 Cham[1][2]=String.valueOf(i1);
								 Scores[1] =i1;
							 }
							 if (NewMesto==2) {
								//New second place: shift the third down
								 Cham[3][1]=Cham[2][1];
								 Cham[3][2]=Cham[2][2];
								 Scores[3]=Scores[2];
								 Cham[2][1]=Players[NPlayer][1];
								 Cham[2][2]=String.valueOf(i1);
								 Scores[2] =i1;
							 }
							 if (NewMesto==3) {
								//New third place
								 Cham[3][1]=Players[NPlayer][1];
								 Cham[3][2]=String.valueOf(i1);
								 Scores[3] =i1;
							 }

							NewName=Players[NPlayer][1];
							NewCountry=Players[NPlayer][4];
							NewCity=Players[NPlayer][5];
							NewSex=Players[NPlayer][6];

							Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
							Players[NPlayer][2]="0";
							Players[NPlayer][3]="0";
							Players[NPlayer][4]=NewCountry;
							Players[NPlayer][5]=NewCity;
							Players[NPlayer][6]=NewSex;
							Sco[NPlayer]=0;
							Kon[NPlayer]=0;
							SaveChampions();
							ModeMenu=4;
							GAMES.WTAccount=false;

							if (NewMesto==1) {
								Zv_Sound(S_FiBest);
							}
							if ((NewMesto==2)|(NewMesto==3)) {
								Zv_Sound(S_FiGood);
							}
							if (NewMesto==0) {
								Zv_Sound(S_FiBads);
							}
						
						} else {
							SaveChampions();
							ModeMenu=1;
							if(SaveRes>0) {
								Zv_Sound(S_KoGood);
							}
							if(SaveRes<0) {
								Zv_Sound(S_KoBads);
							}	
							boolean LoD1=UnityAds.isReady();
							LoD1&=GAMES.ShowAdv&LoD1&GAMES.LicStat>=1;
							if (!GAMES.LicOnLine&LoD1) UnityAds.show(MainActivity.this);
						}
					
					}	
					
					CARDS.FreeCards((byte)(6),N_G);
					CARDS.LoadCards(true,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					LoadMenu();

					
				}
				
//BtnPrev
				if (touchY<dBtnPr&DoIt&Mode==22&touchX>aBtnPr&touchX<cBtnPr&touchY>bBtnPr) {
					DoIt=false;
					Mode=21;
					ModeAcc=21;
					Ok12=1;
					Zv_Sound(S_OpenFo);
					setContentView(R.layout.macc);
				}
				
				if (touchY<dBtnPr&DoIt&Mode==23&touchX>aBtnPr&touchX<cBtnPr&touchY>bBtnPr) {
					DoIt=false;
					Mode=22;
					ModeAcc=22;
					Zv_Sound(S_OpenFo);
				}

				if (touchY<dBtnPr&DoIt&Mode==24&touchX>aBtnPr&touchX<cBtnPr&touchY>bBtnPr) {
					DoIt=false;
					Mode=23;
					ModeAcc=23;
					Zv_Sound(S_OpenFo);
				}

				
//BtnNext
				if (touchY<dBtnNe&DoIt&Mode==22&touchX>aBtnNe&touchX<cBtnNe&touchY>bBtnNe) {
					DoIt=false;
					Mode=23;
					ModeAcc=23;
					Zv_Sound(S_OpenFo);
				}

				if (touchY<dBtnNe&DoIt&Mode==23&touchX>aBtnNe&touchX<cBtnNe&touchY>bBtnNe) {
					DoIt=false;
					Mode=24;
					ModeAcc=24;
					Zv_Sound(S_OpenFo);
				}
				
//AcDiDs1: copy nick to clipboard and open link
				if (GAMES.AcOpen>=2&DoIt&Mode==24&touchX>aAcDiDs1&touchX<cAcDiDs1&touchY>bAcDiDs1&touchY<dAcDiDs1) {
					DoIt=false;
					Zv_Sound(S_OpenFo);
					
					Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE); 
					clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L)); 

					String url=GAMES.LinkYandex;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag);
			        
				}
				
				if (touchY<dAcDiDs2&DoIt&Mode==24&touchX>aAcDiDs2&touchX<cAcDiDs2&touchY>bAcDiDs2) {
					Boolean BOR=GAMES.AcUser.R04>=GAMES.Price;
					if (GAMES.Price!=0&BOR&GAMES.AcOpen>=2&!GAMES.LicOnLine) {
						DoIt=false;
					
						Zv_Sound(S_OpenFo);

						GAMES.UsersReadDiDs();
						int R0=0;
						boolean Good1=GAMES.WTGood;
						if (Good1) R0=Integer.parseInt(GAMES.ResultPOST);

						String L = GAMES.UsersReadLics(N_G<=80);
						boolean Good2=GAMES.WTGood;
						boolean Good3=false;
						if (N_G<=80&Good2&L.length()>=80) Good3=L.substring(N_G-1,N_G).equals("Y");
						if (N_G>=81&Good2&L.length()>=80) Good3=L.substring(N_G-1-80,N_G-80).equals("Y");
						
						if (Good1) GAMES.AcUser.R04=R0;
						
						if (Good1&Good2&!Good3&GAMES.AcUser.R04>=GAMES.Price) {
							GAMES.UsersSaveDiDs(-GAMES.Price);

							boolean Good4=GAMES.WTGood;

							if (N_G==1) L="Y"+L.substring(1,L.length());
							if (N_G==80&L.length()==80) L=L.substring(0,79)+"Y";
							if (N_G==80&L.length()>80) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
							if (N_G>1&N_G<80) L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());
							
							if (N_G==81) L="Y"+L.substring(1,L.length());
							if (N_G==160&L.length()==80) L=L.substring(0,79)+"Y";
							if (N_G==160&L.length()>80) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
							if (N_G>81&N_G<160) L=L.substring(0,N_G-1-80)+"Y"+L.substring(N_G-80,L.length());
							
							GAMES.UsersSaveLics(L, N_G<=80);
							
							boolean Good5=GAMES.WTGood;
							
							if (Good4&Good5) GAMES.LicOnLine=true;
							
							boolean Good6=false;
							if (Good4) {
								GAMES.UsersReadDiDs();
								if (GAMES.WTGood) {
									R0=Integer.parseInt(GAMES.ResultPOST);
									Good6=GAMES.WTGood;
								}
							}
							
							if (Good6) GAMES.AcUser.R04=R0;
						}
			            if (!Good2|!Good1) Toast.makeText(getApplicationContext(), 
			    					"No Connect!", 
			    					Toast.LENGTH_LONG).show();
			            
			            if (GAMES.LicOnLine) GAMES.Demo=false;
						
					}
				}

//BtnMenu				
				if (touchY<dBtnAc&DoIt&Mode>=22&Mode<=24&touchX>aBtnAc&touchX<cBtnAc&touchY>bBtnAc) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);
				}

//Error screen exit
				if (touchY<yBtnEr+29&DoIt&Mode==0&touchX>xBtnEr&touchX<xBtnEr+190&touchY>yBtnEr) {
					DoIt=false;
					System.exit(Res);
				}
				
				if (!DoIt) invalidate();
			}
			return true;
		}

		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}
		
	}

	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String s) {}

		@Override
		public void onUnityAdsStart(String s) {}

		@Override
		public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
	}
}
