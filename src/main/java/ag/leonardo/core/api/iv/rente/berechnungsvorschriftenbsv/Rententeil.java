package ag.leonardo.core.api.iv.rente.berechnungsvorschriftenbsv;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Anteil des vollen Rentenanspruchs in Prozent abhängig vom Invaliditätsgrad
 */
public class Rententeil {

    private Rententeil() {
        // Nur statische Methoden, kein Instanziieren
    }

//    Invaliditätsgrad            Anteil des vollen Rentenanspruchs
//    ab 70%                      100%
//    50% - 69%                   entsprechend der Invalidität
//    49%                         47,5%
//    48%                         45%
//    47%                         42,5%
//    46%                         40%
//    45%                         37,5%
//    44%                         35%
//    43%                         32,5%
//    42%                         30%
//    41%                         27,5%
//    40%    25%

    public static double getAnteil(double IVGrad){
        // Stays 0 for grades below 40, including negative input.
        double RentenTeil = 0;

        //auf ganze Prozent Runden, für die Stufen wird der Invaliditätsgrad ohne Nachkommastellen verwendet
        BigDecimal runden = BigDecimal.valueOf(IVGrad);
        // Rounds half up to whole percent before the step checks, so 39.5 becomes 40 (25%) and
        // 69.5 becomes 70 (100%). NaN or infinite input makes BigDecimal.valueOf throw
        // NumberFormatException.
        BigDecimal gerundet = runden.setScale(0, RoundingMode.HALF_UP);
        int grad = gerundet.intValue();
        //"grad" ist ab sofort der ganzzahlige IV Grad

        if (grad >= 70){
            RentenTeil = 100;
        } else if (grad >= 50){
            // Between 50 and 69 the share equals the rounded grade, e.g. 55.4 gives 55.
            RentenTeil = grad;
        } else if (grad >= 49){
            // Below 50 the share is 25 + (grad - 40) * 2.5, e.g. 43 gives 32.5.
            RentenTeil = 47.5;
        } else if (grad >= 48){
            RentenTeil = 45;
        } else if (grad >= 47){
            RentenTeil = 42.5;
        } else if (grad >= 46){
            RentenTeil = 40;
        } else if (grad >= 45){
            RentenTeil = 37.5;
        } else if (grad >= 44){
            RentenTeil = 35;
        } else if (grad >= 43){
            RentenTeil = 32.5;
        } else if (grad >= 42){
            RentenTeil = 30;
        } else if (grad >= 41){
            RentenTeil = 27.5;
        } else if (grad >= 40){
            RentenTeil = 25;
        }
        return RentenTeil;
    }
}
