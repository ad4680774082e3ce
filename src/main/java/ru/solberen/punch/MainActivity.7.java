package ru.solberen.punch;

import android.app.Activity;
import android.view.View;

/**
 * GraphicsView is an inner class, not a static one, so each view holds a reference to its
 * enclosing MainActivity.
 */
public class MainActivity extends Activity {

    /**
     * GraphicsView keeps every screen element as four ints: a is the left edge, b the top, c the
     * right and d the bottom. The right and bottom are always derived from the left and top plus a
     * size.
     */
    public class GraphicsView extends View {
        /**
         * RecountXY uses Hi and Wi as the bottom and right limits when placing the bottom buttons
         * and mirroring Pr to Ne.
         */
        int Hi;
        int Wi;

        // исходные координаты свечей
        int aSvechiL = 50, bSvechiL = 3, cSvechiL = 150, dSvechiL = 253; // левая свеча
        int aSvechiR = 650, bSvechiR = 3, cSvechiR = 750, dSvechiR = 253; // правая свеча

        /**
         * These start as base-layout values and are replaced by screen coordinates once RecountXY
         * runs.
         */
        int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb = 235,
                aBtnOp = 625, bBtnOp = 206, cBtnOp = 775, dBtnOp = 235;
        int aMenuL = 20, bMenuL = 238, cMenuL = 180, dMenuL = 438,
                aMenuR = 620, bMenuR = 238, cMenuR = 780, dMenuR = 438,
                aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85,
                aBtnCh1 = 200, bBtnCh1 = 100, cBtnCh1 = 600, dBtnCh1 = 129,
                aBtnCh2 = 200, bBtnCh2 = 130, cBtnCh2 = 600, dBtnCh2 = 159,
                aBtnCh3 = 200, bBtnCh3 = 160, cBtnCh3 = 600, dBtnCh3 = 189,
                aElite = 225, bElite = 205, cElite = 575, dElite = 235,
                aBtnPl0 = 200, bBtnPl0 = 250, cBtnPl0 = 600, dBtnPl0 = 279,
                aBtnPl1 = 200, bBtnPl1 = 295, cBtnPl1 = 600, dBtnPl1 = 324,
                aBtnPl2 = 200, bBtnPl2 = 325, cBtnPl2 = 600, dBtnPl2 = 354,
                aBtnPl3 = 200, bBtnPl3 = 355, cBtnPl3 = 600, dBtnPl3 = 384,
                aBtnExit = 325, bBtnExit = 400, cBtnExit = 475, dBtnExit = 429,

        aSvitok = 250, bSvitok = 20, cSvitok = 550, dSvitok = 400, // окно свитка
                aAbCap = 302, bAbCap = 80, cAbCap = 502, dAbCap = 115, // заголовок "об игре"
                bAbVer = 125, // строка с версией программы
                bAbDate = 150, // строка с датой
                bAbMe = 185, // строка об авторе
                bAbLink1 = 215,
                aAbLink3 = 288, bAbLink3 = 215, cAbLink3 = 513, dAbLink3 = 233, // текстовая ссылка
                aAbFirma = 300, bAbFirma = 275, cAbFirma = 364, dAbFirma = 339, // размеры значка фирмы
                aAbIcon = 440, bAbIcon = 275, cAbIcon = 504, dAbIcon = 339, // размеры значка игры
                aBtnTh = 300, bBtnTh = 240, cBtnTh = 500, dBtnTh = 270,
                bOpCap = 85,
                bOpKat = 115,
                aOpItm11 = 335, bOpItm11 = 145, cOpItm11 = 383, dOpItm11 = 193,
                aOpItm12 = 335, bOpItm12 = 169, cOpItm12 = 359, dOpItm12 = 193,
                aOpItm13 = 385, bOpItm13 = 145, // левый верхний угол
                aOpItm14 = 385, bOpItm14 = 170, // левый верхний угол
                aOpItm21 = 335, bOpItm21 = 200, cOpItm21 = 383, dOpItm21 = 248,
                aOpItm22 = 335, bOpItm22 = 224, cOpItm22 = 359, dOpItm22 = 248,
                aOpItm23 = 385, bOpItm23 = 200,
                aOpItm24 = 385, bOpItm24 = 225,
                aOpItm31 = 335, bOpItm31 = 255, cOpItm31 = 383, dOpItm31 = 303,
                aOpItm32 = 335, bOpItm32 = 279, cOpItm32 = 359, dOpItm32 = 303,
                aOpItm33 = 385, bOpItm33 = 255,
                aOpItm34 = 385, bOpItm34 = 280,
        bOpNiz = 315,
                aOpArL = 290, bOpArL = 285, cOpArL = 338, dOpArL = 333, // левая стрелка
                aOpArR = 470, bOpArR = 285, cOpArR = 518, dOpArR = 333, // правая стрелка
                aOpCard1 = 305, bOpCards = 145, aOpCard2 = 344, aOpCard3 = 383,
                aOpCard4 = 422, // левые границы карт
                aOpBtn = 342, bOpBtn = 255, cOpBtn = 462, dOpBtn = 284;

        // пересчитываем координаты элементов с учетом размера экрана
        void RecountXY() {
            int i;
            // сдвигаем центры свечей согласно коэффициентам, сохраняя размеры свечи
            aSvechiL = (int) (KKG * aSvechiL + (KKG-1) * 100/2); // переброска координат центра
            // This is the same centre rule vertically, using a half-height of 100. With KKV = 2
            // and b = 3, the centre moves from 103 to 206 and the top becomes 6 + 100 = 106.
            bSvechiL = (int) (KKV * bSvechiL + (KKV-1) * 200/2);
            cSvechiL = aSvechiL + 100;
            dSvechiL = bSvechiL + 200;

            // The right candle uses the same centre-scaling rule as the left one.
            aSvechiR = (int) (KKG * aSvechiR + (KKG-1) * 100/2);
            bSvechiR = (int) (KKV * bSvechiR + (KKV-1) * 200/2);
            cSvechiR = aSvechiR + 100;
            dSvechiR = bSvechiR + 200;
            // при крупном масштабе свечи увеличены
            if (KK >= 1.6) {
                // Moving the corner back by 30 and 60 keeps the centre where it was. The old
                // centre is a + 50, and the new one is (a - 30) + 160 / 2, which is the same
                // point.
                aSvechiL -= 30;
                bSvechiL -= 60;
                cSvechiL = aSvechiL + 160;
                // The sizes 160 and 320 are the base 100 and 200 times 1.6, the lowest KK that
                // reaches this branch.
                dSvechiL = bSvechiL + 320; // высота = 320 и ширина соответственно 160.
            }
            // The right candle gets the same enlargement under the same test, so both candles stay
            // the same size.
            if (KK >= 1.6) {
                aSvechiR -= 30;
                bSvechiR -= 60;
                cSvechiR = aSvechiR + 160;
                dSvechiR = bSvechiR + 320;  // высота = 320 и ширина соответственно 160.
            }

            // The old corners are copied out before any field is overwritten. The new right and
            // bottom edges are built from the old width c - a and height d - b. If the fields were
            // read after the left and top changed, the size would be wrong.
            int a, b, c, d;
            a = aBtnAb;
            b = bBtnAb;
            c = cBtnAb;
            d = dBtnAb;
            // Every block below follows this order: left and top come from KKLeft and KKTops,
            // given the old corner and size. Then right and bottom are that corner plus the old
            // size times KK. For example, with KK = 2, a 150-wide button becomes 300 wide from its
            // new left edge.
            aBtnAb = KKLeft(a, c - a);
            bBtnAb = KKTops(b, d - b);
            // The fields are overwritten in place, so calling RecountXY a second time would scale
            // values that are already scaled.
            cBtnAb = (int) (aBtnAb + (c - a) * KK);
            dBtnAb = (int) (bBtnAb + (d - b) * KK);

            a = aBtnOp;
            b = bBtnOp;
            c = cBtnOp;
            d = dBtnOp;
            aBtnOp = KKLeft(a, c - a);
            bBtnOp = KKTops(b, d - b);
            cBtnOp = (int) (aBtnOp + (c - a) * KK);
            dBtnOp = (int) (bBtnOp + (d - b) * KK);

            a = aMenuL;
            b = bMenuL;
            c = cMenuL;
            d = dMenuL;
            aMenuL = KKLeft(a, c - a);
            bMenuL = KKTops(b, d - b);
            cMenuL = (int) (aMenuL + (c - a) * KK);
            dMenuL = (int) (bMenuL + (d - b) * KK);

            a = aMenuR;
            b = bMenuR;
            c = cMenuR;
            d = dMenuR;
            aMenuR = KKLeft(a, c - a);
            bMenuR = KKTops(b, d - b);
            cMenuR = (int) (aMenuR + (c - a) * KK);
            dMenuR = (int) (bMenuR + (d - b) * KK);

            a = aCaption;
            b = bCaption;
            c = cCaption;
            d = dCaption;
            aCaption = KKLeft(a, c - a);
            bCaption = KKTops(b, d - b);
            cCaption = (int) (aCaption + (c - a) * KK);
            dCaption = (int) (bCaption + (d - b) * KK);

            a = aBtnCh1;
            b = bBtnCh1;
            c = cBtnCh1;
            d = dBtnCh1;
            aBtnCh1 = KKLeft(a, c - a);
            bBtnCh1 = KKTops(b, d - b);
            cBtnCh1 = (int) (aBtnCh1 + (c - a) * KK);
            dBtnCh1 = (int) (bBtnCh1 + (d - b) * KK);

            a = aBtnCh2;
            b = bBtnCh2;
            c = cBtnCh2;
            d = dBtnCh2;
            aBtnCh2 = KKLeft(a, c - a);
            bBtnCh2 = KKTops(b, d - b);
            cBtnCh2 = (int) (aBtnCh2 + (c - a) * KK);
            dBtnCh2 = (int) (bBtnCh2 + (d - b) * KK);
            a = aBtnCh3;
            b = bBtnCh3;
            c = cBtnCh3;
            d = dBtnCh3;
            aBtnCh3 = KKLeft(a, c - a);
            bBtnCh3 = KKTops(b, d - b);
            cBtnCh3 = (int) (aBtnCh3 + (c - a) * KK);
            dBtnCh3 = (int) (bBtnCh3 + (d - b) * KK);

            a = aElite;
            b = bElite;
            c = cElite;
            d = dElite;
            aElite = KKLeft(a, c - a);
            bElite = KKTops(b, d - b);
            cElite = (int) (aElite + (c - a) * KK);
            dElite = (int) (bElite + (d - b) * KK);

            a = aBtnPl0;
            b = bBtnPl0;
            c = cBtnPl0;
            d = dBtnPl0;
            aBtnPl0 = KKLeft(a, c - a);
            bBtnPl0 = KKTops(b, d - b);
            cBtnPl0 = (int) (aBtnPl0 + (c - a) * KK);
            dBtnPl0 = (int) (bBtnPl0 + (d - b) * KK);

            a = aBtnPl1;
            b = bBtnPl1;
            c = cBtnPl1;
            d = dBtnPl1;
            aBtnPl1 = KKLeft(a, c - a);
            bBtnPl1 = KKTops(b, d - b);
            cBtnPl1 = (int) (aBtnPl1 + (c - a) * KK);
            dBtnPl1 = (int) (bBtnPl1 + (d - b) * KK);

            a = aBtnPl2;
            b = bBtnPl2;
            c = cBtnPl2;
            d = dBtnPl2;
            aBtnPl2 = KKLeft(a, c - a);
            bBtnPl2 = KKTops(b, d - b);
            cBtnPl2 = (int) (aBtnPl2 + (c - a) * KK);
            dBtnPl2 = (int) (bBtnPl2 + (d - b) * KK);

            a = aBtnPl3;
            b = bBtnPl3;
            c = cBtnPl3;
            d = dBtnPl3;
            aBtnPl3 = KKLeft(a, c - a);
            bBtnPl3 = KKTops(b, d - b);
            cBtnPl3 = (int) (aBtnPl3 + (c - a) * KK);
            dBtnPl3 = (int) (bBtnPl3 + (d - b) * KK);

            a = aBtnExit;
            b = bBtnExit;
            c = cBtnExit;
            d = dBtnExit;
            aBtnExit = KKLeft(a, c - a);
            bBtnExit = KKTops(b, d - b);
            cBtnExit = (int) (aBtnExit + (c - a) * KK);
            dBtnExit = (int) (bBtnExit + (d - b) * KK);

            // рекламные картинки и кнопки
            a = aAdv1Pic;
            b = bAdv1Pic;
            c = cAdv1Pic;
            d = dAdv1Pic;
            aAdv1Pic = KKLeft(a, c - a);
            bAdv1Pic = KKTops(b, d - b);
            cAdv1Pic = (int) (aAdv1Pic + (c - a) * KK);
            dAdv1Pic = (int) (bAdv1Pic + (d - b) * KK);

            a = aAdv2Pic;
            b = bAdv2Pic;
            c = cAdv2Pic;
            d = dAdv2Pic;
            aAdv2Pic = KKLeft(a, c - a);
            bAdv2Pic = KKTops(b, d - b);
            cAdv2Pic = (int) (aAdv2Pic + (c - a) * KK);
            dAdv2Pic = (int) (bAdv2Pic + (d - b) * KK);

            a = aAdv3Pic;
            b = bAdv3Pic;
            c = cAdv3Pic;
            d = dAdv3Pic;
            aAdv3Pic = KKLeft(a, c - a);
            bAdv3Pic = KKTops(b, d - b);
            cAdv3Pic = (int) (aAdv3Pic + (c - a) * KK);
            dAdv3Pic = (int) (bAdv3Pic + (d - b) * KK);

            a = aAdv4Pic;
            b = bAdv4Pic;
            c = cAdv4Pic;
            d = dAdv4Pic;
            aAdv4Pic = KKLeft(a, c - a);
            bAdv4Pic = KKTops(b, d - b);
            cAdv4Pic = (int) (aAdv4Pic + (c - a) * KK);
            dAdv4Pic = (int) (bAdv4Pic + (d - b) * KK);

            a = aAdv1But;
            b = bAdv1But;
            c = cAdv1But;
            d = dAdv1But;
            aAdv1But = KKLeft(a, c - a);
            bAdv1But = KKTops(b, d - b);
            cAdv1But = (int) (aAdv1But + (c - a) * KK);
            dAdv1But = (int) (bAdv1But + (d - b) * KK);

            a = aAdv2But;
            b = bAdv2But;
            c = cAdv2But;
            d = dAdv2But;
            aAdv2But = KKLeft(a, c - a);
            bAdv2But = KKTops(b, d - b);
            cAdv2But = (int) (aAdv2But + (c - a) * KK);
            dAdv2But = (int) (bAdv2But + (d - b) * KK);

            a = aAdv3But;
            b = bAdv3But;
            c = cAdv3But;
            d = dAdv3But;
            aAdv3But = KKLeft(a, c - a);
            bAdv3But = KKTops(b, d - b);
            cAdv3But = (int) (aAdv3But + (c - a) * KK);
            dAdv3But = (int) (bAdv3But + (d - b) * KK);

            a = aAdv4But;
            b = bAdv4But;
            c = cAdv4But;
            d = dAdv4But;
            aAdv4But = KKLeft(a, c - a);
            bAdv4But = KKTops(b, d - b);
            cAdv4But = (int) (aAdv4But + (c - a) * KK);
            dAdv4But = (int) (bAdv4But + (d - b) * KK);

            a = aAcc;
            b = bAcc;
            c = cAcc;
            d = dAcc;
            aAcc = KKLeft(a, c - a);
            bAcc = KKTops(b, d - b);
            cAcc = (int) (aAcc + (c - a) * KK);
            dAcc = (int) (bAcc + (d - b) * KK);

            a = aKeyL;
            b = bKeyL;
            c = cKeyL;
            d = dKeyL;
            aKeyL = KKLeft(a, c - a);
            bKeyL = KKTops(b, d - b);
            cKeyL = (int) (aKeyL + (c - a) * KK);
            dKeyL = (int) (bKeyL + (d - b) * KK);

            a = aSvitok;
            b = bSvitok;
            c = cSvitok;
            d = dSvitok;
            aSvitok = KKLeft(a, c - a);
            bSvitok = KKTops(b, d - b);
            cSvitok = (int) (aSvitok + (c - a) * KK);
            dSvitok = (int) (bSvitok + (d - b) * KK);

            a = aAbCap;
            b = bAbCap;
            c = cAbCap;
            d = dAbCap;
            aAbCap = KKLeft(a, c - a);
            bAbCap = KKTops(b, d - b);
            cAbCap = (int) (aAbCap + (c - a) * KK);
            dAbCap = (int) (bAbCap + (d - b) * KK);

            // These text rows store only a top edge. The fixed second argument stands in for the
            // row height that KKTops needs.
            bAbVer = KKTops(bAbVer, 30);
            bAbDate = KKTops(bAbDate, 40);
            bAbMe = KKTops(bAbMe, 40);
            bAbLink1 = KKTops(bAbLink1, 18);

            a = aAbLink3;
            b = bAbLink3;
            c = cAbLink3;
            d = dAbLink3;
            aAbLink3 = KKLeft(a, c - a);
            bAbLink3 = KKTops(b, d - b);
            cAbLink3 = (int) (aAbLink3 + (c - a) * KK);
            dAbLink3 = (int) (bAbLink3 + (d - b) * KK);

            a = aAbFirma;
            b = bAbFirma;
            c = cAbFirma;
            d = dAbFirma;
            aAbFirma = KKLeft(a, c - a);
            bAbFirma = KKTops(b, d - b);
            cAbFirma = (int) (aAbFirma + (c - a) * KK);
            dAbFirma = (int) (bAbFirma + (d - b) * KK);

            a = aAbIcon;
            b = bAbIcon;
            c = cAbIcon;
            d = dAbIcon;
            aAbIcon = KKLeft(a, c - a);
            bAbIcon = KKTops(b, d - b);
            cAbIcon = (int) (aAbIcon + (c - a) * KK);
            dAbIcon = (int) (bAbIcon + (d - b) * KK);

            a = aBtnTh;
            b = bBtnTh;
            c = cBtnTh;
            d = dBtnTh;
            aBtnTh = KKLeft(a, c - a);
            bBtnTh = KKTops(b, d - b);
            cBtnTh = (int) (aBtnTh + (c - a) * KK);
            dBtnTh = (int) (bBtnTh + (d - b) * KK);

            // These are the same kind of top-only rows as the about-window lines above.
            bOpCap = KKTops(bOpCap, 30);
            bOpKat = KKTops(bOpKat, 30);

            a = aOpItm11;
            b = bOpItm11;
            c = cOpItm11;
            d = dOpItm11;
            aOpItm11 = KKLeft(a, c - a);
            bOpItm11 = KKTops(b, d - b);
            cOpItm11 = (int) (aOpItm11 + (c - a) * KK);
            dOpItm11 = (int) (bOpItm11 + (d - b) * KK);

            a = aOpItm12;
            b = bOpItm12;
            c = cOpItm12;
            d = dOpItm12;
            aOpItm12 = KKLeft(a, c - a);
            bOpItm12 = KKTops(b, d - b);
            cOpItm12 = (int) (aOpItm12 + (c - a) * KK);
            dOpItm12 = (int) (bOpItm12 + (d - b) * KK);

            // Items 13 and 14 are placed from item 11's already recounted right edge, so this must
            // come after item 11's block. With KK = 2, item 13 starts 50 to the right of item 11,
            // and item 14 sits 50 below item 13.
            aOpItm13 = cOpItm11 + (int) (KK * 25.0F);
            bOpItm13 = bOpItm11;
            aOpItm14 = cOpItm11 + (int) (KK * 25.0F);
            bOpItm14 = bOpItm11 + (int) (KK * 25.0F);

            a = aOpItm21;
            b = bOpItm21;
            c = cOpItm21;
            d = dOpItm21;
            aOpItm21 = KKLeft(a, c - a);
            bOpItm21 = KKTops(b, d - b);
            cOpItm21 = (int) (aOpItm21 + (c - a) * KK);
            dOpItm21 = (int) (bOpItm21 + (d - b) * KK);

            a = aOpItm22;
            b = bOpItm22;
            c = cOpItm22;
            d = dOpItm22;
            aOpItm22 = KKLeft(a, c - a);
            bOpItm22 = KKTops(b, d - b);
            cOpItm22 = (int) (aOpItm22 + (c - a) * KK);
            dOpItm22 = (int) (bOpItm22 + (d - b) * KK);

            // This is the same placement as items 13 and 14, taken from item 21's new right edge.
            aOpItm23 = cOpItm21 + (int) (KK * 25.0F);
            bOpItm23 = bOpItm21;
            aOpItm24 = cOpItm21 + (int) (KK * 25.0F);
            bOpItm24 = bOpItm21 + (int) (KK * 25.0F);

            a = aOpItm31;
            b = bOpItm31;
            c = cOpItm31;
            d = dOpItm31;
            aOpItm31 = KKLeft(a, c - a);
            bOpItm31 = KKTops(b, d - b);
            cOpItm31 = (int) (aOpItm31 + (c - a) * KK);
            dOpItm31 = (int) (bOpItm31 + (d - b) * KK);

            a = aOpItm32;
            b = bOpItm32;
            c = cOpItm32;
            d = dOpItm32;
            aOpItm32 = KKLeft(a, c - a);
            bOpItm32 = KKTops(b, d - b);
            cOpItm32 = (int) (aOpItm32 + (c - a) * KK);
            dOpItm32 = (int) (bOpItm32 + (d - b) * KK);

            // This is the same placement again, taken from item 31's new right edge.
            aOpItm33 = cOpItm31 + (int) (KK * 25.0F);
            bOpItm33 = bOpItm31;
            aOpItm34 = cOpItm31 + (int) (KK * 25.0F);
            bOpItm34 = bOpItm31 + (int) (KK * 25.0F);

            // This is another top-only row, using a nominal height of 30.
            bOpNiz = KKTops(bOpNiz, 30);

            a = aOpArL;
            b = bOpArL;
            c = cOpArL;
            d = dOpArL;
            aOpArL = KKLeft(a, c - a);
            bOpArL = KKTops(b, d - b);
            cOpArL = (int) (aOpArL + (c - a) * KK);
            dOpArL = (int) (bOpArL + (d - b) * KK);

            a = aOpArR;
            b = bOpArR;
            c = cOpArR;
            d = dOpArR;
            aOpArR = KKLeft(a, c - a);
            bOpArR = KKTops(b, d - b);
            cOpArR = (int) (aOpArR + (c - a) * KK);
            dOpArR = (int) (bOpArR + (d - b) * KK);

            // пересчитываем координаты карт
            a = aOpCard1;
            b = bOpCards;
            // Cards have no stored right or bottom edge. Their size is WCard by HCard, and only
            // the corner is recounted. bOpCards is the one top edge shared by all the cards, so it
            // is recounted only once.
            c = aOpCard1 + WCard;
            d = bOpCards + HCard;
            aOpCard1 = KKLeft(a, c - a);
            bOpCards = KKTops(b, d - b);

            a = aOpCard2;
            // Here the size passed to KKLeft reduces to WCard, the same width used for the first
            // card.
            aOpCard2 = KKLeft(a, aOpCard2 + WCard - a);
            a = aOpCard3;
            aOpCard3 = KKLeft(a, aOpCard3 + WCard - a);
            a = aOpCard4;
            aOpCard4 = KKLeft(a, aOpCard4 + WCard - a);
            a = aOpDeck;
            aOpDeck = KKLeft(a, aOpDeck + WCard - a);

            a = aOpBtn;
            b = bOpBtn;
            c = cOpBtn;
            d = dOpBtn;
            aOpBtn = KKLeft(a, c - a);
            bOpBtn = KKTops(b, d - b);
            cOpBtn = (int) (aOpBtn + (c - a) * KK);
            dOpBtn = (int) (bOpBtn + (d - b) * KK);

            a = aOpBtnN;
            b = bOpBtnN;
            c = cOpBtnN;
            d = dOpBtnN;
            aOpBtnN = KKLeft(a, c - a);
            bOpBtnN = KKTops(b, d - b);
            cOpBtnN = (int) (aOpBtnN + (c - a) * KK);
            dOpBtnN = (int) (bOpBtnN + (d - b) * KK);

            a = aMedalBg;
            b = bMedalBg;
            c = cMedalBg;
            d = dMedalBg;
            aMedalBg = KKLeft(a, c - a);
            bMedalBg = KKTops(b, d - b);
            cMedalBg = (int) (aMedalBg + (c - a) * KK);
            dMedalBg = (int) (bMedalBg + (d - b) * KK);

            a = aKrest;
            b = bKrest;
            c = cKrest;
            d = dKrest;
            aKrest = KKLeft(a, c - a);
            bKrest = KKTops(b, d - b);
            cKrest = (int) (aKrest + (c - a) * KK);
            dKrest = (int) (bKrest + (d - b) * KK);

            a = aEarth;
            b = bEarth;
            c = cEarth;
            d = dEarth;
            aEarth = KKLeft(a, c - a);
            bEarth = KKTops(b, d - b);
            cEarth = (int) (aEarth + (c - a) * KK);
            dEarth = (int) (bEarth + (d - b) * KK);

            a = aWTSv;
            b = bWTSv;
            c = cWTSv;
            d = dWTSv;
            aWTSv = KKLeft(a, c - a);
            bWTSv = KKTops(b, d - b);
            cWTSv = (int) (aWTSv + (c - a) * KK);
            dWTSv = (int) (bWTSv + (d - b) * KK);

            a = aBtnSend;
            b = bBtnSend;
            c = cBtnSend;
            d = dBtnSend;
            aBtnSend = KKLeft(a, c - a);
            bBtnSend = KKTops(b, d - b);
            cBtnSend = (int) (aBtnSend + (c - a) * KK);
            dBtnSend = (int) (bBtnSend + (d - b) * KK);

            a = aBtnPasp;
            b = bBtnPasp;
            c = cBtnPasp;
            d = dBtnPasp;
            aBtnPasp = KKLeft(a, c - a);
            bBtnPasp = KKTops(b, d - b);
            cBtnPasp = (int) (aBtnPasp + (c - a) * KK);
            dBtnPasp = (int) (bBtnPasp + (d - b) * KK);

            a = aHelp;
            b = bHelp;
            c = cHelp;
            d = dHelp;
            aHelp = KKLeft(a, c - a);
            bHelp = KKTops(b, d - b);
            cHelp = (int) (aHelp + (c - a) * KK);
            dHelp = (int) (bHelp + (d - b) * KK);

            a = aMyAdv;
            b = bMyAdv;
            c = cMyAdv;
            d = dMyAdv;
            aMyAdv = KKLeft(a, c - a);
            bMyAdv = KKTops(b, d - b);
            cMyAdv = (int) (aMyAdv + (c - a) * KK);
            dMyAdv = (int) (bMyAdv + (d - b) * KK);

            a = aStat;
            b = bStat;
            c = cStat;
            d = dStat;
            aStat = KKLeft(a, c - a);
            bStat = KKTops(b, d - b);
            cStat = (int) (aStat + (c - a) * KK);
            dStat = (int) (bStat + (d - b) * KK);

            a = aBtnLike;
            b = bBtnLike;
            c = cBtnLike;
            d = dBtnLike;
            aBtnLike = KKLeft(a, c - a);
            bBtnLike = KKTops(b, d - b);
            cBtnLike = (int) (aBtnLike + (c - a) * KK);
            dBtnLike = (int) (bBtnLike + (d - b) * KK);


            // The loops start at 1, so index 0 of these arrays is never touched. Each array must
            // have at least one more slot than the loop's upper bound.
            for (i = 1; i <= 4; i++) {
                a = Ta[i];
                b = Tb[i];
                c = Tc[i];
                d = Td[i];
                Ta[i] = KKLeft(a, c - a);
                Tb[i] = KKTops(b, d - b);
                Tc[i] = (int) (Ta[i] + (c - a) * KK);
                Td[i] = (int) (Tb[i] + (d - b) * KK);
            }

            a = Za;
            b = Zb;
            c = Zc;
            d = Zd;
            Za = KKLeft(a, c - a);
            Zb = KKTops(b, d - b);
            Zc = (int) (Za + (c - a) * KK);
            Zd = (int) (Zb + (d - b) * KK);

            // For these cards the width is scaled by KK, but the bottom is rebuilt as the new top
            // plus HCard, so the height stays at HCard.
            for (i = 1; i <= 4; i++) {
                a = Ka[i];
                b = Kb[i];
                c = Kc[i];
                d = Kb[i] + HCard;
                Ka[i] = KKLeft(a, c - a);
                Kb[i] = KKTops(b, d - b);
                Kc[i] = (int) (Ka[i] + (c - a) * KK);
                Kd[i] = Kb[i] + HCard;
            }

            for (i = 1; i <= 4; i++) {
                a = Sa[i];
                b = Sb[i];
                c = Sc[i];
                d = Sd[i];

                Sa[i] = KKLeft(a, c - a);
                Sb[i] = KKTops(b, d - b);
                Sc[i] = (int) (Sa[i] + (c - a) * KK);
                Sd[i] = (int) (Sb[i] + (d - b) * KK);
            }


            // Button 7 stores its size as KnopL and KnopH instead of right and bottom edges. The
            // size has to be turned back into edges before scaling.
            a = xBtn7;
            b = yBtn7;
            c = xBtn7 + KnopL;
            d = yBtn7 + KnopH;
            xBtn7 = KKLeft(a, c - a);
            yBtn7 = KKTops(b, d - b);
            // The new left edge is subtracted again, so KnopL holds a width rather than a right
            // edge. With KK = 1.5, a width of 100 becomes 150.
            KnopL = (int) (xBtn7 + (c - a) * KK) - xBtn7;
            KnopH = (int) (yBtn7 + (d - b) * KK) - yBtn7;

            // кнопки 8 и 9 стоят столбиком под кнопкой 7
            xBtn8 = xBtn7;
            // This must come after KnopH is rescaled. Each button sits one pixel below the one
            // above it, so with KnopH = 40 the tops of buttons 8 and 9 are 41 and 82 below button
            // 7.
            yBtn8 = yBtn7 + KnopH + 1;
            xBtn9 = xBtn8;
            yBtn9 = yBtn8 + KnopH + 1;

            // A rectangle whose left edge is 0 is left exactly as it is and is not rescaled.
            if (Xa != 0) {
                a = Xa;
                b = Xb;
                c = Xc;
                d = Xd;
                Xa = KKLeft(a, c - a);
                Xb = KKTops(b, d - b);
                Xc = (int) (Xa + (c - a) * KK);
                Xd = (int) (Xb + (d - b) * KK);
            }

            if (Ya != 0) {
                a = Ya;
                b = Yb;
                c = Yc;
                d = Yd;
                Ya = KKLeft(a, c - a);
                Yb = KKTops(b, d - b);
                Yc = (int) (Ya + (c - a) * KK);
                Yd = (int) (Yb + (d - b) * KK);
            }

            // Only the corners of these card positions are moved. The card size WCard by HCard is
            // passed in only so KKLeft and KKTops can place the corner.
            for (i = 1; i <= 3; i++) {
                a = ihod[i];
                b = jhod[i];
                c = ihod[i] + WCard;
                d = jhod[i] + HCard;
                ihod[i] = KKLeft(a, c - a);
                jhod[i] = KKTops(b, d - b);
            }

            for (i = 1; i <= 3; i++) {
                a = iPri[i];
                b = jPri[i];
                c = iPri[i] + WCard;
                d = jPri[i] + HCard;
                iPri[i] = KKLeft(a, c - a);
                jPri[i] = KKTops(b, d - b);
            }

            // Six buttons use indices 1 to 6, so these arrays need at least seven slots.
            for (i = 1; i <= 6; i++) {
                a = aBtnZ[i];
                b = bBtnZ[i];
                c = cBtnZ[i];
                d = dBtnZ[i];
                aBtnZ[i] = KKLeft(a, c - a);
                bBtnZ[i] = KKTops(b, d - b);
                cBtnZ[i] = (int) (aBtnZ[i] + (c - a) * KK);
                dBtnZ[i] = (int) (bBtnZ[i] + (d - b) * KK);
            }


            a = aNewZ;
            b = bNewZ;
            c = cNewZ;
            d = dNewZ;

            aNewZ = KKLeft(a, c - a);
            bNewZ = KKTops(b, d - b);
            cNewZ = (int) (aNewZ + (c - a) * KK);
            dNewZ = (int) (bNewZ + (d - b) * KK);

            // As with X and Y above, a left edge of 0 means this rectangle is skipped.
            if (Ha != 0) {
                a = Ha;
                b = Hb;
                c = Hc;
                d = Hd;
                Ha = KKLeft(a, c - a);
                Hb = KKTops(b, d - b);
                Hc = (int) (Ha + (c - a) * KK);
                Hd = (int) (Hb + (d - b) * KK);
            }

            a = aPopupMenu1;
            b = bPopupMenu1;
            c = cPopupMenu1;
            d = dPopupMenu1;

            aPopupMenu1 = KKLeft(a, c - a);
            bPopupMenu1 = KKTops(b, d - b);
            cPopupMenu1 = (int) (aPopupMenu1 + (c - a) * KK);
            dPopupMenu1 = (int) (bPopupMenu1 + (d - b) * KK);

            a = aPopupMenu2;
            b = bPopupMenu2;
            c = cPopupMenu2;
            d = dPopupMenu2;

            aPopupMenu2 = KKLeft(a, c - a);
            bPopupMenu2 = KKTops(b, d - b);
            cPopupMenu2 = (int) (aPopupMenu2 + (c - a) * KK);
            dPopupMenu2 = (int) (bPopupMenu2 + (d - b) * KK);

            a = aPopupClose1;
            b = bPopupClose1;
            c = cPopupClose1;
            d = dPopupClose1;

            aPopupClose1 = KKLeft(a, c - a);
            bPopupClose1 = KKTops(b, d - b);
            cPopupClose1 = (int) (aPopupClose1 + (c - a) * KK);
            dPopupClose1 = (int) (bPopupClose1 + (d - b) * KK);

            a = aPopupClose2;
            b = bPopupClose2;
            c = cPopupClose2;
            d = dPopupClose2;

            aPopupClose2 = KKLeft(a, c - a);
            bPopupClose2 = KKTops(b, d - b);
            cPopupClose2 = (int) (aPopupClose2 + (c - a) * KK);
            dPopupClose2 = (int) (bPopupClose2 + (d - b) * KK);

            for (i = 1; i <= 3; i++) {
                a = aClock[i];
                b = bClock[i];
                c = cClock[i];
                d = dClock[i];
                aClock[i] = KKLeft(a, c - a);
                bClock[i] = KKTops(b, d - b);
                cClock[i] = (int) (aClock[i] + (c - a) * KK);
                dClock[i] = (int) (bClock[i] + (d - b) * KK);
            }

            a = aMast1;
            b = bMast1;
            c = cMast1;
            d = dMast1;

            aMast1 = KKLeft(a, c - a);
            bMast1 = KKTops(b, d - b);
            cMast1 = (int) (aMast1 + (c - a) * KK);
            dMast1 = (int) (bMast1 + (d - b) * KK);

            a = aMast2;
            b = bMast2;
            c = cMast2;
            d = dMast2;

            aMast2 = KKLeft(a, c - a);
            bMast2 = KKTops(b, d - b);
            cMast2 = (int) (aMast2 + (c - a) * KK);
            dMast2 = (int) (bMast2 + (d - b) * KK);

            a = aMast3;
            b = bMast3;
            c = cMast3;
            d = dMast3;

            aMast3 = KKLeft(a, c - a);
            bMast3 = KKTops(b, d - b);
            cMast3 = (int) (aMast3 + (c - a) * KK);
            dMast3 = (int) (bMast3 + (d - b) * KK);

            a = aMast4;
            b = bMast4;
            c = cMast4;
            d = dMast4;

            aMast4 = KKLeft(a, c - a);
            bMast4 = KKTops(b, d - b);
            cMast4 = (int) (aMast4 + (c - a) * KK);
            dMast4 = (int) (bMast4 + (d - b) * KK);

            // This button has no base coordinates. It is rebuilt from Hi, Wi and P on every call,
            // so unlike the blocks above it does not compound if the method is run again. Hi and
            // Wi must already be set. The button spans the width less P(10) on each side, is P(40)
            // tall, and its bottom sits P(10) above Hi.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(40);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(40);

            // Pr must be recounted before Ne is derived from it.
            a = aBtnPr;
            b = bBtnPr;
            c = cBtnPr;
            d = dBtnPr;

            aBtnPr = KKLeft(a, c - a);
            bBtnPr = KKTops(b, d - b);
            cBtnPr = (int) (aBtnPr + (c - a) * KK);
            dBtnPr = (int) (bBtnPr + (d - b) * KK);

            // кнопка Ne зеркальна кнопке Pr относительно центра экрана
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // These two boxes are centred on Wi / 2 and are 2 * P(150) wide. Their tops and
            // bottoms come straight from P, with a P(10) gap between the first box's bottom and
            // the second box's top.
            aAcDiDs1 = Wi / 2 - P(150);
            bAcDiDs1 = P(250);
            cAcDiDs1 = Wi / 2 + P(150);
            dAcDiDs1 = P(290);

            aAcDiDs2 = Wi / 2 - P(150);
            bAcDiDs2 = P(300);
            cAcDiDs2 = Wi / 2 + P(150);
            dAcDiDs2 = P(340);
        } // RecountXY()

    } // class GraphicsView extends View

}
