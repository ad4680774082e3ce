package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
private int S_Ding_1;
private int S_HodsDo;
private int S_KoBads;
private int S_KoGood;
private int S_KoloNo;
private int S_PlMore;
private int S_TasoKo;
byte W_L=0; // номер языка для строковых ресурсов

public class GraphicsView extends View {
  String CardFly,Koz,ChooseI;
  byte  ChooseJ,ChooseK,FHod,Hod,Num_h,XX, YY,Pula,Och ;
  int  Res,NPlayer;
  int Ha,Hb,WCard,KnopL,KnopH,xBtn7, yBtn7,xBtn8,yBtn8,xBtn9,yBtn9;
  int[] Ka,Kb,Kc ;
  byte[] e;
  byte[] q;
  byte[] Kol_Cards,Ochki,Zay,OchPl,XKrug;
  String[] d;
  String[][]  cards_i,Players ;
  byte [][] cards_j,cards_k;
  String[] Bito;
  String[] Karta_Hod;
  byte[] Dost_Hod;
  byte[] Dost_HodQ;
  byte[] Kol_Vz;
  byte NadoWait;
  int[] Kon,Geld;
  String[] Names;

  int[] Des;
  boolean RedItog;
  int [] ResTemp;
  byte [] qw;
  byte[] SkFirst;
  boolean Move;
  String  Mast_Hod;
  int x_FlyCard ,y_FlyCard ,x_FlyFrom ,y_FlyFrom ,x_FlyTo ,y_FlyTo ;
  int MaxDes;
  Bitmap  BMBG;
  boolean TestOpenX=false;
  boolean CanToMenu;
  boolean O_SoundW;
  byte O_Speed;
  byte Number_Hod;


class TCards1   // набор карт
{
    public String[] CaI;
    public byte[] CaJ;
    public byte[] CaK;
    public byte KolC;
}
   
/**
 * Passed to TabPlayers in the slots that carry ResTemp, Zay and qw in the settlement frame.
 */
int M1=-1000000;

/**
 * Renders one frame of the game into BMIn. XX picks the phase and YY the step within it: 0 = deal,
 * 11..13 = bidding, 1..3 = a player drawing, 4 = reveal, 6 = settlement. A phase that is not
 * finished calls invalidate(), so the next frame continues it.
 */
public Bitmap DrawGame(Bitmap BMIn)
{

  Canvas c = new Canvas(BMIn); 
  Paint p=new Paint();
  p.setAntiAlias(true); 
  p.setDither(true);
  p.setFilterBitmap(true);
  c.drawBitmap(BMBG, 0,0, null );
  TCards1 Cards1 = new TCards1();
  Cards1.CaI = new String[11];
  Cards1.CaJ = new byte[11];
  Cards1.CaK = new byte[11];
  Cards1.KolC=0; 

  // Strings are looked up by name with the language number appended, e.g. "L_Pass_" + 1 is
  // "L_Pass_1". An unknown name yields id 0, and getString then throws.
  String SS7=  getString(getResources().getIdentifier("L_Begin_Kon_"+ (int)W_L, "string", getPackageName()));        
  String SS8=  getString(getResources().getIdentifier("L_Exit_To_Menu_"+ (int)W_L, "string", getPackageName()));        
  String SSPa=  getString(getResources().getIdentifier("L_Pass_"+ (int)W_L, "string", getPackageName()));
  String SSS1=  getString(getResources().getIdentifier("L_Shall1_"+ (int)W_L, "string", getPackageName())); 
  String SSS2=  getString(getResources().getIdentifier("L_Shall2_"+ (int)W_L, "string", getPackageName())); 
  String SSTC=  getString(getResources().getIdentifier("L_TakeCard_"+ (int)W_L, "string", getPackageName())); 
  String SSTA=  getString(getResources().getIdentifier("L_ThatsAll_"+ (int)W_L, "string", getPackageName())); 
  String SSNB=  getString(getResources().getIdentifier("L_NextBullet_"+ (int)W_L, "string", getPackageName())); 

  // A pause asked for by the previous frame runs once here and is then cleared: 1 = 1000 ms, 2 =
  // 300 ms. These sleeps run inside drawing.
  if (NadoWait==1) { try {  Thread.sleep(1000); } catch (InterruptedException e) { }; NadoWait=0; }
  if (NadoWait==2) { try {  Thread.sleep(300); } catch (InterruptedException e) { }; NadoWait=0; }

  if (XX==0) {
    byte i;
    if (YY==1){
      for (i=1; i<=3; i++){Des[i]=0;}
      for (i=1; i<=3; i++){SkFirst[i]=0;}
      Pula=1;
    }
    // YY==1 starts a new series (scores cleared, Pula=1); YY==2 continues it with the next bullet.
    if (YY==2) Pula=(byte) (Pula+1);
    Names[1]= "PC";
if (GAMES.AcGameOn==false)
    Names[3]=Players[NPlayer][1];
else
    Names[3]=GAMES.AcUser.Nick;

    Names[2]= "PC";
   
    if (YY>=1){
 b1();
    }
    // Clears all four hand rows with the empty markers "##", 99 and 0 before dealing.
    for (i=1; i<=10; i++){ cards_i[1][i]="##";}
    for (i=1; i<=10; i++){ cards_j[1][i]=99;}
    for (i=1; i<=10; i++){ cards_k[1][i]=0;}
    for (i=1; i<=10; i++){ cards_i[2][i]="##";}
    for (i=1; i<=10; i++){ cards_j[2][i]=99;}
    for (i=1; i<=10; i++){ cards_k[2][i]=0;}
    for (i=1; i<=10; i++){ cards_i[3][i]="##";}
    for (i=1; i<=10; i++){ cards_j[3][i]=99;}
    for (i=1; i<=10; i++){ cards_k[3][i]=0;}
    for (i=1; i<=10; i++){ cards_i[4][i]="##";}
    for (i=1; i<=10; i++){ cards_j[4][i]=99;}
    for (i=1; i<=10; i++){ cards_k[4][i]=0;}
    for (i=1; i<=24; i++){ Bito[i]="##";}

    // по две карты из колоды каждому игроку
    for (i=1; i<=2; i++){cards_i[1][i]=d[i];}
    for (i=1; i<=2; i++){cards_j[1][i]=e[i];}
    for (i=1; i<=2; i++){cards_k[1][i]=q[i];}
    for (i=1; i<=2; i++){cards_i[2][i]=d[i+2];}
    for (i=1; i<=2; i++){cards_j[2][i]=e[i+2];}
    for (i=1; i<=2; i++){cards_k[2][i]=q[i+2];}
    for (i=1; i<=2; i++){cards_i[3][i]=d[i+4];}
    for (i=1; i<=2; i++){cards_j[3][i]=e[i+4];}
    for (i=1; i<=2; i++){cards_k[3][i]=q[i+4];}

      for (i=1; i<=3; i++){Kol_Cards[i]=2;}
      Koz="#"; Num_h=1;  Move=false;Number_Hod=1;
      for (i=1; i<=4; i++){Kol_Vz[i]=0;}
      for (i=1; i<=4; i++){Karta_Hod[i]="##";Dost_Hod[i]=99;Dost_HodQ[i]=99;}
      if (GAMES.AcGameOn==false)
      FHod= (byte) (((Kon[NPlayer]+Pula)%3)+1);
      if (GAMES.AcGameOn==true)
      FHod= (byte) (((CARDS0.AcGame.KonL+Pula)%3)+1);
      Hod=FHod;
      RedItog=false;
      CanToMenu=false;
      Och=7;
      OchPl[1]=3; OchPl[2]=3; OchPl[3]=3;
      Mast_Hod="#";  
      for (i=1; i<=3; i++){Geld[i]=0;}
      
      for (i=1; i<=3; i++){ Zay[i]=0;}
      // XKrug is the turn order starting at Hod, e.g. Hod=2 gives 2, 3, 1.
      if (Hod==1){XKrug[1]=1; XKrug[2]=2;  XKrug[3]=3;}
      if (Hod==2){XKrug[1]=2; XKrug[2]=3;  XKrug[3]=1;}
      if (Hod==3){XKrug[1]=3;  XKrug[2]=1;  XKrug[3]=2;}
      SetStatus();
      BMIn= Popup(BMIn);
      BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SS7,"","","red",0,true);
      BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,false);
      BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
      BMIn= TablizaN1(BMIn);
      BMIn=DrawKo(BMIn);
      for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,M1,M1);}
      // Only player 3's hand is drawn face up.
      for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
      for (i=1; i<=3; i++){ BMIn= SayPlayers(BMIn,Names[i],"y",i);}
     
      if (YY>=1) Zv_Sound(S_TasoKo);
      try {  Thread.sleep(500); } catch (InterruptedException e) { };

      // Bidding begins with the first mover: XX = 11..13.
      XX=(byte) ( 10+FHod);
      YY=0;  
 
  return(BMIn);
}
  else {
  
  boolean BMK1,BMK2,BMK3;  
  BMK1 = ((XX >=11) & (XX <=13));
  if(BMK1 & (YY==0)) {
   
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SS7,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
        
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,M1,M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  
  for ( byte q=1; q<=3; q++) {
  BMIn= SayPlayers(BMIn,Names[q],"y",q);
  }

  return(BMIn);

  }  
 
  BMK1 = ((XX==11)& (YY==1));
  BMK2 = ((XX==12)& (YY==1));
  BMK3 = ((XX==13) & (YY>=2));
  if (BMK1|BMK2|BMK3) {
 
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSS1,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
        
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  
  // Computer bidders pass 0, the human passes its own bid Zay[3].
  BMIn= (XX<=12)? BMIn=Bank_More(BMIn,(byte) (XX-10),(byte) (0)):BMIn;
  BMIn= (XX==13)? BMIn=Bank_More(BMIn,(byte) (XX-10),(byte) (Zay[3])):BMIn;        
  for (byte q=1; q<=3; q++){   if (Zay[q]==0) { BMIn= SayPlayers(BMIn,Names[q],"y",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==1) { BMIn= SayPlayers(BMIn,SSS1,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==2) { BMIn= SayPlayers(BMIn,SSS2,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==3) { BMIn= SayPlayers(BMIn,SSPa,"g",q);}}
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  // When StepXX yields 14, all three have bid and play starts with the first mover Hod.
  XX= StepXX(XX);if (XX==14) {XX=Hod;}
  YY=1;
  NadoWait=2;
  invalidate();
  return(BMIn); 
  }

 BMK1 = ((XX==13) & (YY==1));
 if(BMK1 ) {
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSS1,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,true);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  for (byte q=1; q<=3; q++){   if (Zay[q]==0) { BMIn= SayPlayers(BMIn,Names[q],"y",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==1) { BMIn= SayPlayers(BMIn,SSS1,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==2) { BMIn= SayPlayers(BMIn,SSS2,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==3) { BMIn= SayPlayers(BMIn,SSPa,"g",q);}}
  return(BMIn); 
  }
  
BMK1 = ((XX==3) & (YY==1));

  if(BMK1 ) {
  BMIn=Popup(BMIn);
  boolean b1=false;
  // Sums card values in hand slots 1..9. Empty slots hold 0, so only dealt cards count. Taking a
  // card is offered while the total is at most 19.
  if (cards_k[3][1]+cards_k[3][2]+cards_k[3][3]+cards_k[3][4]+cards_k[3][5]+cards_k[3][6]+cards_k[3][7]+cards_k[3][8]+cards_k[3][9]<=19) {b1=true;}
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,b1);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
   for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  // Same rule for the human's turn: with Hod==1 both others have already stood; with Hod==3
  // neither has.
  if (Hod==1) {BMIn=SayPlayers(BMIn,SSTA,"b",1);BMIn=SayPlayers(BMIn,SSTA,"b",2);}
  if (Hod==2) {BMIn=SayZ(BMIn,1); BMIn=SayPlayers(BMIn,SSTA,"b",2);}      
  if (Hod==3) {BMIn=SayZ(BMIn,1); BMIn=SayZ(BMIn,2);}
  BMIn= Say(BMIn,XX); 
  return(BMIn); 
  }

 BMK1 = ((XX >=1) & (XX <=3));
 if(BMK1 & (YY==3)) {
 
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);  } 
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }  
 
  // Players before XX in the round have already stood and show "that's all"; players after XX are
  // shown with SayZ.
  if (XKrug[1]==XX) {BMIn=SayZ(BMIn,XKrug[2]); BMIn=SayZ(BMIn,XKrug[3]);}
  if (XKrug[2]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayZ(BMIn,XKrug[3]);}      
  if (XKrug[3]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]);}
  BMIn=SayPlayers(BMIn,SSTA,"b",XX);
  Zv_Sound( S_Ding_1);
  XX=StepXX(XX);

  YY=1;
  NadoWait=2;
  invalidate();
  return(BMIn); 
 }

 BMK1 = ((XX ==4) & (YY<=3));
 if(BMK1 ){  
  // Opens one hand per frame in round order (XKrug[1..3]); after the third, YY becomes 4 and play
  // moves to settlement.
  BMIn=OpenCards(BMIn,XKrug[YY]);
  if (YY==1) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]); BMIn=DrawCards(BMIn,cards_i[XKrug[2]],(XKrug[2]==3),TestOpenX, XKrug[2], Kol_Cards[XKrug[2]]);}
  if (YY==1) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[3]); BMIn=DrawCards(BMIn,cards_i[XKrug[3]],(XKrug[3]==3),TestOpenX, XKrug[3], Kol_Cards[XKrug[3]]);} 
  if (YY==2) {BMIn=Say(BMIn,XKrug[1]); BMIn=DrawCards(BMIn,cards_i[XKrug[1]],(true),TestOpenX, XKrug[1], Kol_Cards[XKrug[1]]);}
  if (YY==2) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[3]); BMIn=DrawCards(BMIn,cards_i[XKrug[3]],(XKrug[3]==3),TestOpenX, XKrug[3], Kol_Cards[XKrug[3]]);} 
  if (YY==3) {BMIn=Say(BMIn,XKrug[1]); BMIn=DrawCards(BMIn,cards_i[XKrug[1]],(true),TestOpenX, XKrug[1], Kol_Cards[XKrug[1]]);}
  if (YY==3) {BMIn=Say(BMIn,XKrug[2]); BMIn=DrawCards(BMIn,cards_i[XKrug[2]],(true),TestOpenX, XKrug[2], Kol_Cards[XKrug[2]]);}
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}  
  YY=(byte) (YY+1);
  if (YY==4) {XX=6;YY=1;}
  NadoWait=2;
  invalidate();return(BMIn);
 }
  BMK1 = ((XX ==1) & (YY==1));
  BMK2 = ((XX ==2) & (YY==1));
  BMK3 = ((XX ==3) & (YY==2));
   
 if(!Move&(BMK1 | BMK2 | BMK3)) {
  // For the two computer players, DOBAVKART returning false means they stand: YY=3 ends their
  // turn.
  if ((XX<=2)&&  DOBAVKART(XX)==false){
     YY=3;
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }

  if (XKrug[1]==XX) {BMIn=SayZ(BMIn,XKrug[2]); BMIn=SayZ(BMIn,XKrug[3]);}
  if (XKrug[2]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayZ(BMIn,XKrug[3]);}      
  if (XKrug[3]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]);}
  BMIn=SayPlayers(BMIn,SSTA,"b",XX);
  invalidate();
  return(BMIn); 
   
  }
  
  // Och is the next deck position. It starts at 7 because d[1..6] went out in the deal.
  ChooseI=d[Och];
  ChooseJ=e[Och];
  ChooseK=q[Och];
  Och=(byte) (Och+1);
  // "00" - карта летит рубашкой вверх
  if (XX<=2) CardFly="00";
  if (XX>2) CardFly=ChooseI;

  x_FlyCard=Ha; y_FlyCard=Hb- P(12);
  x_FlyFrom=x_FlyCard;y_FlyFrom=y_FlyCard;
  // Computer cards aim at the centre of the hand. The human's card aims past the cards already
  // held, so it lands in its final slot.
  if (XX<=2) { x_FlyTo=(Ka[XX]+Kc[XX])/2 -WCard/2; } else { x_FlyTo= (Ka[XX]+Kc[XX])/2 +(Kol_Cards[XX]-1)*WCard/2; }  
  y_FlyTo= Kb[XX];
 
  Move=true; 
  
 }  
  
 BMK1 = ((XX >=1) & (XX <=5));
 if ((BMK1) & (Move)  ) {

  BMIn=Popup(BMIn);
  if (XKrug[1]==XX) {BMIn=SayZ(BMIn,XKrug[2]); BMIn=SayZ(BMIn,XKrug[3]);}
  if (XKrug[2]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayZ(BMIn,XKrug[3]);}      
  if (XKrug[3]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]);}
  if (XX!=3)   { BMIn=SayZ(BMIn,XX);}
  if (XX==3)   { BMIn=Say(BMIn,XX);}
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);

  // сдвиг летящей карты по прямой, число шагов за кадр зависит от скорости
  for (int i=1; i<=(O_Speed-1)*10+1; i++) {
 
  // Steps one pixel along the longer axis and derives the other coordinate by integer
  // interpolation from the start point. This keeps the path straight and the other axis moves at
  // most one pixel per step.
  if (Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)&x_FlyTo>=x_FlyFrom) {x_FlyCard++;y_FlyCard=y_FlyFrom+ (y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);};
  if (Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)&x_FlyTo<x_FlyFrom) {x_FlyCard--;y_FlyCard=y_FlyFrom+ (y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);};
  if (Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)&y_FlyTo>=y_FlyFrom) {y_FlyCard++; x_FlyCard=x_FlyFrom+ (x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);};
  if (Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)&y_FlyTo<y_FlyFrom) {y_FlyCard--; x_FlyCard=x_FlyFrom+ (x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);};
  if (x_FlyCard==x_FlyTo & y_FlyCard==y_FlyTo) {break;}
  }

 
  // Not arrived yet: redraw with the card at its current position and return. The next frame
  // resumes from x_FlyCard and y_FlyCard.
  if (!(x_FlyCard==x_FlyTo & y_FlyCard==y_FlyTo)){
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  if (CardFly.equals("00")) BMIn=CARDS.Card_B(BMIn,x_FlyCard,y_FlyCard); else
  BMIn=CARDS.Card_W(BMIn,CardFly,x_FlyCard,y_FlyCard);  
  try {  Thread.sleep(3); } catch (InterruptedException e) { };

invalidate();return(BMIn);}
  
  if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo) ){
  Move=false;
  if (XX>=1 & XX<=4){
  // The arrived card is appended after the last held card, and its value is added to Ochki.
  cards_i[XX][(byte) (Kol_Cards[XX]+1)]=ChooseI;
  cards_j[XX][(byte) (Kol_Cards[XX]+1)]=ChooseJ;
  cards_k[XX][(byte) (Kol_Cards[XX]+1)]=ChooseK;
  Kol_Cards[XX]= (byte) (Kol_Cards[XX]+1);
  Ochki[XX]=(byte) (Ochki[XX]+ChooseK);
 if (XX!=3) Zv_Sound(S_HodsDo);
 // Sound for the human's total after the draw: 22 or more, exactly 21, or 20 and less.
 if (XX==3 & Ochki[XX]>=22) Zv_Sound(S_KoloNo);
 if (XX==3 & Ochki[XX]==21) Zv_Sound(S_PlMore);
 if (XX==3 & Ochki[XX]<=20) Zv_Sound(S_HodsDo);
  for ( byte q=1; q<=3; q++) {  if (q!=XX) {  BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }}
   BMIn=DrawCards(BMIn,cards_i[XX],(XX==3),TestOpenX, XX, Kol_Cards[XX]);  
 
  NewStatus(XX);  

  // YY=1 hands the turn back to the same player for another decision.
  YY=1;
 
  if (XX<=2) { 
 NadoWait=2; 
  }
  } 
  
    try {  Thread.sleep(3); } catch (InterruptedException e) { }; 
invalidate();return(BMIn);
  
   }  }

 BMK1 = ((XX ==6) & (YY==1));
 if(BMK1) {
  
  IZM_MONEY((byte) (1));

  BMIn=Popup(BMIn);
   for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(true),TestOpenX, q, Kol_Cards[q]); }


  for (byte q=1; q<=3; q++){  BMIn=Say(BMIn,q);}
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);

for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,XKrug[q],(Hod==XKrug[q]),Des[XKrug[q]],ResTemp[XKrug[q]],Zay[XKrug[q]],qw[XKrug[q]]);}

// The series ends once Pula reaches MaxDes; then only the menu button is enabled.
CanToMenu=(Pula>=MaxDes);
BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSNB,"","","red",0,!CanToMenu);
BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SS8,"","","red",0,CanToMenu);
BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);


if (CanToMenu)
{
int Sc1,Sc2,Sc3;
int[] RR = new int[4];
Sc1=Des[1];Sc2=Des[2];Sc3=Des[3];
// итог каждого игрока относительно двух других
RR[1]= Sc1*2-Sc2-Sc3;
RR[2]=Sc2*2-Sc1-Sc3;
RR[3]=Sc3*2-Sc1-Sc2;
RedItog=true;
for (byte q=1; q<=3; q++){if (CanToMenu) BMIn=TabPlayers(BMIn,q,false,RR[q],M1,M1,M1); }
 
// Res is the human's final result; it selects the win or loss sound.
Res=RR[3];
  if (Res>=0) { Zv_Sound(S_KoGood);} else { Zv_Sound(S_KoBads);}
}
  if (O_SoundW) {try {  Thread.sleep(700); } catch (InterruptedException e) { };}

  return(BMIn); 
 }

  return(BMIn); 
  }  
}

}

}
