package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	String NOCONNECT0 = "No Connect";
	
	byte W_L=0;
	
	public class GraphicsView extends View {
		Bitmap BMStat, BMSvitok, BMClock;
		int Wi, Hi; //Размеры экрана
		//Свиток рисунок
		int aWTSv, bWTSv, cWTSv, dWTSv;
		//Координаты кнопки Like и кнопки ошибки
		int aBtnLike, bBtnLike, cBtnLike, dBtnLike, xBtnEr, yBtnEr;
		boolean OWasLike; //Нажимал ли Мне понравилось
		Bitmap BMBG;
		
		/**
		 * Draws the stats screen onto BMIn. State 1 adds the search clock, State 2 reads and shows
		 * the stats, and any other value draws only background, scroll and title.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c=new Canvas(BMIn);
			Paint paint= new Paint();
			//---------------------------------------
			// set antialias to true to smooth the bitmaps
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			//---------------------------------------
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
			//Рисуем СВИТОК
			Matrix matrix = new Matrix();
			matrix.postRotate(90f);
			// The scroll is rotated 90 degrees into a temporary copy, so its width and height swap
			// before it is scaled into the aWTSv..dWTSv rect; the copy is recycled right after
			// drawing.
			Bitmap Sv=Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
			Sv.recycle();
			//НАРИСОВАНО
			c.drawBitmap(BMStat, null, new Rect(aWTSv+P(30), bWTSv+P(30), aWTSv+P(30)+P(40), bWTSv+P(30)+P(40)), paint);			
			// 3d font
			Bitmap bitmap=MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi, P(110),(byte) 4);			
			//Если поиск рисуем часы
			if (State==1) c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+P(30)), paint);
			//ЕСЛИ Паказать
			if (State==2) {
				// Stats are re-read on every State 2 draw; WTGood picks between the values and the
				// no-connect text.
				GAMES.ServerReadStat();//Скачать СТАТ
				if (GAMES.WTGood) {
					// Подписи
					bitmap=MyWrite(bitmap, GetStr("L_Stat1_",W_L), P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(112), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat2_",W_L), P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(134), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat3_",W_L), P(16), Color.rgb(0, 128, 0), aWTSv+P(100), Wi, bWTSv+P(156), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat4_",W_L), P(16), Color.rgb(0, 128, 0), aWTSv+P(100), Wi, bWTSv+P(178), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat5_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(200), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat6_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(222), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat7_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(244), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat8_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(266), (byte)5);
					// Значения
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat1), P(16), Color.RED, 0, cWTSv-P(115), bWTSv+P(112), (byte)6);
					// Each value shares its label's row offset; rows step by P(22) from
					// bWTSv+P(112) to bWTSv+P(266).
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat2), P(16), Color.RED, 0, cWTSv-P(115), bWTSv+P(134), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat3), P(16), Color.rgb(0, 128, 0), 0, cWTSv-P(115), bWTSv+P(156), (byte)6);
					bitmap=MyWrite(bitmap, GAMES.Stat4, P(16), Color.rgb(0, 128, 0), 0, cWTSv-P(115), bWTSv+P(178), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[1]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(200), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[2]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(222), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[3]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(244), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[4]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(266), (byte)6);
					//Кнопка Like, неактивна если уже нажимал
					bitmap=DrawButton(bitmap, aBtnLike, bBtnLike, cBtnLike, dBtnLike, GetStr("L_Like_",W_L), "", "", "red", 0, !OWasLike);
				} else bitmap=MyWrite(bitmap, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv+P(170), (byte)1);
			}//Если сервер онлайн нарисовали статистику
			// This is the bitmap returned by the MyWrite chain, not necessarily BMIn, so callers
			// must use the return value.
			return bitmap;
		}//DrawStat
		
		
		public Bitmap DrawError(Bitmap BMIn) {
			// Unlike DrawStat these sizes are raw pixels, not P() units; a 190 px button is
			// centred, e.g. Wi=480 gives xBtnEr=145.
			xBtnEr=(Wi-190)/2;
			yBtnEr=120;
			Canvas c=new Canvas(BMIn);
			Paint paint= new Paint();
			//---------------------------------------
			// set antialias to true to smooth the bitmaps
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			//---------------------------------------
			c.drawBitmap(BMBG, 0, 0, null);
			// getIdentifier returns 0 for an unknown name, and getString then throws.
			BMIn=MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error1", "string", MainActivity.this.getPackageName())), 14, Color.YELLOW, 0, Wi, 30,(byte) 1);			
			BMIn=MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error2", "string", MainActivity.this.getPackageName())), 14, Color.YELLOW, 0, Wi, 55,(byte) 1);			
			BMIn=MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error3", "string", MainActivity.this.getPackageName())), 14, Color.YELLOW, 0, Wi, 80,(byte) 1);			
			//Рисуем кнопку ошибки				
			return DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr+190, yBtnEr+29, "Ok", "", "", "red", 0, true); 
		}
	}
}
